/*
 * Runs one customer-count update: it shows the view's loading dialog, hands the request to the
 * interactor built in the constructor, and on either outcome tells the view before hiding the
 * dialog.
 */
package ecom.balancika.com.android_pos.screen.discount.mvp;

import ecom.balancika.com.android_pos.callback.Callback;

public class AddNumCustomerPresenterImp implements AddNumCustomerContract.addNumCustomerPresenter {

  private AddNumCustomerContract.addNumCustomerInteractor interactor;
  private AddNumCustomerContract.addNumCustomerView view;

  public AddNumCustomerPresenterImp(AddNumCustomerContract.addNumCustomerView view){
    this.view = view;
    interactor = new AddNumCustomerInteractorImp();
  }
  @Override public void addNumCustomer(int numCustomer,String tableId) {
    view.showLoading();
    interactor.addNumCustomer(numCustomer,tableId, new Callback() {
      @Override public <E> void onResponse(E result) {
        // The view gets the result before hideLoading, and it may finish itself in between.
        view.addNumCustomerSuccess(result);
        view.hideLoading();
      }

      @Override public void onFail(String message) {
        view.addNumCustomerFail(message);
        view.hideLoading();
      }
    });
  }
}
