/*
 * Holds the header of a request that adds items to a bill, as a Gson-mapped object whose annotated
 * fields are written under the JSON keys given in @SerializedName. The nested orderDetails value
 * is serialized inside this object. Callers fill the request through setters, and only
 * getOrderDetails reads anything back. Nothing here derives one value from another, so sub, net
 * and the Dol/Per pairs carry whatever the caller computed.
 */
package ecom.balancika.com.android_pos.entity.add_item_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ecom.balancika.com.android_pos.entity.BaseOrderDetails;

public class AddItemRequest {

    /**
     * Stored as an int here, while the line classes keep afterDis as a double, so a fractional
     * value cannot be carried at header level.
     */
    @SerializedName("afterDis")
    @Expose
    private int afterDis;
    @SerializedName("billId")
    @Expose
    private int billId;
    @SerializedName("cardId")
    @Expose
    private String cardId;
    @SerializedName("cur")
    @Expose
    private String cur;
    @SerializedName("cusId")
    @Expose
    private String cusId;
    @SerializedName("cusName")
    @Expose
    private String cusName;
    /**
     * The Dol and Per fields are independent; neither setter recalculates the other, so a caller
     * that changes one must update its partner to keep them consistent.
     */
    @SerializedName("disDol")
    @Expose
    private double disDol;
    @SerializedName("disPer")
    @Expose
    private double disPer;
    @SerializedName("net")
    @Expose
    private double net;
    @SerializedName("newOtlId")
    @Expose
    private String newOtlId;
    @SerializedName("orderDetails")
    @Expose
    private BaseOrderDetails orderDetails;
    @SerializedName("otlId")
    @Expose
    private String otlId;
    @SerializedName("priceCode")
    @Expose
    private String priceCode;
    @SerializedName("sub")
    @Expose
    private double sub;
    @SerializedName("svcDol")
    @Expose
    private double svcDol;
    @SerializedName("svcPer")
    @Expose
    private double svcPer;
    @SerializedName("taxDol")
    @Expose
    private double taxDol;
    /**
     * The second tax pair has its own JSON keys ("taxDol1", "taxPer1") and is written next to the
     * first pair.
     */
    @SerializedName("taxDol1")
    @Expose
    private double taxDol1;
    @SerializedName("taxPer")
    @Expose
    private double taxPer;
    @SerializedName("taxPer1")
    @Expose
    private double taxPer1;
    @SerializedName("tip")
    @Expose
    private double tip;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("uid")
    @Expose
    private String uid;
    private String uomIdEx;
    private String itemIdEx;
    private String itemNameEx;

    public void setItemIdEx(String itemIdEx) {
        this.itemIdEx = itemIdEx;
    }

    public void setItemNameEx(String itemNameEx) {
        this.itemNameEx = itemNameEx;
    }

    public void setUomIdEx(String uomIdEx) {
        this.uomIdEx = uomIdEx;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public void setTaxPer1(double taxPer1) {
        this.taxPer1 = taxPer1;
    }

    public void setTaxPer(double taxPer) {
        this.taxPer = taxPer;
    }

    public void setTaxDol1(double taxDol1) {
        this.taxDol1 = taxDol1;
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

    public void setSub(double sub) {
        this.sub = sub;
    }

    public void setPriceCode(String priceCode) {
        this.priceCode = priceCode;
    }

    public void setOtlId(String otlId) {
        this.otlId = otlId;
    }

    /**
     * Keeps the passed reference, so later changes to that object still show up when this request
     * is serialized.
     */
    public void setOrderDetails(BaseOrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setNewOtlId(String newOtlId) {
        this.newOtlId = newOtlId;
    }

    public void setNet(double net) {
        this.net = net;
    }

    public void setDisPer(double disPer) {
        this.disPer = disPer;
    }

    public void setDisDol(double disDol) {
        this.disDol = disDol;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public void setCusId(String cusId) {
        this.cusId = cusId;
    }

    public void setCur(String cur) {
        this.cur = cur;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    /**
     * The int parameter matches the int field; a fractional afterDis from a line has to be
     * converted by the caller first.
     */
    public void setAfterDis(int afterDis) {
        this.afterDis = afterDis;
    }

    /**
     * Returns the stored reference, or null if setOrderDetails was never called.
     */
    public BaseOrderDetails getOrderDetails() {
        return orderDetails;
    }

}
