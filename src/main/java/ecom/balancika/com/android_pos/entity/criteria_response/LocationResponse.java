/*
 * Gson model of the location criteria reply: locationList holds Location entries, each a
 * locationId and a locationName, read through getters.
 */
package ecom.balancika.com.android_pos.entity.criteria_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationResponse {

    /**
     * Stays null when the reply lacks locationList, so callers must check it before iterating.
     */
    @SerializedName("locationList")
    @Expose
    private List<Location> locationList = null;

    public List<Location> getLocationList() {
        return locationList;
    }

    public static class Location {

        @SerializedName("locationId")
        @Expose
        private String locationId;
        @SerializedName("locationName")
        @Expose
        private String locationName;

        public String getLocationId() {
            return locationId;
        }

        public String getLocationName() {
            return locationName;
        }
    }
}
