/*
 * Gson target for a response whose data field is a list of integers. It is Serializable, so it can
 * be put in an Intent or Bundle as is.
 */
package ecom.balancika.com.android_pos.screen._home.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BillResponse implements Serializable {
    @SerializedName("data")
    @Expose
    private List<Integer> data;

    public List<Integer> getData() {
        return data;
    }
}
