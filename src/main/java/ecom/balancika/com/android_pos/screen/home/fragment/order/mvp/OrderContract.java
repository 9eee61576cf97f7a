/*
 * Groups the view, presenter and interactor roles of the order screen into one contract. The
 * presenter methods take the same request values as the interactor methods, minus the Callback
 * through which the interactor hands back a response or a failure message.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.order.mvp;

import ecom.balancika.com.android_pos.callback.Callback;

public interface OrderContract {
    /**
     * OrderView has no add-on methods; add-on results go to AddOnView instead.
     */
    interface OrderView{
        void showLoading();
        void hideLoading();
        void onFail(String msg);
        <E> void onResponse(E response);
        <E> void getItemSuccess(E response);
        <E> void getItemDetailSuccess(E response);
        void getItemDetailFail(String message);
    }

    interface OrderPresenter{
        void getMainCategory(int limit, int page);
        void getItems(String currency, String groupId, int limit, int page, String priceCode);
        void getItemDetail(String currency, String itemId, String priceCode);
        void getAddOn(String currency, String itemId, String priceCode);
    }

    interface OrderInteract{
        void getMainCategory(int limit, int page, Callback callback);
        void getItems(String currency, String groupId, int limit, int page, String priceCode, Callback callback);
        void getItemDetail(String currency, String itemId, String priceCode, Callback callback);
        void getAddOn(String currency, String itemId, String priceCode, Callback callback);
    }
}
