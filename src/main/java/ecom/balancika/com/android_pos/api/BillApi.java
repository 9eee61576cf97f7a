/*
 * Retrofit calls for a table's bill: one reads the bill info by otlId, the other posts a SplitBill
 * body, and both return Response wrappers so the HTTP status stays visible.
 */
package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.screen._bill.entity.BillResponse;
import ecom.balancika.com.android_pos.screen._bill.entity.request.SplitBill;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrderResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BillApi {
    @GET("api/orders/bill/info")
    Single<Response<BillResponse>> getBill(@Query("otlId") String otlId);

    @POST("api/orders/bill/split")
    Single<Response<AddOrderResponse>> addSplitBill(@Body SplitBill splitBill);
}
