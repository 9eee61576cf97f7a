/*
 * Delivers an asynchronous result of any type, or a failure message.
 */
package ecom.balancika.com.android_pos.screen.retail;

public interface Callback {

    <E> void onResponse(E response);

    void onFailed(String msg);
}
