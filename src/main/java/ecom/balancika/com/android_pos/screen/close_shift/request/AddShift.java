/*
 * Gson turns this into the JSON request body using the SerializedName keys. Callers fill it field
 * by field through setters, and only total can be read back.
 */
package ecom.balancika.com.android_pos.screen.close_shift.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body for opening a shift; total is the cash in, in the base currency.
 */
public class AddShift {
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("locId")
    @Expose
    private String locId;
    @SerializedName("shiftId")
    @Expose
    private String shiftId;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * A primitive double, so it is always sent, as 0 if never set. Unset strings and an unset list
     * stay null, and a default Gson leaves them out of the JSON.
     */
    @SerializedName("total")
    @Expose
    private double total;
    @SerializedName("cashIn")
    @Expose
    private List<CashIn> cashIn;

    public double getTotal() {
        return total;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setCashIn(List<CashIn> cashIn) {
        this.cashIn = cashIn;
    }
}
