/*
 * Links the checkout view, presenter and interactor: the presenter fetches by otlId through the
 * interactor's Callback, and the view shows loading, then receives data or a failure message.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.checkout.mvp;

import ecom.balancika.com.android_pos.screen.customer.callback.Callback;

public interface CheckoutContract {
    interface CheckoutView{
        <E> void getCheckout(E data);
        void getCheckoutFail(String message);
        void showLoading();
        void hideLoading();
    }

    interface CheckoutPresenter{
        void getCheckout(String otlId);
    }

    interface CheckoutInteract{
        void getCheckout(String otlId, Callback callback);
    }
}
