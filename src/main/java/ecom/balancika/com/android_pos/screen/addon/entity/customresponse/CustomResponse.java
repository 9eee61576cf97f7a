/*
 * Gson target that unwraps the data object of a response into a Data instance, which is null when
 * absent.
 */
package ecom.balancika.com.android_pos.screen.addon.entity.customresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomResponse {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
