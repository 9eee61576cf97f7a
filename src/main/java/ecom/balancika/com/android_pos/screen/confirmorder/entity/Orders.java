/*
 * Order-level payload that AddOrder carries in its list: cusId, cusName, cardId, priceCode, cur
 * and uid, the order-wide tip, tax, service and discount figures, and the OrderDetails list of
 * line items. Like OrderDetails it has only setters, so its values are read back only by Gson when
 * the request body is written, or by toString. The line items and the totals on this object are
 * set independently, and nothing here keeps them consistent.
 */
package ecom.balancika.com.android_pos.screen.confirmorder.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Orders {
    @Expose
    @SerializedName("type")
    private String type;

    /**
     * tip exists only at this level; OrderDetails has no such field, so it is a single figure for
     * the whole order.
     */
    @Expose
    @SerializedName("tip")
    private double tip;

    @Expose
    @SerializedName("taxPer1")
    private double taxPer1;

    @Expose
    @SerializedName("taxPer")
    private double taxPer;

    @Expose
    @SerializedName("taxDol1")
    private double taxDol1;

    @Expose
    @SerializedName("taxDol")
    private double taxDol;

    @Expose
    @SerializedName("svcPer")
    private double svcPer;

    @Expose
    @SerializedName("svcDol")
    private double svcDol;

    @Expose
    @SerializedName("sub")
    private double sub;

    @Expose
    @SerializedName("otlId")
    private String otlId;

    @Expose
    @SerializedName("newOtlId")
    private String newOtlId;

    /**
     * Serialized as a JSON array of OrderDetails objects under the orderDetails key; if left null
     * it is not turned into an empty array here.
     */
    @Expose
    @SerializedName("orderDetails")
    private List<OrderDetails> orderDetails;

    @Expose
    @SerializedName("net")
    private double net;

    @Expose
    @SerializedName("disPer")
    private double disPer;

    @Expose
    @SerializedName("disDol")
    private double disDol;

    @Expose
    @SerializedName("cusId")
    private String cusId;

    @Expose
    @SerializedName("cusName")
    private String cusName;

    @Expose
    @SerializedName("cardId")
    private String cardId;

    /**
     * billId is also set on each OrderDetails; the two are separate fields, and setting one does
     * not update the other.
     */
    @Expose
    @SerializedName("billId")
    private int billId;

    @Expose
    @SerializedName("afterDis")
    private double afterDis;

    @Expose
    @SerializedName("priceCode")
    private String priceCode;

    @Expose
    @SerializedName("uid")
    private String uid;

    @Expose
    @SerializedName("cur")
    private String cur;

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

    public void setOtlId(String otlId) {
        this.otlId = otlId;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so items added to that list before the
     * request is serialized still end up in the payload.
     */
    public void setOrderDetails(List<OrderDetails> _OrderDetails) {
        this.orderDetails = _OrderDetails;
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

    public void setCusId(String cusId) {
        this.cusId = cusId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public void setAfterDis(double afterDis) {
        this.afterDis = afterDis;
    }

    public void setNewOtlId(String newOtlId) {
        this.newOtlId = newOtlId;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public void setPriceCode(String priceCode) {
        this.priceCode = priceCode;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCur(String cur) {
        this.cur = cur;
    }

    /**
     * Dumps most fields and, through the list's own toString, each OrderDetails; cusName,
     * priceCode, uid and cur are not included, so check them some other way when debugging a
     * payload.
     */
    @Override
    public String toString() {
        return "Orders{" +
                "type='" + type + '\'' +
                ", tip=" + tip +
                ", taxPer1=" + taxPer1 +
                ", taxPer=" + taxPer +
                ", taxDol1=" + taxDol1 +
                ", taxDol=" + taxDol +
                ", svcPer=" + svcPer +
                ", svcDol=" + svcDol +
                ", sub=" + sub +
                ", otlId='" + otlId + '\'' +
                ", newOtlId='" + newOtlId + '\'' +
                ", orderDetails=" + orderDetails +
                ", net=" + net +
                ", disPer=" + disPer +
                ", disDol=" + disDol +
                ", cusId='" + cusId + '\'' +
                ", cardId='" + cardId + '\'' +
                ", billId=" + billId +
                ", afterDis=" + afterDis +
                '}';
    }
}
