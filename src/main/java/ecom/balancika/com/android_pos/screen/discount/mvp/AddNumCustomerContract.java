/*
 * Splits the customer-count update into three roles: the presenter starts it, the interactor sends
 * the request and answers through a Callback, and the view shows loading and the outcome.
 */
package ecom.balancika.com.android_pos.screen.discount.mvp;

import ecom.balancika.com.android_pos.callback.Callback;

public interface AddNumCustomerContract {
  interface addNumCustomerPresenter {
    void addNumCustomer(int numCustomer,String tableId);
  }

  interface addNumCustomerInteractor {
    void addNumCustomer(int numCustomer,String tableId, Callback callback);
  }

  interface addNumCustomerView {
    void showLoading();

    void hideLoading();

    <E> void addNumCustomerSuccess(E response);

    void addNumCustomerFail(String msg);
  }
}
