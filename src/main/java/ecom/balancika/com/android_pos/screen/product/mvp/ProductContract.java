package ecom.balancika.com.android_pos.screen.product.mvp;

/**
 * Presenter and view sides of the product screen; limit and page go to the server unchanged.
 */
public interface ProductContract {
    interface ProductPresenter {
        void getProductGroup(int limit, int page);
        void getItems(String currency,String groupId,int limit, int page,String priceCode);
        void getItemDetail(String currency, String itemId, String priceCode);
    }
    interface ProductView{
        void showLoading();
        void hideLoading();
        <E> void  onProductGroupResponse(E response);
        <E> void getProductSuccess(E response);
        <E> void getProductDetail(E response);
        /**
         * Used both for failed requests and for replies whose status is not "SUCCESS".
         */
        void onError();

    }

}
