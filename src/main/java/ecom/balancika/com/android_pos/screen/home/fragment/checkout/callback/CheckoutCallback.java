package ecom.balancika.com.android_pos.screen.home.fragment.checkout.callback;

/**
 * Listener whose int argument's meaning is left to the implementer.
 */
public interface CheckoutCallback {
    void getStaff(int isCheck);
}
