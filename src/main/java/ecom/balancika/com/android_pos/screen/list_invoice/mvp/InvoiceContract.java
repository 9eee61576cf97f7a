package ecom.balancika.com.android_pos.screen.list_invoice.mvp;

public interface InvoiceContract {

    interface InvoiceView {
        <E> void getInvoice(E response);

        void onFailed(String error);
    }

    /**
     * The result comes back through InvoiceView on the main thread.
     */
    interface InvoicePresenter {
        void getInvoiceById(String invoiceId, String otlId);
    }
}
