/*
 * Manages cashier shifts: checks whether a shift exists for a user and location, reads open-shift
 * details, opens a shift, reads close-shift figures and closes a shift. Reads are GETs keyed by
 * query IDs and writes POST a body object. Each call returns a Single of the raw Response, so the
 * caller checks the HTTP status.
 */
package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.entity.DefaultResponse;
import ecom.balancika.com.android_pos.screen.close_shift.request.AddShift;
import ecom.balancika.com.android_pos.screen.close_shift.response.InformationCloseShift;
import ecom.balancika.com.android_pos.screen.preview_close_shift.entity.AddCloseShift;
import ecom.balancika.com.android_pos.screen.retail.entity.shift.ShiftDetail;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ShiftApi {
    /**
     * Existence check keyed by both userId and locId; the answer arrives in the shared
     * DefaultResponse type.
     */
    @GET("api/shift/existed")
    Single<Response<DefaultResponse>> getShift(
            @Query("userId") String userId,
            @Query("locId") String locId
    );

    /**
     * Open-shift details are looked up by location alone, with no user.
     */
    @GET("api/shift/info/open")
    Single<Response<ShiftDetail>> getShiftDetail(
            @Query("locId") String locId
    );

    @POST("api/shift/open")
    Single<Response<DefaultResponse>> addOpenShift(@Body AddShift addShift);

    /**
     * Close-shift information is keyed by shiftId rather than by location.
     */
    @GET("api/shift/info/close")
    Single<Response<InformationCloseShift>> getCloseShiftDetail(
            @Query("shiftId") String shiftId
    );

    @POST("api/shift/close")
    Single<Response<DefaultResponse>> addCloseShift(@Body AddCloseShift addCloseShift);
}
