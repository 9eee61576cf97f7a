/*
 * A Gson-parsed invoice record with the same keys as Invoices except date. It has getters only, so
 * its values come solely from deserialization.
 */
package ecom.balancika.com.android_pos.screen.close_shift.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Invoice_deleted implements Serializable {
    /**
     * cust, invId and otl stay null when their keys are absent.
     */
    @SerializedName("cust")
    @Expose
    private String cust;
    /**
     * The amount fields are primitive doubles, so a key missing from the JSON reads as 0.0 rather
     * than null, and a true zero cannot be told apart from an absent value.
     */
    @SerializedName("netTotal")
    @Expose
    private double netTotal;
    @SerializedName("subTotal")
    @Expose
    private double subTotal;
    @SerializedName("discount")
    @Expose
    private double discount;
    @SerializedName("vat")
    @Expose
    private double vat;
    @SerializedName("invId")
    @Expose
    private String invId;
    @SerializedName("svc")
    @Expose
    private double svc;
    @SerializedName("st")
    @Expose
    private double st;
    @SerializedName("otl")
    @Expose
    private String otl;

    public String getCust() {
        return cust;
    }

    public double getNetTotal() {
        return netTotal;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public double getDiscount() {
        return discount;
    }

    public double getVat() {
        return vat;
    }

    public String getInvId() {
        return invId;
    }

    public double getSvc() {
        return svc;
    }

    public double getSt() {
        return st;
    }

    public String getOtl() {
        return otl;
    }
}
