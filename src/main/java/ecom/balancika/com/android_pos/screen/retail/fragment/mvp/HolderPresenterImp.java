/*
 * Loads, creates and deletes held orders over HTTP and hands each result to a HolderView. Every
 * call builds a fresh HolderApi service, runs the request on the RxJava io scheduler and delivers
 * the outcome on the Android main thread, so the view callbacks can touch UI. All three failure
 * paths go to the single getHolderFailed callback, and only the message string tells them apart.
 */
package ecom.balancika.com.android_pos.screen.retail.fragment.mvp;

import ecom.balancika.com.android_pos.api.HolderApi;
import ecom.balancika.com.android_pos.entity.ConfirmResponse;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrder;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrderResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutResponse;
import ecom.balancika.com.android_pos.util.Constant;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class HolderPresenterImp implements RetailContract.HolderPresenter {

    /**
     * Set once in the constructor and used by every callback below.
     */
    RetailContract.HolderView holderView;

    public HolderPresenterImp(RetailContract.HolderView holderView) {
        this.holderView = holderView;
    }

    @Override
    public void getHolder(int page, int size) {
        ServiceGenerator.createService(HolderApi.class)
                .getHolder(page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<CheckoutResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<CheckoutResponse> response) {
                        // Retrofit's body() is null when the HTTP status is not 2xx, and no status
                        // check happens here, so the view can receive null as well as a parsed
                        // CheckoutResponse.
                        holderView.getHolder(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only transport or parsing failures reach here, and they are reported
                        // with the shared connection-failure message.
                        holderView.getHolderFailed(Constant.CANNOT_CONNECT);
                    }
                });
    }

    @Override
    public void addHold(AddOrder addOrder) {
        // addHold returns an Observable rather than a Single, so the view is told once per emitted
        // AddOrderResponse in onNext. The response arrives unwrapped, so no HTTP status is visible
        // here.
        ServiceGenerator.createService(HolderApi.class)
                .addHold(addOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddOrderResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddOrderResponse addOrderResponse) {
                        holderView.addHoldSuccess(addOrderResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This failure shares getHolderFailed with the load path, and the view can
                        // tell the two apart only by this message.
                        holderView.getHolderFailed("Add holder failed");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void deleteHold(String holdId) {
        ServiceGenerator.createService(HolderApi.class)
                .deleteHold(holdId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<ConfirmResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<ConfirmResponse> confirmResponseResponse) {
                        // As in getHolder, body() is passed on without a status check and may be
                        // null.
                        holderView.deleteHold(confirmResponseResponse.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        holderView.getHolderFailed("Unable to delete hold");
                    }
                });
    }
}
