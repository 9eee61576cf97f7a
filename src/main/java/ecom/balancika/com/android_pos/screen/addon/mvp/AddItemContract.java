/*
 * Contract between the add-item screen and its presenter: the presenter sends add or update
 * requests, and the view receives loading, result and error callbacks.
 */
package ecom.balancika.com.android_pos.screen.addon.mvp;

import ecom.balancika.com.android_pos.entity.add_item_request.AddItemRequest;

public interface AddItemContract {
    interface AddItemPresenter {
        void addItem(AddItemRequest addItemRequest, boolean split);

        void updateItem(AddItemRequest addItemRequest, String oldItemId);
    }

    interface AddItemView {
        <E> void getResponse(E response);

        void onError();

        <E> void getUpdateResponse(E response);

        void onHideLoading();

        void onShowLoading();
    }
}
