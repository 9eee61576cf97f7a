/*
 * Fetches checkout data for an otlId through CheckoutApi and turns the reply into a Callback
 * result. A SUCCESS status passes the whole response to onSuccess, and any other status passes the
 * server message to onError. A failed stream reports Constant.CANNOT_CONNECT instead.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.checkout.mvp;

import android.util.Log;

import ecom.balancika.com.android_pos.api.CheckoutApi;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.customer.callback.Callback;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutResponse;
import ecom.balancika.com.android_pos.util.Constant;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CheckoutInteractorImp implements CheckoutContract.CheckoutInteract {

    @Override
    public void getCheckout(String otlId,  Callback callback) {
        // The request runs on the io scheduler and results arrive on the Android main thread, so
        // callbacks may update views directly.
        ServiceGenerator.createService(CheckoutApi.class)
                .getCheckout(otlId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckoutResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckoutResponse checkoutResponse) {
                        // The status match is exact and case-sensitive, so a reply with status
                        // "success" goes to onError.
                        if (checkoutResponse.getStatus().equals("SUCCESS")){
                            callback.onSuccess(checkoutResponse);
                        } else callback.onError(checkoutResponse.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error the stream signals ends here; the real cause goes only to the
                        // log, and callers see the fixed connection message.
                        Log.e("ooooooooooooooo", String.valueOf(e.getMessage()));
                        callback.onError(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
