/*
 * Sends the new customer count for a table to the server through a Retrofit service and maps the
 * reply onto the Callback. The request runs on the io scheduler and its results arrive on the
 * Android main thread, so callbacks can touch views. A reply with status SUCCESS goes to
 * onResponse, any other status passes the server's message to onFail, and network or parse errors
 * report Constant.CANNOT_CONNECT.
 */
package ecom.balancika.com.android_pos.screen.discount.mvp;

import ecom.balancika.com.android_pos.api.AddNumCustomerApi;
import ecom.balancika.com.android_pos.callback.Callback;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.discount.enity.AddNumCustomerResponse;
import ecom.balancika.com.android_pos.util.Constant;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddNumCustomerInteractorImp implements AddNumCustomerContract.addNumCustomerInteractor {

  @Override public void addNumCustomer(int numCustomer,String tableId, Callback callback) {
    AddNumCustomerApi addNumCustomerApi = ServiceGenerator.createService(AddNumCustomerApi.class);
    addNumCustomerApi.addNumCustomer(numCustomer,tableId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<AddNumCustomerResponse>() {
          @Override public void onSubscribe(Disposable d) {

          }

          @Override public void onNext(AddNumCustomerResponse addNumCustomerResponse) {
            if (addNumCustomerResponse.getStatus().equals("SUCCESS")){
              callback.onResponse(addNumCustomerResponse);
            }else {
              callback.onFail(addNumCustomerResponse.getMessage());
            }
          }

          @Override public void onError(Throwable e) {
            callback.onFail(Constant.CANNOT_CONNECT);
          }

          @Override public void onComplete() {

          }
        });
  }
}
