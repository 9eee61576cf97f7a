package ecom.balancika.com.android_pos.screen.home.callback;

/**
 * Table and checkout events reported back by the home screen.
 */
public interface TableCallback {

    void finishCheckout();
    void getTableData(String id, String name, int number, int pax) ;
    void getItemCount(int count);
    void logout();
    void getChangeItem();

}
