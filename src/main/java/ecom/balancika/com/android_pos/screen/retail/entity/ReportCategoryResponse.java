/*
 * Gson reply holding a list of Data rows under "data"; the list stays null if the key is missing.
 */
package ecom.balancika.com.android_pos.screen.retail.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportCategoryResponse {

    @SerializedName("data")
    @Expose
    private List<Data> data = null;

    public List<Data> getData() {
        return data;
    }
}
