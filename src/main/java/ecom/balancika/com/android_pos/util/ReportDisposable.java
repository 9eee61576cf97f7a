/*
 * Creates the RxJava single observer used for report requests, routing a Retrofit response to
 * either the view's preview or its download callback. onShowLoading runs as soon as the observer
 * is built. onHideLoading runs at the end of both onSuccess and onError, so each outcome balances
 * it.
 */
package ecom.balancika.com.android_pos.util;

import android.os.Handler;

import ecom.balancika.com.android_pos.screen.report.mvp.PointOfSaleContract;

import io.reactivex.observers.DisposableSingleObserver;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ReportDisposable {

    public static DisposableSingleObserver<Response<ResponseBody>> getDisposableObject(final PointOfSaleContract.PointOfSaleView view, final String downloadType, final String reportName) {
        view.onShowLoading();
        return new DisposableSingleObserver<Response<ResponseBody>>() {
            @Override
            public void onSuccess(final Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    if (downloadType.equals(Constant.PREVIEW)) {
                        // new Handler() binds to the Looper of the thread running onSuccess, which
                        // must have one. The preview arrives 500 ms later, after onHideLoading
                        // below has already run.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                view.onPreview(response.body());
                            }
                        }, 500);

                    } else {
                        view.onDownload(response.body(), reportName);
                    }

                } else {
                    // A non-2xx HTTP status is reported with the same message as a network error.
                    view.onFailed(Constant.CANNOT_CONNECT);
                }
                view.onHideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.onFailed(Constant.CANNOT_CONNECT);
                view.onHideLoading();
            }
        };
    }

}
