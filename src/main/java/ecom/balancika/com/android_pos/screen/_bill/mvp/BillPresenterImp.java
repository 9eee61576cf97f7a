/*
 * Sends bill requests through a Retrofit BillApi and reports back to the BillView it was built
 * with. getBill and addSplitBill follow one pattern: show loading, run the call on the io
 * scheduler, deliver on the Android main thread, then hand the body or the error to the view and
 * hide loading. Because delivery is on the main thread, every view callback may touch widgets
 * directly. The view is the only state this presenter keeps.
 */
package ecom.balancika.com.android_pos.screen._bill.mvp;

import ecom.balancika.com.android_pos.api.BillApi;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen._bill.entity.BillResponse;
import ecom.balancika.com.android_pos.screen._bill.entity.request.SplitBill;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrderResponse;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class BillPresenterImp implements BillContract.BillPresenter {
    BillContract.BillView view;

    public BillPresenterImp(BillContract.BillView view) {
        this.view = view;
    }

    @Override
    public void getBill(String otlId) {
        BillApi billApi = ServiceGenerator.createService(BillApi.class);
        view.onLoading();
        billApi.getBill(otlId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<BillResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // The reply is wrapped in Response, so an HTTP error status also lands here
                    // rather than in onError, with body() null. That value reaches the view
                    // unchanged.
                    @Override
                    public void onSuccess(Response<BillResponse> billResponseResponse) {
                        view.getBillResponse(billResponseResponse.body());
                        view.onHideLoading();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both outcomes end with onHideLoading, which matches the onLoading call
                        // made before subscribing.
                        view.onError();
                        view.onHideLoading();
                    }
                });

    }

    @Override
    public void addSplitBill(SplitBill bill) {
        BillApi billApi = ServiceGenerator.createService(BillApi.class);
        view.onLoading();
        billApi.addSplitBill(bill).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<AddOrderResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<AddOrderResponse> addOrderResponseResponse) {
                        // The split reply is typed AddOrderResponse and goes to
                        // getSplitBillResponse as E.
                        view.getSplitBillResponse(addOrderResponseResponse.body());
                        view.onHideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError();
                        view.onHideLoading();
                    }
                });

    }
}
