/*
 * Top-level bill report payload: Gson maps four JSON arrays onto lists of the reportbill entity
 * types, which callers read back through getters.
 */
package ecom.balancika.com.android_pos.screen.payment.entity.reportbill;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Report {
    @SerializedName("mainReport")
    private List<MainReportItem> mainReport;
    @SerializedName("grandTotal")
    private List<GrandTotalItem> grandTotal;
    @SerializedName("items")
    private List<ReportBillItem> items;
    /**
     * This TittleItem is the reportbill class in this same package, not receipt.TittleItem. Any
     * missing array leaves its list null.
     */
    @SerializedName("tittle")
    private List<TittleItem> tittle;

    public List<MainReportItem> getMainReport() {
        return mainReport;
    }

    public List<GrandTotalItem> getGrandTotal() {
        return grandTotal;
    }

    public List<ReportBillItem> getItems() {
        return items;
    }

    public List<TittleItem> getTittle() {
        return tittle;
    }
}
