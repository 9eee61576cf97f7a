/*
 * Gson-mapped default cash-in line for one currency. It holds an amount, a currency code and
 * symbol, a base-currency flag and two rates, all exposed through getters only.
 */
package ecom.balancika.com.android_pos.screen.retail.entity.shift;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Def_cash_in {

    @SerializedName("defAmount")
    @Expose
    private double defAmount;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * The primitive fields fall back to false or 0.0 when their JSON keys are absent. A missing
     * rate therefore reads as zero, not null.
     */
    @SerializedName("base_currency")
    @Expose
    private boolean base_currency;
    @SerializedName("rate")
    @Expose
    private double rate;
    @SerializedName("rate1")
    @Expose
    private double rate1;
    @SerializedName("symbol")
    @Expose
    private String symbol;

    public String getCurrency() {
        return currency;
    }

    public double getRate1() {
        return rate1;
    }

    public double getRate() {
        return rate;
    }

    public double getDefAmount() {
        return defAmount;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean isBase_currency() {
        return base_currency;
    }

}
