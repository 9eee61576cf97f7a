/*
 * Single-method listener that receives one criteria name as a string.
 */
package ecom.balancika.com.android_pos.screen.report.callback;

public interface CriteriaCallback {
    void onCriteriaSelected(String criteria);
}
