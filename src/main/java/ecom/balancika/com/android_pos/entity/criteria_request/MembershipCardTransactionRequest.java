package ecom.balancika.com.android_pos.entity.criteria_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson criteria body for the membership card transaction history: the card balance body plus a
 * transaction-id range, type and status.
 */
public class MembershipCardTransactionRequest extends MemberShipCardBalanceRequest {

    @SerializedName("transactionID")
    @Expose
    String traID;

    @SerializedName("toTransactionID")
    @Expose
    String toTraID;

    @SerializedName("type")
    @Expose
    String type;

    @SerializedName("status")
    @Expose
    String status;

    public void setTraID(String traID) {
        this.traID = traID;
    }

    public void setToTraID(String toTraID) {
        this.toTraID = toTraID;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
