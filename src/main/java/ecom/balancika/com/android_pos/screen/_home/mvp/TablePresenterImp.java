/*
 * Runs the floor, table and bill requests on an IO thread through a service created for each call,
 * and hands each result back to the view on the Android main thread. The view passed to the
 * constructor receives every callback. Results arrive untyped through the view's generic methods,
 * so the view must cast them to FloorResponse, TableResponse or BillResponse. Floor and table
 * requests are handled by a DisposableObserver. The bill request is a Single whose HTTP response
 * is checked before delivery.
 */
package ecom.balancika.com.android_pos.screen._home.mvp;

import ecom.balancika.com.android_pos.api.OutletService;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen._home.entity.BillResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.floor.FloorResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.table.TableResponse;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class TablePresenterImp implements TableContact.TablePresenter {
    /**
     * Held for the presenter's lifetime and called from main-thread callbacks; nothing here clears
     * it.
     */
    TableContact.TableView v;

    public TablePresenterImp(TableContact.TableView view) {
        this.v = view;
    }

    @Override
    public void getFloor(int limit, int page) {
        // Shows loading before subscribing; on success only onFloorSuccess runs, and the loading
        // indicator is hidden only on the error path.
        this.v.onShowLoading();
        ServiceGenerator.createService(OutletService.class)
                .getFloor(limit, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<FloorResponse>() {
                               @Override
                               public void onNext(FloorResponse floorResponse) {
                                   v.onFloorSuccess(floorResponse);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   v.onError();
                                   v.onHideLoading();
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }

    @Override
    public void getTable(String filter, String groupId, int limit, int page, String type) {
        // Unlike getFloor and getBill, this does not call onShowLoading, but it hides loading
        // after each delivered table response and on error.
        ServiceGenerator.createService(OutletService.class)
                .getTable(filter, groupId, limit, page, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<TableResponse>() {
                               @Override
                               public void onNext(TableResponse tableResponse) {
                                   v.onTableSuccess(tableResponse);
                                   v.onHideLoading();
                               }

                               @Override
                               public void onError(Throwable e) {
                                   v.onError();
                                   v.onHideLoading();
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }

    @Override
    public void getBill(String otlId) {
        // Each outcome below (a successful body, an HTTP error status or a thrown failure) ends
        // with onHideLoading, so the indicator shown here is always cleared.
        v.onShowLoading();
        ServiceGenerator.createService(OutletService.class)
                .getBillByOTLId(otlId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<BillResponse>>() {
                    // The Disposable is not kept, so this request cannot be cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<BillResponse> billResponseResponse) {
                        // With a Response wrapper, HTTP error statuses still arrive in onSuccess;
                        // they are reported through onError.
                        if (billResponseResponse.isSuccessful()) {
                            v.getBill(billResponseResponse.body());
                        } else {
                            v.onError();
                        }
                        v.onHideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when no HTTP response could be produced, such as a network or
                        // conversion failure.
                        v.onError();
                        v.onHideLoading();
                    }
                });
    }
}
