/*
 * One Retrofit GET, with no parameters, for the list of payment methods.
 */
package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.screen.payment.entity.payment.PaymentResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface PaymentApi {
    @GET("api/payment-method")
    Observable<PaymentResponse> getPaymentMethod();
}
