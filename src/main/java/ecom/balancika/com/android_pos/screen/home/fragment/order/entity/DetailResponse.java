/*
 * Gson model of a reply carrying one DetailData under data, with a status and a message. It is
 * Serializable so it can be passed as an extra, which also requires DetailData to be Serializable.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.order.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DetailResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private DetailData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DetailData getData() {
        return data;
    }
}
