/*
 * Retrofit GETs that feed the ordering screen: item groups, then the items of a group, then the
 * detail and add-on groups of one item. The item calls carry a currency and a price code beside
 * the ids.
 */
package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.AddOnResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.DetailResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.ItemResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.MainCategoryResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OrderApi {
    @GET("api/item/group")
    Observable<MainCategoryResponse> getMainCategory(
            @Query("limit") int limit,
            @Query("page") int page
    );

    /**
     * The price code key here is priCode, while the detail and add-on calls use priceCode.
     */
    @GET("api/item")
    Observable<ItemResponse> getItemByCategory(
            @Query("currency") String currency,
            @Query("groupId") String groupId,
            @Query("limit") int limit,
            @Query("page") int page,
            @Query("priCode") String priCode
    );

    @GET("api/item/detail")
    Observable<DetailResponse> getItemDetail(
            @Query("currency") String currency,
            @Query("itemId") String itemId,
            @Query("priceCode") String priceCode
    );

    /**
     * Unlike AddOnApi.getAddOn, this call returns the add-on groups of one item and is not paged.
     */
    @GET("api/item/addon/group")
    Observable<AddOnResponse> getAddOn(
            @Query("currency") String currency,
            @Query("itemId") String itemId,
            @Query("priceCode") String priceCode
    );
}
