/*
 * Gson reply whose "data" key maps to ItemData, the type from the order screen's entity package,
 * so search results share that model.
 */
package ecom.balancika.com.android_pos.screen.search.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.ItemData;

public class SearchProductResponse {
    @SerializedName("data")
    @Expose
    private ItemData data;

    public ItemData getData() {
        return data;
    }
}
