/*
 * Pairs a view, which gets one search result or a failure message, with a presenter that runs
 * paged customer, item and transaction-id searches by text filter.
 */
package ecom.balancika.com.android_pos.screen.search_criteria.mvp;

public interface SearchCriteriaContract {
    interface SearchCriteriaView {
        <E> void onSearchSuccess(E returnClass);

        void onSearchFail(String message);
    }

    interface SearchCriteriaPresenter {
        void getCustomer(String filter, int limit, int page);

        void getItems(String filter,int limit, int page);

        void getTransacId(String filter,int limit, int page);
    }
}
