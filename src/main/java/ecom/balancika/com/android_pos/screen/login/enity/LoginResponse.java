/*
 * Gson model of the login reply: status, message and a Data payload. LoginActivity casts the
 * view's generic result to this type and reads only getData.
 */
package ecom.balancika.com.android_pos.screen.login.enity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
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
}
