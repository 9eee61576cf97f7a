/*
 * Wraps the "decimal" array of a JSON response as a list of Decimal entries, which Gson fills
 * directly into the public field.
 */
package ecom.balancika.com.android_pos.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("decimal")
    @Expose
    public List<Decimal> decimal = null;

    /**
     * Returns null when the JSON has no "decimal" key.
     */
    public List<Decimal> getDecimal() {
        return decimal;
    }

    @Override
    public String toString() {
        // Output is labelled "Receipt" even though it prints only the decimal list.
        return "Receipt{" +
                "decimal=" + decimal +
                '}';
    }
}
