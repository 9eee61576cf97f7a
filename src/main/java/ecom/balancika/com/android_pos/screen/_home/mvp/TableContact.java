/*
 * Pairs the presenter calls that load floors, tables and a bill by outlet id with the view
 * callbacks for loading state, errors and each untyped result.
 */
package ecom.balancika.com.android_pos.screen._home.mvp;

public interface TableContact {
    interface TablePresenter {
        void getFloor(int limit, int page);

        void getTable(String filter, String groupId, int limit, int page, String type);

        void getBill(String otlId);
    }

    interface TableView {
        void onShowLoading();

        void onHideLoading();

        void onError();

        <E> void onFloorSuccess(E e);

        <E> void onTableSuccess(E e);

        <E> void getBill(E e);
    }
}
