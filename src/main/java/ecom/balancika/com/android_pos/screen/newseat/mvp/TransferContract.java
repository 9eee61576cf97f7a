/*
 * Declares the three roles of the table-transfer screen: the presenter calls the interactor, the
 * interactor reports through a Callback, and the presenter then drives the view's loading state
 * and result methods.
 */
package ecom.balancika.com.android_pos.screen.newseat.mvp;

import ecom.balancika.com.android_pos.callback.Callback;
import ecom.balancika.com.android_pos.screen.newseat.entity.Transfer;

public interface TransferContract {

    interface TransferTableView {

        void showLoading();

        void hideLoading();

        <E> void getBill(E e);

        <E> void transferBill(E e);

        void transferFail(String msg);
    }

    interface TransferTablePresenter {

        void getBill(String otlId);

        void addTransfer(Transfer transfer);
    }

    interface TransferTableInteractor {

        void getBill(String otlId, Callback callback);

        void addTransfer(Transfer transfer, Callback callback);
    }
}
