/*
 * Pairs the two check results under the JSON keys "check_pricecode" and "check_type"; either
 * getter returns null when its key is absent from the response.
 */
package ecom.balancika.com.android_pos.screen.addon.entity.customresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("check_pricecode")
    @Expose
    private Check_pricecode check_pricecode;
    @SerializedName("check_type")
    @Expose
    private Check_type check_type;

    public Check_pricecode getCheck_pricecode() {
        return check_pricecode;
    }

    public Check_type getCheck_type() {
        return check_type;
    }
}
