/*
 * Gson model of a reply wrapping one CheckoutData, the cart type whose bills and lines
 * ConfirmActivity turns into orders.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckoutResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private CheckoutData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the reply has no data key.
     */
    public CheckoutData getData() {
        return data;
    }
}
