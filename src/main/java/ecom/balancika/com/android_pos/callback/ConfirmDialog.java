/*
 * Two-button confirmation listener with one method for each answer.
 */
package ecom.balancika.com.android_pos.callback;

public interface ConfirmDialog {
    void positive();
    void negative();
}
