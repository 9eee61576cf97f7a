/*
 * Reports a floor request's outcome: data of any type, or an error message.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.outlet.callback;

public interface FloorCallback {
    <E> void onFloorSuccess(E data);

    void onFloorError(String error);
}
