/*
 * Fetches three lookup lists for the report search screen, each keyed by a modeId, and hands the
 * reply body to the matching view callback. Requests run on the RxJava IO pool, and results switch
 * to the main thread before the view is touched. getStatus and getType check the HTTP status,
 * while getDate passes the body on for any status. Transport errors in all three become
 * Constant.CANNOT_CONNECT through onFail.
 */
package ecom.balancika.com.android_pos.screen.report.mvp;

import ecom.balancika.com.android_pos.api.SearchReportApi;
import ecom.balancika.com.android_pos.retrofit.ReportServiceGenerator;
import ecom.balancika.com.android_pos.screen.report.entity.DateResponse;
import ecom.balancika.com.android_pos.screen.report.entity.DefaultResponse;
import ecom.balancika.com.android_pos.util.Constant;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class SearchReportPresenterImp implements SearchReportContract.SearchReportPresenter {
    /**
     * Created per presenter instance by the field initializer, before the constructor body runs.
     */
    SearchReportApi api = ReportServiceGenerator.createService(SearchReportApi.class);
    SearchReportContract.SearchReportView view;

    public SearchReportPresenterImp(SearchReportContract.SearchReportView view) {
        this.view = view;
    }

    @Override
    public void getDate(String modeId) {
        api.getDate(modeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<DateResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<DateResponse> dateResponseResponse) {
                        // Retrofit leaves body() null for a non-2xx reply, so in that case the
                        // view's getDate receives null and onFail is not called.
                        view.getDate(dateResponseResponse.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Covers network failures and reply bodies that cannot be converted to
                        // DateResponse.
                        view.onFail(Constant.CANNOT_CONNECT);
                    }
                });
    }

    @Override
    public void getStatus(String modeId) {
        // getStatus and getType share DefaultResponse as their reply type, so which view callback
        // is called is what tells the two lists apart.
        api.getStatus(modeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<DefaultResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<DefaultResponse> defaultResponse) {
                        // For a non-2xx reply the view is told through onFail.
                        if (defaultResponse.isSuccessful()) {
                            view.getStatus(defaultResponse.body());
                        } else {
                            view.onFail(Constant.CANNOT_CONNECT);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onFail(Constant.CANNOT_CONNECT);
                    }
                });
    }

    @Override
    public void getType(String modeId) {
        api.getType(modeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<DefaultResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<DefaultResponse> defaultResponse) {
                        // For a non-2xx reply the view is told through onFail.
                        if (defaultResponse.isSuccessful()) {
                            view.getType(defaultResponse.body());
                        } else {
                            view.onFail(Constant.CANNOT_CONNECT);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same message as the non-2xx branch, so the view cannot tell an
                        // HTTP error from a lost connection.
                        view.onFail(Constant.CANNOT_CONNECT);
                    }
                });
    }
}
