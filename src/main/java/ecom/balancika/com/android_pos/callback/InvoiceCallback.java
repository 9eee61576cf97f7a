/*
 * Print event that passes a rendered Bitmap together with a value of any type.
 */
package ecom.balancika.com.android_pos.callback;

import android.graphics.Bitmap;

public interface InvoiceCallback {
    <E> void eventPrint(Bitmap bitmap, E e);
}
