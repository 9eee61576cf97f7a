/*
 * Holds the criteria for a sales-by-item report as strings that Gson writes under the keys in each
 * @SerializedName. Beyond the keys of SaleByInvoicesRequest, it adds itemGroup and item, each with
 * a to-prefixed partner. The setters only assign, so a request is built by calling the ones needed
 * and leaving the rest null, which Gson's default settings drop from the JSON. For example,
 * calling only setItem and setToItem yields an object with just the item and toItem keys.
 */
package ecom.balancika.com.android_pos.entity.criteria_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaleByItemRequest {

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
     * itemGroup and item are separate filters. The code does not tie an item to its group or check
     * that the two agree.
     */
    @SerializedName("itemGroup")
    @Expose
    String itemGroup;

    @SerializedName("toItemGroup")
    @Expose
    String toItemGroup;

    @SerializedName("item")
    @Expose
    String item;

    @SerializedName("toItem")
    @Expose
    String toItem;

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
     * The key is sort, not sortBy, so a receiver expecting sortBy would see no sort value from
     * this class.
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

    public void setToItemGroup(String toItemGroup) {
        this.toItemGroup = toItemGroup;
    }

    public void setToItem(String toItem) {
        this.toItem = toItem;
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

    public void setItemGroup(String itemGroup) {
        this.itemGroup = itemGroup;
    }

    /**
     * Stores the item as given; nothing trims or validates it.
     */
    public void setItem(String item) {
        this.item = item;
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
     * Like the other setters, it only assigns, so a second call overwrites the earlier currency.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
