/*
 * Gson model of a latitude and longitude pair read from the JSON keys lat and lng; a missing key
 * leaves its value at 0.
 */
package ecom.balancika.com.android_pos.screen.create_customer.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LatLng {
    @SerializedName("lat")
    @Expose
    private double lat;
    @SerializedName("lng")
    @Expose
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
