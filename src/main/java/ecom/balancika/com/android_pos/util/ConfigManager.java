/*
 * Reads and writes the device settings, each under its own preference key, and each setter saves
 * with apply. A getter returns a fallback when its key is absent: empty text for the server
 * address, price code, client, location and customer, zero for the integer settings, and fixed
 * defaults for color, currency, printer and language. Constant and the tests call getInstance with
 * the "CONFIG" preferences before reading, and the no-argument getInstance returns the same
 * object.
 */
package ecom.balancika.com.android_pos.util;

import android.content.SharedPreferences;

/**
 * The settings of this device, kept in the "CONFIG" preferences. Like UserManager, one shared
 * instance whose preferences and editor are static: every getInstance call rebinds them.
 */
public class ConfigManager {
    /**
     * Both fields stay null until the first getInstance(SharedPreferences) call, and every getter
     * and setter goes through them.
     */
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;
    /**
     * Created when the class loads, so both getInstance methods return this one object.
     */
    private static ConfigManager configManager = new ConfigManager();

    public static ConfigManager getInstance(SharedPreferences sharedPreferences) {
        ConfigManager.sharedPreferences = sharedPreferences;
        // A fresh editor of the preferences just passed, so the setters write to the same
        // preferences that the getters read.
        ConfigManager.editor = sharedPreferences.edit();
        return configManager;
    }

    /**
     * The instance bound to the preferences passed last, for code without a Context (the Retrofit
     * generators). getInstance(SharedPreferences) must have been called once before.
     */
    public static ConfigManager getInstance() {
        return configManager;
    }

    public String getBaseUrl() {
        return sharedPreferences.getString("BASEURL", "");
    }

    public void setBaseUrl(String baseUrl) {
        editor.putString("BASEURL", baseUrl).apply();
    }

    public String getColorCode() {
        return sharedPreferences.getString("COLORCODE", "#2196F3");
    }

    public void setColorCode(String colorCode) {
        editor.putString("COLORCODE", colorCode).apply();
    }

    public String getCurrency() {
        // Constant.getCurrency falls back to this when no customer is chosen, or when the chosen
        // customer's currency is "empty".
        return sharedPreferences.getString("CURRENCY", "USD");
    }

    public void setCurrency(String currency) {
        editor.putString("CURRENCY", currency).apply();
    }

    public int getRetail() {
        return sharedPreferences.getInt("RETAIL", 0);
    }

    public void setRetail(int retail) {
        editor.putInt("RETAIL", retail).apply();
    }

    public String getPriceCode() {
        // Used in the same way for a chosen customer whose price code is "empty".
        return sharedPreferences.getString("PRICECODE", "");
    }

    public void setPriceCode(String priceCode) {
        editor.putString("PRICECODE", priceCode).apply();
    }

    public String getClientId() {
        return sharedPreferences.getString("CLIENTID", "");
    }

    public void setClientId(String clientId) {
        editor.putString("CLIENTID", clientId).apply();
    }

    public String getLocationId() {
        return sharedPreferences.getString("LOCATIONID", "");
    }

    public void setLocationId(String locationId) {
        editor.putString("LOCATIONID", locationId).apply();
    }

    public String getPrinter() {
        return sharedPreferences.getString("PRINTER", "innerPrinter");
    }

    public void setPrinter(String printer) {
        editor.putString("PRINTER", printer).apply();
    }

    public int getScan() {
        return sharedPreferences.getInt("SCAN", 0);
    }

    public void setScan(int scan) {
        editor.putInt("SCAN", scan).apply();
    }

    public String getCusId() {
        // The default customer's id and name, taken by Constant.getCurrency while UserManager's
        // NewCusId is "empty".
        return sharedPreferences.getString("CUSID", "");
    }

    public void setCusId(String cusId) {
        editor.putString("CUSID", cusId).apply();
    }

    public String getCus() {
        return sharedPreferences.getString("CUS", "");
    }

    public void setCus(String cus) {
        editor.putString("CUS", cus).apply();
    }

    public int getTender() {
        return sharedPreferences.getInt("TENDER", 0);
    }

    public void setTender(int tender) {
        editor.putInt("TENDER", tender).apply();
    }

    public String getLang() {
        // Constant.setLanguage turns this code into the Locale of the app's resources.
        return sharedPreferences.getString("LANG", "en");
    }

    public void setLang(String lang) {
        editor.putString("LANG", lang).apply();
    }
}
