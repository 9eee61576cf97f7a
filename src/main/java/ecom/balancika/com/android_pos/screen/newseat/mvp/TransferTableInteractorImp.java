/*
 * Runs the two network requests of the transfer screen: fetching a bill by its id and posting a
 * Transfer. Each is a Retrofit Single that works on the IO scheduler and delivers on the Android
 * main thread. Both map their outcome onto the shared Callback the same way. A successful HTTP
 * reply passes its body to onResponse, while a non-successful status or any thrown error calls
 * onFail with Constant.CANNOT_CONNECT, so the caller cannot tell those failures apart.
 */
package ecom.balancika.com.android_pos.screen.newseat.mvp;

import ecom.balancika.com.android_pos.api.OutletService;
import ecom.balancika.com.android_pos.api.TransferTableApi;
import ecom.balancika.com.android_pos.callback.Callback;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen._home.entity.BillResponse;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrderResponse;
import ecom.balancika.com.android_pos.screen.newseat.entity.Transfer;
import ecom.balancika.com.android_pos.util.Constant;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class TransferTableInteractorImp implements TransferContract.TransferTableInteractor {

    @Override
    public void getBill(String otlId, Callback callback) {
        // A fresh service proxy is built on each call, and subscribing starts the request at once;
        // each call ends in exactly one of onResponse or onFail.
        ServiceGenerator.createService(OutletService.class)
                .getBillByOTLId(otlId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<BillResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<BillResponse> response) {
                        // isSuccessful holds only for 2xx status codes; other codes still arrive
                        // in onSuccess because the Single yields the raw Response instead of
                        // failing.
                        if (response.isSuccessful()) {
                            callback.onResponse(response.body());
                        } else {
                            callback.onFail(Constant.CANNOT_CONNECT);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network faults, timeouts and body-conversion errors end here and get the
                        // same message as an error status.
                        callback.onFail(Constant.CANNOT_CONNECT);
                    }
                });
    }

    @Override
    public void addTransfer(Transfer transfer, Callback callback) {
        ServiceGenerator.createService(TransferTableApi.class)
                .addTransfer(transfer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<AddOrderResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<AddOrderResponse> response) {
                        // The same rules as getBill apply: non-2xx replies come here and are
                        // reported as a failure; otherwise the body is forwarded as-is.
                        if (response.isSuccessful()) {
                            callback.onResponse(response.body());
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
