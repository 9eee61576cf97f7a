/*
 * Loads the current shift detail for a location and opens new shifts through ShiftApi, reporting
 * to a ShiftView. One ShiftApi service is created in the constructor and shared by both calls.
 * Requests run on the io scheduler and answer on the main thread. Both non-2xx replies and
 * transport failures reach view.onError with the same connection message, so the view cannot tell
 * them apart.
 */
package ecom.balancika.com.android_pos.screen.retail.mvp;

import ecom.balancika.com.android_pos.api.ShiftApi;
import ecom.balancika.com.android_pos.entity.DefaultResponse;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.close_shift.request.AddShift;
import ecom.balancika.com.android_pos.screen.retail.entity.shift.ShiftDetail;
import ecom.balancika.com.android_pos.util.Constant;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class ShiftPresenterImp implements ShiftContract.ShiftPresenter {
    /**
     * Created once per presenter, so both requests go through the same service instance.
     */
    ShiftApi api;
    ShiftContract.ShiftView view;

    public ShiftPresenterImp(ShiftContract.ShiftView view) {
        // The service is built here rather than per call, so getShiftDetail and addOpenShift need
        // no setup call first.
        api = ServiceGenerator.createService(ShiftApi.class);
        this.view = view;
    }

    @Override
    public void getShiftDetail(String locId) {
        // Each call starts an independent request. Calling twice before the first returns gives
        // two view callbacks, in the order the replies arrive.
        api.getShiftDetail(locId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<ShiftDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<ShiftDetail> response) {
                        // A non-2xx reply is reported to the view through onError.
                        if (response.isSuccessful()) {
                            view.getShiftDetail(response.body());
                        } else {
                            view.onError(Constant.CANNOT_CONNECT);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures reach here.
                        view.onError(Constant.CANNOT_CONNECT);
                    }
                });
    }

    @Override
    public void addOpenShift(AddShift addShift) {
        api.addOpenShift(addShift)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<DefaultResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<DefaultResponse> defaultResponseResponse) {
                        // Same rule as getShiftDetail: a rejected open-shift request is reported
                        // through onError.
                        if (defaultResponseResponse.isSuccessful()) {
                            view.addOpenShift(defaultResponseResponse.body());
                        } else {
                            view.onError(Constant.CANNOT_CONNECT);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures of the open-shift request end here, with
                        // the same message as a rejected request.
                        view.onError(Constant.CANNOT_CONNECT);
                    }
                });
    }
}
