/*
 * Fetches a paged, filtered list of employees as one StaffResponse through an Observable.
 */
package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.screen.staff.entity.StaffResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StaffApi {
    @GET("api/employee")
    Observable<StaffResponse> getStaff(
            @Query("filter") String filter,
            @Query("limit") int limit,
            @Query("page") int page
    );
}
