/*
 * Gson model of a reply with a list of MainCategoryData under data, the kind of list
 * MainCategoryAdapter draws as tiles. A missing key gives null, and an empty JSON array gives an
 * empty list.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.order.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainCategoryResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<MainCategoryData> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<MainCategoryData> getData() {
        return data;
    }
}
