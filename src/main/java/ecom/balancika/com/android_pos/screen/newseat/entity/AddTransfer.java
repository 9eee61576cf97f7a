/*
 * Holds one order line for a transfer as a payload that Gson serializes. Each field is filled
 * through its setter and written under the JSON key named in its @SerializedName. There are no
 * getters, so callers only fill instances, which are collected into the details list of Transfer.
 */
package ecom.balancika.com.android_pos.screen.newseat.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ecom.balancika.com.android_pos.entity.add_item_request.Addons;

import java.util.List;

public class AddTransfer {
    /**
     * Primitive fields that are never set are still written, as 0 or 0.0. Unset String fields stay
     * null, and Gson's default settings leave them out of the JSON.
     */
    @SerializedName("afterDis")
    @Expose
    private double afterDis;

    @SerializedName("newOtlId")
    @Expose
    private String newOtlId;

    /**
     * Bill numbers are ints here, while the table ids newOtlId and otlId are Strings.
     */
    @SerializedName("oldBill")
    @Expose
    private int oldBill;

    @SerializedName("billId")
    @Expose
    private int billId;

    @SerializedName("itemId")
    @Expose
    private String itemId;

    @SerializedName("line")
    @Expose
    private int line;

    /**
     * isAddon and send are ints, not booleans, so the JSON carries numbers such as 0 or 1 for
     * them.
     */
    @SerializedName("isAddon")
    @Expose
    private int isAddon;

    @SerializedName("lineMain")
    @Expose
    private int lineMain;

    @SerializedName("desc")
    @Expose
    private String desc;

    @SerializedName("uomId")
    @Expose
    private String uomId;

    @SerializedName("qty")
    @Expose
    private double qty;

    @SerializedName("foc")
    @Expose
    private double foc;

    @SerializedName("send")
    @Expose
    private int send;

    @SerializedName("sub")
    @Expose
    private double sub;

    @SerializedName("disPer")
    @Expose
    private double disPer;

    @SerializedName("disDol")
    @Expose
    private double disDol;

    @SerializedName("svcPer")
    @Expose
    private double svcPer;

    @SerializedName("svcDol")
    @Expose
    private double svcDol;

    @SerializedName("taxPer")
    @Expose
    private double taxPer;

    @SerializedName("taxDol")
    @Expose
    private double taxDol;

    @SerializedName("taxPer1")
    @Expose
    private double taxPer1;

    @SerializedName("taxDol1")
    @Expose
    private double taxDol1;

    @SerializedName("price")
    @Expose
    private double price;

    @SerializedName("net")
    @Expose
    private double net;

    @SerializedName("otlId")
    @Expose
    private String otlId;

    /**
     * print is a double, so Gson writes a value of 1 as 1.0.
     */
    @SerializedName("print")
    @Expose
    private double print;

    private String otlNameEx;

    public void setOtlNameEx(String otlNameEx) {
        this.otlNameEx = otlNameEx;
    }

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

    public void setOldBill(int oldBill) {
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

    public void setIsAddon(int isAddon) {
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
     * The given list reference is stored without a copy, so later changes to that list show up
     * when the object is serialized.
     */
    public void setListAddon(List<Addons> listAddon) {
        this.listAddon = listAddon;
    }

    /**
     * listAddon follows the same rule as otlNameEx. It is omitted when Gson serializes only
     * exposed fields, and otherwise written as "listAddon" unless it is null.
     */
    private List<Addons> listAddon;
}
