/*
 * Gson target for a price-code check: "lists" fills list, and "values" fills a boolean that reads
 * false when the key is missing; there are no setters.
 */
package ecom.balancika.com.android_pos.screen.addon.entity.customresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Check_pricecode {
    @SerializedName("lists")
    @Expose
    private List<Lists> list;
    @SerializedName("values")
    @Expose
    private boolean values;

    public List<Lists> getList() {
        return list;
    }

    public boolean getValues() {
        return values;
    }

}
