/*
 * Gson-mapped wrapper that pairs one Invoice with its list of PaymentMethsItem entries under the
 * JSON keys "invoice" and "paymentMeths". Both setters store the given references as they are, so
 * later changes to the passed Invoice or list show through this object.
 */
package ecom.balancika.com.android_pos.screen.payment.entity.invoice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddInvoice  {

    @SerializedName("invoice")
    private Invoice invoice;

    @SerializedName("paymentMeths")
    private List<PaymentMethsItem> paymentMeths;

    public void setInvoice(Invoice invoice){
        this.invoice = invoice;
    }

    public Invoice getInvoice(){
        return invoice;
    }

    public void setPaymentMeths(List<PaymentMethsItem> paymentMeths){
        this.paymentMeths = paymentMeths;
    }

    public List<PaymentMethsItem> getPaymentMeths(){
        return paymentMeths;
    }

    /**
     * Nests Invoice.toString and the list's element strings inside single quotes, and a null field
     * prints as 'null'.
     */
    @Override
    public String toString(){
        return
                "AddInvoice{" +
                        "invoice = '" + invoice + '\'' +
                        ",paymentMeths = '" + paymentMeths + '\'' +
                        "}";
    }
}
