/*
 * Fetches one page of customers through CustomerApi on an RxJava background thread. It hands the
 * reply to the caller's Callback on the Android main thread.
 */
package ecom.balancika.com.android_pos.screen.customer.mvp;

import ecom.balancika.com.android_pos.api.CustomerApi;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.customer.callback.Callback;
import ecom.balancika.com.android_pos.screen.customer.entity.CustomerResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class CustomerInteractorImp implements CustomerContact.CustomerInteractor {
    /**
     * Created once, when the interactor is built, and reused for every request it makes.
     */
    private CustomerApi service = ServiceGenerator.createService(CustomerApi.class);
    @Override
    public void getCustomer(String currency, String filter, int limit, int page, Callback callback) {
        // subscribeOn keeps the network call off the main thread, and observeOn moves the
        // callbacks back to it so they can update views.
        service.getCustomer(currency,filter,limit,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<CustomerResponse>() {
                    @Override
                    public void onNext(CustomerResponse customerResponse) {
                        // The whole CustomerResponse is passed on untyped, so the receiver must
                        // cast it.
                        callback.onSuccess(customerResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message may be null for exceptions that carry none.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
