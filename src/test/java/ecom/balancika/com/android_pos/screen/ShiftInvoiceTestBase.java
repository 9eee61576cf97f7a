package ecom.balancika.com.android_pos.screen;

import android.content.Intent;

import com.google.gson.JsonObject;

import java.io.IOException;

import ecom.balancika.com.android_pos.PosTestBase;
import ecom.balancika.com.android_pos.screen.login.LoginActivity;
import ecom.balancika.com.android_pos.util.ConfigManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the shift and invoice tests share: logging in as the app does, sales and shifts made on the
 * stand-in server as another till would make them.
 */
abstract class ShiftInvoiceTestBase extends PosTestBase {

    /** The Airport Kiosk: its one shift runs all day, so the tests don't depend on the hour. */
    static final String KIOSK = "L02";

    /** Logs in on the login screen at the location and returns the home screen's intent it started. */
    Intent login(String user, String password, String locId) {
        ConfigManager.getInstance(app.getSharedPreferences("CONFIG", 0)).setLocationId(locId);
        LoginActivity login = typeLogin(user, password);
        Intent[] started = new Intent[1];
        waitFor("login", () -> (started[0] = shadowOf(login).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Opens a shift at the location on the server, with cash-in amounts as pairs of currency and amount. */
    String openShiftOnServer(String user, String locId, String shiftId, Object... cashIn) throws IOException {
        StringBuilder cash = new StringBuilder();
        for (int i = 0; i < cashIn.length; i += 2) {
            cash.append(i == 0 ? "" : ",").append("{\"curId\":\"").append(cashIn[i]).append("\",\"amt\":").append(cashIn[i + 1]).append('}');
        }
        return call("POST", "api/shift/open", "{\"uid\":\"" + user + "\",\"locId\":\"" + locId + "\",\"shiftId\":\""
                + shiftId + "\",\"status\":\"Open\",\"cashIn\":[" + cash + "]}").get("data").getAsString();
    }

    /** A retail sale in the shift: qty of the item at the price (USD, 10% VAT), paid in cash (USD); returns the invoice id. */
    String sell(String shift, String itemId, String uom, int qty, double price, double paid) throws IOException {
        double sub = qty * price, vat = Math.round(sub * 10) / 100.0;
        JsonObject receipt = call("POST", "api/invoice", "{\"invoice\":{\"shiftId\":\"" + shift + "\",\"type\":\"retail\",\"cur\":\"USD\","
                + "\"invoiceDetail\":[{\"itemId\":\"" + itemId + "\",\"uomId\":\"" + uom + "\",\"qty\":" + qty + ",\"price\":" + price
                + ",\"sub\":" + sub + ",\"taxDol\":" + vat + ",\"net\":" + (sub + vat) + "}]},"
                + "\"paymentMeths\":[{\"setId\":\"PM01\",\"cur\":\"USD\",\"amt\":" + paid + "}]}");
        return receipt.getAsJsonObject("receipt").getAsJsonArray("mainReport").get(0).getAsJsonObject().get("receiptId").getAsString();
    }
}
