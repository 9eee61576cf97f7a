/*
 * Runs floor and table requests through a service built by ServiceGenerator, fetching on the
 * RxJava io scheduler and delivering results on the Android main thread. Each method subscribes
 * once and hands the emitted response, or the error's message, to the callback it was given, so
 * callers need no threading of their own.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.outlet.mvp;

import ecom.balancika.com.android_pos.api.OutletService;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.callback.FloorCallback;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.callback.TableCallback;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.floor.FloorResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.table.TableResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class OutletInteractorImp implements OutletContract.OutletInteractor {

    @Override
    public void getFloor(int limit, int page, FloorCallback floorCallback) {
        // A new service instance is requested on each call; limit and page pass straight into the
        // request.
        ServiceGenerator.createService(OutletService.class)
                .getFloor(limit, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<FloorResponse>() {
                    @Override
                    public void onNext(FloorResponse response) {
                        // The response arrives at the callback as the generic E, so the receiver
                        // has to cast it to FloorResponse to read it.
                        floorCallback.onFloorSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage can return null, so the callback may receive a null
                        // error string.
                        floorCallback.onFloorError(e.getMessage());

                    }

                    // Completion needs no handling because the result was already delivered in
                    // onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getTable(String filter, String groupId, int limit, int page, String type, TableCallback tableCallback) {
        // filter, groupId, limit, page and type go to getTable in the same order they arrive.
        ServiceGenerator.createService(OutletService.class)
                .getTable(filter, groupId, limit, page, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<TableResponse>() {
                    @Override
                    public void onNext(TableResponse tableResponse) {
                        tableCallback.onTableSuccess(tableResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        tableCallback.onTableError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
