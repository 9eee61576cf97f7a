/*
 * Gson model of the customer criteria reply, nested two levels deep: data holds a Data object
 * whose customerList holds Customer entries, each an id and a name.
 */
package ecom.balancika.com.android_pos.entity.criteria_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerRes {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * The list stays null if data lacks customerList, and data itself is null if the reply
         * lacks data, so callers need to check both.
         */
        @SerializedName("customerList")
        @Expose
        private List<Customer> customerList = null;

        public List<Customer> getCustomerList() {
            return customerList;
        }
    }

    public static class Customer {

        @SerializedName("customerID")
        @Expose
        private String customerID;
        @SerializedName("customerName")
        @Expose
        private String customerName;

        public String getCustomerID() {
            return customerID;
        }

        public String getCustomerName() {
            return customerName;
        }
    }
}
