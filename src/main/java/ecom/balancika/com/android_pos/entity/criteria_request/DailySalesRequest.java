/*
 * Holds the criteria for a daily sales report as strings that Gson writes out under the keys in
 * each @SerializedName. The criteria include location, employee and customer values with
 * to-prefixed partners, plus a currency and a default currency. The fields are package-private and
 * no getters exist, so ordinary code in other packages can only reach them through the setters.
 * Values are stored untouched, so the caller is responsible for formatting dates and codes.
 */
package ecom.balancika.com.android_pos.entity.criteria_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailySalesRequest {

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

    /**
     * currency and defCur are separate keys; setting one does not fill the other.
     */
    @SerializedName("currency")
    @Expose
    String currency;

    @SerializedName("employee")
    @Expose
    String employee;

    @SerializedName("toEmployee")
    @Expose
    String toEmployee;

    @SerializedName("customer")
    @Expose
    String customer;

    @SerializedName("toCustomer")
    @Expose
    String toCustomer;

    @SerializedName("orderBy")
    @Expose
    String orderBy;


    @SerializedName("defCur")
    @Expose
    String defCur;

    /**
     * Sent under the key sort, not sortBy as in POSSettlementRequest. A caller switching between
     * these requests must use setSort here.
     */
    @SerializedName("sort")
    @Expose
    String sort;

    @SerializedName("status")
    @Expose
    String status;

    @SerializedName("type")
    @Expose
    String type;

    @SerializedName("user")
    @Expose
    String user;

    public void setUser(String user) {
        this.user = user;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setToLocation(String toLocation) {
        this.toLocation = toLocation;
    }

    public void setToEmployee(String toEmployee) {
        this.toEmployee = toEmployee;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setToCustomer(String toCustomer) {
        this.toCustomer = toCustomer;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSort(String sort) {
        this.sort = sort;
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

    public void setEmployee(String employee) {
        this.employee = employee;
    }

    public void setDefCur(String defCur) {
        this.defCur = defCur;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    /**
     * Replaces any earlier currency. A null value removes the key from Gson's default output.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
