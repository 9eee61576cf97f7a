/*
 * Read-only Gson model of one add-on choice within an AddOnData group: its name, id, unit of
 * measure name and id, and its price with a separate currency string. Every value comes from
 * deserialization, because there are no setters.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.order.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddOnItems {
    @SerializedName("itemName")
    @Expose
    private String itemName;

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("uomName")
    @Expose
    private String uomName;

    @SerializedName("itemId")
    @Expose
    private String itemId;

    @SerializedName("uomId")
    @Expose
    private String uomId;

    /**
     * A primitive double, so a missing "price" key leaves it at 0.0 instead of null. Nothing ties
     * it to the currency field except that both are read together.
     */
    @SerializedName("price")
    @Expose
    private double price;

    public String getItemName() {
        return itemName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getUomName() {
        return uomName;
    }

    public String getItemId() {
        return itemId;
    }

    public String getUomId() {
        return uomId;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Lists all six fields, for logging.
     */
    @Override
    public String toString() {
        return "AddOnItems{" +
                "itemName='" + itemName + '\'' +
                ", currency='" + currency + '\'' +
                ", uomName='" + uomName + '\'' +
                ", itemId='" + itemId + '\'' +
                ", uomId='" + uomId + '\'' +
                ", price=" + price +
                '}';
    }
}
