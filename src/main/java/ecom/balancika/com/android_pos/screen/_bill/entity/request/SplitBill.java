/*
 * Outermost split-bill request. Its JSON is {"orders":[...]}, with one AddSplitBill per entry, and
 * each entry holds its own orderDetails list.
 */
package ecom.balancika.com.android_pos.screen._bill.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SplitBill {
    @SerializedName("orders")
    @Expose
    private List<AddSplitBill> orders;

    public void setOrders(List<AddSplitBill> orders) {
        this.orders = orders;
    }
}
