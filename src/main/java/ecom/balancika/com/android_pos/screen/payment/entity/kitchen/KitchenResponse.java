package ecom.balancika.com.android_pos.screen.payment.entity.kitchen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One Data per kitchen ticket; an empty list when every line was already sent.
 */
public class KitchenResponse {

    @SerializedName("data")
    @Expose
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }
}
