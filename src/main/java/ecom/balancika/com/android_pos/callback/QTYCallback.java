package ecom.balancika.com.android_pos.callback;

public interface QTYCallback {
    /**
     * Quantity comes first and position second, the reverse of ChangeItemCallback's line and qty.
     */
    void getQty(double quantity, int position);
}
