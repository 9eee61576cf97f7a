/*
 * The shift presenter loads a location's shift detail or opens a shift, and answers through the
 * matching view method or onError.
 */
package ecom.balancika.com.android_pos.screen.retail.mvp;

import ecom.balancika.com.android_pos.screen.close_shift.request.AddShift;

public interface ShiftContract {
    interface ShiftView {
        <E> void getShiftDetail(E response);

        <E> void addOpenShift(E response);

        void onError(String msg);
    }

    interface ShiftPresenter {
        void getShiftDetail(String locId);

        void addOpenShift(AddShift addShift);
    }
}
