/*
 * Gson model of the item criteria reply, nested: itemData holds an ItemData whose itemList holds
 * Item entries, each an itemID and an itemName.
 */
package ecom.balancika.com.android_pos.entity.criteria_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemResponse {

    @SerializedName("itemData")
    @Expose
    private ItemData itemData;

    public ItemData getItemData() {
        return itemData;
    }

    public static class ItemData {

        /**
         * Null when absent, as is itemData itself, so a caller reaches the items only through two
         * null checks.
         */
        @SerializedName("itemList")
        @Expose
        private List<Item> itemList = null;

        public List<Item> getItemList() {
            return itemList;
        }
    }

    public static class Item {

        @SerializedName("itemID")
        @Expose
        private String itemID;
        @SerializedName("itemName")
        @Expose
        private String itemName;

        public String getItemID() {
            return itemID;
        }

        public String getItemName() {
            return itemName;
        }
    }
}
