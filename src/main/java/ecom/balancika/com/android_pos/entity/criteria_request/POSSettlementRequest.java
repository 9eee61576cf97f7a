/*
 * Holds settlement query filters as strings that Gson serializes under the keys in each
 * @SerializedName. The filters cover dates, location and toLocation, default and foreign currency,
 * user, and sorting. Callers set what they need through the void setters. Nothing is parsed or
 * checked, and Gson's default output omits fields left null.
 */
package ecom.balancika.com.android_pos.entity.criteria_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class POSSettlementRequest {

    @SerializedName("date")
    @Expose
    String date;

    @SerializedName("fromDate")
    @Expose
    String fromDate;

    @SerializedName("toDate")
    @Expose
    String toDate;

    @SerializedName("location")
    @Expose
    String location;

    @SerializedName("toLocation")
    @Expose
    String toLocation;

    @SerializedName("orderBy")
    @Expose
    String orderBy;


    @SerializedName("defCur")
    @Expose
    String defCur;

    /**
     * The key is sortBy, as in POSSettlementDailyItemGroupRequest, not sort as in the sales
     * requests.
     */
    @SerializedName("sortBy")
    @Expose
    String sortBy;

    @SerializedName("foreignCurrency")
    @Expose
    String foreignCurrency;

    @SerializedName("user")
    @Expose
    String user;

    public void setUser(String user) {
        this.user = user;
    }

    public void setToLocation(String toLocation) {
        this.toLocation = toLocation;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setForeignCurrency(String foreignCurrency) {
        this.foreignCurrency = foreignCurrency;
    }

    public void setDefCur(String defCur) {
        this.defCur = defCur;
    }

    /**
     * Assigns only; the date key is set independently of fromDate and toDate.
     */
    public void setDate(String date) {
        this.date = date;
    }
}
