/*
 * Top-level receipt payload: Gson maps six JSON arrays onto lists of the receipt entity types, and
 * callers read each part through its getter.
 */
package ecom.balancika.com.android_pos.screen.payment.entity.receipt;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Receipt {
    /**
     * The field is mainReceipts but its JSON key is "mainReport", and "tittle" must keep that
     * spelling to match the payload. Any missing array leaves its list null.
     */
    @SerializedName("mainReport")
    private List<MainReceipt> mainReceipts;
    @SerializedName("grandTotal")
    private List<ReceiptGrandTotalItem> grandTotal;
    @SerializedName("change")
    private List<ReceiptChangeItem> change;
    @SerializedName("receiveIn")
    private List<ReceiveInItem> receiveIn;
    @SerializedName("items")
    private List<ReceiptItem> items;
    @SerializedName("tittle")
    private List<TittleItem> tittle;

    public List<MainReceipt> getMainReceipts() {
        return mainReceipts;
    }

    public List<ReceiptGrandTotalItem> getGrandTotal() {
        return grandTotal;
    }

    public List<ReceiptChangeItem> getChange() {
        return change;
    }

    public List<ReceiveInItem> getReceiveIn() {
        return receiveIn;
    }

    public List<ReceiptItem> getItems() {
        return items;
    }

    public List<TittleItem> getTittle() {
        return tittle;
    }

}
