/*
 * One grand-total amount in one currency, taken from an element of the "grandTotal" list in
 * Report. curId and symbol identify the currency and amount carries the value.
 */
package ecom.balancika.com.android_pos.screen.payment.entity.reportbill;

import com.google.gson.annotations.SerializedName;

public class GrandTotalItem {
    @SerializedName("symbol")
    private String symbol;
    @SerializedName("curId")
    private String curId;
    /**
     * A missing key leaves 0.0.
     */
    @SerializedName("amount")
    private double amount;

    public String getSymbol() {
        return symbol;
    }

    public String getCurId() {
        return curId;
    }

    public double getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return "GrandTotalItem{" +
                "symbol='" + symbol + '\'' +
                ", curId='" + curId + '\'' +
                ", amount=" + amount +
                '}';
    }
}
