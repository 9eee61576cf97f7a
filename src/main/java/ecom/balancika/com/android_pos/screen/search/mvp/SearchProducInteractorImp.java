/*
 * Runs SearchApi's two product calls on IO threads and reports to the given Callback on the main
 * thread. searchProduct passes every reply to onSuccess without checking it. getProductDetail
 * forwards a reply only when its status is "SUCCESS" and otherwise passes on the server's message.
 * Both methods turn any stream error into the fixed cannot-connect text. Each call builds a new
 * service and subscription and keeps no reference to either.
 */
package ecom.balancika.com.android_pos.screen.search.mvp;

import ecom.balancika.com.android_pos.api.SearchApi;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.customer.callback.Callback;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.DetailResponse;
import ecom.balancika.com.android_pos.screen.search.entity.SearchProductResponse;
import ecom.balancika.com.android_pos.util.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * searchProduct gets (currency, filter, groupId, limit, page, priceCode) and getProductDetail gets
 * (currency, itemId, priceCode), in SearchApi's order.
 */
public class SearchProducInteractorImp implements SearchProductContract.SearchProductInteractor {

    @Override
    public void searchProduct(String currency, String filter, String groupId, int limit, int page, String priceCode, Callback callback) {
        // The subscription is not stored, so it cannot be disposed, and the callback fires even if
        // the caller has gone away.
        ServiceGenerator.createService(SearchApi.class)
                .searchProduct(currency, filter, groupId, limit, page, priceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SearchProductResponse>() {
                    @Override
                    public void onNext(SearchProductResponse searchProductResponse) {
                        // Passed on unchecked, so a reply whose body reports a failure still
                        // reaches onSuccess.
                        callback.onSuccess(searchProductResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With a body-typed stream, a non-2xx HTTP status, a timeout or a parse
                        // failure all arrive here and show the same text.
                        callback.onError(Constant.CANNOT_CONNECT);
                    }

                    // The stream carries a single reply, so completion needs no extra action.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getProductDetail(String currency, String itemId, String priceCode, Callback callback) {
        ServiceGenerator.createService(SearchApi.class)
                .getProductDetail(currency, itemId, priceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<DetailResponse>() {
                    @Override
                    public void onNext(DetailResponse detailResponse) {
                        // The comparison is exact and case-sensitive, so a status such as
                        // "success" is treated as a failure.
                        if (detailResponse.getStatus().equals("SUCCESS")) {
                            callback.onSuccess(detailResponse);
                        } else {
                            // The server's own message is passed on here, not the fixed connection
                            // text.
                            callback.onError(detailResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
