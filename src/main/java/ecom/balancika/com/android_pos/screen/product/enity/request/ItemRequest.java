/*
 * Carries one order line as a flat set of fields that Gson maps to and from the JSON keys named in
 * each @SerializedName. No constructor or initializer sets anything, so a field that was never set
 * goes out as 0 for numbers. A null string field is dropped from the output under default Gson.
 * Every key here also appears in OrderDetails, which adds addons, itemImg, itemName and two
 * unannotated fields, so a line can be copied into a request field by field through matching
 * setters.
 */
package ecom.balancika.com.android_pos.screen.product.enity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemRequest {
    @SerializedName("uomId")
    @Expose
    private String uomId;
    @SerializedName("taxPer1")
    @Expose
    private double taxPer1;
    @SerializedName("taxPer")
    @Expose
    private double taxPer;
    @SerializedName("taxDol1")
    @Expose
    private double taxDol1;
    @SerializedName("taxDol")
    @Expose
    private double taxDol;
    @SerializedName("svcPer")
    @Expose
    private double svcPer;
    @SerializedName("svcDol")
    @Expose
    private double svcDol;
    @SerializedName("sub")
    @Expose
    private double sub;
    /**
     * send, print, isAddon and oldBill are double here, though they are int in OrderDetails. Gson
     * writes a double of 1 as 1.0, so the JSON for these keys carries a decimal point.
     */
    @SerializedName("send")
    @Expose
    private double send;
    @SerializedName("qty")
    @Expose
    private double qty;
    @SerializedName("print")
    @Expose
    private double print;
    @SerializedName("price")
    @Expose
    private double price;
    /**
     * An otlId that was never set stays null. Default Gson leaves the key out of the output
     * entirely rather than writing null, and the same holds for newOtlId, itemId, uomId and desc.
     */
    @SerializedName("otlId")
    @Expose
    private String otlId;
    @SerializedName("oldBill")
    @Expose
    private double oldBill;
    @SerializedName("newOtlId")
    @Expose
    private String newOtlId;
    @SerializedName("net")
    @Expose
    private double net;
    /**
     * lineMain, line and billId stay int, so unlike send or print they serialize without a decimal
     * point: 3 rather than 3.0.
     */
    @SerializedName("lineMain")
    @Expose
    private int lineMain;
    @SerializedName("line")
    @Expose
    private int line;
    @SerializedName("itemId")
    @Expose
    private String itemId;
    @SerializedName("isAddon")
    @Expose
    private double isAddon;
    @SerializedName("foc")
    @Expose
    private double foc;
    @SerializedName("disPer")
    @Expose
    private double disPer;
    @SerializedName("disDol")
    @Expose
    private double disDol;
    @SerializedName("desc")
    @Expose
    private String desc;
    @SerializedName("billId")
    @Expose
    private int billId;
    @SerializedName("afterDis")
    @Expose
    private double afterDis;

    /**
     * No setter validates a range or derives another value. Each stores its argument as given, so
     * setQty(2) leaves sub, net and afterDis unchanged until they are set as well.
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

    /**
     * Because the parameter is a double, an int from OrderDetails passes straight in, as in
     * setSend(orderDetails.getSend()), with no cast; setPrint, setIsAddon and setOldBill work the
     * same way.
     */
    public void setSend(double send) {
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

    public void setOldBill(double oldBill) {
        this.oldBill = oldBill;
    }

    public void setNewOtlId(String newOtlId) {
        this.newOtlId = newOtlId;
    }

    public void setNet(double net) {
        this.net = net;
    }

    public void setLineMain(int lineMain) {
        this.lineMain = lineMain;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setIsAddon(double isAddon) {
        this.isAddon = isAddon;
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

    /**
     * Getters return the stored values unchanged. With no defaults assigned, reading before
     * setting yields 0.0, 0 or null depending on the field's type.
     */
    public String getUomId() {
        return uomId;
    }

    public double getTaxPer1() {
        return taxPer1;
    }

    public double getTaxPer() {
        return taxPer;
    }

    public double getTaxDol1() {
        return taxDol1;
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

    public double getSub() {
        return sub;
    }

    public double getSend() {
        return send;
    }

    public double getQty() {
        return qty;
    }

    public double getPrint() {
        return print;
    }

    public double getPrice() {
        return price;
    }

    public String getOtlId() {
        return otlId;
    }

    public double getOldBill() {
        return oldBill;
    }

    public String getNewOtlId() {
        return newOtlId;
    }

    public double getNet() {
        return net;
    }

    public int getLineMain() {
        return lineMain;
    }

    public int getLine() {
        return line;
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * Returns a double, so a check such as getIsAddon() == 1 works, because 1 widens to 1.0. Any
     * value computed by arithmetic before being set may not compare equal.
     */
    public double getIsAddon() {
        return isAddon;
    }

    public double getFoc() {
        return foc;
    }

    public double getDisPer() {
        return disPer;
    }

    public double getDisDol() {
        return disDol;
    }

    public String getDesc() {
        return desc;
    }

    public int getBillId() {
        return billId;
    }

    public double getAfterDis() {
        return afterDis;
    }
}
