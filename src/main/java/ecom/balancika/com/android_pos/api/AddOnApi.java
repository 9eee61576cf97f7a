/*
 * One Retrofit GET that pages through the add-ons of an item, filtered by text, with page and
 * limit going straight into the query string.
 */
package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.screen.addon.entity.ListAddOnResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AddOnApi {
    @GET("api/item/addon")
    Observable<ListAddOnResponse> getAddOn(
            @Query("filter") String filter,
            @Query("itemId") String itemId,
            @Query("page") int page,
            @Query("limit") int limit
    );
}
