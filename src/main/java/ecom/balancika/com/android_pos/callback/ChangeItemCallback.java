package ecom.balancika.com.android_pos.callback;

public interface ChangeItemCallback {
    /**
     * qty is a double, so fractional quantities pass through as they are.
     */
    void getItemChange(int position, double qty, String itemId, String uomId, String otlId);

    void updateCount();

    void itemChangeFragment();
}
