/*
 * Header and totals of one receipt, taken from one element of the "mainReport" list in Receipt as
 * Gson parses it. Several charges come as a ...Dol value beside a ...Per value: discount, VAT,
 * specific tax and service charge. The class only stores these pairs; nothing here computes one
 * from the other or checks that they agree. The fields are exposed through getters only and are
 * filled by Gson reflection, so missing keys leave null strings and 0.0 numbers.
 */
package ecom.balancika.com.android_pos.screen.payment.entity.receipt;

import com.google.gson.annotations.SerializedName;

public class MainReceipt {
    /**
     * date, startTime and endTime stay as the raw JSON strings with no parsing or time zone
     * applied, so any format handling falls to callers.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("cur")
    private String cur;
    @SerializedName("symbol")
    private String symbol;
    /**
     * Amounts are doubles, so cent values are not exact: if callers add 0.1 and 0.2 they get
     * 0.30000000000000004, and sums must be rounded before display or comparison.
     */
    @SerializedName("specificTaxDol")
    private double specificTaxDol;
    @SerializedName("totalDisDol")
    private double totalDisDol;
    @SerializedName("cusName")
    private String cusName;
    @SerializedName("subTotal")
    private double subTotal;
    /**
     * The decimal... fields are doubles here, but ReceiptChangeItem reads its "decimalAmt" key
     * into an int. So a value such as 2.5 is kept here but fails the parse there.
     */
    @SerializedName("decimalAmt")
    private double decimalAmt;
    @SerializedName("tips")
    private double tips;
    @SerializedName("vatDol")
    private double vatDol;
    @SerializedName("vatPer")
    private double vatPer;
    @SerializedName("empName")
    private String empName;
    @SerializedName("decimalQty")
    private double decimalQty;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("receiptId")
    private String receiptId;
    @SerializedName("serviceChargePer")
    private double serviceChargePer;
    @SerializedName("totalAfterDis")
    private double totalAfterDis;
    @SerializedName("decimalPrice")
    private double decimalPrice;
    @SerializedName("totalDisPer")
    private double totalDisPer;
    @SerializedName("specificTaxPer")
    private double specificTaxPer;
    @SerializedName("decimalPer")
    private double decimalPer;
    @SerializedName("serviceChargeDol")
    private double serviceChargeDol;
    @SerializedName("paid")
    private double paid;
    @SerializedName("tableId")
    private String tableId;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("decimalCost")
    private double decimalCost;
    /**
     * An int, so Gson rejects a fractional billCounts value, and the field reads 0 when the key is
     * absent.
     */
    @SerializedName("billCounts")
    private int billCounts;

    public String getDate() {
        return date;
    }

    public String getCur() {
        return cur;
    }

    public String getSymbol() {
        return symbol;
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

    public double getSubTotal() {
        return subTotal;
    }

    public double getDecimalAmt() {
        return decimalAmt;
    }

    public double getTips() {
        return tips;
    }

    public String getEmpName() {
        return empName;
    }

    public double getDecimalQty() {
        return decimalQty;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public double getServiceChargePer() {
        return serviceChargePer;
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

    public double getSpecificTaxPer() {
        return specificTaxPer;
    }

    public double getDecimalPer() {
        return decimalPer;
    }

    public double getServiceChargeDol() {
        return serviceChargeDol;
    }

    public double getPaid() {
        return paid;
    }

    public String getTableId() {
        return tableId;
    }

    public String getEndTime() {
        return endTime;
    }

    public double getDecimalCost() {
        return decimalCost;
    }

    public int getBillCounts() {
        return billCounts;
    }

    public double getVatDol() {
        return vatDol;
    }

    public double getVatPer() {
        return vatPer;
    }
}
