/*
 * Holds one invoice summary as Gson reads it from JSON, with read-only getters for its amounts,
 * identifiers, cashier, shift and date. InvoiceAdapter reads invId, otlId, cust, currency and six
 * of the amounts for each row.
 */
package ecom.balancika.com.android_pos.screen.all_invoices.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Invoice {

    public double getVat() {
        return vat;
    }

    @Expose
    @SerializedName("vat")
    private double vat;

    public String getCashier() {
        return cashier;
    }

    @Expose
    @SerializedName("cashier")
    private String cashier;

    public String getInvId() {
        return invId;
    }

    @Expose
    @SerializedName("invId")
    private String invId;

    /**
     * A key missing from the JSON leaves its double at 0, which the adapter then shows as a zero
     * amount.
     */
    public double getNetAmount() {
        return netAmount;
    }

    @Expose
    @SerializedName("netAmount")
    private double netAmount;

    public double getDisDol() {
        return disDol;
    }

    @Expose
    @SerializedName("disDol")
    private double disDol;

    public double getSvc() {
        return svc;
    }

    @Expose
    @SerializedName("svc")
    private double svc;

    public double getSt() {
        return st;
    }

    @Expose
    @SerializedName("st")
    private double st;
    public double getSubAmount() {
        return subAmount;
    }

    @Expose
    @SerializedName("subAmount")
    private double subAmount;

    public String getShiftId() {
        return shiftId;
    }

    @Expose
    @SerializedName("shiftId")
    private String shiftId;

    public String getOtlId() {
        return otlId;
    }

    @Expose
    @SerializedName("otlId")
    private String otlId;

    public String getDate() {
        return date;
    }

    @Expose
    @SerializedName("date")
    private String date;

    public String getCust() {
        return cust;
    }

    private String cust;

    public String getCurrency() {
        return currency;
    }

    private String currency;
}
