/*
 * Retrofit calls for customers: a paged, filtered list, a lookup by telephone, and create and
 * update, the last two sending the same CustomerRequest body. The two getCustomer methods are
 * overloads told apart only by their parameters.
 */
package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.screen.create_customer.entity.CustomerRequest;
import ecom.balancika.com.android_pos.screen.create_customer.entity.response.CreateCustomerResponse;
import ecom.balancika.com.android_pos.screen.customer.entity.CustomerResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface CustomerApi {
    @GET("api/customer")
    Observable<CustomerResponse> getCustomer(
            @Query("currency") String currency,
            @Query("filter") String filter,
            @Query("limit") int limit,
            @Query("page") int page
    );

    /**
     * The telephone lookup answers with the same CreateCustomerResponse shape as create and
     * update.
     */
    @GET("api/customer/tel")
    Single<Response<CreateCustomerResponse>> getCustomer(@Query("tel") String tel);

    @POST("api/customer")
    Single<Response<CreateCustomerResponse>> addCustomer(@Body CustomerRequest customerRequest);

    @PUT("api/customer")
    Single<Response<CreateCustomerResponse>> updateCustomer(@Body CustomerRequest customerRequest);
}
