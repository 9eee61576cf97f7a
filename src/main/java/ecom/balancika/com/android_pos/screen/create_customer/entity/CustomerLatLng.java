/*
 * Holds a customer's coordinates for Gson to write under the keys "lat" and "lng". The constructor
 * takes latitude first.
 */
package ecom.balancika.com.android_pos.screen.create_customer.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerLatLng {

    @SerializedName("lng")
    @Expose
    private double lng;
    @SerializedName("lat")
    @Expose
    private double lat;

    public CustomerLatLng (double lat, double lng){
        this.lng = lng;
        this.lat = lat;
    }
}
