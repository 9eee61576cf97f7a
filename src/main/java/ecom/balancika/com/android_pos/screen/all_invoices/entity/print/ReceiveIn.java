/*
 * Holds one payment-received entry of a printed invoice as Gson reads it: cashType, amount, cur,
 * symbol and decimalAmt.
 */
package ecom.balancika.com.android_pos.screen.all_invoices.entity.print;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReceiveIn {

    /**
     * decimalAmt is an int here, unlike in Change and GrandTotal, so a fractional JSON value such
     * as 2.5 makes Gson reject the response.
     */
    @SerializedName("decimalAmt")
    @Expose
    private int decimalAmt;
    @SerializedName("cashType")
    @Expose
    private String cashType;
    @SerializedName("symbol")
    @Expose
    private String symbol;
    @SerializedName("amount")
    @Expose
    private double amount;

    @SerializedName("cur")
    @Expose
    private String cur;

    public int getDecimalAmt() {
        return decimalAmt;
    }

    public String getCashType() {
        return cashType;
    }

    public String getSymbol() {
        return symbol;
    }

    public double getAmount() {
        return amount;
    }

    public String getCur() {
        return cur;
    }

}
