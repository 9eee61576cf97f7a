package ecom.balancika.com.android_pos.entity.criteria_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MembershipCardTransactionRequest {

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

    @SerializedName("toCard")
    @Expose
    String toCard;

    @SerializedName("transactionID")
    @Expose
    String traID;

    @SerializedName("toTransactionID")
    @Expose
    String toTraID;

    @SerializedName("orderBy")
    @Expose
    String orderBy;

    @SerializedName("defCur")
    @Expose
    String defCur;

    @SerializedName("sort")
    @Expose
    String sort;

    @SerializedName("location")
    @Expose
    String location;

    @SerializedName("toLocation")
    @Expose
    String toLocation;

    @SerializedName("type")
    @Expose
    String type;

    @SerializedName("status")
    @Expose
    String status;

    @SerializedName("user")
    @Expose
    String user;

    public void setDate(String date) {
        this.date = date;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setToCustomer(String toCustomer) {
        this.toCustomer = toCustomer;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setToCard(String toCard) {
        this.toCard = toCard;
    }

    public void setTraID(String traID) {
        this.traID = traID;
    }

    public void setToTraID(String toTraID) {
        this.toTraID = toTraID;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setDefCur(String defCur) {
        this.defCur = defCur;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setToLocation(String toLocation) {
        this.toLocation = toLocation;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
