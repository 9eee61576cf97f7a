/*
 * Holds one order line as a mutable bean: item identifiers and name, quantity, price, discount,
 * service and tax amounts, bill and line numbers, and an optional list of add-ons. Fields tagged
 * with @SerializedName and @Expose map to the JSON keys shown, which Gson reads and writes by
 * reflection on the fields rather than through the accessors. The other fields are filled only
 * through their setters. The class does no arithmetic, validation or null checks, so each value is
 * exactly what JSON or a caller supplied. It implements Serializable, so whole instances can also
 * be written with Java serialization.
 */
package ecom.balancika.com.android_pos.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ecom.balancika.com.android_pos.entity.add_item_request.Addons;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no constructor, so the implicit no-arg one is used. Every number starts at 0 or false
 * and every object field at null until JSON or a setter fills it.
 */
public class BaseOrderDetails implements Serializable{

    public String getPriceCode() {
        return priceCode;
    }

    public void setPriceCode(String priceCode) {
        this.priceCode = priceCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getItemIdEx() {
        return itemIdEx;
    }

    public void setItemIdEx(String itemIdEx) {
        this.itemIdEx = itemIdEx;
    }

    public String getItemNameEx() {
        return itemNameEx;
    }

    public void setItemNameEx(String itemNameEx) {
        this.itemNameEx = itemNameEx;
    }

    public String getUomIdEx() {
        return uomIdEx;
    }

    public void setUomIdEx(String uomIdEx) {
        this.uomIdEx = uomIdEx;
    }

    private String itemIdEx;
    private String itemNameEx;
    private String uomIdEx;
    private String type;
    /**
     * The boolean fields keep the "is" prefix in their names, but their getters and setters drop
     * it, as in isTransfer() and setTransfer(). Any JSON key Gson derives for them is the field
     * name, such as "isTransfer".
     */
    private boolean isTransfer;
    private boolean isChange;
    private String lineDgv;
    private boolean isSplit;
    private boolean isIncludeTax;
    private boolean isSplitTable;
    private String priceCode;

    public boolean isTransfer() {
        return isTransfer;
    }

    public void setTransfer(boolean transfer) {
        isTransfer = transfer;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public boolean isSplitTable() {
        return isSplitTable;
    }

    public void setSplitTable(boolean splitTable) {
        isSplitTable = splitTable;
    }

    public String getLineDgv() {
        return lineDgv;
    }

    public void setLineDgv(String lineDgv) {
        this.lineDgv = lineDgv;
    }

    public boolean isSplit() {
        return isSplit;
    }

    public void setSplit(boolean split) {
        isSplit = split;
    }

    public boolean isIncludeTax() {
        return isIncludeTax;
    }

    public void setIncludeTax(boolean includeTax) {
        isIncludeTax = includeTax;
    }

    /**
     * Starts as null, and stays null when the JSON has no "addons" key. Callers must check for
     * null before iterating.
     */
    @SerializedName("addons")
    @Expose
    private List<Addons> addons = null;

    /**
     * Held as an int, not a boolean, so the JSON must carry a number here. A missing key leaves it
     * at 0.
     */
    @SerializedName("isAddon")
    @Expose
    private int isAddon;

    @SerializedName("send")
    @Expose
    private int send;

    @SerializedName("print")
    @Expose
    private double print;

    /**
     * The amount fields from here down to qty are independent doubles. Setting price or qty does
     * not recompute sub, afterDis, net or any tax or service figure, so a caller that changes one
     * must update the others itself.
     */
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

    @SerializedName("price")
    @Expose
    private double price;

    @SerializedName("foc")
    @Expose
    private double foc;

    @SerializedName("qty")
    @Expose
    private double qty;

    @SerializedName("desc")
    @Expose
    private String desc;

    @SerializedName("uomId")
    @Expose
    private String uomId;

    @SerializedName("itemImg")
    @Expose
    private String itemImg;

    @SerializedName("itemName")
    @Expose
    private String itemName;

    @SerializedName("itemId")
    @Expose
    private String itemId;

    /**
     * These are plain ints with no range check. An absent JSON key leaves each at 0, which cannot
     * be told apart from a real 0.
     */
    @SerializedName("lineMain")
    @Expose
    private int lineMain;

    @SerializedName("line")
    @Expose
    private int line;

    @SerializedName("oldBill")
    @Expose
    private int oldBill;

    @SerializedName("billId")
    @Expose
    private int billId;

    @SerializedName("newOtlId")
    @Expose
    private String newOtlId;

    @SerializedName("otlId")
    @Expose
    private String otlId;

    /**
     * currency and locid have no Gson annotations and are set only through setCurrency and
     * setLocid. Neither appears in toString output.
     */
    private String currency;

    private String locid;

    public int getIsAddon() {
        return isAddon;
    }

    public int getSend() {
        return send;
    }

    public double getPrint() {
        return print;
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

    public double getPrice() {
        return price;
    }

    public double getFoc() {
        return foc;
    }

    public double getQty() {
        return qty;
    }

    public String getDesc() {
        return desc;
    }

    public String getUomId() {
        return uomId;
    }

    public String getItemImg() {
        return itemImg;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemId() {
        return itemId;
    }

    public int getLineMain() {
        return lineMain;
    }

    public int getLine() {
        return line;
    }

    public int getOldBill() {
        return oldBill;
    }

    public int getBillId() {
        return billId;
    }

    public String getNewOtlId() {
        return newOtlId;
    }

    public String getOtlId() {
        return otlId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this object's add-ons. It may be null.
     */
    public List<Addons> getAddons() {
        return addons;
    }

    /**
     * Stores the given reference without copying. Later changes to the caller's list show up here,
     * and null is accepted.
     */
    public void setAddons(List<Addons> addons) {
        this.addons = addons;
    }

    public void setIsAddon(int isAddon) {
        this.isAddon = isAddon;
    }

    public void setSend(int send) {
        this.send = send;
    }

    public void setPrint(double print) {
        this.print = print;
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

    public void setPrice(double price) {
        this.price = price;
    }

    public void setFoc(double foc) {
        this.foc = foc;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public void setItemImg(String itemImg) {
        this.itemImg = itemImg;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLineMain(int lineMain) {
        this.lineMain = lineMain;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public void setOldBill(int oldBill) {
        this.oldBill = oldBill;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public void setNewOtlId(String newOtlId) {
        this.newOtlId = newOtlId;
    }

    public void setOtlId(String otlId) {
        this.otlId = otlId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Labels the output "OrderDetails" and prints only the JSON-mapped fields. itemIdEx,
     * itemNameEx, uomIdEx, type, lineDgv, priceCode, currency, locid and the boolean flags are
     * left out, so log lines built from it will not show them.
     */
    @Override
    public String toString() {
        // The add-ons list is rendered through its own toString, so each Addons element prints in
        // whatever form that class defines.
        return "OrderDetails{" +
                "addons=" + addons +
                ", isAddon=" + isAddon +
                ", send=" + send +
                ", print=" + print +
                ", net=" + net +
                ", svcDol=" + svcDol +
                ", svcPer=" + svcPer +
                ", taxDol1=" + taxDol1 +
                ", taxPer1=" + taxPer1 +
                ", taxDol=" + taxDol +
                ", taxPer=" + taxPer +
                ", afterDis=" + afterDis +
                ", disDol=" + disDol +
                ", disPer=" + disPer +
                ", sub=" + sub +
                ", price=" + price +
                ", foc=" + foc +
                ", qty=" + qty +
                ", desc='" + desc + '\'' +
                ", uomId='" + uomId + '\'' +
                ", itemImg='" + itemImg + '\'' +
                ", itemName='" + itemName + '\'' +
                ", itemId='" + itemId + '\'' +
                ", lineMain=" + lineMain +
                ", line=" + line +
                ", oldBill=" + oldBill +
                ", billId=" + billId +
                ", newOtlId='" + newOtlId + '\'' +
                ", otlId='" + otlId + '\'' +
                '}';
    }

    public void setLocid(String locid) {
        this.locid = locid;
    }

    public String getLocid() {
        return locid;
    }
}
