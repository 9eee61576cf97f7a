/*
 * Line-item payload nested inside Orders: one item with its identifiers, quantity, price and the
 * tax, service and discount figures that belong to it. It has only setters, so the code that
 * builds the order fills in the values, and they leave the object only through Gson serialization
 * and toString. Nothing here computes or checks the figures; each setter stores exactly what it is
 * given.
 */
package ecom.balancika.com.android_pos.screen.confirmorder.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetails {
    @Expose
    @SerializedName("uomId")
    private String uomId;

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

    /**
     * send, line, billId and oldBill are int while the other numbers are double, so Gson writes a
     * value of 1 as 1 for send but as 1.0 for qty.
     */
    @Expose
    @SerializedName("send")
    private int send;

    @Expose
    @SerializedName("qty")
    private double qty;

    @Expose
    @SerializedName("print")
    private double print;

    @Expose
    @SerializedName("price")
    private double price;

    /**
     * Primitive fields start at 0 and are still written when no setter was called, so an uncalled
     * setter sends 0 rather than leaving the key out; String fields such as this one start as
     * null.
     */
    @Expose
    @SerializedName("otlId")
    private String otlId;

    @Expose
    @SerializedName("newOtlId")
    private String newOtlId;

    @Expose
    @SerializedName("net")
    private double net;

    @Expose
    @SerializedName("line")
    private int line;

    @Expose
    @SerializedName("itemId")
    private String itemId;

    @Expose
    @SerializedName("foc")
    private double foc;

    @Expose
    @SerializedName("disPer")
    private double disPer;

    @Expose
    @SerializedName("disDol")
    private double disDol;

    @Expose
    @SerializedName("desc")
    private String desc;

    @Expose
    @SerializedName("billId")
    private int billId;

    @Expose
    @SerializedName("afterDis")
    private double afterDis;

    @Expose
    @SerializedName("oldBill")
    private int oldBill;

    /**
     * Setters assign the argument directly with no rounding or range check, so a negative quantity
     * or an unrounded double price is passed on unchanged.
     */
    public void setUomId(String uomId) {
        this.uomId = uomId;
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

    public void setSend(int send) {
        this.send = send;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public void setPrint(double print) {
        this.print = print;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setOtlId(String otlId) {
        this.otlId = otlId;
    }

    public void setNet(double net) {
        this.net = net;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setFoc(double foc) {
        this.foc = foc;
    }

    public void setDisPer(double disPer) {
        this.disPer = disPer;
    }

    public void setDisDol(double disDol) {
        this.disDol = disDol;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public void setOldBill(int oldBill) {
        this.oldBill = oldBill;
    }

    /**
     * Lists every field with the String values in single quotes; it is a readable dump, not the
     * JSON that is sent.
     */
    @Override
    public String toString() {
        return "OrderDetails{" +
                "uomId='" + uomId + '\'' +
                ", taxPer1=" + taxPer1 +
                ", taxPer=" + taxPer +
                ", taxDol1=" + taxDol1 +
                ", taxDol=" + taxDol +
                ", svcPer=" + svcPer +
                ", svcDol=" + svcDol +
                ", sub=" + sub +
                ", send=" + send +
                ", qty=" + qty +
                ", print=" + print +
                ", price=" + price +
                ", otlId='" + otlId + '\'' +
                ", newOtlId='" + newOtlId + '\'' +
                ", net=" + net +
                ", line=" + line +
                ", itemId='" + itemId + '\'' +
                ", foc=" + foc +
                ", disPer=" + disPer +
                ", disDol=" + disDol +
                ", desc='" + desc + '\'' +
                ", billId=" + billId +
                ", afterDis=" + afterDis +
                ", oldBill='" + oldBill + '}';
    }
}
