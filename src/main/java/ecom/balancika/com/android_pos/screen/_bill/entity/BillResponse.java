/*
 * Gson target for a response whose data field holds a list of Data entries; the list is null when
 * that field is absent.
 */
package ecom.balancika.com.android_pos.screen._bill.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillResponse {
    @SerializedName("data")
    @Expose
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }
}
