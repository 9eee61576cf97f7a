/*
 * Gson reply holding one Data under "data"; the field stays null when the key is absent.
 */
package ecom.balancika.com.android_pos.screen.product.enity.order_by_bill_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderByBillResponse {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
