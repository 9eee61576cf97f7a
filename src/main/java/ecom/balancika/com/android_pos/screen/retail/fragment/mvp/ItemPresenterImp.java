/*
 * Fetches item categories and the items within a category from OrderApi, handing each response to
 * an ItemView on the main thread. getGroupItem creates the OrderApi service and stores it in the
 * api field, which getItem then reuses, so getGroupItem must run before getItem. Errors in both
 * calls are reported through view.onError with the connection-failure message.
 */
package ecom.balancika.com.android_pos.screen.retail.fragment.mvp;

import ecom.balancika.com.android_pos.api.OrderApi;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.ItemResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.MainCategoryResponse;
import ecom.balancika.com.android_pos.util.Constant;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ItemPresenterImp implements RetailContract.ItemPresenter {

    RetailContract.ItemView view;
    /**
     * Assigned only in getGroupItem and replaced on each of its calls. getItem reads it without
     * creating one.
     */
    OrderApi api;

    public ItemPresenterImp(RetailContract.ItemView view) {
        this.view = view;
    }

    @Override
    public void getGroupItem(int limit, int page) {
        api = ServiceGenerator.createService(OrderApi.class);
        api.getMainCategory(limit, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MainCategoryResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MainCategoryResponse mainCategoryResponse) {
                        // Each emitted MainCategoryResponse goes to the view unchanged, and the
                        // generic view method takes it untyped.
                        view.getGroupItem(mainCategoryResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getItem(String currency, String groupId, int limit, int page, String priceCode) {
        // Uses the api stored by getGroupItem. If that method has not run yet, the field is still
        // null.
        api.getItemByCategory(currency, groupId, limit, page, priceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ItemResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ItemResponse itemResponse) {
                        view.getItem(itemResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, network or parsing, ends the stream and shows the same
                        // connection message as the group load.
                        view.onError(Constant.CANNOT_CONNECT);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
