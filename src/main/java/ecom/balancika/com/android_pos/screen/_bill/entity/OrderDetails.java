/*
 * Holds one order line of a bill: item id and name, unit id, image path, quantity, price, amount
 * fields, several int fields, an addons list, and the bill numbers billId and oldBill. Every field
 * except isCheck maps through Gson to a JSON key of the same name. isCheck is the screen's
 * checkbox state. ItemByBillAdapter writes it when a box is tapped and reads it back on each bind.
 * Apart from isCheck, only billId and oldBill have setters, so those are the only fields that can
 * change after parsing.
 */
package ecom.balancika.com.android_pos.screen._bill.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ecom.balancika.com.android_pos.entity.add_item_request.Addons;

import java.util.List;

public class OrderDetails {

    @Expose
    @SerializedName("addons")
    private List<Addons> addons;

    @Expose
    @SerializedName("send")
    private int send;

    @Expose
    @SerializedName("print")
    private int print;

    @Expose
    @SerializedName("line")
    private int line;

    @Expose
    @SerializedName("lineMain")
    private int lineMain;

    /**
     * ItemByBillAdapter shows this net value in the row's price column.
     */
    @Expose
    @SerializedName("net")
    private double net;
    @Expose
    @SerializedName("svcPer")
    private double svcPer;
    @Expose
    @SerializedName("svcDol")
    private double svcDol;
    @Expose
    @SerializedName("taxPer1")
    private double taxPer1;
    @Expose
    @SerializedName("taxDol1")
    private double taxDol1;
    @Expose
    @SerializedName("taxDol")
    private double taxDol;
    @Expose
    @SerializedName("taxPer")
    private double taxPer;
    @Expose
    @SerializedName("afterDis")
    private double afterDis;
    @Expose
    @SerializedName("disDol")
    private double disDol;
    @Expose
    @SerializedName("disPer")
    private double disPer;
    @Expose
    @SerializedName("foc")
    private int foc;
    @Expose
    @SerializedName("sub")
    private double sub;
    @Expose
    @SerializedName("price")
    private double price;
    /**
     * qty is a double and ItemByBillAdapter prints it by string concatenation, so a quantity of 2
     * shows as 2.0.
     */
    @Expose
    @SerializedName("qty")
    private double qty;
    @Expose
    @SerializedName("desc")
    private String desc;
    @Expose
    @SerializedName("isAddon")
    private int isAddon;
    private boolean isCheck;
    @Expose
    @SerializedName("uomId")
    private String uomId;
    /**
     * An empty value shows the default picture; any other value is passed to Picasso to load.
     */
    @Expose
    @SerializedName("itemImg")
    private String itemImg;
    @Expose
    @SerializedName("itemName")
    private String itemName;
    @Expose
    @SerializedName("itemId")
    private String itemId;
    @Expose
    @SerializedName("newOtlId")
    private String newOtlId;
    @Expose
    @SerializedName("otlId")
    private String otlId;
    @Expose
    @SerializedName("billId")
    private int billId;
    /**
     * oldBill sits beside billId, and both can be set, so a line can carry two bill numbers at
     * once.
     */
    @Expose
    @SerializedName("oldBill")
    private int oldBill;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Returns the held list itself, which is null when the JSON has no addons key.
     */
    public List<Addons> getAddons() {
        return addons;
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

    public int getFoc() {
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

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public void setOldBill(int oldBill) {
        this.oldBill = oldBill;
    }

}
