/*
 * Gson-mapped page of add-on results: the JSON keys "totalPages" and "items" fill the two fields,
 * and the accessors let callers read or rebuild the page.
 */
package ecom.balancika.com.android_pos.screen.addon.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddOn {
    @SerializedName("totalPages")
    private int totalPages;

    /**
     * items stays null when the response has no "items" key, because Gson leaves absent fields
     * unset.
     */
    @SerializedName("items")
    private List<AddOnItem> items;

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setItems(List<AddOnItem> items) {
        this.items = items;
    }

    public List<AddOnItem> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return
                "AddOn{" +
                        "totalPages = '" + totalPages + '\'' +
                        ",items = '" + items + '\'' +
                        "}";
    }
}
