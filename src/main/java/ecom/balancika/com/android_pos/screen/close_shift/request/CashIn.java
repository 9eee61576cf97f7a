/*
 * Holds one currency's cash-in figures for a shift as a mutable bean filled through setters, which
 * Gson writes to JSON under each @SerializedName key.
 */
package ecom.balancika.com.android_pos.screen.close_shift.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashIn {
    @SerializedName("shiftId")
    @Expose
    private String shiftId;
    /**
     * The double fields default to 0.0 and, being primitives, always carry a number even when
     * never set. shiftId and curId stay null until they are set.
     */
    @SerializedName("rate1")
    @Expose
    private double rate1;
    @SerializedName("rate")
    @Expose
    private double rate;
    @SerializedName("funAmt")
    @Expose
    private double funAmt;
    @SerializedName("curId")
    @Expose
    private String curId;
    @SerializedName("amt")
    @Expose
    private double amt;

    /**
     * There is no constructor, so a caller must set every field it needs before sending.
     */
    public String getShiftId() {
        return shiftId;
    }

    public double getRate1() {
        return rate1;
    }

    public double getRate() {
        return rate;
    }

    public double getFunAmt() {
        return funAmt;
    }

    public String getCurId() {
        return curId;
    }

    public double getAmt() {
        return amt;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public void setRate1(double rate1) {
        this.rate1 = rate1;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setFunAmt(double funAmt) {
        this.funAmt = funAmt;
    }

    public void setCurId(String curId) {
        this.curId = curId;
    }

    public void setAmt(double amt) {
        this.amt = amt;
    }
}
