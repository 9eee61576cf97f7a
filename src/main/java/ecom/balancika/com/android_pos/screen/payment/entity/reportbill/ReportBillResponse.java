/*
 * Gson reply whose "report" key holds the bill report; it stays null when the key is absent.
 */
package ecom.balancika.com.android_pos.screen.payment.entity.reportbill;

import com.google.gson.annotations.SerializedName;

public class ReportBillResponse {
    @SerializedName("report")
    private Report report;

    public Report getReport() {
        return report;
    }
}
