/*
 * Defines the three roles of order submission: the view shows progress and results, the presenter
 * takes an AddOrder, and the interactor sends it and reports back through a Callback.
 */
package ecom.balancika.com.android_pos.screen.confirmorder.mvp;

import ecom.balancika.com.android_pos.callback.Callback;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrder;

public interface AddOrderContract {
    interface AddOrderView {
        void showLoading();

        void hideLoading();

        <E> void addOrderSuccess(E o);

        void addOrderFail(String smsError);

        <E> void addTakeAwaySuccess(E response);
    }

    interface AddOrderPresenter {

        void addOrder(AddOrder addOrder);

        void addTakeAway(AddOrder addOrder);

    }

    interface AddOrderInteractor {
        void addOrder(AddOrder addOrder, Callback callback);

        void addTakeAway(AddOrder addOrder, Callback callback);

    }
}
