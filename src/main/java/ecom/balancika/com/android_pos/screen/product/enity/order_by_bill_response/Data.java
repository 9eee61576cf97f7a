/*
 * Holds one JSON response object as Gson reads it: the key named in each @SerializedName fills the
 * matching private field by reflection, and getters are the only way to read the values back. The
 * class has no setters, so after parsing, the values stay as the response gave them. Order lines
 * arrive as BaseOrderDetails items, not as the OrderDetails type declared in the same package.
 */
package ecom.balancika.com.android_pos.screen.product.enity.order_by_bill_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ecom.balancika.com.android_pos.entity.BaseOrderDetails;

import java.util.List;

public class Data {

    /**
     * Starts as null and stays null when the response has no orderDetails key, so callers must
     * check before iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("orderDetails")
    @Expose
    private List<BaseOrderDetails> orderDetails = null;
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("cur")
    @Expose
    private String cur;
    @SerializedName("priceCode")
    @Expose
    private String priceCode;
    /**
     * A numeric key missing from the JSON, or sent as JSON null, leaves these primitive fields at
     * 0.0, so a zero here cannot be told apart from an absent value.
     */
    @SerializedName("tip")
    @Expose
    private double tip;
    @SerializedName("net")
    @Expose
    private double net;
    @SerializedName("svcDol")
    @Expose
    private double svcDol;
    @SerializedName("svcPer")
    @Expose
    private double svcPer;
    @SerializedName("taxDol1")
    @Expose
    private double taxDol1;
    @SerializedName("taxPer1")
    @Expose
    private double taxPer1;
    @SerializedName("taxDol")
    @Expose
    private double taxDol;
    @SerializedName("taxPer")
    @Expose
    private double taxPer;
    @SerializedName("afterDis")
    @Expose
    private double afterDis;
    @SerializedName("disDol")
    @Expose
    private double disDol;
    @SerializedName("disPer")
    @Expose
    private double disPer;
    @SerializedName("sub")
    @Expose
    private double sub;
    @SerializedName("cardId")
    @Expose
    private String cardId;
    @SerializedName("cusName")
    @Expose
    private String cusName;
    @SerializedName("cusId")
    @Expose
    private String cusId;
    @SerializedName("otlId")
    @Expose
    private String otlId;
    @SerializedName("newOtlId")
    @Expose
    private String newOtlId;
    /**
     * A missing or null billId leaves 0. A whole number written as 12.0 still parses, but 12.5
     * makes Gson fail the parse instead of truncating.
     */
    @SerializedName("billId")
    @Expose
    private int billId;
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Returns the held list itself, not a copy, so changes made through it are seen by every later
     * caller of this getter.
     */
    public List<BaseOrderDetails> getOrderDetails() {
        return orderDetails;
    }

    public String getUid() {
        return uid;
    }

    public String getCur() {
        return cur;
    }

    public String getPriceCode() {
        return priceCode;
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
}
