/*
 * Retrofit calls that list, park and delete holders. addHold posts an AddOrder just like an
 * ordinary order, deleteHold names its holder by otlId in the query string, and the list pages by
 * page and size.
 */
package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.entity.ConfirmResponse;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrder;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrderResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Holders are parked retail carts, each an order master keyed by its otlId.
 */
public interface HolderApi {
    /**
     * The page of holders arrives as a CheckoutResponse.
     */
    @GET("api/holder")
    Single<Response<CheckoutResponse>> getHolder(
            @Query("page") int page,
            @Query("size") int size
    );

    @POST("api/holder")
    Observable<AddOrderResponse> addHold(@Body AddOrder addOrder);

    /**
     * Answers with a status and a message only.
     */
    @DELETE("api/holder")
    Single<Response<ConfirmResponse>> deleteHold(
            @Query("otlId") String otlId
    );
}
