/*
 * Gson request body of report criteria: from and to pairs for location, employee, customer, item
 * group, item, card and transaction id, plus currency, a single date or a date range, ordering,
 * status and type. Every field is a String with a plain getter and setter, and the fields are
 * package-private, so code in this package can also set them directly.
 */
package ecom.balancika.com.android_pos.entity.criteria_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefaultBodyFields {

    /**
     * Each pair uses the plain key for one end and the to-prefixed key for the other, as location
     * and toLocation.
     */
    @SerializedName("location")
    @Expose
    String location;

    @SerializedName("toLocation")
    @Expose
    String toLocation;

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

    /**
     * The Java name is shortened to itemGro, but the JSON key stays itemGroup; the annotation
     * decides the key, so the field can be renamed as long as the annotation stays.
     */
    @SerializedName("itemGroup")
    @Expose
    String itemGro;

    @SerializedName("toItemGroup")
    @Expose
    String toItemGro;

    @SerializedName("item")
    @Expose
    String item;

    @SerializedName("toItem")
    @Expose
    String toItem;

    @SerializedName("card")
    @Expose
    String card;

    @SerializedName("toCard")
    @Expose
    String toCard;

    /**
     * The JSON key ends in a capital ID while the field ends in Id; again the annotation, not the
     * field name, decides what is sent.
     */
    @SerializedName("transactionID")
    @Expose
    String transactionId;

    @SerializedName("toTransactionID")
    @Expose
    String toTransactionId;

    @SerializedName("currency")
    @Expose
    String currency;

    /**
     * date stands beside the fromDate and toDate pair as an independent key, so a caller may set
     * either form, or both.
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

    /**
     * orderBy and sort are free strings; nothing here checks them, so whatever the caller sets
     * goes to the server as it is.
     */
    @SerializedName("orderBy")
    @Expose
    String orderBy;

    @SerializedName("sort")
    @Expose
    String sort;

    @SerializedName("status")
    @Expose
    String status;

    @SerializedName("type")
    @Expose
    String type;

    /**
     * The getters and setters below only read and write the fields, with no validation, trimming
     * or copying; a field never set stays null.
     */
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getToLocation() {
        return toLocation;
    }

    public void setToLocation(String toLocation) {
        this.toLocation = toLocation;
    }

    public String getEmployee() {
        return employee;
    }

    public void setEmployee(String employee) {
        this.employee = employee;
    }

    public String getToEmployee() {
        return toEmployee;
    }

    public void setToEmployee(String toEmployee) {
        this.toEmployee = toEmployee;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getToCustomer() {
        return toCustomer;
    }

    public void setToCustomer(String toCustomer) {
        this.toCustomer = toCustomer;
    }

    /**
     * The accessor names follow the shortened field name, getItemGro and setItemGro, not the JSON
     * key.
     */
    public String getItemGro() {
        return itemGro;
    }

    public void setItemGro(String itemGro) {
        this.itemGro = itemGro;
    }

    public String getToItemGro() {
        return toItemGro;
    }

    public void setToItemGro(String toItemGro) {
        this.toItemGro = toItemGro;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getToItem() {
        return toItem;
    }

    public void setToItem(String toItem) {
        this.toItem = toItem;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getToCard() {
        return toCard;
    }

    public void setToCard(String toCard) {
        this.toCard = toCard;
    }

    /**
     * These accessors spell Id in lower case even though the key sends ID.
     */
    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getToTransactionId() {
        return toTransactionId;
    }

    public void setToTransactionId(String toTransactionId) {
        this.toTransactionId = toTransactionId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
