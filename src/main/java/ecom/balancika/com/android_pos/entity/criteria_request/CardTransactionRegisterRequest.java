/*
 * Gathers the filters for a card transaction register query, such as card, customer, location,
 * transaction ID, status and type, and leaves it to Gson to emit them under the keys in each
 * @SerializedName. Every field is a String, so dates and IDs travel as text in whatever form the
 * caller supplies. Setters are plain assignments with void returns, so a request is built with one
 * statement per field and can be reused by overwriting values.
 */
package ecom.balancika.com.android_pos.entity.criteria_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardTransactionRegisterRequest {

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

    @SerializedName("toCard")
    @Expose
    String toCard;

    @SerializedName("toCustomer")
    @Expose
    String toCustomer;

    @SerializedName("toLocation")
    @Expose
    String toLocation;

    /**
     * Sent as a string even when it holds a number. Nothing here checks how it relates to
     * transactionID.
     */
    @SerializedName("toTransactionID")
    @Expose
    String toTransactionID;

    @SerializedName("card")
    @Expose
    String card;

    @SerializedName("customer")
    @Expose
    String customer;

    @SerializedName("user")
    @Expose
    String user;

    @SerializedName("location")
    @Expose
    String location;

    @SerializedName("transactionID")
    @Expose
    String transactionID;

    @SerializedName("sortBy")
    @Expose
    String sortBy;

    @SerializedName("orderBy")
    @Expose
    String orderBy;

    @SerializedName("date")
    @Expose
    String date;

    /**
     * status and type are free-form strings. The class defines no allowed values, so the caller
     * must supply what the receiver expects.
     */
    @SerializedName("status")
    @Expose
    String status;

    @SerializedName("type")
    @Expose
    String type;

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

    public void setType(String type) {
        this.type = type;
    }

    public void setToLocation(String toLocation) {
        this.toLocation = toLocation;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToTransactionID(String toTransactionID) {
        this.toTransactionID = toTransactionID;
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

    /**
     * Only assigns. Passing null clears the field, so Gson's default output omits the status key.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
