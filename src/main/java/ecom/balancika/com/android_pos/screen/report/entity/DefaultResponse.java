/*
 * Gson reply with a list of strings under "listData". It is a different type from
 * entity.DefaultResponse, which LoginActivity reads the shift from.
 */
package ecom.balancika.com.android_pos.screen.report.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DefaultResponse {

    @SerializedName("listData")
    @Expose
    private List<String> listData = null;

    public List<String> getListData() {
        return listData;
    }
}
