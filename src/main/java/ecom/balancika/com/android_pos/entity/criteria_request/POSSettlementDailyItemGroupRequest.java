/*
 * Holds settlement filter values keyed by item group, as strings that Gson writes under the keys
 * in each @SerializedName. It differs from POSSettlementRequest by carrying itemGroup and
 * toItemGroup in place of location and toLocation. The setters assign values unchanged, and Gson's
 * default settings skip any field left null.
 */
package ecom.balancika.com.android_pos.entity.criteria_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class POSSettlementDailyItemGroupRequest {

    @SerializedName("date")
    @Expose
    String date;

    @SerializedName("fromDate")
    @Expose
    String fromDate;

    @SerializedName("toDate")
    @Expose
    String toDate;

    @SerializedName("itemGroup")
    @Expose
    String itemGroup;

    /**
     * Independent of itemGroup; nothing here requires both to be set or orders them.
     */
    @SerializedName("toItemGroup")
    @Expose
    String toItemGroup;

    @SerializedName("orderBy")
    @Expose
    String orderBy;


    @SerializedName("defCur")
    @Expose
    String defCur;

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

    /**
     * Only assigns; a second call overwrites the earlier value.
     */
    public void setToItemGroup(String toItemGroup) {
        this.toItemGroup = toItemGroup;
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

    public void setItemGroup(String itemGroup) {
        this.itemGroup = itemGroup;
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
