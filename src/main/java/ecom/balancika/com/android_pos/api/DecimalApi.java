package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.entity.DecimalResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface DecimalApi {
    /**
     * The decimal places of every currency, as one list.
     */
    @GET("api/decimal")
    Observable<DecimalResponse> getDecima();
}
