/*
 * Connects a SearchProductView to a SearchProducInteractorImp that the presenter creates itself.
 * searchProduct shows the loading indicator only for page 1, and on either outcome hands the
 * result to the view and then hides the indicator. That means onHideLoading also runs for later
 * pages where it was never shown. getProductDetail routes its result to the detail callbacks and
 * leaves the loading indicator alone.
 */
package ecom.balancika.com.android_pos.screen.search.mvp;

import ecom.balancika.com.android_pos.screen.customer.callback.Callback;

public class SearchProductPresenterImp implements SearchProductContract.SearchProductPresenter {

    private SearchProductContract.SearchProductInteractor interactor;
    private SearchProductContract.SearchProductView searchProductView;

    public SearchProductPresenterImp(SearchProductContract.SearchProductView searchProductView){
        this.searchProductView = searchProductView;
        // The interactor is built here rather than passed in, so a presenter is always tied to
        // that implementation.
        interactor = new SearchProducInteractorImp();
    }


    @Override
    public void searchProduct(String currency, String filter, String groupId, int limit, int page, String priceCode) {
        // Later pages are appended while the user scrolls, so no loading indicator blocks the
        // screen for them.
        if(page == 1){
            searchProductView.onShowLoading();
        }
        interactor.searchProduct(currency, filter, groupId, limit, page, priceCode, new Callback() {
            @Override
            public <E> void onSuccess(E data) {
                searchProductView.onSuccess(data);
                // The view gets the data before the indicator is hidden.
                searchProductView.onHideLoading();
            }

            @Override
            public void onError(String error) {
                searchProductView.onError(error);
                searchProductView.onHideLoading();
            }
        });
    }

    @Override
    public void getProductDetail(String currency, String itemId, String priceCode) {
        interactor.getProductDetail(currency,itemId,priceCode,new Callback() {
            @Override
            public <E> void onSuccess(E data) {
                searchProductView.getProductDetailSuccess(data);
            }

            @Override
            public void onError(String error) {
                searchProductView.getProductDetailFail(error);
            }
        });
    }
}
