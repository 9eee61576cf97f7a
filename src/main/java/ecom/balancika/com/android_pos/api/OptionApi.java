/*
 * One Retrofit GET, with no parameters, for the item customize options, wrapped in a Response.
 */
package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.screen.addon.entity.customresponse.CustomResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;

public interface OptionApi {
    @GET("api/item/customize")
    Single<Response<CustomResponse>> getCustomize();
}
