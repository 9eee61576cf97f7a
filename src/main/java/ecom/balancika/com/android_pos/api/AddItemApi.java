/*
 * Retrofit calls that add or replace a line on an order, each wrapped in a Response so callers can
 * read the HTTP status as well as the body.
 */
package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.entity.add_item_request.AddItemRequest;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrderResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface AddItemApi {
    /**
     * The split flag travels as a query parameter beside the JSON body.
     */
    @POST("api/orders/order/item")
    Single<Response<AddOrderResponse>> AddItem(
            @Body AddItemRequest addItemRequest,
            @Query("split") boolean split
    );

    /**
     * PUT to the same path, with oldItemId in the query string.
     */
    @PUT("api/orders/order/item")
    Single<Response<AddOrderResponse>> updateItem(
            @Body AddItemRequest addItemRequest,
            @Query("oldItemId") String oldItemId
    );
}
