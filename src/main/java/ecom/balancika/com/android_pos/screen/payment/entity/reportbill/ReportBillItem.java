/*
 * One item line of a bill report, taken from an element of the "items" list in Report. Besides the
 * line values (price, qty, amt, disDol and rate), each item carries its own decimal... values and
 * a currency symbol. Gson reads these as doubles and the class only stores them.
 */
package ecom.balancika.com.android_pos.screen.payment.entity.reportbill;

import com.google.gson.annotations.SerializedName;

public class ReportBillItem {
    @SerializedName("symbol")
    private String symbol;
    @SerializedName("decimalPrice")
    private double decimalPrice;
    @SerializedName("amt")
    private double amt;
    @SerializedName("uomId")
    private String uomId;
    @SerializedName("decimalAmt")
    private double decimalAmt;
    @SerializedName("decimalPer")
    private double decimalPer;
    @SerializedName("disDol")
    private double disDol;
    @SerializedName("itemName")
    private String itemName;
    /**
     * rate is stored as sent; nothing here converts price or amt by it.
     */
    @SerializedName("rate")
    private double rate;
    @SerializedName("price")
    private double price;
    /**
     * qty is an int while decimalQty is a double. Gson fails on a fractional qty such as 0.5, and
     * nothing here rounds one value into the other.
     */
    @SerializedName("qty")
    private int qty;
    @SerializedName("decimalQty")
    private double decimalQty;
    @SerializedName("decimalCost")
    private double decimalCost;

    public String getSymbol() {
        return symbol;
    }

    public double getDecimalPrice() {
        return decimalPrice;
    }

    public double getAmt() {
        return amt;
    }

    public String getUomId() {
        return uomId;
    }

    public double getDecimalAmt() {
        return decimalAmt;
    }

    public double getDecimalPer() {
        return decimalPer;
    }

    public double getDisDol() {
        return disDol;
    }

    public String getItemName() {
        return itemName;
    }

    public double getRate() {
        return rate;
    }

    public double getPrice() {
        return price;
    }

    public int getQty() {
        return qty;
    }

    public double getDecimalQty() {
        return decimalQty;
    }

    public double getDecimalCost() {
        return decimalCost;
    }

    /**
     * Builds a single-line dump of all thirteen fields, quoting only the three strings (symbol,
     * uomId and itemName). Doubles print in Java's default form, for example 2.5 or 1.0E7.
     */
    @Override
    public String toString() {
        return "ReportBillItem{" +
                "symbol='" + symbol + '\'' +
                ", decimalPrice=" + decimalPrice +
                ", amt=" + amt +
                ", uomId='" + uomId + '\'' +
                ", decimalAmt=" + decimalAmt +
                ", decimalPer=" + decimalPer +
                ", disDol=" + disDol +
                ", itemName='" + itemName + '\'' +
                ", rate=" + rate +
                ", price=" + price +
                ", qty=" + qty +
                ", decimalQty=" + decimalQty +
                ", decimalCost=" + decimalCost +
                '}';
    }
}
