/*
 * Listener that receives the AddShift data used to open a shift.
 */
package ecom.balancika.com.android_pos.callback;

import ecom.balancika.com.android_pos.screen.close_shift.request.AddShift;

public interface OpenShiftCallBack {
    void openShift(AddShift addShift);
}
