/*
 * Gson request body for one bill in a split. The JSON keys come from @SerializedName, and the
 * class has setters only, so it is filled in and serialized but never read back here.
 */
package ecom.balancika.com.android_pos.screen._bill.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddSplitBill {
    @SerializedName("otlId")
    @Expose
    private String otlId;
    @SerializedName("billId")
    @Expose
    private int billId;
    /**
     * An unset billId is sent as 0. An unset list stays null, which Gson leaves out by default.
     */
    @SerializedName("orderDetails")
    @Expose
    private List<BillOrderDetails> orderDetails;

    public void setOrderDetails(List<BillOrderDetails> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setOtlId(String otlId) {
        this.otlId = otlId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }
}
