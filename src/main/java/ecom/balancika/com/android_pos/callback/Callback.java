/*
 * Generic result listener: onResponse takes a value of any type chosen per call, and onFail takes
 * a message.
 */
package ecom.balancika.com.android_pos.callback;

public interface Callback {
    <E> void onResponse(E e);

    void onFail(String message);
}
