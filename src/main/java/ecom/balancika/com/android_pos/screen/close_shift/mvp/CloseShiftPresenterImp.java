/*
 * Runs the two close-shift network calls through ShiftApi and hands each result back to the view.
 * Each request is subscribed on the RxJava IO scheduler and observed on the Android main thread,
 * so every view callback runs on the UI thread. A 2xx response passes its parsed body to the
 * matching view method. A non-2xx status or any thrown error sends Constant.CANNOT_CONNECT to
 * getError.
 */
package ecom.balancika.com.android_pos.screen.close_shift.mvp;

import ecom.balancika.com.android_pos.api.ShiftApi;
import ecom.balancika.com.android_pos.entity.DefaultResponse;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.close_shift.response.InformationCloseShift;
import ecom.balancika.com.android_pos.screen.preview_close_shift.entity.AddCloseShift;
import ecom.balancika.com.android_pos.util.Constant;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class CloseShiftPresenterImp implements CloseShiftContract.CloseShiftPresenter {
    /**
     * Set once in the constructor and called from every callback below, so it must be non-null by
     * the time a response arrives.
     */
    CloseShiftContract.CloseShiftView view;
    /**
     * Built through ServiceGenerator once per presenter instance and shared by both requests.
     */
    ShiftApi api = ServiceGenerator.createService(ShiftApi.class);

    public CloseShiftPresenterImp(CloseShiftContract.CloseShiftView view) {
        this.view = view;
    }

    @Override
    public void getCloseShiftInfor(String shiftId) {
        // Nothing is sent until subscribe is called, and the Single then ends in exactly one
        // onSuccess or one onError.
        api.getCloseShiftDetail(shiftId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<InformationCloseShift>>() {
                    // The Disposable is not stored, so this presenter holds nothing that could
                    // cancel the request after it starts.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<InformationCloseShift> infor) {
                        // Only a 2xx status reaches getCloseShiftInfo; any other status is
                        // reported through getError. Retrofit leaves body() null for 204 and 205.
                        if (infor.isSuccessful()) {
                            view.getCloseShiftInfo(infor.body());
                        } else {
                            view.getError(Constant.CANNOT_CONNECT);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Covers failures that have no HTTP status to check, such as a lost
                        // connection or a body the converter cannot parse. The view gets the same
                        // message as for a bad status, so it cannot tell these cases apart.
                        view.getError(Constant.CANNOT_CONNECT);
                    }
                });
    }

    @Override
    public void addCloseShift(AddCloseShift addCloseShift) {
        // Sends the AddCloseShift as the request. It uses the same thread setup as
        // getCloseShiftInfor, so addCloseShiftInfo and getError also run on the main thread.
        api.addCloseShift(addCloseShift)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<DefaultResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<DefaultResponse> defaultResponseResponse) {
                        // As with the detail request, a non-2xx status is reported through getError.
                        if (defaultResponseResponse.isSuccessful()) {
                            view.addCloseShiftInfo(defaultResponseResponse.body());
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
