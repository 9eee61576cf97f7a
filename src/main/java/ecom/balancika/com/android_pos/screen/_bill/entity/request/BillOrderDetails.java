/*
 * One order line inside AddSplitBill.orderDetails, written to JSON under the keys named in
 * @SerializedName. It has setters only.
 */
package ecom.balancika.com.android_pos.screen._bill.entity.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillOrderDetails {
    @SerializedName("otlId")
    @Expose
    private String otlId;
    @SerializedName("billId")
    @Expose
    private int billId;
    /**
     * A line carries oldBill and billId as separate ints, and any int left unset goes out as 0. A
     * String left unset is null, and Gson omits it by default.
     */
    @SerializedName("oldBill")
    @Expose
    private int oldBill;
    @SerializedName("itemId")
    @Expose
    private String itemId;
    @SerializedName("line")
    @Expose
    private int line;

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public void setOldBill(int oldBill) {
        this.oldBill = oldBill;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public void setOtlId(String otlId) {
        this.otlId = otlId;
    }
}
