/*
 * Keeps the logged-in user, the current table and order choices, the shift and the queue in
 * Android SharedPreferences behind one shared instance. getInstance must be called first: it
 * stores the preferences and one editor in static fields that every other method uses, replacing
 * them on each call while returning the same instance. Each save writes under a fixed key and
 * applies asynchronously, yet the getters see the new value immediately. When a key is absent, the
 * getters fall back to defaults such as "empty", "", 0, 1 or "Dine In".
 */
package ecom.balancika.com.android_pos.util;

import android.content.SharedPreferences;

public class UserManager {
    private static SharedPreferences sharedPreferences;
    /**
     * Every save shares this one editor; calling a save before getInstance throws a
     * NullPointerException.
     */
    private static SharedPreferences.Editor editor;
    private static UserManager userManager = new UserManager();

    public static UserManager getInstance(SharedPreferences sharedPreferences) {
        UserManager.sharedPreferences = sharedPreferences;
        UserManager.editor = sharedPreferences.edit();
        return userManager;
    }

    /**
     * Writes all four user strings in a single apply. uId is stored under "CID", which getCid
     * reads back.
     */
    public void saveUser(User user) {
        editor.putString("NAME", user.getName());
        editor.putString("USERNAME", user.getUserName());
        editor.putString("CID", user.getuId());
        editor.putString("EMPID", user.getEmpId());
        editor.apply();
    }

    /**
     * Writes the table name, id, busy flag and customer count together, so they change in one
     * apply.
     */
    public void saveTable(String tableName,String tableId ,int busy,int numCustomer){
        editor.putString("TABLENAME",tableName);
        editor.putString("TABLEID",tableId);
        editor.putInt("BUSY",busy);
        editor.putInt("NUMCUS",numCustomer);
        editor.apply();
    }

    public void setShift(String id){
        editor.putString("SHIFT",id).apply();
    }


    public void saveaNumCustomer(int numCustomer){
        editor.putInt("NUMCUS",numCustomer).apply();
    }

    /**
     * Sets the name and id to "", which matches getTable's default, and NewCusId to "empty", which
     * matches getNewCusId's default, so a cleared table reads like one never set. BUSY and NUMCUS
     * keep their values.
     */
    public void clearTable(){
        editor.putString("TABLENAME","");
        editor.putString("TABLEID","");
        editor.putString("NewCusId","empty");
        editor.apply();
    }

    public void saveBill(int bill){
        editor.putInt("BILL",bill).apply();
    }

    public void saveBusy(int busy){
        editor.putInt("BUSY",busy).apply();
    }


    public void saveNewCusId(String id){
        editor.putString("NewCusId",id).apply();
    }
    public void saveNewCusName(String name){
        editor.putString("NewCusName",name).apply();
    }
    public void saveNewPriceCode(String priceCode){
        editor.putString("NewPriceCode",priceCode).apply();
    }
    public void saveNewCurrency(String currency){
        editor.putString("NewCurrency",currency).apply();
    }

    public void saveDineIn(String type){
        editor.putString("type",type).apply();
    }

    public void saveItemCount(int count){
        editor.putInt("num",count).apply();
    }

    public void saveQue(String queue){
        editor.putString("QUE",queue).apply();
    }

    /**
     * Writes the same "TABLENAME" key as saveTable, so it replaces the name that getTable returns.
     */
    public void saveOtlName(String name){
        editor.putString("TABLENAME",name).apply();
    }


    public String getName() {
        return sharedPreferences.getString("NAME", "empty");
    }

    public String getUsername() {
        return sharedPreferences.getString("USERNAME", "empty");
    }

    public String getCid() {
        return sharedPreferences.getString("CID", "empty");
    }

    public String getEmpId() {
        return sharedPreferences.getString("EMPID", "empty");
    }

    public String getTable() {
        return sharedPreferences.getString("TABLENAME", "");
    }

    public String getTableId() {
        return sharedPreferences.getString("TABLEID", "");
    }

    public int getBill() {
        return sharedPreferences.getInt("BILL", 0);
    }

    public int getBusy() {
        return sharedPreferences.getInt("BUSY", 0);
    }

    /**
     * Defaults to 1, not 0, so one customer is reported when no count was ever saved.
     */
    public int getNumCustomer() {
        return sharedPreferences.getInt("NUMCUS", 1);
    }

    public String getNewCusId() {
        return sharedPreferences.getString("NewCusId", "empty");
    }

    public String getNewCusName() {
        return sharedPreferences.getString("NewCusName", "empty");
    }
    public String getNewPriceCode() {
        return sharedPreferences.getString("NewPriceCode", "empty");
    }
    public String getNewCurrency() {
        return sharedPreferences.getString("NewCurrency", "empty");
    }

    public String getDineIn() {
        return sharedPreferences.getString("type", "Dine In");
    }

    public String getShift()
    {
        return sharedPreferences.getString("SHIFT", "");
    }

    public String getQUE()
    {
        return sharedPreferences.getString("QUE", "");
    }

    public int getItemCount() {
        return sharedPreferences.getInt("num", 0);
    }


    /**
     * Removes every key synchronously through a new editor, so afterwards each getter returns its
     * fallback.
     */
    public void clearSharePreference() {
        sharedPreferences.edit().clear().commit();
        editor.apply();
    }
}
