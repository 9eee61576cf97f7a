/*
 * Drives the view around a submission: it shows the loading state, hands the AddOrder to an
 * interactor it creates itself, then reports the outcome and hides the loading state.
 */
package ecom.balancika.com.android_pos.screen.confirmorder.mvp;

import ecom.balancika.com.android_pos.callback.Callback;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrder;

public class AddOrderPresenterImp implements AddOrderContract.AddOrderPresenter {

    private AddOrderContract.AddOrderInteractor interactor;
    private AddOrderContract.AddOrderView view;

    public AddOrderPresenterImp(AddOrderContract.AddOrderView view) {
        this.view = view;
        this.interactor = new AddOrderInteractorImp();

    }
    @Override
    public void addOrder(AddOrder addOrder) {
        view.showLoading();
        interactor.addOrder(addOrder, new Callback() {
            @Override
            public <E> void onResponse(E o) {
                // The result is passed on before hideLoading, so the view handles it while the
                // loading state is still showing.
                view.addOrderSuccess(o);
                view.hideLoading();
            }

            @Override
            public void onFail(String s) {
                view.addOrderFail(s);
                view.hideLoading();

            }
        });
    }

    @Override
    public void addTakeAway(AddOrder addOrder) {
        view.showLoading();
        interactor.addTakeAway(addOrder, new Callback() {
            @Override
            public <E> void onResponse(E o) {
                view.addTakeAwaySuccess(o);
                view.hideLoading();
            }

            @Override
            public void onFail(String s) {
                // Take-away failures reuse addOrderFail, so this call alone does not tell the view
                // which request failed.
                view.addOrderFail(s);
                view.hideLoading();
            }
        });
    }


}
