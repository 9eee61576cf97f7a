/*
 * Reports a table request's outcome: data of any type, or an error message.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.outlet.callback;

public interface TableCallback {
    <E> void onTableSuccess(E data);

    void onTableError(String error);

}
