/*
 * Groups the customer screen's three roles. The presenter asks the interactor for a page, the
 * interactor answers through a Callback, and the view receives the result along with signals to
 * show and hide loading.
 */
package ecom.balancika.com.android_pos.screen.customer.mvp;

import ecom.balancika.com.android_pos.screen.customer.callback.Callback;

public interface CustomerContact {
    interface CustomerInteractor {
        void getCustomer(String currency, String filter, int limit, int page, Callback callback);
    }

    interface CustomerView {
        <E> void onSuccess(E e);

        void onError(String message);

        void onShowLoading();

        void onHideLoading();
    }

    interface CustomerPresenter {
        void getCustomer(String currency, String filter, int limit, int page);
    }
}
