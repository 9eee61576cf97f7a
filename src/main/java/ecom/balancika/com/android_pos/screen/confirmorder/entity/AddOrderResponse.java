package ecom.balancika.com.android_pos.screen.confirmorder.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * data is true/false for most order calls, and the take-away queue id (a string) when an item is
 * added to a take-away order. getData() hands it back as whatever type the caller reads it as.
 */
public class AddOrderResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Object data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    @SuppressWarnings("unchecked")
    public <E> E getData() {
        return (E) data;
    }
}
