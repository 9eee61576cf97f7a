package ecom.balancika.com.android_pos.callback;

public interface QTYCallback {
    /**
     * Quantity comes first and position second, the reverse of ChangeItemCallback.
     */
    void getQty(double quantity, int position);
}
