/*
 * Fetches the category sales report from ReportApi and returns it through a Callback on the main
 * thread. A single shared instance is created lazily by getInstance, and each getCategoryReport
 * call starts its own request.
 */
package ecom.balancika.com.android_pos.screen.retail.fragment.mvvm;

import ecom.balancika.com.android_pos.api.ReportApi;
import ecom.balancika.com.android_pos.retrofit.ReportServiceGenerator;
import ecom.balancika.com.android_pos.screen.retail.Callback;
import ecom.balancika.com.android_pos.screen.retail.entity.ReportCategoryResponse;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class ReportCategoryRepository {
    /**
     * getInstance creates this on first use and returns the same object afterwards.
     */
    static ReportCategoryRepository instance;

    public static ReportCategoryRepository getInstance(){
        if (instance == null){
            instance = new ReportCategoryRepository();
        }
        return instance;
    }

    public void getCategoryReport(boolean today, String dateFormat, Callback callback ){
        ReportServiceGenerator.createService(ReportApi.class)
                .getCategoryReport(today, dateFormat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<ReportCategoryResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<ReportCategoryResponse> response) {
                        // body() is null for a non-2xx status, so such replies reach the callback
                        // as null, the same as a failure.
                        callback.onResponse(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures arrive as a null payload through onResponse. onFailed is not
                        // called, so callers detect failure by checking for null.
                        callback.onResponse(null);

                    }
                });
    }
}
