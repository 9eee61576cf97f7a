/*
 * Sends the login, decimal and shift requests through Retrofit services from ServiceGenerator and
 * turns each outcome into a Callback call. Each request runs on the io scheduler and is observed
 * on the Android main thread, so the callback may update views directly. Login and decimal replies
 * succeed only when their status field is "SUCCESS"; otherwise the server message is passed on.
 * The shift request is judged by its HTTP status instead, and any transport or parsing error
 * becomes Constant.CANNOT_CONNECT.
 */
package ecom.balancika.com.android_pos.screen.login.mvp;

import android.util.Log;

import ecom.balancika.com.android_pos.api.DecimalApi;
import ecom.balancika.com.android_pos.api.LoginApi;
import ecom.balancika.com.android_pos.api.ShiftApi;
import ecom.balancika.com.android_pos.callback.Callback;
import ecom.balancika.com.android_pos.entity.DecimalResponse;
import ecom.balancika.com.android_pos.entity.DefaultResponse;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.login.enity.LoginResponse;
import ecom.balancika.com.android_pos.util.Constant;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class LoginInteractorImp implements LoginContract.LoginInteractor {
    @Override
    public void login(String username, String password, final Callback callback) {
        // A new service proxy is built for each call. The request runs on an io thread and the
        // observer methods are delivered on the main thread.
        ServiceGenerator.createService(LoginApi.class).login(username, password).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LoginResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginResponse result) {
                // The comparison is exact and case sensitive, so a status of "success" would be
                // reported as a failure carrying the server's message.
                if (result.getStatus().equals("SUCCESS")) {
                    callback.onResponse(result);
                } else {
                    callback.onFail(result.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                // Network failures, timeouts and malformed JSON all arrive here and are reported
                // with the same fixed reason rather than the exception text.
                callback.onFail(Constant.CANNOT_CONNECT);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getDecimal(final Callback callback) {
        ServiceGenerator.createService(DecimalApi.class).getDecima().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DecimalResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DecimalResponse decimalResponse) {
                Log.e("ooooooooooooooDecimal",decimalResponse.toString());
                if (decimalResponse.getStatus().equals("SUCCESS")) {
                    callback.onResponse(decimalResponse);
                } else {
                    callback.onFail(decimalResponse.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("ooooooooooooooDecimal",String.valueOf(e.getMessage()));
                callback.onFail(Constant.CANNOT_CONNECT);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getShift(String uid, String locId, final Callback callback) {
        // Because the body is wrapped in Response, non-2xx replies reach onSuccess rather than
        // onError, so the HTTP status can be checked here.
        ServiceGenerator.createService(ShiftApi.class).getShift(uid, locId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Response<DefaultResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Response<DefaultResponse> result) {
                // isSuccessful is true for codes 200 to 299. A 500 reply, for example, goes to
                // onFail with CANNOT_CONNECT, and its body is not inspected.
                if (result.isSuccessful()){
                    callback.onResponse(result.body());
                } else {
                    callback.onFail(Constant.CANNOT_CONNECT);
                }

            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(Constant.CANNOT_CONNECT);
            }
        });
    }
}
