/*
 * Supplies the option lists for report search criteria: customers, items and transaction IDs, each
 * paged and filtered the same way.
 */
package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.entity.criteria_response.CustomerRes;
import ecom.balancika.com.android_pos.entity.criteria_response.ItemResponse;
import ecom.balancika.com.android_pos.entity.criteria_response.TransacIDResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchCriteriaApi {
    /**
     * Each call takes filter text plus limit and page, and returns a Single of the raw Response,
     * so callers check the status before using the body.
     */
    @GET("api/cri/customer")
    Single<Response<CustomerRes>> getCustomer(
            @Query("filter") String filter,
            @Query("limit") int limit,
            @Query("page") int page
    );

    @GET("api/cri/item")
    Single<Response<ItemResponse>> getItem(
            @Query("filter") String filter,
            @Query("limit") int limit,
            @Query("page") int page
    );

    @GET("api/cri/transaction-id")
    Single<Response<TransacIDResponse>> getTransacID(
            @Query("filter") String filter,
            @Query("limit") int limit,
            @Query("page") int page
    );
}
