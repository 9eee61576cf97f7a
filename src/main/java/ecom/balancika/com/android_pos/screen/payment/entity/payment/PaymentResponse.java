/*
 * Gson reply whose "data" key holds the wrapper of the payment-method list.
 */
package ecom.balancika.com.android_pos.screen.payment.entity.payment;

import com.google.gson.annotations.SerializedName;

public class PaymentResponse {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }
}
