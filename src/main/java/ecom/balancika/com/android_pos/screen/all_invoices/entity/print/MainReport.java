/*
 * Carries the summary block of a printed invoice as Gson reads it. It holds identifying strings
 * (empName, cusName, tableId, receiptId), timing strings (date, startTime, endTime) and totals
 * (subTotal, totalAfterDis, paid, tip). Charges and taxes come in Per and Dol pairs. It also holds
 * the decimalPrice, decimalCost, decimalQty, decimalPer and decimalAmt settings, along with cur
 * and symbol. Every field is private and exposed under its own name, and the class offers only
 * getters.
 */
package ecom.balancika.com.android_pos.screen.all_invoices.entity.print;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainReport {

    /**
     * Service charge, specific tax, VAT and total discount each come as a Per and Dol pair. Both
     * values arrive separately from the JSON, and nothing here derives one from the other.
     */
    @SerializedName("serviceChargePer")
    @Expose
    private double serviceChargePer;
    @SerializedName("serviceChargeDol")
    @Expose
    private double serviceChargeDol;
    @SerializedName("specificTaxPer")
    @Expose
    private double specificTaxPer;
    @SerializedName("specificTaxDol")
    @Expose
    private double specificTaxDol;
    @SerializedName("totalAfterDis")
    @Expose
    private double totalAfterDis;
    /**
     * These decimal settings are doubles, whereas ReceiveIn stores its decimalAmt as an int, so
     * here both 2 and 2.0 parse.
     */
    @SerializedName("decimalPrice")
    @Expose
    private double decimalPrice;
    @SerializedName("totalDisPer")
    @Expose
    private double totalDisPer;
    @SerializedName("totalDisDol")
    @Expose
    private double totalDisDol;
    @SerializedName("decimalCost")
    @Expose
    private double decimalCost;
    @SerializedName("decimalQty")
    @Expose
    private double decimalQty;
    @SerializedName("decimalPer")
    @Expose
    private double decimalPer;
    @SerializedName("decimalAmt")
    @Expose
    private double decimalAmt;
    /**
     * billCounts is an int: Gson accepts 3 or 3.0, but rejects a fractional value such as 3.5 with
     * a JsonSyntaxException, which fails the whole parse.
     */
    @SerializedName("billCounts")
    @Expose
    private int billCounts;
    /**
     * Times and the date stay strings exactly as sent; this class does no parsing or time zone
     * handling.
     */
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("receiptId")
    @Expose
    private String receiptId;
    @SerializedName("subTotal")
    @Expose
    private double subTotal;
    @SerializedName("tableId")
    @Expose
    private String tableId;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    @SerializedName("empName")
    @Expose
    private String empName;
    @SerializedName("cusName")
    @Expose
    private String cusName;
    @SerializedName("vatPer")
    @Expose
    private double vatPer;
    @SerializedName("vatDol")
    @Expose
    private double vatDol;
    @SerializedName("symbol")
    @Expose
    private String symbol;
    /**
     * paid and tip are plain amounts; any rounding to the decimal settings is left to whatever
     * formats them.
     */
    @SerializedName("paid")
    @Expose
    private double paid;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("tip")
    @Expose
    private double tip;
    @SerializedName("cur")
    @Expose
    private String cur;

    public double getServiceChargePer() {
        return serviceChargePer;
    }

    public double getServiceChargeDol() {
        return serviceChargeDol;
    }

    public double getSpecificTaxPer() {
        return specificTaxPer;
    }

    public double getSpecificTaxDol() {
        return specificTaxDol;
    }

    public double getTotalAfterDis() {
        return totalAfterDis;
    }

    public double getDecimalPrice() {
        return decimalPrice;
    }

    public double getTotalDisPer() {
        return totalDisPer;
    }

    public double getTotalDisDol() {
        return totalDisDol;
    }

    public double getDecimalCost() {
        return decimalCost;
    }

    public double getDecimalQty() {
        return decimalQty;
    }

    public double getDecimalPer() {
        return decimalPer;
    }

    public double getDecimalAmt() {
        return decimalAmt;
    }

    public int getBillCounts() {
        return billCounts;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public String getTableId() {
        return tableId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEmpName() {
        return empName;
    }

    public String getCusName() {
        return cusName;
    }

    public double getVatPer() {
        return vatPer;
    }

    public double getVatDol() {
        return vatDol;
    }

    public String getSymbol() {
        return symbol;
    }

    public double getPaid() {
        return paid;
    }

    public String getDate() {
        return date;
    }

    public double getTip() {
        return tip;
    }

    public String getCur() {
        return cur;
    }
}
