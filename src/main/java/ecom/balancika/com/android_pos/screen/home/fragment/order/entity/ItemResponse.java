/*
 * Gson model of a reply carrying one ItemData under data, with status and message strings; a
 * missing data key leaves getData null.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.order.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private ItemData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ItemData getData() {
        return data;
    }
}
