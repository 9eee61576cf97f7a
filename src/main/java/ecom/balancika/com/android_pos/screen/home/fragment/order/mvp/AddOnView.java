/*
 * Screen callbacks that receive the outcome of an add-on lookup.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.order.mvp;

public interface AddOnView{
    <E> void getAddOnSuccess(E response);
    void getAddOnFail(String msg);
}
