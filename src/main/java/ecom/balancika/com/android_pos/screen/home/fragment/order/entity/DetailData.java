/*
 * Holds the full detail of one product as received from the server: price, unit of measure list,
 * options, and tax, VAT, service charge and discount percentages. It also holds client-side fields
 * that build an order line: chosen unit of measure, quantity, note, the computed amounts for
 * discount, tax, service and net, and data about a previous item and a line number. Every
 * client-side value is only stored and returned through its setter and getter; none is derived
 * here. It implements Serializable, so serializing an instance works only if the held UOMs,
 * Options and AddOnItem elements are serializable as well. UOMs is.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.order.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ecom.balancika.com.android_pos.screen.addon.entity.AddOnItem;

import java.io.Serializable;
import java.util.List;

public class DetailData implements Serializable {
    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("itemPrice")
    @Expose
    private double itemPrice;

    @SerializedName("UOMs")
    @Expose
    private List<UOMs> UOMs = null;

    @SerializedName("uom")
    @Expose
    private String uom;

    @SerializedName("itemImg")
    @Expose
    private String itemImg;

    @SerializedName("itemName")
    @Expose
    private String itemName;

    @SerializedName("Options")
    @Expose
    private List<Options> Options = null;

    @SerializedName("itemGroup")
    @Expose
    private String itemGroup;

    @SerializedName("taxPer")
    @Expose
    private double taxPer;

    @SerializedName("vatPer")
    @Expose
    private double vatPer;

    /**
     * Mapped from the JSON key "serviceChargePer", though the field and its accessors are named
     * serviceCharge.
     */
    @SerializedName("serviceChargePer")
    @Expose
    private double serviceCharge;

    /**
     * A primitive double that defaults to 0 when the key is absent. setDisPer can overwrite the
     * server value later.
     */
    @SerializedName("disPer")
    @Expose
    private double disPer;

    private String defaultUOM;
    private double qty;
    private String note;
    private String itemId;

    /**
     * Amounts computed outside this class and stored here as given. They stay at 0.0 until set.
     */
    private double disDol;
    private double taxDol1;
    private double taxDol;
    private double svcDol;
    private double net;

    /**
     * Stored and returned unchanged, with no logic here linking them to itemId, uom or line.
     */
    private String previousItemId;
    private String previousItemUom;
    private int line;

    /**
     * type and priceCode start as "" instead of null, so string comparisons on a fresh object do
     * not fail. The other client-side strings stay null until set.
     */
    private String type = "";
    private String previousItemName;
    private String priceCode = "";

    public String getPriceCode() { return priceCode; }

    public void setPriceCode(String priceCode) { this.priceCode = priceCode; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getPreviousItemName() { return previousItemName; }

    public void setPreviousItemName(String previousItemName) { this.previousItemName = previousItemName; }

    public String getPreviousItemUom() { return previousItemUom; }

    public void setPreviousItemUom(String previousItemUom) { this.previousItemUom = previousItemUom; }

    public int getLine() { return line; }

    public void setLine(int line) { this.line = line; }

    /**
     * Elements are AddOnItem from the addon package, not this package's AddOnItems. The list is
     * null until set and is kept by reference.
     */
    private List<AddOnItem> listAddOnItem;

    public List<AddOnItem> getListAddOnItem() { return listAddOnItem; }

    public void setListAddOnItem(List<AddOnItem> listAddOnItem) { this.listAddOnItem = listAddOnItem; }

    public String getCurrency() {
        return currency;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    /**
     * The fully qualified return type is the same UOMs class used as the field's element type.
     */
    public List<ecom.balancika.com.android_pos.screen.home.fragment.order.entity.UOMs> getUOMs() {
        return UOMs;
    }

    public String getUom() {
        return uom;
    }

    public String getItemImg() {
        return itemImg;
    }

    public String getItemName() {
        return itemName;
    }

    public List<ecom.balancika.com.android_pos.screen.home.fragment.order.entity.Options> getOptions() {
        return Options;
    }

    public String getItemGroup() {
        return itemGroup;
    }

    public double getTaxPer() {
        return taxPer;
    }

    public double getVatPer() {
        return vatPer;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    public double getDisPer() {
        return disPer;
    }

    public void setDisPer(double disPer) {
        this.disPer = disPer;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setUOMs(List<ecom.balancika.com.android_pos.screen.home.fragment.order.entity.UOMs> UOMs) {
        this.UOMs = UOMs;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public void setItemImg(String itemImg) {
        this.itemImg = itemImg;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setOptions(List<ecom.balancika.com.android_pos.screen.home.fragment.order.entity.Options> options) {
        Options = options;
    }

    public void setItemGroup(String itemGroup) {
        this.itemGroup = itemGroup;
    }

    public void setTaxPer(double taxPer) {
        this.taxPer = taxPer;
    }

    public void setVatPer(double vatPer) {
        this.vatPer = vatPer;
    }

    public void setServiceCharge(double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public String getDefaultUOM() {
        return defaultUOM;
    }

    public void setDefaultUOM(String defaultUOM) {
        this.defaultUOM = defaultUOM;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public double getDisDol() {
        return disDol;
    }

    public void setDisDol(double disDol) {
        this.disDol = disDol;
    }

    public double getTaxDol1() {
        return taxDol1;
    }

    public void setTaxDol1(double taxDol1) {
        this.taxDol1 = taxDol1;
    }

    public double getTaxDol() {
        return taxDol;
    }

    public void setTaxDol(double taxDol) {
        this.taxDol = taxDol;
    }

    public double getSvcDol() {
        return svcDol;
    }

    public void setSvcDol(double svcDol) {
        this.svcDol = svcDol;
    }

    public double getNet() {
        return net;
    }

    public void setNet(double net) {
        this.net = net;
    }

    public String getPreviousItemId() {
        return previousItemId;
    }

    public void setPreviousItemId(String previousItemId) {
        this.previousItemId = previousItemId;
    }
}
