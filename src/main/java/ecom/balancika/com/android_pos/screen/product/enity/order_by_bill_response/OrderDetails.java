/*
 * Models one order line that Gson can read from or write to JSON, with a getter and a setter for
 * every field so screen code can adjust a line after parsing. Most fields map to the JSON key in
 * their @SerializedName. currency and isIncludeTax carry no annotations: a Gson built to require
 * @Expose skips them, and default Gson maps them under their plain field names. Add-ons hang off
 * the line as a nested Addons list, and toString renders the whole line as text.
 */
package ecom.balancika.com.android_pos.screen.product.enity.order_by_bill_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ecom.balancika.com.android_pos.entity.add_item_request.Addons;

import java.util.List;

public class OrderDetails {

    /**
     * Stays null when the JSON has no addons key. getAddons hands back this same list, and
     * setAddons swaps in the caller's list without copying it.
     */
    @SerializedName("addons")
    @Expose
    private List<Addons> addons;

    /**
     * isAddon, send and print are int here but double in ItemRequest, so copying them into a
     * request widens implicitly, while reading one back needs a cast. A JSON value of 1.0 still
     * parses into these int fields, whereas 1.5 fails the parse.
     */
    @SerializedName("isAddon")
    @Expose
    private int isAddon;

    private String currency;

    @SerializedName("send")
    @Expose
    private int send;

    @SerializedName("print")
    @Expose
    private int print;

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

    /**
     * Same unannotated case as currency. Under default Gson its JSON key is isIncludeTax, the
     * field name, even though its accessors are isIncludeTax and setIncludeTax.
     */
    private boolean isIncludeTax;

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

    /**
     * qty is a double, so fractional quantities such as 0.5 survive parsing and setQty.
     */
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
     * The getter keeps the field's is prefix and the setter drops it. Tools that derive bean
     * properties from accessor names therefore see a property called includeTax, not isIncludeTax.
     */
    public boolean isIncludeTax() {
        return isIncludeTax;
    }

    public void setIncludeTax(boolean includeTax) {
        isIncludeTax = includeTax;
    }

    public int getIsAddon() {
        return isAddon;
    }

    public int getSend() {
        return send;
    }

    public int getPrint() {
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
     * Returns the stored list reference, so adding or removing through it changes this line's
     * add-ons directly.
     */
    public List<Addons> getAddons() {
        return addons;
    }

    public void setAddons(List<Addons> addons) {
        this.addons = addons;
    }

    public void setIsAddon(int isAddon) {
        this.isAddon = isAddon;
    }

    public void setSend(int send) {
        this.send = send;
    }

    public void setPrint(int print) {
        this.print = print;
    }

    /**
     * Each setter only stores its argument. Nothing recomputes net, afterDis or the tax amounts
     * when sub, qty, price or a rate changes, so keeping those figures in step is up to the
     * caller.
     */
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
     * Concatenates the fields in declaration order and leaves out currency and isIncludeTax, so
     * two lines differing only in those show the same text.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null one still prints inside them: a
        // null desc gives desc='null'. The addons list is rendered by List.toString, which calls
        // each element's toString, and a null list prints as addons=null.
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
}
