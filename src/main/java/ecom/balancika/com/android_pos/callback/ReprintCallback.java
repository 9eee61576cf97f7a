package ecom.balancika.com.android_pos.callback;

public interface ReprintCallback {
    /**
     * Carries both invoiceId and otlId, unlike InvoiceByIDCallback, which passes only invoiceId.
     */
    void getRePrintInvoice(String invoiceId, String otlId);
}
