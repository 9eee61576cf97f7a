/*
 * Gson model for a checkout response body that holds the list read from the JSON key
 * "orderMaster". The list stays null when that key is absent, and toString prints it through the
 * list's own toString.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CheckoutData implements Serializable {

    @SerializedName("orderMaster")
    @Expose
    private List<CheckoutOrderMaster> orderMaster = null;

    public List<CheckoutOrderMaster> getOrderMaster() {
        return orderMaster;
    }

    public void setOrderMaster(List<CheckoutOrderMaster> orderMaster) {
        this.orderMaster = orderMaster;
    }

    @Override
    public String toString() {
        return "CheckoutData{" +
                "orderMaster=" + orderMaster +
                '}';
    }
}
