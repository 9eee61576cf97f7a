/*
 * Holds one bill as exchanged with Gson. It contains numeric amount fields, several string
 * identifiers, billId, and the list of OrderDetails lines that make up the bill. Every field
 * carries @Expose plus a @SerializedName equal to its own name. As a result, JSON keys match the
 * field names, and all fields are kept even when Gson is set to require @Expose. Each field has a
 * plain getter and setter with no checks or derived values, so any totals arrive already computed.
 * BillAdapter reads getBillId to label each bill button.
 */
package ecom.balancika.com.android_pos.screen._bill.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Numeric fields left out of the JSON stay 0, since Gson leaves unset primitives at their Java
     * defaults.
     */
    @Expose
    @SerializedName("tip")
    private double tip;
    @Expose
    @SerializedName("net")
    private double net;
    @Expose
    @SerializedName("svcPer")
    private double svcPer;
    @Expose
    @SerializedName("svcDol")
    private double svcDol;
    @Expose
    @SerializedName("taxPer1")
    private double taxPer1;
    @Expose
    @SerializedName("taxDol1")
    private double taxDol1;
    /**
     * String fields left out of the JSON stay null, so callers must check them before use.
     */
    @Expose
    @SerializedName("uid")
    private String uid;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("cardId")
    private String cardId;
    @Expose
    @SerializedName("cusName")
    private String cusName;
    @Expose
    @SerializedName("cusId")
    private String cusId;
    @Expose
    @SerializedName("taxDol")
    private double taxDol;
    @Expose
    @SerializedName("taxPer")
    private double taxPer;
    @Expose
    @SerializedName("afterDis")
    private double afterDis;
    @Expose
    @SerializedName("disDol")
    private double disDol;
    @Expose
    @SerializedName("disPer")
    private double disPer;
    @Expose
    @SerializedName("sub")
    private double sub;
    @Expose
    @SerializedName("otlId")
    private String otlId;
    /**
     * otlId and newOtlId are stored separately, each with its own getter and setter; nothing here
     * keeps them in step.
     */
    @Expose
    @SerializedName("newOtlId")
    private String newOtlId;
    /**
     * BillAdapter shows this after the localized bill label; for billId 2 the button reads the
     * label, a space, then 2.
     */
    @Expose
    @SerializedName("billId")
    private int billId;

    /**
     * cur and priceCode are declared after the other fields but are mapped by their keys, so their
     * position does not matter when parsing.
     */
    @Expose
    @SerializedName("cur")
    private String cur;

    @Expose
    @SerializedName("priceCode")
    private String priceCode;

    public String getCur() {
        return cur;
    }

    public String getPriceCode() {
        return priceCode;
    }

    /**
     * Null when the JSON has no orderDetails key. The getter returns the held list itself, so
     * changes made through it change this bill.
     */
    @Expose
    @SerializedName("orderDetails")
    private List<OrderDetails> orderDetails;

    public List<OrderDetails> getOrderDetails() {
        return orderDetails;
    }

    public String getUid() {
        return uid;
    }

    public double getTip() {
        return tip;
    }

    public double getNet() {
        return net;
    }

    public double getSvcDol() {
        return svcDol;
    }

    public double getSvcPer() {
        return svcPer;
    }

    public double getTaxDol1() {
        return taxDol1;
    }

    public double getTaxPer1() {
        return taxPer1;
    }

    public double getTaxDol() {
        return taxDol;
    }

    public double getTaxPer() {
        return taxPer;
    }

    public double getAfterDis() {
        return afterDis;
    }

    public double getDisDol() {
        return disDol;
    }

    public double getDisPer() {
        return disPer;
    }

    public double getSub() {
        return sub;
    }

    public String getType() {
        return type;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCusName() {
        return cusName;
    }

    public String getCusId() {
        return cusId;
    }

    public String getOtlId() {
        return otlId;
    }

    public String getNewOtlId() {
        return newOtlId;
    }

    public int getBillId() {
        return billId;
    }

    /**
     * Replaces the list reference outright; a later serialization of this bill sends the new list.
     */
    public void setOrderDetails(List<OrderDetails> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCur(String cur) {
        this.cur = cur;
    }

    public void setPriceCode(String priceCode) {
        this.priceCode = priceCode;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public void setNet(double net) {
        this.net = net;
    }

    public void setSvcDol(double svcDol) {
        this.svcDol = svcDol;
    }

    public void setSvcPer(double svcPer) {
        this.svcPer = svcPer;
    }

    public void setTaxDol1(double taxDol1) {
        this.taxDol1 = taxDol1;
    }

    public void setTaxPer1(double taxPer1) {
        this.taxPer1 = taxPer1;
    }

    public void setTaxDol(double taxDol) {
        this.taxDol = taxDol;
    }

    public void setTaxPer(double taxPer) {
        this.taxPer = taxPer;
    }

    public void setAfterDis(double afterDis) {
        this.afterDis = afterDis;
    }

    public void setDisDol(double disDol) {
        this.disDol = disDol;
    }

    public void setDisPer(double disPer) {
        this.disPer = disPer;
    }

    public void setSub(double sub) {
        this.sub = sub;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public void setCusId(String cusId) {
        this.cusId = cusId;
    }

    public void setOtlId(String otlId) {
        this.otlId = otlId;
    }

    public void setNewOtlId(String newOtlId) {
        this.newOtlId = newOtlId;
    }

    /**
     * BillAdapter picks up a changed value only when its rows are next rebound.
     */
    public void setBillId(int billId) {
        this.billId = billId;
    }


}
