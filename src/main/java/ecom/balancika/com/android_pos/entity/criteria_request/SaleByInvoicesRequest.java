/*
 * Bundles the criteria for a sales-by-invoice report into strings that Gson emits under the keys
 * in each @SerializedName. Its key set is the same as in DailySalesRequest and MonthlySaleRequest.
 * Location, employee and customer each have a to-prefixed partner, and orderBy, sort, status and
 * type travel as free text. Each setter is a single assignment, so the object holds exactly what
 * the caller last gave it.
 */
package ecom.balancika.com.android_pos.entity.criteria_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaleByInvoicesRequest {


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
     * currency sits beside defCur as a distinct key; neither is defaulted from the other.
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

    @SerializedName("sort")
    @Expose
    String sort;

    @SerializedName("status")
    @Expose
    String status;

    /**
     * type and status accept any string. The class defines no allowed values, so what the receiver
     * accepts decides them.
     */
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
     * A null value clears the field, so Gson's default output leaves the currency key out.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
