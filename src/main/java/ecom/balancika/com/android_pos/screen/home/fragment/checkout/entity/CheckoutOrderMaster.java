/*
 * Gson model of one order in a checkout payload, also Java-serializable, filled from the JSON keys
 * named in its @SerializedName annotations. Values are read and written through plain getters and
 * setters. Numeric fields missing from the JSON keep their default of 0, and string and list
 * fields stay null. Nothing here computes or validates amounts: each value is stored exactly as
 * received or set.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ecom.balancika.com.android_pos.entity.BaseOrderDetails;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-static field, including orderDetails, so it succeeds only if
 * that list and its BaseOrderDetails elements are serializable.
 */
public class CheckoutOrderMaster implements Serializable {

    /**
     * Starts null and is replaced only when "orderDetails" is in the JSON, so code that iterates
     * getOrderDetails() has to handle null.
     */
    @SerializedName("orderDetails")
    @Expose
    private List<BaseOrderDetails> orderDetails = null;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("afterDis")
    @Expose
    private double afterDis;
    /**
     * The Java name locid differs from the JSON key locId; the annotation fixes the wire key, so
     * renaming the field or its accessors does not change it.
     */
    @SerializedName("locId")
    @Expose
    private String locid;
    @SerializedName("dateStart")
    private String dateTime;
    @SerializedName("taxPer1")
    @Expose
    private double taxPer1;
    @SerializedName("taxDol1")
    @Expose
    private double taxDol1;
    @SerializedName("priCode")
    @Expose
    private String priCode;
    @SerializedName("cusName")
    @Expose
    private String cusName;
    @SerializedName("taxPer")
    @Expose
    private double taxPer;
    @SerializedName("taxDol")
    @Expose
    private double taxDol;
    @SerializedName("svcPer")
    @Expose
    private double svcPer;
    @SerializedName("svcDol")
    @Expose
    private double svcDol;
    @SerializedName("disPer")
    @Expose
    private double disPer;
    @SerializedName("disDol")
    @Expose
    private double disDol;
    @SerializedName("cardId")
    @Expose
    private String cardId;
    /**
     * Kept as an int, so a JSON value such as 12.5 makes Gson fail the whole parse with a
     * JsonSyntaxException instead of truncating; 12 or 12.0 parse fine.
     */
    @SerializedName("billId")
    @Expose
    private int billId;
    @SerializedName("otlId")
    @Expose
    private String otlId;
    @SerializedName("cusId")
    @Expose
    private String cusId;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Also an int, unlike the double fields around it, so the same whole-number rule applies: 5
     * parses, 5.5 fails the parse.
     */
    @SerializedName("tip")
    @Expose
    private int tip;
    @SerializedName("sub")
    @Expose
    private double sub;
    @SerializedName("net")
    @Expose
    private double net;
    /**
     * Parsed as a double, so the JSON value must be a number or a numeric string; a boolean or
     * other text fails the whole parse.
     */
    @SerializedName("tableBusy")
    @Expose
    private double tableBusy;

    private boolean check = false;

    public String getLocid() {
        return locid;
    }

    public void setLocid(String locid) {
        this.locid = locid;
    }

    public List<BaseOrderDetails> getOrderDetails() {
        return orderDetails;
    }

    public String getCurrency() {
        return currency;
    }

    public double getAfterDis() {
        return afterDis;
    }

    public double getTaxPer1() {
        return taxPer1;
    }

    public double getTaxDol1() {
        return taxDol1;
    }

    public String getPriCode() {
        return priCode;
    }

    public String getCusName() {
        return cusName;
    }

    public double getTaxPer() {
        return taxPer;
    }

    public double getTaxDol() {
        return taxDol;
    }

    public double getSvcPer() {
        return svcPer;
    }

    public double getSvcDol() {
        return svcDol;
    }

    public double getDisPer() {
        return disPer;
    }

    public double getDisDol() {
        return disDol;
    }

    public String getCardId() {
        return cardId;
    }

    public int getBillId() {
        return billId;
    }

    public String getOtlId() {
        return otlId;
    }

    public String getCusId() {
        return cusId;
    }

    public String getType() {
        return type;
    }

    public int getTip() {
        return tip;
    }

    public double getSub() {
        return sub;
    }

    public double getNet() {
        return net;
    }

    public void setOrderDetails(List<BaseOrderDetails> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setAfterDis(double afterDis) {
        this.afterDis = afterDis;
    }

    public void setTaxPer1(double taxPer1) {
        this.taxPer1 = taxPer1;
    }

    public void setTaxDol1(double taxDol1) {
        this.taxDol1 = taxDol1;
    }

    public void setPriCode(String priCode) {
        this.priCode = priCode;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public void setTaxPer(double taxPer) {
        this.taxPer = taxPer;
    }

    public void setTaxDol(double taxDol) {
        this.taxDol = taxDol;
    }

    public void setSvcPer(double svcPer) {
        this.svcPer = svcPer;
    }

    public void setSvcDol(double svcDol) {
        this.svcDol = svcDol;
    }

    public void setDisPer(double disPer) {
        this.disPer = disPer;
    }

    public void setDisDol(double disDol) {
        this.disDol = disDol;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public void setOtlId(String otlId) {
        this.otlId = otlId;
    }

    public void setCusId(String cusId) {
        this.cusId = cusId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    public void setSub(double sub) {
        this.sub = sub;
    }

    public void setNet(double net) {
        this.net = net;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public double getTableBusy() {
        return tableBusy;
    }

    public void setTableBusy(double tableBusy) {
        this.tableBusy = tableBusy;
    }

    /**
     * Toggled only through setCheck, which changes this object alone and none of the JSON-mapped
     * values.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Built by hand, so a new field appears in the output only if it is appended here;
     * orderDetails prints through the list's and each element's toString.
     */
    @Override
    public String toString() {
        return "CheckoutOrderMaster{" +
                "orderDetails=" + orderDetails +
                ", currency='" + currency + '\'' +
                ", afterDis=" + afterDis +
                ", locid='" + locid + '\'' +
                ", dateTime='" + dateTime + '\'' +
                ", taxPer1=" + taxPer1 +
                ", taxDol1=" + taxDol1 +
                ", priCode='" + priCode + '\'' +
                ", cusName='" + cusName + '\'' +
                ", taxPer=" + taxPer +
                ", taxDol=" + taxDol +
                ", svcPer=" + svcPer +
                ", svcDol=" + svcDol +
                ", disPer=" + disPer +
                ", disDol=" + disDol +
                ", cardId='" + cardId + '\'' +
                ", billId=" + billId +
                ", otlId='" + otlId + '\'' +
                ", cusId='" + cusId + '\'' +
                ", type='" + type + '\'' +
                ", tip=" + tip +
                ", sub=" + sub +
                ", net=" + net +
                '}';
    }
}
