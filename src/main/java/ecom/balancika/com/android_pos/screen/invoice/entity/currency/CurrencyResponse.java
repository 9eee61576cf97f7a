/*
 * Gson model of a reply whose data object holds the currency list described by Data.
 */
package ecom.balancika.com.android_pos.screen.invoice.entity.currency;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrencyResponse {
    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }
}
