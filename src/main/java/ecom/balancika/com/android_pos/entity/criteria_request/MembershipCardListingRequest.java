/*
 * Holds the criteria for listing membership cards as strings, which Gson sends under the keys in
 * each @SerializedName. Card, customer and location each have a to-prefixed partner. The key set
 * includes foreignCurrency next to defCur, matching the card transaction requests rather than the
 * currency key of the balance request. No value is parsed or checked; unset fields remain null,
 * and Gson's default output omits them.
 */
package ecom.balancika.com.android_pos.entity.criteria_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MembershipCardListingRequest {

    @SerializedName("defCur")
    @Expose
    String defCur;

    /**
     * Separate from defCur. The class does not derive one from the other, so both must be set when
     * both are wanted in the JSON.
     */
    @SerializedName("foreignCurrency")
    @Expose
    String foreignCurrency;

    @SerializedName("fromDate")
    @Expose
    String fromDate;

    @SerializedName("toDate")
    @Expose
    String toDate;

    @SerializedName("toCard")
    @Expose
    String toCard;

    @SerializedName("toLocation")
    @Expose
    String toLocation;

    @SerializedName("toCustomer")
    @Expose
    String toCustomer;

    @SerializedName("card")
    @Expose
    String card;

    @SerializedName("location")
    @Expose
    String location;

    @SerializedName("customer")
    @Expose
    String customer;

    @SerializedName("user")
    @Expose
    String user;

    /**
     * Uses the key sortBy, so it is set with setSortBy; there is no setSort method in this class.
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

    public void setDate(String date) {
        this.date = date;
    }

    public void setToCard(String toCard) {
        this.toCard = toCard;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setForeignCurrency(String foreignCurrency) {
        this.foreignCurrency = foreignCurrency;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setToLocation(String toLocation) {
        this.toLocation = toLocation;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToCustomer(String toCustomer) {
        this.toCustomer = toCustomer;
    }

    public void setDefCur(String defCur) {
        this.defCur = defCur;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }
}
