package ecom.balancika.com.android_pos.screen.home.fragment.checkout.callback;

/**
 * Listener for a checkout row's assign-staff button; the argument is the row's position.
 */
public interface CheckoutCallback {
    void getStaff(int position);
}
