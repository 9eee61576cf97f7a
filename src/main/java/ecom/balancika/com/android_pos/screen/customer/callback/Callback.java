/*
 * Reports a request's outcome: onSuccess takes a payload of any type, and onError takes a message.
 */
package ecom.balancika.com.android_pos.screen.customer.callback;

public interface Callback {
    <E> void onSuccess(E e);
    void onError(String message);
}
