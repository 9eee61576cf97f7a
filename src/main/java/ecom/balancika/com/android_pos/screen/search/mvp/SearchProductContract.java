/*
 * Defines the search screen's layers. The view calls the presenter, and the presenter calls the
 * interactor with a Callback. Results reach the view through one of two pairs: onSuccess/onError
 * for product lists, and getProductDetailSuccess/getProductDetailFail for a single product.
 */
package ecom.balancika.com.android_pos.screen.search.mvp;

import ecom.balancika.com.android_pos.screen.customer.callback.Callback;

public interface SearchProductContract {
    interface SearchProductInteractor {

        /**
         * page counts from 1. Only page 1 makes the presenter show the loading indicator.
         */
        void searchProduct(String currency, String filter, String groupId, int limit, int page, String priceCode, Callback callback);
        void getProductDetail(String currency, String itemId, String priceCode, Callback callback);
    }

    interface SearchProductPresenter {

        void searchProduct(String currency , String filter, String groupId, int limit, int page, String priceCode);
        void getProductDetail(String currency, String itemId, String priceCode);
    }

    interface SearchProductView {

        void onShowLoading();
        void onHideLoading();
        <E> void onSuccess(E data);
        void onError(String error);
        <E> void getProductDetailSuccess(E data);
        void getProductDetailFail(String error);
    }
}
