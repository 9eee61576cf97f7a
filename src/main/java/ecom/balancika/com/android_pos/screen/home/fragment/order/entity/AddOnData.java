/*
 * Gson model of one add-on group: its id, its name and its list of AddOnItems, read from
 * "itemGroupId", "itemGroup" and "items". It has only getters, so its values come from
 * deserialization alone.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.order.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddOnData {
    @SerializedName("itemGroupId")
    @Expose
    private String itemGroupId;

    @SerializedName("itemGroup")
    @Expose
    private String itemGroup;

    @SerializedName("items")
    @Expose
    private List<AddOnItems> items = null;

    public List<AddOnItems> getItems() {
        return items;
    }

    public String getItemGroupId() {
        return itemGroupId;
    }

    public String getItemGroup() {
        return itemGroup;
    }


    @Override
    public String toString() {
        return "AddOnData{" +
                "items=" + items +
                ", itemGroupId='" + itemGroupId + '\'' +
                ", itemGroup='" + itemGroup + '\'' +
                '}';
    }
}
