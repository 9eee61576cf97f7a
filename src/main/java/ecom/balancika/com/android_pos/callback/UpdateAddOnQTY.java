/*
 * Passes both the old and new add-on quantity so the listener can act on the change.
 */
package ecom.balancika.com.android_pos.callback;

public interface UpdateAddOnQTY {
    void updateAddOnQTY(double oldQty, double newQty);
}
