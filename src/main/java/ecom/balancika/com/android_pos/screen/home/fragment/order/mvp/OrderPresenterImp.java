/*
 * Connects the order screen views to OrderInteractImp: each request method forwards its arguments
 * to the interactor and routes the Callback result back to a view. The constructor decides which
 * view is set. getMainCategory, getItems and getItemDetail report to OrderView, while getAddOn
 * reports only to AddOnView.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.order.mvp;

import ecom.balancika.com.android_pos.callback.Callback;

public class OrderPresenterImp implements OrderContract.OrderPresenter {
    private OrderContract.OrderView view;
    private AddOnView addOnView;
    private OrderContract.OrderInteract interact;

    /**
     * Each constructor sets one view field and leaves the other null, and both create their own
     * interactor.
     */
    public OrderPresenterImp(AddOnView view){
        this.addOnView = view;
        interact = new OrderInteractImp();
    }
    public OrderPresenterImp(OrderContract.OrderView view){
        this.view = view;
        interact = new OrderInteractImp();
    }

    @Override
    public void getMainCategory(int limit, int page) {
        // The spinner is shown before the request starts, and both callback paths hide it after
        // passing on the result.
        view.showLoading();
        interact.getMainCategory(limit, page, new Callback() {
            @Override
            public <E> void onResponse(E response) {
                view.onResponse(response);
                view.hideLoading();
            }

            @Override
            public void onFail(String msg) {
                view.onFail(msg);
                view.hideLoading();
            }
        });
    }

    @Override
    public void getItems(String currency, String groupId, int limit, int page, String priceCode) {
        // No showLoading call precedes this request; both paths call hideLoading after delivering
        // the result.
        interact.getItems(currency, groupId, limit, page, priceCode, new Callback() {
            @Override
            public <E> void onResponse(E response) {
                view.getItemSuccess(response);
                view.hideLoading();
            }
            @Override
            public void onFail(String msg) {
                view.onFail(msg);
                view.hideLoading();
            }
        });
    }

    @Override
    public void getItemDetail(String currency, String itemId, String priceCode) {
        view.showLoading();
        interact.getItemDetail(currency, itemId, priceCode, new Callback() {
            @Override
            public <E> void onResponse(E response) {
                view.getItemDetailSuccess(response);
                view.hideLoading();
            }

            @Override
            public void onFail(String msg) {
                // Detail failures go to getItemDetailFail instead of the shared onFail, so the
                // view can handle them apart.
                view.getItemDetailFail(msg);
                view.hideLoading();
            }
        });
    }

    @Override
    public void getAddOn(String currency, String itemId, String priceCode) {
        // No loading state is touched for add-ons; the result goes straight to AddOnView.
        interact.getAddOn(currency, itemId, priceCode, new Callback() {
            @Override
            public <E> void onResponse(E response) {
                addOnView.getAddOnSuccess(response);
            }

            @Override
            public void onFail(String msg) {
                addOnView.getAddOnFail(msg);
            }
        });
    }
}
