/*
 * Listener that receives an item count as an int.
 */
package ecom.balancika.com.android_pos.callback;

public interface ItemCountCallBack {
    void getItemCount(int itemCount);
}
