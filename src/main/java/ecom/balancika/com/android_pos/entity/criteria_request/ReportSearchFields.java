/*
 * Gson request body of report search options: the report name, sort field and sort type, a foreign
 * currency, a single date or a from-to range, type and status, all Strings with plain getters and
 * setters.
 */
package ecom.balancika.com.android_pos.entity.criteria_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportSearchFields {

    /**
     * The JSON keys match the field names one for one, so a field can only be renamed if its
     * annotation keeps the old key.
     */
    @SerializedName("reportName")
    @Expose
    String reportName;

    /**
     * sortBy and sortType are separate keys; neither is checked here, so each goes to the server
     * as the caller set it.
     */
    @SerializedName("sortBy")
    @Expose
    String sortBy;

    @SerializedName("foreignCurrency")
    @Expose
    String foreignCurrency;

    @SerializedName("sortType")
    @Expose
    String sortType;

    /**
     * date and the fromDate and toDate pair are independent keys, and nothing here stops a caller
     * from setting both.
     */
    @SerializedName("date")
    @Expose
    String date;

    @SerializedName("fromDate")
    @Expose
    String fromDate;

    @SerializedName("toDate")
    @Expose
    String toDate;

    @SerializedName("type")
    @Expose
    String type;

    @SerializedName("status")
    @Expose
    String status;

    /**
     * The accessors do no validation, and a field never set stays null.
     */
    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getForeignCurrency() {
        return foreignCurrency;
    }

    public void setForeignCurrency(String foreignCurrency) {
        this.foreignCurrency = foreignCurrency;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Lists every field in declaration order with each value quoted, so an unset field shows as
     * 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "ReportSearchFields{" +
                "reportName='" + reportName + '\'' +
                ", sortBy='" + sortBy + '\'' +
                ", foreignCurrency='" + foreignCurrency + '\'' +
                ", sortType='" + sortType + '\'' +
                ", date='" + date + '\'' +
                ", fromDate='" + fromDate + '\'' +
                ", toDate='" + toDate + '\'' +
                ", type='" + type + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
