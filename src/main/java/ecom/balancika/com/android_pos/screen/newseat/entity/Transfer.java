/*
 * Wraps the transfer lines in one object so that Gson writes them as a JSON array under the key
 * "details".
 */
package ecom.balancika.com.android_pos.screen.newseat.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Transfer {
    @SerializedName("details")
    @Expose
    private List<AddTransfer> transferList;

    public void setTransferList(List<AddTransfer> transferList) {
        this.transferList = transferList;
    }
}
