/*
 * Connects the login view to a LoginInteractorImp it creates itself, forwarding each request and
 * turning callback results into view calls. Loading is shown when login starts and is hidden
 * either on login failure or on decimal success.
 */
package ecom.balancika.com.android_pos.screen.login.mvp;

import ecom.balancika.com.android_pos.callback.Callback;

public class LoginPresenterImp implements LoginContract.LoginPresenter {
    private LoginContract.LoginView view;
    private LoginContract.LoginInteractor interactor;

    public LoginPresenterImp(LoginContract.LoginView view) {
        this.view = view;
        interactor = new LoginInteractorImp();
    }

    @Override
    public void login(String username, String password) {
        view.showLoading();
        interactor.login(username, password, new Callback() {
            @Override
            public <E> void onResponse(E result) {
                // The loading indicator stays on after a successful login; only getDecimal's
                // success or a login failure hides it.
                view.loginSuccess(result);
            }

            @Override
            public void onFail(String reason) {
                view.loginFail(reason);
                view.hideLoading();
            }
        });
    }

    @Override
    public void getDecimal() {
        interactor.getDecimal(new Callback() {
            @Override
            public <E> void onResponse(E result) {
                view.getDecimal(result);
                view.hideLoading();
            }

            @Override
            public void onFail(String reason) {
                view.getDecimalFail(reason);
            }
        });
    }

    @Override
    public void getShift(String uid, String locId) {
        // No loading indicator is shown or hidden for the shift request.
        interactor.getShift(uid, locId, new Callback() {
            @Override
            public <E> void onResponse(E result) {
                view.getShift(result);
            }

            @Override
            public void onFail(String reason) {
                // Shift failures are reported through getDecimalFail, the same view method that
                // decimal failures use.
                view.getDecimalFail(reason);
            }
        });
    }
}
