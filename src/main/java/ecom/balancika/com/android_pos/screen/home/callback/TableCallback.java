/*
 * Declares five callbacks carrying table details, an item count, checkout completion, logout and
 * item change.
 */
package ecom.balancika.com.android_pos.screen.home.callback;

public interface TableCallback {

    void finishCheckout();
    void getTableData(String tableId, String tableName, int busy, int numCustomer) ;
    void getItemCount(int count);
    void logout();
    void getChangeItem();

}
