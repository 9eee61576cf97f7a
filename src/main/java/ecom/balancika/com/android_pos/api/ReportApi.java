/*
 * Two GET endpoints: a bill report parsed into ReportBillResponse and a main menu category report
 * parsed into ReportCategoryResponse.
 */
package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.screen.payment.entity.reportbill.ReportBillResponse;
import ecom.balancika.com.android_pos.screen.retail.entity.ReportCategoryResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ReportApi {

    /**
     * Observable with a parsed body, so an HTTP error status reaches onError instead of being
     * returned to the caller.
     */
    @GET("api/report/bill")
    Observable<ReportBillResponse> getBillReport(@Query("billId") int billId, @Query("tableId") String tableId);

    /**
     * The boolean pos is sent as the text true or false in the query string.
     */
    @GET("api/menu-report/main")
    Single<Response<ReportCategoryResponse>> getCategoryReport(@Query("pos") boolean pos, @Query("userId") String userId);

}
