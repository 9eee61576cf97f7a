/*
 * Gson model of a reply that carries a message and one Customer under data. Unlike the other
 * replies here, it has no status field.
 */
package ecom.balancika.com.android_pos.screen.customer.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerResponse {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Customer data;

    public String getMessage() {
        return message;
    }

    public Customer getData() {
        return data;
    }
}
