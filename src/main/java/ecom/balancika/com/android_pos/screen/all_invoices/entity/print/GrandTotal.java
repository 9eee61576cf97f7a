/*
 * Carries one grand-total entry read by Gson, with the same four keys as Change: amount, cur,
 * symbol and decimalAmt. The class offers only getters, so its values come solely from parsing.
 */
package ecom.balancika.com.android_pos.screen.all_invoices.entity.print;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GrandTotal {
    @SerializedName("decimalAmt")
    @Expose
    private double decimalAmt;
    @SerializedName("symbol")
    @Expose
    private String symbol;
    @SerializedName("amount")
    @Expose
    private double amount;

    @SerializedName("cur")
    @Expose
    private String cur;

    public double getDecimalAmt() {
        return decimalAmt;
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
