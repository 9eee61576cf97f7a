/*
 * Groups the sections of a printed invoice as Gson reads them: header lines, item lines, payments
 * received, change, grand totals and a main report, each held as a list. Only mainReport uses a
 * type from this package, MainReport. The other lists use the receipt types of the payment
 * package, so their layout is shared with that package.
 */
package ecom.balancika.com.android_pos.screen.all_invoices.entity.print;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptChangeItem;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptGrandTotalItem;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptItem;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiveInItem;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.TittleItem;

import java.util.List;

public class Data {

    @SerializedName("tittle")
    @Expose
    private List<TittleItem> tittle;
    @SerializedName("items")
    @Expose
    private List<ReceiptItem> items;
    @SerializedName("receiveIn")
    @Expose
    private List<ReceiveInItem> receiveIn;
    @SerializedName("change")
    @Expose
    private List<ReceiptChangeItem> change;
    @SerializedName("grandTotal")
    @Expose
    private List<ReceiptGrandTotalItem> grandTotal;
    @SerializedName("mainReport")
    @Expose
    private List<MainReport> mainReport;

    public List<TittleItem> getTittle() {
        return tittle;
    }

    public List<ReceiptItem> getItems() {
        return items;
    }

    public List<ReceiveInItem> getReceiveIn() {
        return receiveIn;
    }

    public List<ReceiptChangeItem> getChange() {
        return change;
    }

    public List<ReceiptGrandTotalItem> getGrandTotal() {
        return grandTotal;
    }

    public List<MainReport> getMainReport() {
        return mainReport;
    }
}
