package ecom.balancika.com.android_pos.screen.all_invoices.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of invoices; a page shorter than the size asked for is the last.
 */
public class InvoiceResponse {

    @Expose
    @SerializedName("data")
    private List<Invoice> data;

    public List<Invoice> getData() {
        return data;
    }
}
