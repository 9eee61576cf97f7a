/*
 * Click listener that passes the clicked item as a plain Object.
 */
package ecom.balancika.com.android_pos.callback;

public interface ItemClick {
    void clickItem(Object object);
}
