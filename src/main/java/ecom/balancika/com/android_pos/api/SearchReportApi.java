/*
 * Loads the status, date and type options for a report screen, keyed by a module identifier.
 */
package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.screen.report.entity.DateResponse;
import ecom.balancika.com.android_pos.screen.report.entity.DefaultResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchReportApi {
    /**
     * The identifier is sent as modId here, while getDate and getType send it as modeId.
     */
    @GET("api/cri/status")
    Single<Response<DefaultResponse>> getStatus(
            @Query("modId") String modId
    );

    @GET("api/cri/dates")
    Single<Response<DateResponse>> getDate(
            @Query("modeId") String modId
    );

    /**
     * The parameter named type is sent as the modeId query value.
     */
    @GET("api/cri/type")
    Single<Response<DefaultResponse>> getType(
            @Query("modeId") String type
    );
}
