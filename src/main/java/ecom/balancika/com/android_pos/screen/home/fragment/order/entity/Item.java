/*
 * Gson model of one product in a listing: name, image URL, id, unit of measure id, price and
 * currency, with an optional nested DetailData. ProductAdapter reads the name, image, price and id
 * to draw and open each row. The accessors for name and image URL are called getString_name and
 * getStringImg, so the JSON keys, field names and method names all differ.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.order.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {
    @SerializedName("itemName")
    @Expose
    private String name;

    @SerializedName("itemImg")
    @Expose
    private String imageUrl;

    @SerializedName("itemId")
    @Expose
    private String itemId;

    @SerializedName("uomId")
    @Expose
    private String uomId;

    @SerializedName("itemPrice")
    @Expose
    private double itemPrice;

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("detail")
    private DetailData detailData;

    public String getString_name() { return name; }

    /**
     * Returns imageUrl. ProductAdapter treats "" as having no image and shows the default picture.
     */
    public String getStringImg() { return imageUrl; }

    public String getItemId() {
        return itemId;
    }

    public String getUomId() {
        return uomId;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public DetailData getDetailData() {
        return detailData;
    }

    public void setDetailData(DetailData detailData) {
        this.detailData = detailData;
    }

    public void setString_name(String name) {
        this.name = name;
    }

    public void setStringImg(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Labels name and imageUrl as String_name and StringImg, and leaves out detailData.
     */
    @Override
    public String toString() {
        return "Item{" +
                "String_name='" + name + '\'' +
                ", StringImg='" + imageUrl + '\'' +
                ", itemId='" + itemId + '\'' +
                ", uomId='" + uomId + '\'' +
                ", itemPrice=" + itemPrice +
                ", currency='" + currency + '\'' +
                '}';
    }
}
