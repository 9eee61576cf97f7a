/*
 * Gson model of a reply that has a status and a message but no data, so a caller learns only the
 * outcome and a text to show.
 */
package ecom.balancika.com.android_pos.screen.invoice.entity.currency.tip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only the status "SUCCESS" counts as success.
 */
public class TipResponse {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
