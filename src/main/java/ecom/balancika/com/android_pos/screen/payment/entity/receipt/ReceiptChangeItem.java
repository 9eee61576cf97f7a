/*
 * Change given back in one currency, parsed by Gson and also settable field by field; toString
 * lists all four fields for logging.
 */
package ecom.balancika.com.android_pos.screen.payment.entity.receipt;

import com.google.gson.annotations.SerializedName;

public class ReceiptChangeItem {
    @SerializedName("cur")
    private String cur;
    @SerializedName("symbol")
    private String symbol;
    @SerializedName("amount")
    private double amount;
    /**
     * Held as an int, unlike the double decimalAmt in MainReceipt, so Gson rejects a fractional
     * value such as 2.5 under this key. The field is 0 when the key is absent.
     */
    @SerializedName("decimalAmt")
    private int decimalAmt;

    public String getCur() {
        return cur;
    }

    public String getSymbol() {
        return symbol;
    }

    public double getAmount() {
        return amount;
    }

    public int getDecimalAmt() {
        return decimalAmt;
    }

    public void setCur(String cur) {
        this.cur = cur;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDecimalAmt(int decimalAmt) {
        this.decimalAmt = decimalAmt;
    }

    @Override
    public String toString() {
        return "ReceiptChangeItem{" +
                "cur='" + cur + '\'' +
                ", symbol='" + symbol + '\'' +
                ", amount=" + amount +
                ", decimalAmt=" + decimalAmt +
                '}';
    }
}
