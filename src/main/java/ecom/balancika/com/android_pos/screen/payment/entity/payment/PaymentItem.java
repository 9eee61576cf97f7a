/*
 * Describes one payment method and its currency. Six fields are read by Gson from JSON keys, and
 * three more are filled by the app through setters. Every field has both a getter and a setter, so
 * an instance can be built in code as well as parsed.
 */
package ecom.balancika.com.android_pos.screen.payment.entity.payment;

import com.google.gson.annotations.SerializedName;

public class PaymentItem {
    @SerializedName("curName")
    private String curName;
    @SerializedName("symbol")
    private String symbol;
    @SerializedName("payCur")
    private String payCur;
    @SerializedName("sort")
    private int sort;
    @SerializedName("payId")
    private String payId;
    @SerializedName("payName")
    private String payName;
    private double total;
    /**
     * The spelling totalExchanage is also the JSON key Gson uses for this field, so renaming the
     * field changes the key.
     */
    private double totalExchanage;
    private String salId;

    public String getSalId() {
        return salId;
    }

    public void setSalId(String salId) {
        this.salId = salId;
    }

    public double getTotalExchanage() {
        return totalExchanage;
    }

    public void setTotalExchanage(double totalExchanage) {
        this.totalExchanage = totalExchanage;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setCurName(String curName) {
        this.curName = curName;
    }

    public String getCurName() {
        return curName;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setPayCur(String payCur) {
        this.payCur = payCur;
    }

    public String getPayCur() {
        return payCur;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayName() {
        return payName;
    }

    /**
     * Prints only the six JSON-keyed fields, leaving out total, totalExchanage and salId, and
     * wraps the int sort in quotes like the strings.
     */
    @Override
    public String toString() {
        return
                "PaymentItem{" +
                        "curName = '" + curName + '\'' +
                        ",symbol = '" + symbol + '\'' +
                        ",payCur = '" + payCur + '\'' +
                        ",sort = '" + sort + '\'' +
                        ",payId = '" + payId + '\'' +
                        ",payName = '" + payName + '\'' +
                        "}";
    }
}
