/*
 * Declares a single callback that receives an outlet name string.
 */
package ecom.balancika.com.android_pos.screen.home.callback;

public interface OutletCallback {
    void showBob(String outletName);
}
