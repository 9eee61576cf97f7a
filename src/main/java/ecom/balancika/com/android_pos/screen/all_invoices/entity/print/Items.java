/*
 * Describes one item line of a printed invoice as Gson reads it: itemName, qty, price, uomId,
 * disDol, net, amt and symbol, each exposed under its own field name and read through getters. qty
 * is a double, so fractional quantities parse. A key missing from the JSON leaves its number at 0
 * and its string null.
 */
package ecom.balancika.com.android_pos.screen.all_invoices.entity.print;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Items {

    @SerializedName("qty")
    @Expose
    private double qty;
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("net")
    @Expose
    private double net;
    @SerializedName("amt")
    @Expose
    private double amt;
    @SerializedName("itemName")
    @Expose
    private String itemName;
    @SerializedName("uomId")
    @Expose
    private String uomId;
    @SerializedName("disDol")
    @Expose
    private double disDol;
    @SerializedName("symbol")
    @Expose
    private String symbol;

    public String getItemName() {
        return itemName;
    }

    public String getSymbol() {
        return symbol;
    }

    public double getDisDol() {
        return disDol;
    }

    public String getUomId() {
        return uomId;
    }

    public double getPrice() {
        return price;
    }

    public double getQty() {
        return qty;
    }

    public double getNet() {
        return net;
    }

    public double getAmt() {
        return amt;
    }
}
