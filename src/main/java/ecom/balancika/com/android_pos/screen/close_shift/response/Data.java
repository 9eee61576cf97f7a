/*
 * Top-level payload of the close-shift detail as Gson builds it: the shift, its invoices, its
 * deleted invoices and its sold items. Both invoice lists use the Invoices type, so deleted
 * invoices also carry a date field.
 */
package ecom.balancika.com.android_pos.screen.close_shift.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {
    @SerializedName("shift")
    @Expose
    private Shift shift;
    @SerializedName("invoices")
    @Expose
    private List<Invoices> invoices;
    @SerializedName("invoice_deleted")
    @Expose
    private List<Invoices> invoice_deleted;
    @SerializedName("item_sold")
    @Expose
    private List<Item_sold> item_sold;
    private Company company;

    public Shift getShift() {
        return shift;
    }

    public List<Invoices> getInvoices() {
        return invoices;
    }

    public List<Invoices> getInvoice_deleted() {
        return invoice_deleted;
    }

    public List<Item_sold> getItem_sold() {
        return item_sold;
    }

    public void setShift(Shift shift) {
        this.shift = shift;
    }

    public void setInvoices(List<Invoices> invoices) {
        this.invoices = invoices;
    }

    public void setInvoice_deleted(List<Invoices> invoice_deleted) {
        this.invoice_deleted = invoice_deleted;
    }

    public void setItem_sold(List<Item_sold> item_sold) {
        this.item_sold = item_sold;
    }

    public Company getCompany() {
        return company;
    }
}
