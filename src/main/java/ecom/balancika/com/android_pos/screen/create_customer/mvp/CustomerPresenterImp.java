/*
 * Runs the three customer network calls (create, find by phone, update) off the main thread and
 * hands each outcome to the view on the main thread. Each method builds a CustomerApi through
 * ServiceGenerator, shows loading, and subscribes; the callbacks report the outcome and then hide
 * loading. Create and update count a reply as success only when its body has the status "SUCCESS".
 * Find passes on whatever body arrives, null included.
 */
package ecom.balancika.com.android_pos.screen.create_customer.mvp;

import ecom.balancika.com.android_pos.api.CustomerApi;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.create_customer.entity.CustomerRequest;
import ecom.balancika.com.android_pos.screen.create_customer.entity.response.CreateCustomerResponse;
import ecom.balancika.com.android_pos.util.Constant;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class CustomerPresenterImp implements CustomerContract.CustomerPresenter {
    
    /**
     * The only shared state: the view given at construction, which every callback calls.
     */
    CustomerContract.CustomerView customerView;
    
    public CustomerPresenterImp(CustomerContract.CustomerView customerView){
        this.customerView = customerView;
    }

    @Override
    public void createCustomer(CustomerRequest customerRequest) {
        CustomerApi customerApi = ServiceGenerator.createService(CustomerApi.class);
        customerView.onLoading();
        // subscribeOn runs the HTTP request on the io pool; observeOn brings the result back to
        // the main thread so the view can touch widgets.
        customerApi.addCustomer(customerRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<CreateCustomerResponse>>() {
                    // The Disposable is not kept, so nothing here cancels the request, and its
                    // result reaches the view whenever it arrives.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<CreateCustomerResponse> response) {
                        // The null check comes first so getStatus is read only from a body that
                        // exists; with Retrofit a non-2xx reply has a null body and goes to the
                        // else branch.
                        if (response.body() != null && response.body().getStatus().equals("SUCCESS")){
                            customerView.createCustomerResponse(response.body());
                        }else {
                            // For example, a body with status "ERROR" passes its own message to
                            // onFailed, while a missing body falls back to
                            // Constant.CANNOT_CONNECT.
                            customerView.onFailed(response.body() != null ? response.body().getMessage() : Constant.CANNOT_CONNECT);
                        }
                        // Runs after either branch, so one response hides loading once.
                        customerView.onHideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No network, a timeout or an unparsable body all map to the same fixed
                        // message; the throwable's details are not passed on.
                        customerView.onFailed(Constant.CANNOT_CONNECT);
                        customerView.onHideLoading();
                    }
                });
    }

    @Override
    public void findCustomer(String tel_1) {
        CustomerApi customerApi = ServiceGenerator.createService(CustomerApi.class);
        customerView.onLoading();
        customerApi.getCustomer(tel_1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<CreateCustomerResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<CreateCustomerResponse> response) {
                        // No status check here: a null body, or one with a non-success status,
                        // goes to findCustomerSuccess unchanged, so the view must check it.
                        customerView.findCustomerSuccess(response.body());
                        customerView.onHideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        customerView.onFailed(Constant.CANNOT_CONNECT);
                        customerView.onHideLoading();
                    }
                });
    }

    @Override
    public void updateCustomer(CustomerRequest customerRequest) {
        CustomerApi customerApi = ServiceGenerator.createService(CustomerApi.class);
        customerView.onLoading();
        customerApi.updateCustomer(customerRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<CreateCustomerResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<CreateCustomerResponse> response) {
                        // Same rule as createCustomer: only a present body with status "SUCCESS"
                        // reaches updateCustomer.
                        if (response.body() != null && response.body().getStatus().equals("SUCCESS")){
                            customerView.updateCustomer(response.body());
                        }else {
                            customerView.onFailed(response.body() != null ? response.body().getMessage() : Constant.CANNOT_CONNECT);
                        }
                        customerView.onHideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        customerView.onFailed(Constant.CANNOT_CONNECT);
                        customerView.onHideLoading();
                    }
                });
    }
}
