/*
 * Request body for creating and updating a customer. Callers fill it through setters, and Gson
 * writes each field under the JSON key named in its annotation, with the position nested as a
 * CustomerLatLng. There are no getters, so the values are only read back by serialization.
 */
package ecom.balancika.com.android_pos.screen.create_customer.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerRequest {

    @SerializedName("tel")
    @Expose
    private String tel;
    @SerializedName("priceCode")
    @Expose
    private String priceCode;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Written as a nested object that carries its own "lat" and "lng" keys.
     */
    @SerializedName("latLng")
    @Expose
    private CustomerLatLng latLng;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("cur")
    @Expose
    private String cur;
    @SerializedName("addr")
    @Expose
    private String addr;

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setPriceCode(String priceCode) {
        this.priceCode = priceCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLatLng(CustomerLatLng latLng) {
        this.latLng = latLng;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCur(String cur) {
        this.cur = cur;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
