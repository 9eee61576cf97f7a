/*
 * Pairs the close-shift screen with its presenter: the presenter loads shift details by id or
 * posts an AddCloseShift, and answers through the view's generic callbacks or getError.
 */
package ecom.balancika.com.android_pos.screen.close_shift.mvp;

import ecom.balancika.com.android_pos.screen.preview_close_shift.entity.AddCloseShift;

public interface CloseShiftContract {
    interface CloseShiftView {
        <E> void getCloseShiftInfo(E e);

        <E> void addCloseShiftInfo(E e);


        void getError(String mess);

    }

    interface CloseShiftPresenter {
        void getCloseShiftInfor(String shiftId);

        void addCloseShift(AddCloseShift addCloseShift);
    }
}
