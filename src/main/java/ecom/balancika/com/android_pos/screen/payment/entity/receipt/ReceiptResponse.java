/*
 * Gson reply with the receipt under "receipt"; InvoicePresenterImp hands it to the view for
 * reprinting.
 */
package ecom.balancika.com.android_pos.screen.payment.entity.receipt;

import com.google.gson.annotations.SerializedName;

public class ReceiptResponse {
    @SerializedName("receipt")
    private Receipt receipt;

    public Receipt getReceipt() {
        return receipt;
    }
}
