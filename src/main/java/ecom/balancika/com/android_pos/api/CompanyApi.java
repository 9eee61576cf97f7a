/*
 * Retrofit GETs without parameters for configuration data: the company, plus the language and
 * location lists, each a Single of Response so the HTTP status stays readable.
 */
package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.screen.config.entity.company.CompanyData;
import ecom.balancika.com.android_pos.screen.config.entity.language.LanguageItem;
import ecom.balancika.com.android_pos.screen.config.entity.location.Data;

import java.util.List;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;

public interface CompanyApi {
    @GET("api/company")
    Single<Response<CompanyData>> getCompany();

    @GET("api/language")
    Single<Response<List<LanguageItem>>> getLanguage();

    @GET("api/location")
    Single<Response<List<Data>>> getLocation();
}
