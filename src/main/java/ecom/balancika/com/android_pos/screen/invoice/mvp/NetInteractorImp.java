/*
 * Runs the two server requests on an IO thread and delivers each outcome through a Callback on the
 * Android main thread. getNetAmount passes every response on as it is. addTip reports success only
 * when the status is "SUCCESS", and otherwise passes the server's message as the error. Any error
 * in either stream becomes the fixed text Constant.CANNOT_CONNECT, and the Throwable itself is not
 * passed on.
 */
package ecom.balancika.com.android_pos.screen.invoice.mvp;

import ecom.balancika.com.android_pos.api.NetApi;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.customer.callback.Callback;
import ecom.balancika.com.android_pos.screen.invoice.entity.currency.CurrencyResponse;
import ecom.balancika.com.android_pos.screen.invoice.entity.currency.tip.TipResponse;
import ecom.balancika.com.android_pos.util.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class NetInteractorImp implements NetContract.NetInteractor {
    /**
     * One NetApi service is created per interactor instance and used by both requests.
     */
    private NetApi service = ServiceGenerator.createService(NetApi.class);

    @Override
    public void getNetAmount(final Callback callback) {
        // subscribeOn moves the request off the main thread, and observeOn brings the callbacks
        // back to it. That lets the Callback chain update views directly.
        service.getNetAmount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<CurrencyResponse>() {
                    @Override
                    public void onNext(CurrencyResponse response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    @Override
    public void addTip(final int billId, String tableId, double tip, final Callback callback) {
        service.addTip(billId, tableId, tip)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<TipResponse>() {
                    @Override
                    public void onNext(TipResponse response) {
                        // equals is case-sensitive, so only the exact text "SUCCESS" counts. Any
                        // other status, such as "success", goes to onError with the response
                        // message.
                        if(response.getStatus().equals("SUCCESS")){
                            callback.onSuccess(response);
                        }else {
                            callback.onError(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() { }
                });
    }
}
