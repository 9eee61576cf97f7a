/*
 * Fetches option data for the screen in two independent calls: getCustomize reads customization
 * data through OptionApi, and getItemDetail reads one item's detail for a currency and price code
 * through OrderApi. Both run on the IO scheduler, deliver on the Android main thread and end by
 * hiding loading. Only getItemDetail calls onLoading first; getCustomize never does.
 */
package ecom.balancika.com.android_pos.screen.addon.mvp;

import ecom.balancika.com.android_pos.api.OptionApi;
import ecom.balancika.com.android_pos.api.OrderApi;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.addon.entity.customresponse.CustomResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.DetailResponse;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class OptionPresenterImp implements OptionContract.OptionPresent {

    OptionContract.OptionView view;

    public OptionPresenterImp(OptionContract.OptionView view) {
        this.view = view;
    }

    @Override
    public void getCustomize() {
        ServiceGenerator.createService(OptionApi.class).getCustomize()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<CustomResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<CustomResponse> response) {
                        view.onResponse(response.body());
                        view.onHideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError();
                        view.onHideLoading();
                    }
                });
    }

    @Override
    public void getItemDetail(String currency, String itemId, String priceCode) {
        view.onLoading();
        ServiceGenerator.createService(OrderApi.class).getItemDetail(currency, itemId, priceCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DetailResponse>() {
                    // The Disposable is ignored, so the request runs to the end and calls back
                    // into the view whatever happens in the meantime.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DetailResponse response) {
                        // Only an exact "SUCCESS" status passes the detail to the view; any other
                        // status ends in getError, just like a network failure.
                        if (response.getStatus().equals("SUCCESS")) {
                            view.getProductDetail(response);
                        } else {
                            view.getError();
                        }
                        view.onHideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the status-failure path in onNext, here loading is hidden before
                        // getError is called.
                        view.onHideLoading();
                        view.getError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
