/*
 * Receives the outcome of a company-config request: either a result of any type or an error
 * message.
 */
package ecom.balancika.com.android_pos.screen.config.callback;

public interface CompanyCallBack {
   <E> void onSuccess(E data);

    void onError(String error);
}
