/*
 * Defines the three roles of the net-amount screen. The interactor calls the server and reports
 * back through Callback. The presenter drives the interactor for the view. The view gets results,
 * errors and loading signals for both net-amount and tip requests.
 */
package ecom.balancika.com.android_pos.screen.invoice.mvp;

import ecom.balancika.com.android_pos.screen.customer.callback.Callback;

public interface NetContract {
    interface NetInteractor {
        void getNetAmount(Callback callback);
        void addTip(int billId, String tableId, double tip, Callback callback);
    }

    interface NetPresenter {
        void getNetAmount();
        void addTip(int billId, String tableId, double tip);
    }

    interface NetView {
        <E> void onSuccess(E obj);
        void onError(String error);
        void onShowLoading();
        void onHideLoading();
        <E> void addTipSuccess(E obj);
        void addTipError(String error);
    }

}
