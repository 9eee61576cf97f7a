/*
 * Sends add-item and update-item requests through the AddItemApi Retrofit service and reports back
 * to the one view passed to the constructor. Each call shows loading first, runs the request on
 * the IO scheduler and delivers the outcome on the Android main thread. Loading is then hidden
 * after either the result callback or the error callback.
 */
package ecom.balancika.com.android_pos.screen.addon.mvp;

import ecom.balancika.com.android_pos.api.AddItemApi;
import ecom.balancika.com.android_pos.entity.add_item_request.AddItemRequest;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrderResponse;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class AddItemPresenterImp implements AddItemContract.AddItemPresenter {
    AddItemContract.AddItemView addItemView;

    public AddItemPresenterImp(AddItemContract.AddItemView addItemView) {
        this.addItemView = addItemView;
    }

    @Override
    public void addItem(AddItemRequest addItemRequest, boolean split) {
        this.addItemView.onShowLoading();
        ServiceGenerator.createService(AddItemApi.class).AddItem(addItemRequest, split)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<AddOrderResponse>>() {
                    // The Disposable is not kept, so nothing here can cancel a request once it is
                    // sent.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<AddOrderResponse> addOrderResponseResponse) {
                        addItemView.getResponse(addOrderResponseResponse.body());
                        addItemView.onHideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError runs before onHideLoading, and the Throwable is dropped, so the
                        // view learns only that the call failed.
                        addItemView.onError();
                        addItemView.onHideLoading();
                    }
                });
    }

    @Override
    public void updateItem(AddItemRequest request, String oldItemId) {
        this.addItemView.onShowLoading();
        ServiceGenerator.createService(AddItemApi.class).updateItem(request, oldItemId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<AddOrderResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<AddOrderResponse> response) {
                        // The update result goes to getResponse, the same callback addItem uses,
                        // so the view handles both results through one path.
                        addItemView.getResponse(response.body());
                        addItemView.onHideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        addItemView.onError();
                        addItemView.onHideLoading();
                    }
                });
    }
}
