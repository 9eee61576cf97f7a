/*
 * Sends one Transfer body to move an order, and gets back the same AddOrderResponse type used by
 * the order calls.
 */
package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrderResponse;
import ecom.balancika.com.android_pos.screen.newseat.entity.Transfer;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TransferTableApi {
    @POST("api/orders/order/transfer")
    Single<Response<AddOrderResponse>> addTransfer(@Body Transfer transfer);
}
