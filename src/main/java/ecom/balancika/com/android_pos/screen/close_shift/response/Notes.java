/*
 * Gson target for one denomination row. It is Serializable so it can travel inside a Serializable
 * extra. count and total are the only fields changed after parsing, through their setters.
 */
package ecom.balancika.com.android_pos.screen.close_shift.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One note (denomination) of a currency: its value, how many were counted, and count times value.
 */
public class Notes implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("value")
    @Expose
    private double value;
    @SerializedName("count")
    @Expose
    private int count;
    /**
     * CurrencyItemAdapter keeps this equal to count times value; nothing in this class enforces
     * that.
     */
    @SerializedName("total")
    @Expose
    private double total;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    public int getCount() {
        return count;
    }

    public double getTotal() {
        return total;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
