/*
 * Gson fills the fields by their JSON keys. A missing "amount" leaves 0.0, and missing "cur" or
 * "symbol" leave null.
 */
package ecom.balancika.com.android_pos.screen.payment.entity.receipt;

import com.google.gson.annotations.SerializedName;

/**
 * The grand total in one currency.
 */
public class ReceiptGrandTotalItem {
    @SerializedName("cur")
    private String cur;
    @SerializedName("symbol")
    private String symbol;
    @SerializedName("amount")
    private double amount;

    public String getCur() {
        return cur;
    }

    public String getSymbol() {
        return symbol;
    }

    public double getAmount() {
        return amount;
    }
}
