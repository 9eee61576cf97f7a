/*
 * Declares three no-argument callbacks for staff assignment, stopping checkout and opening
 * confirmation.
 */
package ecom.balancika.com.android_pos.screen.home.callback;

public interface MainActivityCallback {

    void openAssignStaffActivity();
    void stopCheckout();
    void openConfirmActivity();

}
