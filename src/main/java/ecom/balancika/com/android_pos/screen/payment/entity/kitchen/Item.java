/*
 * One line of a kitchen order, read by Gson from an element of the "item" array in Data.
 */
package ecom.balancika.com.android_pos.screen.payment.entity.kitchen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {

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
     * Read as an int, so a fractional JSON value such as 1.5 makes Gson fail the parse, and a
     * missing key leaves 0.
     */
    @SerializedName("itemQty")
    @Expose
    private int itemQty;

    public String getItemName() {
        return itemName;
    }

    public String getItemUom() {
        return itemUom;
    }

    public int getItemQty() {
        return itemQty;
    }

    public String getItemId() {
        return itemId;
    }
}
