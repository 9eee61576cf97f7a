/*
 * Edits to order lines, addressed by index: break out an item, update quantity with CalculateData,
 * delete the line, and update tax using the line's BaseOrderDetails.
 */
package ecom.balancika.com.android_pos.callback;

import ecom.balancika.com.android_pos.entity.BaseOrderDetails;
import ecom.balancika.com.android_pos.util.CalculateData;

public interface ItemCallback {
    void breakItem(int indexItem, BaseOrderDetails details);

    void updateQty(int indexItem, CalculateData calculateData);

    void deleteItem(int indexRemoveItem);

    void updateTax(int position, BaseOrderDetails details);
}
