/*
 * Header and totals of one bill report, taken from an element of the "mainReport" list in Report.
 * It resembles MainReceipt but has date plus dateTime, otlName and tip in place of the receipt's
 * ids, counts and decimal... values. Code moving data between the two classes must map fields by
 * hand.
 */
package ecom.balancika.com.android_pos.screen.payment.entity.reportbill;

import com.google.gson.annotations.SerializedName;

public class MainReportItem {
    /**
     * date and dateTime are both raw strings from the JSON; nothing here parses them or relates
     * one to the other.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("dateTime")
    private String dateTime;
    @SerializedName("cur")
    private String cur;
    @SerializedName("symbol")
    private String symbol;
    /**
     * Percent and dollar figures come as separate keys (totalDisPer/totalDisDol, vatPer/vatDol,
     * specificTaxPer/specificTaxDol, serviceChargePer/serviceChargeDol) and are stored as sent.
     * Nothing checks that a dollar value equals its percent applied to subTotal.
     */
    @SerializedName("totalAfterDis")
    private double totalAfterDis;
    @SerializedName("specificTaxDol")
    private double specificTaxDol;
    @SerializedName("totalDisDol")
    private double totalDisDol;
    @SerializedName("cusName")
    private String cusName;
    @SerializedName("totalDisPer")
    private double totalDisPer;
    @SerializedName("subTotal")
    private double subTotal;
    @SerializedName("specificTaxPer")
    private double specificTaxPer;
    @SerializedName("otlName")
    private String otlName;
    @SerializedName("vatDol")
    private double vatDol;
    @SerializedName("serviceChargeDol")
    private double serviceChargeDol;
    /**
     * The JSON key here is "tip", while MainReceipt reads "tips". A payload using the other
     * spelling leaves this field at 0.0 without any error.
     */
    @SerializedName("tip")
    private double tip;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("vatPer")
    private double vatPer;
    @SerializedName("serviceChargePer")
    private double serviceChargePer;

    public String getDate() {
        return date;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getCur() {
        return cur;
    }

    public String getSymbol() {
        return symbol;
    }

    public double getTotalAfterDis() {
        return totalAfterDis;
    }

    public double getSpecificTaxDol() {
        return specificTaxDol;
    }

    public double getTotalDisDol() {
        return totalDisDol;
    }

    public String getCusName() {
        return cusName;
    }

    public double getTotalDisPer() {
        return totalDisPer;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public double getSpecificTaxPer() {
        return specificTaxPer;
    }

    public String getOtlName() {
        return otlName;
    }

    public double getVatDol() {
        return vatDol;
    }

    public double getServiceChargeDol() {
        return serviceChargeDol;
    }

    public double getTip() {
        return tip;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getVatPer() {
        return vatPer;
    }

    public double getServiceChargePer() {
        return serviceChargePer;
    }

    /**
     * cusName is printed without quotes, unlike the other strings, so a null customer shows as
     * cusName=null. Doubles print in Java's default form, such as 2.5 or 1.0E7.
     */
    @Override
    public String toString() {
        return "MainReportItem{" +
                "date='" + date + '\'' +
                ", dateTime='" + dateTime + '\'' +
                ", cur='" + cur + '\'' +
                ", symbol='" + symbol + '\'' +
                ", totalAfterDis=" + totalAfterDis +
                ", specificTaxDol=" + specificTaxDol +
                ", totalDisDol=" + totalDisDol +
                ", cusName=" + cusName +
                ", totalDisPer=" + totalDisPer +
                ", subTotal=" + subTotal +
                ", specificTaxPer=" + specificTaxPer +
                ", otlName='" + otlName + '\'' +
                ", vatDol=" + vatDol +
                ", serviceChargeDol=" + serviceChargeDol +
                ", tip=" + tip +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", vatPer=" + vatPer +
                ", serviceChargePer=" + serviceChargePer +
                '}';
    }
}
