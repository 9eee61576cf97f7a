/*
 * Saves a checkout and the decimal settings as Gson JSON strings in SharedPreferences. getInstance
 * must be called before any other method; each call rebinds the static preferences and editor and
 * returns the single shared instance, so every holder then uses the latest preferences. Saves use
 * commit, so a read right after a save sees it.
 */
package ecom.balancika.com.android_pos.util;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import ecom.balancika.com.android_pos.entity.Data;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutData;

public class DataCheckoutManager {
    private static DataCheckoutManager dataCheckout = new DataCheckoutManager();
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;
    public static DataCheckoutManager getInstance(SharedPreferences pref) {
        sharedPreferences = pref;
        editor = sharedPreferences.edit();
        return dataCheckout;
    }

    public void saveDataCheckOut(CheckoutData data) {
        String json = new Gson().toJson(data);
        editor.putString("MyObject", json);
        editor.commit();
    }
    public CheckoutData getCheckoutData() {
        // The key "MyObject" holds CheckoutData as JSON. Until one is saved it reads as an empty
        // checkout.
        String json = sharedPreferences.getString("MyObject", "{\"orderMaster\":[]}");
        CheckoutData data = new Gson().fromJson(json, CheckoutData.class);
        return data;
    }

    public void saveDecimal(Data data) {
        String json = new Gson().toJson(data);
        editor.putString("decimal", json);
        editor.commit();
    }
    public Data getDecimal() {
        // Until saveDecimal runs, this parses to Data with an empty decimal list.
        String json = sharedPreferences.getString("decimal", "{\"decimal\":[]}");
        Data data = new Gson().fromJson(json, Data.class);
        return data;
    }
}
