/*
 * Pairs the invoice screen with its presenter, which loads paged invoices or reprint receipts and
 * reports results, errors and loading state back to the view.
 */
package ecom.balancika.com.android_pos.screen.all_invoices.mvp;

public interface InvoiceContract {

    interface InvoiceView {
        <E> void getInvoice(E t);
        <E> void getRePrintInvoice(E t);
        void onError();
        void onLoading();
        void onHideLoading();

    }

    interface InvoicePresenter {
        void getAllInvoice(String endDate,String search,int page,int size,String startDate);
        void getRePrintInvoice(String invoiceId,String otlId);
    }

}
