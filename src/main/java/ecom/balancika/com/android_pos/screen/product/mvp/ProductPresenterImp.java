/*
 * Serves the product screen by fetching product groups, the items of a group and one item's detail
 * through OrderApi, each on the RxJava io scheduler with callbacks on the Android main thread.
 * Replies arrive unwrapped and count as successful only when their status equals SUCCESS; any
 * other status or a thrown error calls the view's onError. Loading is split across calls:
 * getProductGroup shows the indicator but hides it only on failure, while getItems never shows it
 * yet hides it on every outcome.
 */
package ecom.balancika.com.android_pos.screen.product.mvp;

import ecom.balancika.com.android_pos.api.OrderApi;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.DetailResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.ItemResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.MainCategoryResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ProductPresenterImp implements ProductContract.ProductPresenter {
    /**
     * The single view every callback reports to, fixed at construction.
     */
    ProductContract.ProductView view;

    public ProductPresenterImp(ProductContract.ProductView view) {
        this.view = view;
    }

    @Override
    public void getProductGroup(int limit, int page) {
        view.showLoading();
        ServiceGenerator.createService(OrderApi.class).getMainCategory(limit, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MainCategoryResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MainCategoryResponse mainCategoryResponse) {
                // Passes the whole MainCategoryResponse, not just its list, to the view.
                if (mainCategoryResponse.getStatus().equals("SUCCESS")) {
                    view.onProductGroupResponse(mainCategoryResponse);
                } else {
                    view.onError();
                    view.hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.onError();
                view.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void getItems(String currency, String groupId, int limit, int page, String priceCode) {
        // Category id, limit, page and price code go to getItemByCategory unchanged, so paging is
        // whatever the caller computes.
        ServiceGenerator.createService(OrderApi.class).getItemByCategory(currency, groupId, limit, page, priceCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ItemResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ItemResponse itemResponse) {
                if (itemResponse.getStatus().equals("SUCCESS")) {
                    view.getProductSuccess(itemResponse);

                } else {
                    view.onError();
                }
                // Runs after either branch, so the view's result or error handler always executes
                // before the indicator disappears.
                view.hideLoading();

            }

            @Override
            public void onError(Throwable e) {
                view.onError();
                view.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void getItemDetail(String currency, String itemId, String priceCode) {
        view.showLoading();
        // Same request as the bill screen's item detail, reported through this view's
        // getProductDetail.
        ServiceGenerator.createService(OrderApi.class).getItemDetail(currency, itemId, priceCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DetailResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DetailResponse detailResponse) {
                if (detailResponse.getStatus().equals("SUCCESS")) {
                    view.getProductDetail(detailResponse);
                } else {
                    view.onError();
                }
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Hides before reporting the error, the reverse of the order in the other two
                // failure handlers.
                view.hideLoading();
                view.onError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
