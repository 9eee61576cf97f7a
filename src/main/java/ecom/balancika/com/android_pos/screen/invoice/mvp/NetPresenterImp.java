/*
 * Connects a NetView to a NetInteractorImp. Each request first shows loading. The interactor's
 * callback then passes the result or error to the matching view method and hides loading after it.
 * Net-amount results go to onSuccess or onError, and tip results go to addTipSuccess or
 * addTipError.
 */
package ecom.balancika.com.android_pos.screen.invoice.mvp;

import ecom.balancika.com.android_pos.screen.customer.callback.Callback;

public class NetPresenterImp implements NetContract.NetPresenter {
    private NetContract.NetView view;
    private NetContract.NetInteractor interactor;

    public NetPresenterImp(NetContract.NetView view) {
        this.view = view;
        // The interactor is created here rather than passed in, so each presenter owns its own
        // instance.
        this.interactor = new NetInteractorImp();
    }

    @Override
    public void getNetAmount() {
        view.onShowLoading();
        interactor.getNetAmount(new Callback() {
            @Override
            public <E> void onSuccess(E obj) {
                view.onSuccess(obj);
                // On both paths loading is hidden after the result is handed over, so the view
                // handles the data while the indicator is still showing.
                view.onHideLoading();
            }

            @Override
            public void onError(String error) {
                view.onError(error);
                view.onHideLoading();
            }
        });
    }

    @Override
    public void addTip(int billId, String tableId, double tip) {
        view.onShowLoading();
        interactor.addTip(billId, tableId, tip, new Callback() {
            @Override
            public <E> void onSuccess(E obj) {
                view.addTipSuccess(obj);
                view.onHideLoading();
            }

            @Override
            public void onError(String error) {
                view.addTipError(error);
                view.onHideLoading();
            }
        });
    }
}
