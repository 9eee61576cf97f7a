package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.screen.invoice.entity.currency.CurrencyResponse;
import ecom.balancika.com.android_pos.screen.invoice.entity.currency.tip.TipResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface NetApi {
    /**
     * Every currency with its rate and decimals.
     */
    @GET("api/currency")
    Observable<CurrencyResponse> getNetAmount();

    /**
     * Callers pass the bill id, the table (otl) id and the tip amount.
     */
    @PUT("api/orders/bill/tip")
    Observable<TipResponse> addTip(
            @Query("billId") int billId,
            @Query("tableId") String tableId,
            @Query("tip") double tip
    );
}
