/*
 * Represents one main order line and its add-on lines, mapped to JSON by Gson under the
 * @SerializedName keys. When Gson serializes it, each Addons element in the addons list is written
 * as a nested object. Apart from getAddons, the class exposes setters only, so its scalar values
 * are written by code and cannot be read back here. The add-on list is shared by reference in both
 * directions.
 */
package ecom.balancika.com.android_pos.entity.add_item_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetails {

    /**
     * Null until setAddons is called or the JSON contains "addons". With Gson's default settings a
     * null list is left out of the output instead of being written as null.
     */
    @SerializedName("addons")
    @Expose
    private List<Addons> addons;
    /**
     * A double here, unlike the int afterDis of AddItemRequest, so a line value such as 12.5 loses
     * its fraction if copied into the header field.
     */
    @SerializedName("afterDis")
    @Expose
    private double afterDis;
    @SerializedName("billId")
    @Expose
    private int billId;
    @SerializedName("desc")
    @Expose
    private String desc;
    @SerializedName("disDol")
    @Expose
    private double disDol;
    @SerializedName("disPer")
    @Expose
    private double disPer;
    @SerializedName("foc")
    @Expose
    private int foc;
    @SerializedName("isAddon")
    @Expose
    private int isAddon;
    @SerializedName("itemId")
    @Expose
    private String itemId;
    @SerializedName("line")
    @Expose
    private int line;
    @SerializedName("lineMain")
    @Expose
    private int lineMain;
    @SerializedName("net")
    @Expose
    private double net;
    @SerializedName("newOtlId")
    @Expose
    private String newOtlId;
    @SerializedName("oldBill")
    @Expose
    private int oldBill;
    @SerializedName("otlId")
    @Expose
    private String otlId;
    @SerializedName("price")
    @Expose
    private double price;
    /**
     * print and send are ints here, so a JSON value such as 1.5 or 1.0 for them fails to parse.
     * Addons keeps the same keys as doubles.
     */
    @SerializedName("print")
    @Expose
    private int print;
    @SerializedName("qty")
    @Expose
    private double qty;
    @SerializedName("send")
    @Expose
    private int send;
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
    @SerializedName("taxDol1")
    @Expose
    private double taxDol1;
    @SerializedName("taxPer")
    @Expose
    private double taxPer;
    @SerializedName("taxPer1")
    @Expose
    private double taxPer1;
    @SerializedName("uomId")
    @Expose
    private String uomId;
    private String uomIdEx;
    private String itemIdEx;
    private String itemNameEx;

    /**
     * Returns the stored list itself, so adding or removing add-ons through the result changes
     * this line directly.
     */
    public List<Addons> getAddons() {
        return addons;
    }

    public void setItemIdEx(String itemIdEx) {
        this.itemIdEx = itemIdEx;
    }

    public void setItemNameEx(String itemNameEx) {
        this.itemNameEx = itemNameEx;
    }


    public void setUomIdEx(String uomIdEx) {
        this.uomIdEx = uomIdEx;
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

    public void setPrint(int print) {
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

    public void setFoc(int foc) {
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

    /**
     * Takes a double, whereas Addons.setAfterDis takes an int, so only this class accepts a
     * fractional value from code.
     */
    public void setAfterDis(double afterDis) {
        this.afterDis = afterDis;
    }

    /**
     * Stores the caller's list without copying. Later edits to that list change what this line
     * serializes, and passing null removes the addons key from Gson output.
     */
    public void setAddons(List<Addons> addons) {
        this.addons = addons;
    }

}
