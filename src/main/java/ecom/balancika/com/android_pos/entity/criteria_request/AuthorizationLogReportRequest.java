/*
 * Collects the filter values for an authorization log report as strings and has Gson write them
 * out as JSON, each under the key named in its @SerializedName. Callers fill it through the void
 * setters, which store values as given with no parsing or range check. Unset fields stay null, and
 * Gson's default settings leave null fields out of the output.
 */
package ecom.balancika.com.android_pos.entity.criteria_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthorizationLogReportRequest {

    @SerializedName("defCur")
    @Expose
    String defCur;

    @SerializedName("foreignCurrency")
    @Expose
    String foreignCurrency;

    @SerializedName("fromDate")
    @Expose
    String fromDate;

    @SerializedName("toDate")
    @Expose
    String toDate;

    @SerializedName("user")
    @Expose
    String user;

    /**
     * The JSON key here is sortBy, while several sibling requests use sort; the key, not the Java
     * field name, is what reaches the receiver.
     */
    @SerializedName("sortBy")
    @Expose
    String sortBy;

    @SerializedName("orderBy")
    @Expose
    String orderBy;

    @SerializedName("date")
    @Expose
    String date;

    public void setUser(String user) {
        this.user = user;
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

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setForeignCurrency(String foreignCurrency) {
        this.foreignCurrency = foreignCurrency;
    }

    public void setDefCur(String defCur) {
        this.defCur = defCur;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
