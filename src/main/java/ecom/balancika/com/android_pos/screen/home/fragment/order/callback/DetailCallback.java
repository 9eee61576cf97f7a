/*
 * Reports a changed quantity so the listener can recompute a price.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.order.callback;

public interface DetailCallback {
    void updatePrice(double qty);
}
