package ecom.balancika.com.android_pos.screen.search.mvp;

import ecom.balancika.com.android_pos.screen.customer.callback.Callback;

/**
 * MVP roles for the search screen. The interactor fetches data and reports through Callback, the
 * presenter forwards the result, and the view receives it.
 */
public interface SearchProductContract {
    interface SearchProductInteractor {

        /**
         * paginationNo counts from 1. Only page 1 makes the presenter show the loading indicator.
         */
        void searchProduct(String productName, String customerId, String currency, int limit, int paginationNo, String isSearch, Callback callback);
        void getProductDetail(String productName, String customerId, String currency, Callback callback);
    }

    interface SearchProductPresenter {

        void searchProduct(String productName , String customerId, String currency, int limit, int paginationNo, String isSearch);
        void getProductDetail(String productName, String customerId, String currency);
    }

    /**
     * Results are generic, so the view must cast data to the type the interactor delivers.
     */
    interface SearchProductView {

        void onShowLoading();
        void onHideLoading();
        <E> void onSuccess(E data);
        void onError(String error);
        <E> void getProductDetailSuccess(E data);
        void getProductDetailFail(String error);
    }
}
