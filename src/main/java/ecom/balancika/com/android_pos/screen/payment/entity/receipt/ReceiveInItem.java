/*
 * Read-only Gson model. LvCashAdapter uses cashType as the row label and shows the symbol followed
 * by the amount, rounded to the decimal places stored for cur.
 */
package ecom.balancika.com.android_pos.screen.payment.entity.receipt;

import com.google.gson.annotations.SerializedName;

/**
 * One amount received, by payment method (cashType) and currency.
 */
public class ReceiveInItem {
    @SerializedName("cashType")
    private String cashType;
    @SerializedName("cur")
    private String cur;
    @SerializedName("symbol")
    private String symbol;
    @SerializedName("amount")
    private double amount;

    public String getCashType() {
        return cashType;
    }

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
