/*
 * Carries the criteria for a card transaction history query as strings that Gson serializes under
 * the keys given by @SerializedName. The code keeps no link between a field and its to-prefixed
 * partner (card and toCard, customer and toCustomer, fromDate and toDate); each is an independent
 * string, and any ordering between them is left to whatever reads the JSON. The setters only
 * assign, so a second call replaces the first value.
 */
package ecom.balancika.com.android_pos.entity.criteria_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardTransactionHistoryRequest {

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

    /**
     * Set separately from card. If it is left null, Gson's default output drops the key instead of
     * sending null, so the receiver sees the key as absent.
     */
    @SerializedName("toCard")
    @Expose
    String toCard;

    @SerializedName("toCustomer")
    @Expose
    String toCustomer;

    @SerializedName("card")
    @Expose
    String card;

    @SerializedName("customer")
    @Expose
    String customer;

    @SerializedName("user")
    @Expose
    String user;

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

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToCard(String toCard) {
        this.toCard = toCard;
    }

    public void setToCustomer(String toCustomer) {
        this.toCustomer = toCustomer;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setDefCur(String defCur) {
        this.defCur = defCur;
    }

    public void setForeignCurrency(String foreignCurrency) {
        this.foreignCurrency = foreignCurrency;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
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
