/*
 * Summary of one shift as parsed by Gson. It holds identifiers, cash-in and cash-out dates as raw
 * strings, totals, an invoice count, the net sale and a per-currency breakdown in currency. Only
 * currency has a setter; every other value comes from deserialization.
 */
package ecom.balancika.com.android_pos.screen.close_shift.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Shift implements Serializable {
    @SerializedName("shiftId")
    @Expose
    private String shiftId;
    @SerializedName("shiftName")
    @Expose
    private String shiftName;
    @SerializedName("dateCashIn")
    @Expose
    private String dateCashIn;
    @SerializedName("userCashIn")
    @Expose
    private String userCashIn;
    @SerializedName("totalCashIn")
    @Expose
    private double totalCashIn;
    @SerializedName("total")
    @Expose
    private double total;
    @SerializedName("totalInDrawer")
    @Expose
    private double totalInDrawer;
    @SerializedName("totalInvoice")
    @Expose
    private int totalInvoice;
    @SerializedName("net_sale")
    @Expose
    private double net_sale;
    private double discount;
    private double vat;
    @SerializedName("currency")
    @Expose
    private List<Currency> currency;
    /**
     * id is a separate key from shiftId, and the two are stored and returned independently.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("dateCashOut")
    @Expose
    private String dateCashOut;

    /**
     * Stores the list reference as given, so later changes to the caller's list show through
     * getCurrency.
     */
    public void setCurrency(List<Currency> currency) {
        this.currency = currency;
    }

    public String getUserCashIn() {
        return userCashIn;
    }

    public String getDateCashIn() {
        return dateCashIn;
    }

    public List<Currency> getCurrency() {
        return currency;
    }

    public double getTotalCashIn() {
        return totalCashIn;
    }

    public double getTotal() {
        return total;
    }

    public int getTotalInvoice() {
        return totalInvoice;
    }

    public String getShiftName() {
        return shiftName;
    }

    public String getShiftId() {
        return shiftId;
    }

    public double getTotalInDrawer() {
        return totalInDrawer;
    }

    public double getNet_sale() {
        return net_sale;
    }

    public String getId() {
        return id;
    }

    public double getVat() {
        return vat;
    }

    public double getDiscount() {
        return discount;
    }

    public String getDateCashOut() {
        return dateCashOut;
    }
}
