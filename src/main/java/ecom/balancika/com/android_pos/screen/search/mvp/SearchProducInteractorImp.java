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
 * The contract's parameter names do not match what the callers pass: searchProduct gets
 * (currency, filter, groupId, limit, page, priceCode) and getProductDetail gets
 * (currency, itemId, priceCode), in SearchApi's order.
 */
public class SearchProducInteractorImp implements SearchProductContract.SearchProductInteractor {

    @Override
    public void searchProduct(String productName, String customerId, String currency, int limit, int paginationNo, String isSearch, Callback callback) {
        ServiceGenerator.createService(SearchApi.class)
                .searchProduct(productName, customerId, currency, limit, paginationNo, isSearch)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SearchProductResponse>() {
                    @Override
                    public void onNext(SearchProductResponse searchProductResponse) {
                        callback.onSuccess(searchProductResponse);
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

    @Override
    public void getProductDetail(String productName, String customerId, String currency, Callback callback) {
        ServiceGenerator.createService(SearchApi.class)
                .getProductDetail(productName, customerId, currency)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<DetailResponse>() {
                    @Override
                    public void onNext(DetailResponse detailResponse) {
                        if (detailResponse.getStatus().equals("SUCCESS")) {
                            callback.onSuccess(detailResponse);
                        } else {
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
