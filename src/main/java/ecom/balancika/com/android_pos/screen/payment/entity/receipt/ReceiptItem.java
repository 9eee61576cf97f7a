/*
 * One sold line on a receipt, read by Gson from an element of the "items" array in Receipt; the
 * values are only read back through getters.
 */
package ecom.balancika.com.android_pos.screen.payment.entity.receipt;

import com.google.gson.annotations.SerializedName;

public class ReceiptItem {
    @SerializedName("disDol")
    private double disDol;
    @SerializedName("itemName")
    private String itemName;
    @SerializedName("price")
    private double price;
    /**
     * An int, so a fractional quantity in the JSON fails the parse.
     */
    @SerializedName("qty")
    private int qty;
    @SerializedName("uomId")
    private String uomId;
    @SerializedName("net")
    private double net;
    @SerializedName("amt")
    private double amt;
    /**
     * Unlike the camelCase keys above, this JSON key is snake_case "vat_dol", mapped onto the
     * field vatDol.
     */
    @SerializedName("vat_dol")
    private double vatDol;

    public double getDisDol() {
        return disDol;
    }

    public String getItemName() {
        return itemName;
    }

    public double getPrice() {
        return price;
    }

    public int getQty() {
        return qty;
    }

    public String getUomId() {
        return uomId;
    }

    public double getNet() {
        return net;
    }

    public double getAmt() {
        return amt;
    }

    public double getVatDol() {
        return vatDol;
    }
}
