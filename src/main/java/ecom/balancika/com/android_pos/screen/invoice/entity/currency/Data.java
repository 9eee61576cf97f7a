/*
 * Inner object of CurrencyResponse that parses the JSON array "currency" into a list of
 * CurrencyItem; it is null when the key is absent.
 */
package ecom.balancika.com.android_pos.screen.invoice.entity.currency;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @Expose
    @SerializedName("currency")
    private List<CurrencyItem> currencyItems;

    public List<CurrencyItem> getCurrencyItems() {
        return currencyItems;
    }
}
