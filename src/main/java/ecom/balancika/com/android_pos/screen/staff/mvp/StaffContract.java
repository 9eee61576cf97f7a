/*
 * Defines the staff screen's three roles: the presenter takes a filter, limit and page request,
 * the interactor fetches it and reports through a Callback, and the view shows loading and then
 * the result or an error message.
 */
package ecom.balancika.com.android_pos.screen.staff.mvp;

import ecom.balancika.com.android_pos.screen.customer.callback.Callback;

public interface StaffContract {
    interface StaffPresenter {
        void getStaff(String filter, int limit, int page);
    }

    interface StaffView {
        void onShowLoading();

        void onHideLoading();

        <E> void onSuccess(E employeeList);

        void onError(String msg);
    }

    interface StaffInteractor {
        void getStaff(String filter, int limit, int page, Callback callback);
    }
}
