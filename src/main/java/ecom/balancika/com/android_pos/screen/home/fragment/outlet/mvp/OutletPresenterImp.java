/*
 * Bridges the outlet view and OutletInteractorImp, wrapping each request in a callback that
 * forwards success or error back to the view. The presenter creates its own interactor, so it
 * cannot be swapped for a test double without changing the constructor.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.outlet.mvp;

import ecom.balancika.com.android_pos.screen.home.fragment.outlet.callback.FloorCallback;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.callback.TableCallback;

public class OutletPresenterImp implements OutletContract.OutletPresenter {
    private OutletContract.OutletView outletView;
    private OutletContract.OutletInteractor outletInteractor;

    public OutletPresenterImp(OutletContract.OutletView outletView) {
        this.outletView = outletView;
        this.outletInteractor = new OutletInteractorImp();
    }

    /**
     * Turns the loading indicator on but hides it only on error; on success it stays visible until
     * something else, such as getTable's callbacks, hides it.
     */
    @Override
    public void getFloor(int limit, int page) {
        outletView.onShowLoading();
        outletInteractor.getFloor(limit, page, new FloorCallback() {
            @Override
            public <E> void onFloorSuccess(E data) {
                outletView.onFloorSuccess(data);
            }

            @Override
            public void onFloorError(String error) {
                outletView.onFloorError(error);
                outletView.onHideLoading();
            }
        });
    }

    /**
     * Never turns loading on itself, yet hides it on both outcomes, clearing an indicator that
     * getFloor left on.
     */
    @Override
    public void getTable(String filter, String groupId, int limit, int page, String type) {
        outletInteractor.getTable(filter, groupId, limit, page, type, new TableCallback() {
            @Override
            public <E> void onTableSuccess(E data) {
                outletView.onTableSuccess(data);
                outletView.onHideLoading();
            }

            @Override
            public void onTableError(String error) {
                outletView.onTableError(error);
                outletView.onHideLoading();
            }
        });
    }

}
