/*
 * Request body for placing orders: a list of Orders plus a customer count, passed unchanged by
 * AddOrderInteractorImp to the AddOrderApi calls, where Gson writes each field under its
 * @SerializedName key.
 */
package ecom.balancika.com.android_pos.screen.confirmorder.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddOrder implements Serializable {

    @Expose
    @SerializedName("orders")
    private List<Orders> orders;

    @Expose
    @SerializedName("custCount")
    private int custCount;

    public void setOrders(List<Orders>_Orders){
        this.orders = _Orders;
    }

    public int getCustCount() {
        return custCount;
    }

    public List<Orders> getOrders(){
        return orders;
    }

    public void setCustCount(int custCount) {
        this.custCount = custCount;
    }

    /**
     * Prints only the orders list; custCount does not appear in the text.
     */
    @Override
    public String toString() {
        return "AddOrder{" +
                "orders=" + orders +
                '}';
    }
}
