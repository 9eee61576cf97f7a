/*
 * Gson model of a reply holding one Floor under data; status and message keys, if sent, are not
 * kept.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.floor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FloorResponse {
    @SerializedName("data")
    @Expose
    private Floor data;

    public Floor getData() {
        return data;
    }
}
