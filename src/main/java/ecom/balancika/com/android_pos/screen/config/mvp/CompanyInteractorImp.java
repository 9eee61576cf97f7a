/*
 * Runs the three config requests on the io scheduler and reports back on the main thread through
 * CompanyCallBack. The company request builds its own one-off Retrofit for the typed address,
 * since that address is not stored yet. The location and language requests go through
 * ServiceGenerator, so they reach the stored address. deliver maps every HTTP error status and
 * every transport failure to the same Constant.CANNOT_CONNECT message.
 */
package ecom.balancika.com.android_pos.screen.config.mvp;

import ecom.balancika.com.android_pos.api.CompanyApi;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.config.callback.CompanyCallBack;
import ecom.balancika.com.android_pos.util.Constant;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class CompanyInteractorImp implements CompanyContract.CompanyInteractor {

    @Override
    public void getCompany(String url, final CompanyCallBack companyCallBack) {
        // Retrofit's baseUrl rejects a URL whose path does not end in "/", so one is added; for
        // example, "…/api" becomes "…/api/".
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        CompanyApi api;
        try {
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(CompanyApi.class);
        } catch (IllegalArgumentException e) {
            // baseUrl throws IllegalArgumentException for text that is not an http or https URL,
            // such as an empty field. The message goes to the callback instead of escaping from
            // this call.
            companyCallBack.onError(e.getMessage());
            return;
        }
        deliver(api.getCompany(), companyCallBack);
    }

    @Override
    public void getLanguage(final CompanyCallBack companyCallBack) {
        deliver(ServiceGenerator.createService(CompanyApi.class).getLanguage(), companyCallBack);
    }

    @Override
    public void getLocation(final CompanyCallBack companyCallBack) {
        deliver(ServiceGenerator.createService(CompanyApi.class).getLocation(), companyCallBack);
    }

    /**
     * Generic over T so the same threading and error mapping serve all three calls. A successful
     * response passes its body as is, which can be null for an empty body.
     */
    private static <T> void deliver(Single<Response<T>> request, final CompanyCallBack companyCallBack) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Response<T>>() {
                    @Override
                    public void onSuccess(Response<T> response) {
                        if (response.isSuccessful()) {
                            companyCallBack.onSuccess(response.body());
                        } else {
                            // Any non-2xx status gets this same message, so the screen cannot tell
                            // an HTTP error from a network failure.
                            companyCallBack.onError(Constant.CANNOT_CONNECT);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors, timeouts and JSON parse failures all land here.
                        companyCallBack.onError(Constant.CANNOT_CONNECT);
                    }
                });
    }
}
