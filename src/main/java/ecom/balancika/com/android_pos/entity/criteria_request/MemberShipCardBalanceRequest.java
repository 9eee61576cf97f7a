/*
 * Carries the filters for a membership card balance report: dates, currency and default currency,
 * plus customer, card and location, each with a to-prefixed partner. Gson writes each field under
 * the key in its @SerializedName and, with default settings, skips any field that is still null.
 * For example, a request with only setDate called serializes to a single date key. The setters
 * store values verbatim and return nothing.
 */
package ecom.balancika.com.android_pos.entity.criteria_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberShipCardBalanceRequest {

    @SerializedName("date")
    @Expose
    String date;

    @SerializedName("fromDate")
    @Expose
    String fromDate;

    @SerializedName("toDate")
    @Expose
    String toDate;

    @SerializedName("currency")
    @Expose
    String currency;

    @SerializedName("customer")
    @Expose
    String customer;

    @SerializedName("toCustomer")
    @Expose
    String toCustomer;

    @SerializedName("card")
    @Expose
    String card;

    /**
     * Independent of card; the code sets no rule that one must be given when the other is.
     */
    @SerializedName("toCard")
    @Expose
    String toCard;

    @SerializedName("orderBy")
    @Expose
    String orderBy;


    @SerializedName("defCur")
    @Expose
    String defCur;

    /**
     * The key is sort here, unlike the sortBy used by MembershipCardListingRequest.
     */
    @SerializedName("sort")
    @Expose
    String sort;

    @SerializedName("location")
    @Expose
    String location;

    @SerializedName("toLocation")
    @Expose
    String toLocation;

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

    public void setToCustomer(String toCustomer) {
        this.toCustomer = toCustomer;
    }

    public void setToCard(String toCard) {
        this.toCard = toCard;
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

    public void setDefCur(String defCur) {
        this.defCur = defCur;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Only assigns; if it is called twice, the last card wins.
     */
    public void setCard(String card) {
        this.card = card;
    }
}
