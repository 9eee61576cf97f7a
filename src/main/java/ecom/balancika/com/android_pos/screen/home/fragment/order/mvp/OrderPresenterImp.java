package ecom.balancika.com.android_pos.screen.home.fragment.order.mvp;

import ecom.balancika.com.android_pos.callback.Callback;

/**
 * Serves two screens. Each constructor sets either the order view or the add-on view, never both.
 */
public class OrderPresenterImp implements OrderContract.OrderPresenter {
    private OrderContract.OrderView view;
    private AddOnView addOnView;
    private OrderContract.OrderInteract interact;

    /**
     * Only getAddOn may be used on an instance built here; the other methods call view, which
     * stays null.
     */
    public OrderPresenterImp(AddOnView view){
        this.addOnView = view;
        interact = new OrderInteractImp();
    }
    /**
     * getAddOn must not be called on an instance built here, because addOnView stays null.
     */
    public OrderPresenterImp(OrderContract.OrderView view){
        this.view = view;
        interact = new OrderInteractImp();
    }

    @Override
    public void getMainCategory(int page, int limit) {
        view.showLoading();
        interact.getMainCategory(page, limit, new Callback() {
            @Override
            public <E> void onResponse(E response) {
                // The result is handed over before the loading indicator is hidden, on both the
                // success and the failure path.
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
    public void getItems(String auth, String category_id, int page, int limit, String keyword) {
        // Unlike getMainCategory, this does not call showLoading, yet hideLoading still runs after
        // either outcome.
        interact.getItems(auth, category_id, page, limit, keyword, new Callback() {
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
    public void getItemDetail(String auth, String category_id, String item_id) {
        view.showLoading();
        interact.getItemDetail(auth, category_id, item_id, new Callback() {
            @Override
            public <E> void onResponse(E response) {
                view.getItemDetailSuccess(response);
                view.hideLoading();
            }

            @Override
            public void onFail(String msg) {
                // Detail failures go to getItemDetailFail, not the general onFail.
                view.getItemDetailFail(msg);
                view.hideLoading();
            }
        });
    }

    @Override
    public void getAddOn(String auth, String category_id, String item_id) {
        // No loading indicator is shown or hidden for add-ons.
        interact.getAddOn(auth, category_id, item_id, new Callback() {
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
