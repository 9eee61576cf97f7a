/*
 * One Retrofit PUT that sets the number of customers for a table (otl) id, both sent as query
 * parameters with no body.
 */
package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.screen.discount.enity.AddNumCustomerResponse;

import io.reactivex.Observable;

import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface AddNumCustomerApi {
    @PUT("api/outlet/customer")
    Observable<AddNumCustomerResponse> addNumCustomer(
            @Query("numCustomer") int numCustomer,
            @Query("otlId") String otlId
    );
}
