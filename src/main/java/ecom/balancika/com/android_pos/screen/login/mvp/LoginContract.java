/*
 * Declares the three roles of the login screen. The presenter drives requests, the interactor
 * performs them and answers through a Callback, and the view receives results, failures and
 * loading-state changes.
 */
package ecom.balancika.com.android_pos.screen.login.mvp;

import ecom.balancika.com.android_pos.callback.Callback;

public interface LoginContract {
    interface LoginView {
        <E> void loginSuccess(E response);

        void loginFail(String reason);

        void hideLoading();

        void showLoading();

        <E> void getDecimal(E decimal);

        void getDecimalFail(String reason);

        <E>void getShift(E shift);
    }

    interface LoginPresenter {
        void login(String username, String password);

        void getDecimal();

        void getShift(String uid, String locId);
    }

    /**
     * Implementations report their outcome through the Callback instead of returning a value.
     */
    interface LoginInteractor {
        void login(String username, String password, Callback callback);

        void getDecimal(Callback callback);

        void getShift(String uid, String locId,Callback callback);
    }
}
