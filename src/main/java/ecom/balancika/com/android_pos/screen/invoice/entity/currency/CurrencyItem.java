/*
 * Holds one currency entry filled by Gson from the JSON keys named in each @SerializedName, with a
 * getter for every parsed field. changeAmount is the only field the app can set, and it has no
 * JSON key. NetAdapter reads curName and curId to label a row and uses curRate as the divisor when
 * converting the net total.
 */
package ecom.balancika.com.android_pos.screen.invoice.entity.currency;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrencyItem {
    @Expose
    @SerializedName("curName")
    private String curName;
    @Expose
    @SerializedName("decRate")
    private double decRate;
    @Expose
    @SerializedName("decPrice")
    private double decPrice;
    @Expose
    @SerializedName("curId")
    private String curId;
    @Expose
    @SerializedName("decCost")
    private double decCost;
    /**
     * decQty is an int, unlike the other numeric fields, so a JSON value with a fraction cannot be
     * parsed into it.
     */
    @Expose
    @SerializedName("decQty")
    private int decQty;
    @Expose
    @SerializedName("decAmt")
    private double decAmt;
    @Expose
    @SerializedName("decPer")
    private double decPer;
    /**
     * NetAdapter divides by this rate. A value of 0 makes the converted amount Infinity, which
     * DecimalFormat prints as the infinity sign.
     */
    @Expose
    @SerializedName("curRate")
    private double curRate;
    @Expose
    @SerializedName("curSymbol")
    private String curSymbol;
    @Expose
    @SerializedName("curValue")
    private double curValue;
    @Expose
    @SerializedName("curDefault")
    private double curDefault;
    private double changeAmount;
    public double getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(double changeAmount) {
        this.changeAmount = changeAmount;
    }

    public String getCurName() {
        return curName;
    }

    public double getDecRate() {
        return decRate;
    }

    public double getDecPrice() {
        return decPrice;
    }

    public String getCurId() {
        return curId;
    }

    public double getDecCost() {
        return decCost;
    }

    public int getDecQty() {
        return decQty;
    }

    public double getDecAmt() {
        return decAmt;
    }

    public double getDecPer() {
        return decPer;
    }

    public double getCurRate() {
        return curRate;
    }

    public String getCurSymbol() {
        return curSymbol;
    }

    public double getCurValue() {
        return curValue;
    }

    public double getCurDefault() {
        return curDefault;
    }

    /**
     * Prints all thirteen fields, changeAmount included, in declaration order.
     */
    @Override
    public String toString() {
        return "CurrencyItem{" +
                "curName='" + curName + '\'' +
                ", decRate=" + decRate +
                ", decPrice=" + decPrice +
                ", curId='" + curId + '\'' +
                ", decCost=" + decCost +
                ", decQty=" + decQty +
                ", decAmt=" + decAmt +
                ", decPer=" + decPer +
                ", curRate=" + curRate +
                ", curSymbol='" + curSymbol + '\'' +
                ", curValue=" + curValue +
                ", curDefault=" + curDefault +
                ", changeAmount=" + changeAmount +
                '}';
    }
}
