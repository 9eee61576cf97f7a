/*
 * Packs the criteria for a monthly sales report into strings that Gson emits under the keys in
 * each @SerializedName; its key set matches DailySalesRequest field for field. Location, employee
 * and customer each come with a to-prefixed partner, and status and type are free text. Because
 * the fields are package-private and only the setters are public, ordinary code outside the
 * package can write them but not read them.
 */
package ecom.balancika.com.android_pos.entity.criteria_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MonthlySaleRequest {


    /**
     * date, fromDate and toDate are separate keys. The class does not fill the range from date and
     * does not check which of them are set.
     */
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
     * Sent under the key sort alongside orderBy; neither value is checked against any list.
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
     * Stores the value as given, and a later call replaces it. A null value drops the currency key
     * from Gson's default output.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
