package ecom.balancika.com.android_pos.screen.product.mvp;

/**
 * Presenter and view sides of the product screen; page and size go to the server unchanged.
 */
public interface ProductContract {
    interface ProductPresenter {
        void getProductGroup(int page, int size);
        void getItems(String categoryId,String outletId,int page, int size,String keySearch);
        void getItemDetail(String outletId, String item, String categoryId);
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
