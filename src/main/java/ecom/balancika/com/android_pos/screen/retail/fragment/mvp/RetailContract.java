/*
 * Declares the view and presenter pairs for the retail screen's items, held orders and barcode
 * lookup. Each presenter takes request parameters and answers through its view, with one method
 * per success and one String callback for failure.
 */
package ecom.balancika.com.android_pos.screen.retail.fragment.mvp;

import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrder;

public interface RetailContract {
    /**
     * The generic <E> lets each presenter pass its own response type, so the view must cast to the
     * type it expects.
     */
    interface ItemView {
        <E> void getGroupItem(E response);

        <E> void getItem(E response);

        void onError(String msg);
    }

    interface ItemPresenter {
        void getGroupItem(int limit, int page);

        void getItem(String currency, String groupId, int limit, int page, String priceCode);
    }

    interface HolderView {
        <E> void getHolder(E response);

        <E> void addHoldSuccess(E response);

        <E> void deleteHold(E response);

        void getHolderFailed(String msg);
    }

    interface HolderPresenter {
        void getHolder(int page, int size);

        void addHold(AddOrder addOrder);

        void deleteHold(String holdId);
    }

    interface ScanBarCodeView {
        <E> void getItemByScan(E response);

        void getItemByScanFailed(String msg);
    }

    interface ScanBarCodePresenter {
        void getItemByScan(String currency, String barcode, String priceCode);
    }
}
