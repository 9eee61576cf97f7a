/*
 * Sends an AddOrder to the server through a Retrofit service and turns the reply into Callback
 * calls. Both methods take the same path: build the service with ServiceGenerator, take the
 * Observable of AddOrderResponse, run the request on the io scheduler and deliver results on the
 * Android main thread. A reply whose status is "SUCCESS" goes to onResponse with the whole
 * response, any other reply goes to onFail with its message, and any stream error goes to onFail
 * with a fixed connection message. The two methods differ only in which AddOrderApi endpoint they
 * call.
 */
package ecom.balancika.com.android_pos.screen.confirmorder.mvp;

import android.util.Log;

import ecom.balancika.com.android_pos.api.AddOrderApi;
import ecom.balancika.com.android_pos.callback.Callback;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrder;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrderResponse;
import ecom.balancika.com.android_pos.util.Constant;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddOrderInteractorImp implements AddOrderContract.AddOrderInteractor {
    @Override
    public void addOrder(AddOrder addOrder, final Callback callback) {
        Observable<AddOrderResponse> getUsersObservable = ServiceGenerator
                .createService(AddOrderApi.class)
                .addOrder(addOrder);

        // Because of observeOn(mainThread), the Callback, and so the presenter's view updates, run
        // on the UI thread; without it they would run on an io thread.
        getUsersObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddOrderResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddOrderResponse addOrderResponse) {

                        // Exact, case-sensitive match: a status of "success" or "Success" is
                        // treated as a failure, and its message is passed on.
                        if(addOrderResponse.getStatus().equals("SUCCESS")) {
                            callback.onResponse(addOrderResponse);
                        } else {
                            callback.onFail(addOrderResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("lllllllllllll", String.valueOf(e.getMessage()));
                        // The view receives Constant.CANNOT_CONNECT, not the exception text; the
                        // real message only reaches the log, where String.valueOf turns a null
                        // message into "null".
                        callback.onFail(Constant.CANNOT_CONNECT);
                        Log.e("ooooooooooooooerror", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void addTakeAway(AddOrder addOrder, final Callback callback) {
        Observable<AddOrderResponse> getUsersObservable = ServiceGenerator
                .createService(AddOrderApi.class)
                .addTakeAway(addOrder);

        getUsersObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddOrderResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddOrderResponse addOrderResponse) {

                        if (addOrderResponse.getStatus().equals("SUCCESS")) {
                            callback.onResponse(addOrderResponse);
                        } else {
                            callback.onFail(addOrderResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("lllllllllllll", String.valueOf(e.getMessage()));
                        callback.onFail(Constant.CANNOT_CONNECT);
                        Log.e("ooooooooooooooerror", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
