/*
 * Holds one kitchen order as Gson reads it from JSON: a few header strings plus the list of Item
 * lines under the "item" key. No setter or constructor assigns these fields, so their values
 * arrive only through Gson filling them by reflection.
 */
package ecom.balancika.com.android_pos.screen.payment.entity.kitchen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("cashier")
    @Expose
    private String cashier;

    @SerializedName("otl")
    @Expose
    private String otl;

    @SerializedName("otlGroup")
    @Expose
    private String otlGroup;

    @SerializedName("date")
    @Expose
    private String date;

    /**
     * Left null, not empty, when the JSON has no "item" key, so code that loops over getItem()
     * must check for null first.
     */
    @SerializedName("item")
    @Expose
    private List<Item> item;

    public String getTitle() {
        return title;
    }

    public String getCashier() {
        return cashier;
    }

    public String getOtl() {
        return otl;
    }

    public String getOtlGroup() {
        return otlGroup;
    }

    public List<Item> getItem() {
        return item;
    }

    public String getDate() {
        return date;
    }
}
