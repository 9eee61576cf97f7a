/*
 * Fetches one page of staff from the StaffApi service and reports the outcome through a Callback.
 * The request runs off the main thread and results come back on it, so the callback may touch
 * views directly.
 */
package ecom.balancika.com.android_pos.screen.staff.mvp;

import ecom.balancika.com.android_pos.api.StaffApi;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.customer.callback.Callback;
import ecom.balancika.com.android_pos.screen.staff.entity.StaffResponse;
import ecom.balancika.com.android_pos.util.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class StaffInteractorImp implements StaffContract.StaffInteractor {

    @Override
    public void getStaff(String filter, int limit, int page, final Callback callback) {
        // A new service proxy is created on every call; nothing is cached between requests.
        StaffApi staffApi = ServiceGenerator.createService(StaffApi.class);
        // subscribeOn sends the network call to the io scheduler, and observeOn delivers onNext
        // and onError on the Android main thread.
        staffApi.getStaff(filter, limit, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<StaffResponse>() {
                    @Override
                    public void onNext(StaffResponse staffResponse) {
                        callback.onSuccess(staffResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure is reported as the Constant.CANNOT_CONNECT message; the
                        // Throwable itself is not passed on.
                        callback.onError(Constant.CANNOT_CONNECT);
                    }

                    // Nothing to do here, because onNext has already forwarded the response.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
