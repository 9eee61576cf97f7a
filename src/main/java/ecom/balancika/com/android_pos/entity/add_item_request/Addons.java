/*
 * Describes one add-on line as a record that Gson maps to JSON and Java serialization can also
 * carry. Annotated fields use the JSON keys named in @SerializedName. The six trailing fields have
 * no annotations, so whether they reach JSON depends on whether the Gson instance is restricted to
 * @Expose fields. Unlike the other two classes, this one has getters for every annotated field, so
 * a parsed or built add-on can be read back field by field. OrderDetails holds these records in
 * its addons list.
 */
package ecom.balancika.com.android_pos.entity.add_item_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, including the unannotated ones that Gson
 * may skip, so a serialized instance can hold more than its JSON form. This works because every
 * field is a String or a primitive.
 */
public class Addons implements Serializable {

    /**
     * The field is a double, but setAfterDis takes an int. Values set from code are therefore
     * whole numbers, while values parsed from JSON can keep fractions.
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
    /**
     * foc and isAddon are ints, so they appear in JSON as numbers. Gson fails to parse a JSON true
     * or false into them.
     */
    @SerializedName("foc")
    @Expose
    private int foc;
    @SerializedName("isAddon")
    @Expose
    private int isAddon;
    @SerializedName("itemId")
    @Expose
    private String itemId;
    @SerializedName("itemImg")
    @Expose
    private String itemImg;
    @SerializedName("itemName")
    @Expose
    private String itemName;
    /**
     * line and lineMain are plain ints with no checks. Nothing here confirms that lineMain refers
     * to an existing line or differs from line.
     */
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
     * print and send are doubles here but ints in OrderDetails. An add-on with print 1 is
     * therefore written as 1.0, while a main line writes 1.
     */
    @SerializedName("print")
    @Expose
    private double print;
    @SerializedName("qty")
    @Expose
    private double qty;
    @SerializedName("send")
    @Expose
    private double send;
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
    private String otlNameEx;
    private String itemNameEx;
    private String priceCode;
    private String type;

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

    public void setItemIdEx(String itemIdEx) {
        this.itemIdEx = itemIdEx;
    }

    public void setItemNameEx(String itemNameEx) {
        this.itemNameEx = itemNameEx;
    }


    public void setUomIdEx(String uomIdEx) {
        this.uomIdEx = uomIdEx;
    }

    /**
     * otlNameEx is the only Ex field with a getter, so it is the only one code here can read back.
     */
    public String getOtlNameEx() {
        return otlNameEx;
    }

    public void setOtlNameEx(String otlNameEx) {
        this.otlNameEx = otlNameEx;
    }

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

    public void setItemImg(String itemImg) {
        this.itemImg = itemImg;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    /**
     * The int argument widens to the double field. For example, 5 is stored as 5.0, and a
     * fractional value cannot be set through this method.
     */
    public void setAfterDis(int afterDis) {
        this.afterDis = afterDis;
    }

    public String getItemName() {
        return itemName;
    }

    public double getPrice() {
        return price;
    }

    public String getOtlId() {
        return otlId;
    }

    public int getOldBill() {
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

    public int getIsAddon() {
        return isAddon;
    }

    public int getFoc() {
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

    /**
     * Returns the double field, which may hold a fraction if the instance came from JSON rather
     * than from setAfterDis.
     */
    public double getAfterDis() {
        return afterDis;
    }

    public String getItemImg() {
        return itemImg;
    }
}
