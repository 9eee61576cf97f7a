/*
 * One sold item summed up for the shift, as Gson builds it from the item_sold array. It holds
 * itemId, itemName and itemUom, a quantity and several money amounts, all read back through
 * getters only.
 */
package ecom.balancika.com.android_pos.screen.close_shift.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Item_sold implements Serializable{

    @SerializedName("itemId")
    @Expose
    private String itemId;
    @SerializedName("itemName")
    @Expose
    private String itemName;
    @SerializedName("itemUom")
    @Expose
    private String itemUom;
    /**
     * qty is an int, so Gson rejects a fractional JSON value such as 1.5 with a parse error
     * instead of rounding it.
     */
    @SerializedName("qty")
    @Expose
    private int qty;
    /**
     * The money fields default to 0.0 when their keys are missing.
     */
    @SerializedName("total")
    @Expose
    private double total;
    @SerializedName("net")
    @Expose
    private double net;
    @SerializedName("discount")
    @Expose
    private double discount;
    @SerializedName("vat")
    @Expose
    private double vat;
    @SerializedName("svc")
    @Expose
    private double svc;
    @SerializedName("st")
    @Expose
    private double st;

    public double getNet() {
        return net;
    }

    public double getDiscount() {
        return discount;
    }

    public double getVat() {
        return vat;
    }

    public int getQty() {
        return qty;
    }

    public double getTotal() {
        return total;
    }

    public String getItemUom() {
        return itemUom;
    }

    public String getItemName() {
        return itemName;
    }

    public double getSvc() {
        return svc;
    }

    public double getSt() {
        return st;
    }

    public String getItemId() {
        return itemId;
    }
}
