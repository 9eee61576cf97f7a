/*
 * Gson target for a type check: a list of strings under "lists" and a boolean under "values",
 * false when absent; the fields are read-only.
 */
package ecom.balancika.com.android_pos.screen.addon.entity.customresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Check_type {
    @SerializedName("lists")
    @Expose
    private List<String> list;
    @SerializedName("values")
    @Expose
    private boolean values;

    public List<String> getList() {
        return list;
    }

    public boolean getValues() {
        return values;
    }

}
