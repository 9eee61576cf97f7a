/*
 * Drives one checkout load: it shows the loading state, asks its own CheckoutInteractorImp for the
 * otlId's data, and forwards the data or the error text to the view.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.checkout.mvp;

import ecom.balancika.com.android_pos.screen.customer.callback.Callback;

public class CheckoutPresenterImp implements CheckoutContract.CheckoutPresenter {

    private CheckoutContract.CheckoutView view;
    private CheckoutContract.CheckoutInteract interactor;

    public CheckoutPresenterImp(CheckoutContract.CheckoutView view) {
        this.view = view;
        this.interactor = new CheckoutInteractorImp();
    }

    @Override
    public void getCheckout(String otlId) {
        view.showLoading();
        interactor.getCheckout(otlId, new Callback() {
            @Override
            public <E> void onSuccess(E data) {
                // Both branches update the view first and call hideLoading after, so each request
                // pairs one showLoading with one hideLoading.
                view.getCheckout(data);
                view.hideLoading();
            }

            @Override
            public void onError(String error) {
                view.getCheckoutFail(error);
                view.hideLoading();
            }
        });
    }
}
