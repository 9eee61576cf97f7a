/*
 * Loads a page of add-ons for a search text and item id through the AddOnApi service and passes
 * the list response to the view. Loading is shown before the request and hidden after either
 * outcome. A reply whose status is not SUCCESS reaches the view as the same CANNOT_CONNECT error
 * as a network failure.
 */
package ecom.balancika.com.android_pos.screen.addon.mvp;

import ecom.balancika.com.android_pos.api.AddOnApi;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.addon.entity.ListAddOnResponse;
import ecom.balancika.com.android_pos.util.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class AddOnPresenterImp implements AddOnConTract.AddOnPresenter {
    private AddOnConTract.AddOnView view;

    public AddOnPresenterImp(AddOnConTract.AddOnView view) {
        this.view = view;
    }

    @Override
    public void getAddOn(String search, String itemId, int page, int limit) {
        view.showLoading();
        ServiceGenerator
                .createService(AddOnApi.class)
                .getAddOn(search, itemId, page, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ListAddOnResponse>() {

                    @Override
                    public void onNext(ListAddOnResponse listAddOnResponse) {
                        // The status match is exact and case-sensitive; any other value, such as
                        // "success" in lower case, takes the error branch.
                        if (listAddOnResponse.getStatus().equals("SUCCESS")) {
                            view.getAddOnSuccess(listAddOnResponse);
                        } else {
                            view.onError(Constant.CANNOT_CONNECT);
                        }

                        view.hideLoading();

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(Constant.CANNOT_CONNECT);
                        view.hideLoading();
                    }

                    // Nothing is needed on completion, because onNext or onError has already
                    // hidden loading.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
