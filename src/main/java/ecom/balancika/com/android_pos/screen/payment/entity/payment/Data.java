package ecom.balancika.com.android_pos.screen.payment.entity.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The payment methods, one per method and currency.
 */
public class Data {
    @SerializedName("payment")
    private List<PaymentItem> payment;

    public List<PaymentItem> getPayment() {
        return payment;
    }
}
