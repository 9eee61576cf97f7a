/*
 * Gson target that pairs the server's status string with one AddOn read from data. Both stay null
 * if the response lacks them.
 */
package ecom.balancika.com.android_pos.screen.addon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListAddOnResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private AddOn data;

    public String getStatus() {
        return status;
    }

    public AddOn getData() {
        return data;
    }
}
