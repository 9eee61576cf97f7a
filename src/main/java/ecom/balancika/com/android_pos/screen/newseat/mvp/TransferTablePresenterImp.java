/*
 * Sits between the transfer view and its interactor. Each request first shows loading, then on the
 * callback hands the result or message to the view and hides loading again.
 */
package ecom.balancika.com.android_pos.screen.newseat.mvp;

import ecom.balancika.com.android_pos.callback.Callback;
import ecom.balancika.com.android_pos.screen.newseat.entity.Transfer;

public class TransferTablePresenterImp implements TransferContract.TransferTablePresenter {

    private TransferContract.TransferTableView view;

    private TransferContract.TransferTableInteractor interactor;

    public TransferTablePresenterImp(TransferContract.TransferTableView view){
        this.view = view;
        // The interactor is created here rather than passed in, so each presenter owns its own
        // instance.
        this.interactor = new TransferTableInteractorImp();
    }

    @Override
    public void getBill(String otlId) {
        view.showLoading();
        interactor.getBill(otlId, new Callback() {
            @Override
            public <E> void onResponse(E e) {
                view.getBill(e);
                view.hideLoading();
            }

            @Override
            public void onFail(String msg) {
                // A failed bill lookup is reported through transferFail too, since the view has no
                // separate method for bill failures.
                view.transferFail(msg);
                view.hideLoading();
            }
        });
    }

    @Override
    public void addTransfer(Transfer transfer) {
        view.showLoading();
        interactor.addTransfer(transfer, new Callback() {
            @Override
            public <E> void onResponse(E e) {
                view.transferBill(e);
                view.hideLoading();
            }

            @Override
            public void onFail(String msg) {
                view.transferFail(msg);
                view.hideLoading();
            }
        });
    }
}
