/*
 * One currency entry of a shift, read from JSON by Gson and also editable through setters. It
 * holds a list of Notes and an extra isSelected flag for selection state. Being Serializable, it
 * needs its Notes elements to be serializable when written out.
 */
package ecom.balancika.com.android_pos.screen.close_shift.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Currency implements Serializable {

    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("rate1")
    @Expose
    private double rate1;
    @SerializedName("rate")
    @Expose
    private double rate;
    /**
     * Gson maps the JSON key base_currency here, and a missing key leaves it false.
     */
    @SerializedName("base_currency")
    @Expose
    private boolean base_currency;
    @SerializedName("cashIn")
    @Expose
    private double cashIn;
    /**
     * Null rather than an empty list when the JSON has no notes key, so check before iterating.
     */
    @SerializedName("notes")
    @Expose
    private List<Notes> notes;
    @SerializedName("symbol")
    @Expose
    private String symbol;

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setRate1(double rate1) {
        this.rate1 = rate1;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setCashIn(double cashIn) {
        this.cashIn = cashIn;
    }

    public void setNotes(List<Notes> notes) {
        this.notes = notes;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setBase_currency(boolean base_currency) {
        this.base_currency = base_currency;
    }

    public String getCurrency() {
        return currency;
    }

    public double getRate1() {
        return rate1;
    }

    public double getRate() {
        return rate;
    }

    public double getCashIn() {
        return cashIn;
    }

    public List<Notes> getNotes() {
        return notes;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean getBase_currency() {
        return base_currency;
    }

    boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
