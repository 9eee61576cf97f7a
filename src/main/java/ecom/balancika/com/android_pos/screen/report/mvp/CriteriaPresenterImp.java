/*
 * Loads lookup data for report criteria. Each of the four methods starts one API request on an
 * RxJava IO thread and delivers its outcome on the Android main thread. A 2xx reply's body goes to
 * the view's single generic success callback, whatever its response type. Any other status, or a
 * thrown error, reaches the view as the same Constant.CANNOT_CONNECT text. The methods share only
 * the api and view fields, so they may be called in any order or together, each with its own
 * observer.
 */
package ecom.balancika.com.android_pos.screen.report.mvp;

import ecom.balancika.com.android_pos.api.CriteriaApi;
import ecom.balancika.com.android_pos.entity.criteria_response.CardResponse;
import ecom.balancika.com.android_pos.entity.criteria_response.EmployeeResponse;
import ecom.balancika.com.android_pos.entity.criteria_response.ItemGroupResponse;
import ecom.balancika.com.android_pos.entity.criteria_response.LocationResponse;
import ecom.balancika.com.android_pos.retrofit.ReportServiceGenerator;
import ecom.balancika.com.android_pos.util.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class CriteriaPresenterImp implements CriteriaContract.CriteriaPresenter {
    /**
     * The field initializer runs before the constructor body, so each presenter instance gets its
     * own API object from ReportServiceGenerator.
     */
    CriteriaApi api = ReportServiceGenerator.createService(CriteriaApi.class);
    /**
     * Set once in the constructor and read by every observer callback after its request finishes.
     */
    CriteriaContract.CriteriaView view;

    public CriteriaPresenterImp(CriteriaContract.CriteriaView view) {
        this.view = view;
    }

    @Override
    public void getLocation() {
        // subscribeOn moves the request onto the IO pool. observeOn brings onSuccess and onError
        // back to the main thread, so the view can touch UI directly.
        api.getLocation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Response<LocationResponse>>() {
                    @Override
                    public void onSuccess(Response<LocationResponse> response) {
                        // Retrofit calls onSuccess for every HTTP status. isSuccessful is true
                        // only for 200 to 299, so a 404, for example, takes the else branch.
                        if (response.isSuccessful()) {
                            view.getCriteriaSuccess(response.body());
                        } else {
                            view.getError(Constant.CANNOT_CONNECT);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when the request itself fails, such as no network or a body that
                        // cannot be converted. The view gets the same text as for an HTTP error.
                        view.getError(Constant.CANNOT_CONNECT);
                    }
                });
    }

    @Override
    public void getEmployee() {
        api.getEmployee()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Response<EmployeeResponse>>() {
                    @Override
                    public void onSuccess(Response<EmployeeResponse> response) {
                        if (response.isSuccessful()) {
                            // The employee body goes through the same generic callback as the
                            // other three lookups, so its runtime type is all that tells them
                            // apart.
                            view.getCriteriaSuccess(response.body());
                        } else {
                            view.getError(Constant.CANNOT_CONNECT);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(Constant.CANNOT_CONNECT);
                    }
                });
    }

    @Override
    public void getItemGroup() {
        // Uses the same pipeline as getLocation; only the API method and the response type differ.
        api.getItemGroup()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Response<ItemGroupResponse>>() {
                    @Override
                    public void onSuccess(Response<ItemGroupResponse> response) {
                        if (response.isSuccessful()) {
                            view.getCriteriaSuccess(response.body());
                        } else {
                            view.getError(Constant.CANNOT_CONNECT);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(Constant.CANNOT_CONNECT);
                    }
                });
    }

    @Override
    public void getCard() {
        // The observer is created inline and not stored, so this class keeps no Disposable for a
        // request that is still running.
        api.getCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Response<CardResponse>>() {
                    @Override
                    public void onSuccess(Response<CardResponse> response) {
                        if (response.isSuccessful()) {
                            // Card data arrives through the same callback as locations, employees
                            // and item groups.
                            view.getCriteriaSuccess(response.body());
                        } else {
                            view.getError(Constant.CANNOT_CONNECT);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getError(Constant.CANNOT_CONNECT);
                    }
                });
    }
}
