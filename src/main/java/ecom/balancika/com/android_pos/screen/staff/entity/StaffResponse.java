/*
 * Gson target for a reply whose "data" member holds one Staff, which getData returns.
 */
package ecom.balancika.com.android_pos.screen.staff.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StaffResponse {
    @SerializedName("data")
    @Expose
    private Staff data;

    public Staff getData() {
        return data;
    }
}
