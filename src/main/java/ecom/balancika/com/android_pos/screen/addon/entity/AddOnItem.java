/*
 * Serializable add-on line that Gson fills from the JSON keys named in the annotations. Quantity,
 * selection, add-on flag, type and price code sit alongside these fields, and the app sets them
 * through setters. Implementing Serializable lets a whole instance be passed as a Serializable
 * extra between Android components.
 */
package ecom.balancika.com.android_pos.screen.addon.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddOnItem implements Serializable {

    @SerializedName("itemId")
    private String itemId;

    /**
     * isVat, isSct, isSvc and isNoDisc are int, not boolean, so the JSON must carry numbers for
     * them; Gson rejects true or false for an int field.
     */
    @SerializedName("isVat")
    private int isVat;

    @SerializedName("itemImg")
    private String itemImg;

    @SerializedName("itemName")
    private String itemName;

    @SerializedName("isSct")
    private int isSct;

    @SerializedName("groupId")
    private String groupId;

    @SerializedName("uomId")
    private String uomId;

    @SerializedName("currency")
    private String currency;

    /**
     * A missing itemPrice key leaves 0.0, and a missing flag key leaves 0, the Java defaults.
     */
    @SerializedName("itemPrice")
    private double itemPrice;

    @SerializedName("isSvc")
    private int isSvc;

    @SerializedName("isNoDisc")
    private int isNoDisc;

    private double qty;

    private boolean selected;

    private int isAddon;

    private String type;

    private String priceCode;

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

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setIsVat(int isVat) {
        this.isVat = isVat;
    }

    public int getIsVat() {
        return isVat;
    }

    public void setItemImg(String itemImg) {
        this.itemImg = itemImg;
    }

    public String getItemImg() {
        return itemImg;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setIsSct(int isSct) {
        this.isSct = isSct;
    }

    public int getIsSct() {
        return isSct;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public void setIsSvc(int isSvc) {
        this.isSvc = isSvc;
    }

    public int getIsSvc() {
        return isSvc;
    }

    public void setIsNoDisc(int isNoDisc) {
        this.isNoDisc = isNoDisc;
    }

    public int getIsNoDisc() {
        return isNoDisc;
    }

    public double getQty() {
        return qty;
    }

    /**
     * setQty stores the value as given; no check rejects zero, negative or fractional quantities.
     */
    public void setQty(double qty) {
        this.qty = qty;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setIsAddon(int isAddon) {
        this.isAddon = isAddon;
    }

    /**
     * toString prints the mapped fields plus qty and selected, but not isAddon, type or priceCode,
     * so logged items show none of those three.
     */
    @Override
    public String toString() {
        return "AddOnItem{" +
                "itemId='" + itemId + '\'' +
                ", isVat=" + isVat +
                ", itemImg='" + itemImg + '\'' +
                ", itemName='" + itemName + '\'' +
                ", isSct=" + isSct +
                ", groupId='" + groupId + '\'' +
                ", uomId='" + uomId + '\'' +
                ", currency='" + currency + '\'' +
                ", itemPrice=" + itemPrice +
                ", isSvc=" + isSvc +
                ", isNoDisc=" + isNoDisc +
                ", qty=" + qty +
                ", selected=" + selected +
                '}';
    }
}
