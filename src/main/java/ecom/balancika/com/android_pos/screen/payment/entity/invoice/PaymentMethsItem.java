/*
 * One payment entry in AddInvoice's paymentMeths list, mapped to JSON by Gson through the
 * @SerializedName keys. It holds amt, total and funTotal alongside rate and rate1 without
 * computing any of them from the others, so the caller sets each one.
 */
package ecom.balancika.com.android_pos.screen.payment.entity.invoice;

import com.google.gson.annotations.SerializedName;

public class PaymentMethsItem {

    @SerializedName("cur")
    private String cur;

    @SerializedName("total")
    private double total;

    @SerializedName("rate")
    private double rate;

    @SerializedName("rate1")
    private double rate1;

    /**
     * amt, total and funTotal are doubles that start at 0.0, so an entry built without setTotal
     * still serializes total as 0.0.
     */
    @SerializedName("amt")
    private double amt;

    /**
     * setId and salId stay null until set, and under Gson's default settings they are left out of
     * the JSON while null.
     */
    @SerializedName("setId")
    private String setId;

    @SerializedName("salId")
    private String salId;

    @SerializedName("funTotal")
    private double funTotal;

    public String getCur() {
        return cur;
    }

    public void setCur(String cur) {
        this.cur = cur;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getRate1() {
        return rate1;
    }

    public void setRate1(double rate1) {
        this.rate1 = rate1;
    }

    public double getAmt() {
        return amt;
    }

    public void setAmt(double amt) {
        this.amt = amt;
    }

    public String getSetId() {
        return setId;
    }

    public void setSetId(String setId) {
        this.setId = setId;
    }

    public String getSalId() {
        return salId;
    }

    public void setSalId(String salId) {
        this.salId = salId;
    }

    public double getFunTotal() {
        return funTotal;
    }

    public void setFunTotal(double funTotal) {
        this.funTotal = funTotal;
    }

    /**
     * Quotes only cur, setId and salId; the five numeric fields print bare, e.g. rate=0.0 when
     * unset.
     */
    @Override
    public String toString() {
        return "PaymentMethsItem{" +
                "cur='" + cur + '\'' +
                ", total=" + total +
                ", rate=" + rate +
                ", rate1=" + rate1 +
                ", amt=" + amt +
                ", setId='" + setId + '\'' +
                ", salId='" + salId + '\'' +
                ", funTotal=" + funTotal +
                '}';
    }
}
