package ecom.balancika.com.android_pos.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * data is a shift id, or "" when there is none.
 */
public class DefaultResponse {

    @SerializedName("data")
    @Expose
    private String data;

    public String getData() {
        return data;
    }
}
