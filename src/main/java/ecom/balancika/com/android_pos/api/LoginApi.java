package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.screen.login.enity.LoginResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {
    /**
     * The credentials go as form fields in the body, not in the query string.
     */
    @FormUrlEncoded
    @POST("api/login")
    Observable<LoginResponse> login(
            @Field("username") String username,
            @Field("password") String password
    );
}
