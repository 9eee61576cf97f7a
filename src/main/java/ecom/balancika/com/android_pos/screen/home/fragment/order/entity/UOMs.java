/*
 * One unit of measure choice for a product, with its key, price and currency read from JSON, plus
 * a client-side check flag that marks whether it is selected.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.order.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UOMs implements Serializable {
    @SerializedName("currency")
    @Expose
    private String currency;

    /**
     * The JSON key "Key" starts with a capital letter and must match exactly.
     */
    @SerializedName("Key")
    @Expose
    private String Key;

    @SerializedName("price")
    @Expose
    private double price;

    /**
     * Not mapped from JSON. It is false for every new or deserialized instance until setCheck
     * changes it, and it is kept when the object is Java-serialized.
     */
    private boolean check;

    public String getCurrency() {
        return currency;
    }

    public double getPrice() {
        return price;
    }

    public String getKey() {
        return Key;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
