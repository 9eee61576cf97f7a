/*
 * Groups the three roles of the outlet screen: the presenter takes paging requests and passes them
 * to the interactor with a callback, and the interactor's result flows back through the presenter
 * to the view, which also toggles a loading indicator.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.outlet.mvp;

import ecom.balancika.com.android_pos.screen.home.fragment.outlet.callback.FloorCallback;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.callback.TableCallback;

public interface OutletContract {
    interface OutletView {
        <E> void onFloorSuccess(E data);

        void onFloorError(String error);

        <E> void onTableSuccess(E data);

        void onTableError(String error);

        void onShowLoading();

        void onHideLoading();
    }

    interface OutletInteractor {
        void getFloor(int limit, int page, FloorCallback floorCallback);
        void getTable(String filter, String groupId, int limit, int page, String type, TableCallback tableCallback);
    }

    interface OutletPresenter {
        void getFloor(int limit, int page);
        void getTable(String filter, String groupId, int limit, int page, String type);
    }
}
