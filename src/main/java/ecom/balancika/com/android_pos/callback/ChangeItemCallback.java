/*
 * Callbacks for changing an order line: line, quantity, item and unit of measure, plus count and
 * fragment refresh hooks.
 */
package ecom.balancika.com.android_pos.callback;

public interface ChangeItemCallback {
    void getItemChange(int line, double qty, String itemId, String itemName, String uomId);

    void updateCount();

    void itemChangeFragment();
}
