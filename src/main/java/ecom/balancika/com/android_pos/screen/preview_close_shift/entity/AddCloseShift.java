/*
 * Request body for adding a close-shift record, turned to JSON by Gson under the keys given in
 * @SerializedName. cashOut holds the per-note CashOut lines. The class has only setters, so
 * callers fill it before serialization and nothing here reads the values back.
 */
package ecom.balancika.com.android_pos.screen.preview_close_shift.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddCloseShift {

    @Expose
    @SerializedName("uid")
    private String uid;
    /**
     * total is a primitive double, so a total that was never set is still written, as 0.
     */
    @Expose
    @SerializedName("total")
    private double total;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("shiftId")
    private String shiftId;
    @Expose
    @SerializedName("macId")
    private String macId;
    @Expose
    @SerializedName("locId")
    private String locId;
    @Expose
    @SerializedName("id")
    private String id;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public void setMacId(String macId) {
        this.macId = macId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A cashOut list that is never set stays null, and Gson's default settings leave null fields
     * out of the JSON.
     */
    @Expose
    @SerializedName("cashOut")
    private List<CashOut> cashOut;

    public void setCashOut(List<CashOut> cashOut) {
        this.cashOut = cashOut;
    }

}
