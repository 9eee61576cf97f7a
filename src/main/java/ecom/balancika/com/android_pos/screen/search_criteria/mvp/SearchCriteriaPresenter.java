/*
 * Runs the three criteria searches against a Retrofit API built by `ReportServiceGenerator` and
 * forwards each outcome to the view. Each method subscribes to a `Single` on the io scheduler and
 * observes on the Android main thread, so the view callbacks run on the UI thread. A successful
 * HTTP response hands its body to `onSearchSuccess`. An error status or a thrown error sends
 * `Constant.CANNOT_CONNECT` to `onSearchFail`. Overlapping calls each report separately, in the
 * order they complete.
 */
package ecom.balancika.com.android_pos.screen.search_criteria.mvp;

import ecom.balancika.com.android_pos.api.SearchCriteriaApi;
import ecom.balancika.com.android_pos.entity.criteria_response.CustomerRes;
import ecom.balancika.com.android_pos.entity.criteria_response.ItemResponse;
import ecom.balancika.com.android_pos.entity.criteria_response.TransacIDResponse;
import ecom.balancika.com.android_pos.retrofit.ReportServiceGenerator;
import ecom.balancika.com.android_pos.util.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class SearchCriteriaPresenter implements SearchCriteriaContract.SearchCriteriaPresenter {
    private SearchCriteriaContract.SearchCriteriaView view;
    /**
     * Created once when the presenter is constructed and shared by all three searches.
     */
    private SearchCriteriaApi api = ReportServiceGenerator.createService(SearchCriteriaApi.class);

    public SearchCriteriaPresenter(SearchCriteriaContract.SearchCriteriaView view) {
        this.view = view;
    }

    @Override
    public void getCustomer(String filter, int limit, int page) {
        // `filter`, `limit` and `page` reach the API unchanged. The presenter does no validation
        // or paging arithmetic of its own.
        api.getCustomer(filter, limit, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Response<CustomerRes>>() {
                    @Override
                    public void onSuccess(Response<CustomerRes> customerResResponse) {
                        // Only a response in the 2xx range reaches onSearchSuccess, and its body is
                        // passed on unchanged.
                        if (customerResResponse.isSuccessful()) {
                            view.onSearchSuccess(customerResResponse.body());
                        } else {
                            view.onSearchFail(Constant.CANNOT_CONNECT);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // `onError` covers transport failures and body conversion errors. HTTP
                        // error codes arrive in `onSuccess` instead, yet both paths give the view
                        // the same message.
                        view.onSearchFail(Constant.CANNOT_CONNECT);
                    }
                });
    }

    @Override
    public void getItems(String filter, int limit, int page) {
        api.getItem(filter,limit,page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Response<ItemResponse>>() {
                    @Override
                    public void onSuccess(Response<ItemResponse> itemResponseResponse) {
                        // A 2xx response can still have a null body, which would be handed to the
                        // view as null.
                        if(itemResponseResponse.isSuccessful()){
                            view.onSearchSuccess(itemResponseResponse.body());
                        } else {
                            // The view cannot tell an HTTP error status from a network failure
                            // here, because both report `CANNOT_CONNECT`.
                            view.onSearchFail(Constant.CANNOT_CONNECT);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onSearchFail(Constant.CANNOT_CONNECT);
                    }
                });
    }

    @Override
    public void getTransacId(String filter, int limit, int page) {
        api.getTransacID(filter,limit,page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Response<TransacIDResponse>>() {
                    @Override
                    public void onSuccess(Response<TransacIDResponse> transacIDResponseResponse) {
                        if(transacIDResponseResponse.isSuccessful()){
                            // `onSearchSuccess` is generic, so the view receives this
                            // `TransacIDResponse` only as `E` and must tell the three response
                            // types apart by runtime type.
                            view.onSearchSuccess(transacIDResponseResponse.body());
                        } else {
                            view.onSearchFail(Constant.CANNOT_CONNECT);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed transaction-id search reports the same text as a failed
                        // customer or item search, so the message alone does not show which search
                        // failed.
                        view.onSearchFail(Constant.CANNOT_CONNECT);
                    }
                });
    }
}
