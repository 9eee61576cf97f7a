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
         * page and pageSize reach the API unchanged. No range checks happen on this side.
         */
        void getAddOn(String search, String category,  int page, int pageSize);
    }

    interface AddOnInteractor {
        void getAddOn(String search, String category, int page, int pageSize,
                             Callback callback);
    }
}
