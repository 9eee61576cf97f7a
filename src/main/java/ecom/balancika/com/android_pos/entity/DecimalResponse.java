/*
 * Gson model of the decimal-places reply: a status, a message and a Data payload, read through
 * getters only.
 */
package ecom.balancika.com.android_pos.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only the status "SUCCESS" counts as a result; data is what DataCheckoutManager.saveDecimal keeps.
 */
public class DecimalResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * With no import for Data, this resolves to the Data type in this same package.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Lists all three fields, with data shown through the Data type's own toString.
     */
    @Override
    public String toString() {
        return "DecimalResponse{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
