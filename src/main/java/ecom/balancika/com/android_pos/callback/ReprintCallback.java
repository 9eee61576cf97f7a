package ecom.balancika.com.android_pos.callback;

public interface ReprintCallback {
    /**
     * Carries both saleId and invoiceNo, unlike InvoiceByIDCallback, which passes only saleId.
     */
    void getRePrintInvoice(String saleId, String invoiceNo);
}
