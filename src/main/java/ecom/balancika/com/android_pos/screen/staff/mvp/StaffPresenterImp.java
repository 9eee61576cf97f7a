/*
 * Connects a StaffView to a StaffInteractorImp. getStaff shows loading, passes the request on, and
 * on either outcome hides loading before handing the data or message to the view.
 */
package ecom.balancika.com.android_pos.screen.staff.mvp;

import ecom.balancika.com.android_pos.screen.customer.callback.Callback;

public class StaffPresenterImp implements StaffContract.StaffPresenter {
    private StaffContract.StaffView staffView;
    private StaffContract.StaffInteractor staffInteractor;

    public StaffPresenterImp(StaffContract.StaffView staffView) {
        this.staffView = staffView;
        this.staffInteractor = new StaffInteractorImp();
    }

    @Override
    public void getStaff(String filter, int limit, int page) {
        // Loading is shown before the request; both callback branches hide it first, so the
        // spinner never stays visible after a reply.
        this.staffView.onShowLoading();
        this.staffInteractor.getStaff(filter, limit, page, new Callback() {
            @Override
            public <E> void onSuccess(E data) {
                staffView.onHideLoading();
                staffView.onSuccess(data);
            }

            @Override
            public void onError(String message) {
                staffView.onHideLoading();
                staffView.onError(message);
            }
        });
    }
}
