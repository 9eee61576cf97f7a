/*
 * Runs a customer request on behalf of the view. It turns loading on, asks its own
 * CustomerInteractorImp for the page, and relays success or error to the view before turning
 * loading off.
 */
package ecom.balancika.com.android_pos.screen.customer.mvp;

import ecom.balancika.com.android_pos.screen.customer.callback.Callback;

public class CustomerPresenterImp implements  CustomerContact.CustomerPresenter{
    private  CustomerContact.CustomerView customerView;
    private  CustomerContact.CustomerInteractor customerInteractor;

    public CustomerPresenterImp(CustomerContact.CustomerView customerView) {
        this.customerView = customerView;
        this.customerInteractor = new CustomerInteractorImp();
    }

    @Override
    public void getCustomer(String currency, String filter, int limit, int page) {
        // Shown before the request starts. Each callback path hides it only after delivering its
        // result, so the indicator stays until an answer or an error arrives.
        customerView.onShowLoading();
        customerInteractor.getCustomer(currency, filter, limit, page, new Callback() {
            @Override
            public <E> void onSuccess(E e) {
                customerView.onSuccess(e);
                customerView.onHideLoading();
            }

            @Override
            public void onError(String message) {
                customerView.onError(message);
                customerView.onHideLoading();
            }
        });
    }
}
