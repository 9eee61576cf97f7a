/*
 * Gson model of the transaction id criteria reply, nested: data holds a Data object whose
 * transactionIdList holds TransactionIdItem entries, each an id and a name.
 */
package ecom.balancika.com.android_pos.entity.criteria_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransacIDResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * This list, and data above it, stay null when the reply lacks their keys.
         */
        @SerializedName("transactionIdList")
        @Expose
        private List<TransactionIdItem> transactionIdList = null;

        public List<TransactionIdItem> getTransactionIdList() {
            return transactionIdList;
        }
    }

    public static class TransactionIdItem {

        @SerializedName("transactionId")
        @Expose
        private String transactionId;
        @SerializedName("transactionIdName")
        @Expose
        private String transactionIdName;

        public String getTransactionId() {
            return transactionId;
        }

        public String getTransactionIdName() {
            return transactionIdName;
        }
    }
}
