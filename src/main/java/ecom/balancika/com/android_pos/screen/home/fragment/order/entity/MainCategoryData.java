/*
 * Read-only Gson model of a main category, read from "groupImg", "groupId" and "groupName".
 */
package ecom.balancika.com.android_pos.screen.home.fragment.order.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainCategoryData {
    @SerializedName("groupImg")
    @Expose
    private String groupImg;

    @SerializedName("groupId")
    @Expose
    private String groupId;

    @SerializedName("groupName")
    @Expose
    private String groupName;

    public String getGroupImg() {
        return groupImg;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
