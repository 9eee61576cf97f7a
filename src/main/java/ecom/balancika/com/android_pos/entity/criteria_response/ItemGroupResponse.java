/*
 * Gson model of the item group criteria reply: itemGroupList holds ItemGroup entries, each an id
 * and a name under the keys iteGroID and iteGroName.
 */
package ecom.balancika.com.android_pos.entity.criteria_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemGroupResponse {

    @SerializedName("itemGroupList")
    @Expose
    private List<ItemGroup> itemGroupList = null;

    public List<ItemGroup> getItemGroupList() {
        return itemGroupList;
    }

    public static class ItemGroup {

        /**
         * The Java names copy the JSON keys, so iteGroID is spelled here exactly as it is on the
         * wire.
         */
        @SerializedName("iteGroID")
        @Expose
        private String iteGroID;
        @SerializedName("iteGroName")
        @Expose
        private String iteGroName;

        public String getIteGroID() {
            return iteGroID;
        }

        public String getIteGroName() {
            return iteGroName;
        }
    }
}
