/*
 * Sends the order screen's four catalogue requests through a service built by ServiceGenerator and
 * turns each reply into a Callback call. Every method follows one flow. The request runs on the io
 * scheduler and its result is observed on the Android main thread. A reply whose status is SUCCESS
 * goes to onResponse, any other reply goes to onFail with the server's message, and a stream error
 * goes to onFail with Constant.CANNOT_CONNECT. The class keeps no state, so calls are independent
 * and may overlap.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.order.mvp;

import ecom.balancika.com.android_pos.api.OrderApi;
import ecom.balancika.com.android_pos.callback.Callback;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.AddOnResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.DetailResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.ItemResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.MainCategoryResponse;
import ecom.balancika.com.android_pos.util.Constant;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderInteractImp implements OrderContract.OrderInteract {
    @Override
    public void getMainCategory(int limit, int page, final Callback callback) {
        // subscribeOn moves the network work off the calling thread, and observeOn makes every
        // callback below run on the main thread, so the presenter can touch views directly.
        ServiceGenerator.createService(OrderApi.class)
                .getMainCategory(limit, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MainCategoryResponse>() {
                    // The Disposable is not stored, so nothing in this class can cancel a request
                    // once it has started.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull MainCategoryResponse response) {
                        // The match is exact and case-sensitive: a status of SUCCESS calls
                        // onResponse, while success or FAILED both go to onFail with getMessage().
                        if(response.getStatus().equals("SUCCESS")){
                            callback.onResponse(response);
                        }else{
                            callback.onFail(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The Throwable is dropped, so every error the stream reports, whatever
                        // its cause, reaches the caller as the same CANNOT_CONNECT text.
                        callback.onFail(Constant.CANNOT_CONNECT);
                    }

                    // Completion triggers nothing; the reply was already handled in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getItems(String currency, String groupId, int limit, int page, String priceCode, final Callback callback) {
        // Same flow as getMainCategory, and onResponse receives an ItemResponse. currency,
        // groupId, limit, page and priceCode go to the API unchanged.
        ServiceGenerator.createService(OrderApi.class)
                .getItemByCategory(currency,groupId,limit,page,priceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ItemResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ItemResponse response) {
                        if(response.getStatus().equals("SUCCESS")){
                            callback.onResponse(response);
                        }else{
                            callback.onFail(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callback.onFail(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as getMainCategory; onResponse receives a DetailResponse for the given currency,
     * itemId and priceCode.
     */
    @Override
    public void getItemDetail(String currency, String itemId, String priceCode, final Callback callback) {
        ServiceGenerator.createService(OrderApi.class)
                .getItemDetail(currency, itemId, priceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DetailResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull DetailResponse response) {
                        // A DetailResponse that fails the status check also reaches onFail, so
                        // callers see server refusals and network failures on one path, told apart
                        // only by the message.
                        if(response.getStatus().equals("SUCCESS")){
                            callback.onResponse(response);
                        }else{
                            callback.onFail(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callback.onFail(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow again with an AddOnResponse; the presenter forwards this result to AddOnView
     * rather than OrderView.
     */
    @Override
    public void getAddOn(String currency, String itemId, String priceCode, final Callback callback) {
        ServiceGenerator.createService(OrderApi.class)
                .getAddOn(currency,itemId,priceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddOnResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull AddOnResponse response) {
                        if(response.getStatus().equals("SUCCESS")){
                            callback.onResponse(response);
                        }else{
                            callback.onFail(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callback.onFail(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
