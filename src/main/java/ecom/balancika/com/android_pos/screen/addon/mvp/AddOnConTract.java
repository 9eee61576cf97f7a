package ecom.balancika.com.android_pos.screen.addon.mvp;

import ecom.balancika.com.android_pos.screen.customer.callback.Callback;

public interface AddOnConTract {
    interface AddOnView {
        <E> void getAddOnSuccess(E response);

        void showLoading();

        void onError(String msg);

        void hideLoading();
    }

    interface AddOnPresenter {
        /**
         * page and limit reach the API unchanged. No range checks happen on this side.
         */
        void getAddOn(String search, String itemId,  int page, int limit);
    }

    interface AddOnInteractor {
        void getAddOn(String search, String itemId, int page, int limit,
                             Callback callback);
    }
}
