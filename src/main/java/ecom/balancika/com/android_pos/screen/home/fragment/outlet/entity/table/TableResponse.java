/*
 * Gson model of a reply holding one Table under data; status and message keys, if sent, are not
 * kept.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.table;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TableResponse {
    @SerializedName("data")
    @Expose
    private Table data;

    public Table getData() {
        return data;
    }
}
