/*
 * Declares both halves of the bill-order screen. The presenter side starts server requests for a
 * bill, its items, discounts, sending and merging. The view side is called back with each result
 * body, with loading show and hide, and with a bare error signal.
 */
package ecom.balancika.com.android_pos.screen.product.mvp;

import ecom.balancika.com.android_pos.screen.product.enity.request.ItemRequest;

public interface OrderByBillContract {
    interface getOrderByIdPresenter {
        void getOrderByBill(int bill, String by, String id);

        void addQty(ItemRequest request);

        void addDelete(String otlId, int billId, String itemId, int line);

        void getBill(String outletId);

        void getItemDetail(String currency, String itemId, String priceCode);

        void addDiscount(int billId, double disDol, double disPer, String otlId);

        void addSendOrder(int billId, String otlId);

        void mergeBill(String otlId);
    }

    /**
     * Each result method is generic in E, so an implementation receives the body with no fixed
     * type and must cast it to the response class it expects.
     */
    interface OrderByBillView {
        <E> void getOrderByBill(E response);

        <E> void getAddQty(E response);

        <E> void getDelete(E response);

        <E> void getBill(E response);

        <E> void getProductDetail(E response);

        <E> void getSendOrder(E response);

        <E> void getMergeBill(E response);

        void onLoading();

        void onHideLoading();

        void onError();

    }
}
