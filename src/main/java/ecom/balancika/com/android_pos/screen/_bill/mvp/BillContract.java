/*
 * Presenter and view pair for loading and splitting a bill. Results reach the view as a generic E,
 * so each view must cast them to the response type it expects.
 */
package ecom.balancika.com.android_pos.screen._bill.mvp;

import ecom.balancika.com.android_pos.screen._bill.entity.request.SplitBill;

public interface BillContract {
    interface BillPresenter {
        void getBill(String otlId);

        void addSplitBill(SplitBill bill);
    }

    interface BillView {
        void onLoading();

        void onHideLoading();

        void onError();

        <E> void getBillResponse(E bill);

        <E> void getSplitBillResponse(E mess);
    }
}
