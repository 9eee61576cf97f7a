/*
 * Retrofit calls that post a whole AddOrder body to create an order, either an ordinary one or a
 * take-away, both answering with AddOrderResponse.
 */
package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrder;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrderResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AddOrderApi {
    @POST("api/orders/order")
    Observable<AddOrderResponse> addOrder(@Body AddOrder addOrder);

    @POST("api/orders/order/take-away")
    Observable<AddOrderResponse> addTakeAway(@Body AddOrder addOrder);
}
