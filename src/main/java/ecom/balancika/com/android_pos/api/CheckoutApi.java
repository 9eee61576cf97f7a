/*
 * One Retrofit GET that fetches the checkout of a table, keyed by its otlId.
 */
package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CheckoutApi {
    @GET("api/orders/checkout")
    Observable<CheckoutResponse> getCheckout(@Query("otlId") String otlId);
}
