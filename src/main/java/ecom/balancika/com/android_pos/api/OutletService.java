/*
 * Retrofit calls for the floor plan: floors (outlet groups) by page, the tables of a floor
 * filtered by text and type, and the bill of one table by otlId.
 */
package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.screen._home.entity.BillResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.floor.FloorResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.table.TableResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OutletService {
    @GET("api/outlet/group")
    Observable<FloorResponse> getFloor(
            @Query("limit") int limit,
            @Query("page") int page
    );

    @GET("api/outlet")
    Observable<TableResponse> getTable(
            @Query("filter") String filter,
            @Query("groupId") String groupId,
            @Query("limit") int limit,
            @Query("page") int page,
            @Query("type") String type
    );

    /**
     * Unlike the two calls above, this one is a Single of Response, so a non-2xx status reaches
     * the caller as a value.
     */
    @GET("api/orders/bill")
    Single<Response<BillResponse>> getBillByOTLId(@Query("otlId") String otlId);
}
