package ecom.balancika.com.android_pos.callback;

public interface InvoiceByIDCallback {
    /**
     * invoiceId arrives as a String; the interface does no parsing or checking.
     */
    void getInvoiceByID(String invoiceId);
}
