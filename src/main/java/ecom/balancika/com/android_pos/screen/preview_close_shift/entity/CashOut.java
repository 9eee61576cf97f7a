/*
 * One cash-out line of a close-shift request: a shift, a currency, a note and its count, with two
 * rates and two amounts. Setters fill it, and Gson writes each field under its annotated key.
 * Numeric fields are primitives, so any left unset are sent as 0. String fields left unset stay
 * null and are omitted under Gson's default settings.
 */
package ecom.balancika.com.android_pos.screen.preview_close_shift.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashOut {


    @Expose
    @SerializedName("shiftId")
    private String shiftId;
    /**
     * rate1 and rate are separate JSON keys, and setting one does not fill the other.
     */
    @Expose
    @SerializedName("rate1")
    private double rate1;
    @Expose
    @SerializedName("rate")
    private double rate;
    @Expose
    @SerializedName("noteId")
    private int noteId;
    @Expose
    @SerializedName("noteCount")
    private int noteCount;
    @Expose
    @SerializedName("funAmt")
    private double funAmt;
    @Expose
    @SerializedName("curId")
    private String curId;
    @Expose
    @SerializedName("amt")
    private double amt;

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public void setRate1(double rate1) {
        this.rate1 = rate1;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }

    public void setNoteCount(int noteCount) {
        this.noteCount = noteCount;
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
