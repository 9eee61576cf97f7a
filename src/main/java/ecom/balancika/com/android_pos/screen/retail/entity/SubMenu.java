/*
 * Gson-mapped report entry under a main menu. It holds a mode name and id, a report name, a sort
 * key and a show flag, all read through getters. It is Serializable, which lets it be put into a
 * Bundle or Intent.
 */
package ecom.balancika.com.android_pos.screen.retail.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubMenu implements Serializable {

    @SerializedName("modeName")
    @Expose
    private String modeName;
    @SerializedName("rptSort")
    @Expose
    private String rptSort;
    @SerializedName("rptName")
    @Expose
    private String rptName;
    @SerializedName("modeId")
    @Expose
    private String modeId;
    /**
     * The show flag is a primitive int, so it stays 0 when the JSON has no isShow key.
     */
    @SerializedName("isShow")
    @Expose
    private int isShow;

    public String getModeName() {
        return modeName;
    }

    public String getRptSort() {
        return rptSort;
    }

    public String getRptName() {
        return rptName;
    }

    public String getModeId() {
        return modeId;
    }

    public int getIsShow() {
        return isShow;
    }
}
