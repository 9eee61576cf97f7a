package ecom.balancika.com.android_pos.screen.retail.entity.shift;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The shift to open at a location and its default cash in.
 */
public class ShiftDetail {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
