/*
 * Tests DiscountActivity, the guests and customer screen, opened for TABLE as the product screen
 * opens it. Screens it starts are not run automatically: follow builds the next screen from the
 * caller's last started intent, and back gives the finished screen's result to its caller, so each
 * test chains screens by hand. Results are checked in three places: the UI, the user settings, and
 * the server's records, read through call. tableOnServer finds the table in the dine-in outlet
 * list. Covered cases are saving, skipping and refusing changes; picking from a paged, searchable
 * list; creating a customer at the device's location; the location dialog; and editing from the
 * list.
 */
package ecom.balancika.com.android_pos.screen;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.api.OrderApi;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.addon.ProductDetailActivity;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.DetailData;
import ecom.balancika.com.android_pos.screen.create_customer.CreateCustomerActivity;
import ecom.balancika.com.android_pos.screen.discount.DiscountActivity;
import ecom.balancika.com.android_pos.screen.ordercustomer.CustomerListActivity;
import ecom.balancika.com.android_pos.util.Constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Guests and customer of a table, as the product screen opens it (OTLID): the guest count saved on
 * the server, a customer picked from the list (search, paging), created, or edited.
 */
public class GuestsAndCustomerTest extends OrderEditingTestBase {

    /**
     * Passes only the table id as OTLID.
     */
    private DiscountActivity open() {
        return start(DiscountActivity.class, new Intent(app, DiscountActivity.class).putExtra("OTLID", TABLE));
    }

    /** Starts the screen the caller started last and checks its class. */
    static <T extends Activity> T follow(Activity caller, Class<T> screen) {
        // The started intent is reused as it is, so every extra the caller set reaches the new
        // screen.
        Intent i = started(caller);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return start(screen, i);
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    static void back(Activity caller, Activity done, Class<? extends Activity> screen) {
        // The finished screen must have called finish. receiveResult matches the earlier request
        // through an intent that names screen and then gives the caller the result code and data.
        // idle runs any queued work so the caller's views are updated before the test checks them.
        assertTrue(done.isFinishing());
        shadowOf(caller).receiveResult(new Intent(caller, screen), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }

    private JsonObject tableOnServer(String otlId) throws Exception {
        // Reads the dine-in outlets of group FL-G and returns the one whose otlId matches; if none
        // matches, the test fails with that id.
        for (JsonElement e : call("GET", "api/outlet?groupId=FL-G&type=Dine%20In", null).getAsJsonObject("data").getAsJsonArray("Records"))
            if (e.getAsJsonObject().get("otlId").getAsString().equals(otlId)) return e.getAsJsonObject();
        throw new AssertionError(otlId);
    }

    @Test
    public void theGuestCountIsSavedOnTheServer() throws Exception {
        DiscountActivity d = open();
        EditText guests = d.findViewById(R.id.edNumCustomer);
        // A fresh table shows one guest.
        assertEquals("1", guests.getText().toString());
        guests.setText("4");
        click(d.findViewById(R.id.btnSave));
        waitFor("the guests saved", d::isFinishing);
        // Saving updates both the server's cusCount and the locally stored guest count.
        assertEquals(4, tableOnServer(TABLE).get("cusCount").getAsInt());
        assertEquals(4, user.getNumCustomer());
    }

    @Test
    public void anEmptyGuestCountIsNotSaved() {
        DiscountActivity d = open();
        ((EditText) d.findViewById(R.id.edNumCustomer)).setText("");
        click(d.findViewById(R.id.btnSave));
        // With an empty count the screen stays open and nothing is saved.
        assertFalse(d.isFinishing());
    }

    @Test
    public void aBusyTableShowsItsGuestsAndKeepsItsCustomer() throws Exception {
        // Marks the table busy and stores 3 guests locally, as if the table were already in use.
        user.saveBusy(1);
        user.saveaNumCustomer(3);
        DiscountActivity d = open();
        assertEquals("3", ((EditText) d.findViewById(R.id.edNumCustomer)).getText().toString());
        click(d.findViewById(R.id.btnSelectCustomer));
        assertEquals("Can't change customer", ShadowToast.getTextOfLatestToast());
        // The customer change is refused with a toast, and no screen is started.
        assertNull(started(d));
        click(d.findViewById(R.id.btnSave)); // the same count: nothing to send
        assertTrue(d.isFinishing());
        // The screen still finishes, but the server keeps 0 because the stored 3 was never sent.
        assertEquals(0, tableOnServer(TABLE).get("cusCount").getAsInt());
    }

    @Test
    public void aCustomerPickedFromTheListServesTheTable() throws Exception {
        // Adds 30 dollar customers, with telephone numbers 0775550101 to 0775550130 (n = 1 gives
        // 0775550101). The first page then shows 30 customers, and the second brings the dollar
        // total to 35, so five dollar customers already exist.
        for (int n = 1; n <= 30; n++)
            call("POST", "api/customer", "{\"name\":\"Guest " + n + "\",\"tel\":\"0775550" + (100 + n) + "\",\"cur\":\"USD\"}");
        DiscountActivity d = open();
        click(d.findViewById(R.id.btnSelectCustomer));
        CustomerListActivity list = follow(d, CustomerListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview_list_customer);
        waitFor("page 1", () -> count(rv) == 30);
        // The scroll needs measured heights, which the layout pass gives. Child height minus
        // viewport height is the largest offset, so the view lands at the very end, and that loads
        // page 2.
        NestedScrollView sv = list.findViewById(R.id.nestedScrollView);
        layout(list);
        sv.scrollTo(0, sv.getChildAt(0).getMeasuredHeight() - sv.getMeasuredHeight());
        waitFor("page 2: the 35 customers in dollars", () -> count(rv) == 35);

        // This list searches on the keyboard's done action.
        type(list.findViewById(R.id.search_bar), "sok", EditorInfo.IME_ACTION_DONE);
        waitFor("the search", () -> count(rv) == 1);
        assertEquals("Sok Dara", ((TextView) row(rv, 0).findViewById(R.id.txt_customer)).getText().toString());
        row(rv, 0).performClick();
        back(d, list, CustomerListActivity.class);
        // The picked customer's name replaces the select button's label.
        assertEquals("Sok Dara", ((TextView) d.findViewById(R.id.btnSelectCustomer)).getText().toString());

        click(d.findViewById(R.id.btnSave));
        assertTrue(d.isFinishing());
        // Saving stores the picked customer's id, name, price code and currency as the new
        // customer in the user settings.
        assertEquals("C0002 Sok Dara PC02 USD", user.getNewCusId() + " " + user.getNewCusName() + " " + user.getNewPriceCode() + " " + user.getNewCurrency());
        // The table's next item goes to the server for that customer, at the customer's prices.
        DetailData espresso = ServiceGenerator.createService(OrderApi.class)
                .getItemDetail(Constant.getCurrency(app), "I001", Constant.getPriceCode()).blockingFirst().getData();
        // The item detail is fetched with the currency and price code now in effect and passed in
        // as DETAIL with TYPE CREATE for the table, the same extras the product screen sends.
        ProductDetailActivity p = start(ProductDetailActivity.class, new Intent(app, ProductDetailActivity.class).putExtra("ITEMID", "I001")
                .putExtra("DETAIL", espresso).putExtra("TYPE", "CREATE").putExtra("OTLID", TABLE).putExtra("SPLIT", false));
        // Waits until the detail's first fragment lists its three price codes, so that saving has
        // a price to use.
        waitFor("the price codes", () -> count(p.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_price_code)) == 3);
        click(p.findViewById(R.id.btn_done));
        waitFor("the item added", p::isFinishing);
        JsonObject table = tableOnServer(TABLE);
        // Adding the item is what moves the customer onto the table's record on the server.
        assertEquals("C0002 Sok Dara", table.get("custId").getAsString() + " " + table.get("custName").getAsString());
        JsonObject line = call("GET", "api/orders/order/get/info?bill=1&by=otl&id=" + TABLE, null).getAsJsonObject("data")
                .getAsJsonArray("orderDetails").get(0).getAsJsonObject();
        // The line is priced at 1.8 under PC02, the customer's price code.
        assertEquals("1.8 PC02", line.get("price").getAsDouble() + " " + line.get("priceCode").getAsString());
    }

    @Test
    public void aCustomerCreatedWhereTheDeviceIsServesTheTable() throws Exception {
        // Grants fine location, turns GPS on and sets a fix at 11.5449, 104.8922, so the create
        // screen can record where the device is.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(11.5449);
        here.setLongitude(104.8922);
        shadowOf(lm).simulateLocation(here);

        DiscountActivity d = open();
        click(d.findViewById(R.id.btn_create_customer));
        CreateCustomerActivity c = follow(d, CreateCustomerActivity.class);
        ((EditText) c.findViewById(R.id.ed_customer_name)).setText("Nita Chea");
        ((EditText) c.findViewById(R.id.ed_customer_tel)).setText("011223344");
        ((EditText) c.findViewById(R.id.ed_customer_address)).setText("St. 63");
        click(c.findViewById(R.id.btn_save_customer));
        waitFor("the customer created", c::isFinishing);
        back(d, c, CreateCustomerActivity.class);
        assertEquals("Nita Chea", ((TextView) d.findViewById(R.id.btnSelectCustomer)).getText().toString());
        click(d.findViewById(R.id.btnSave));

        // Only name, telephone and address were entered, so the customer is found by telephone and
        // then checked field by field. Its id must equal the one saved as the table's new
        // customer, currency USD and price code PC01 come from the server, and the coordinates
        // must match the simulated fix within 1e-9.
        JsonObject found = call("GET", "api/customer/tel?tel=011223344", null).getAsJsonObject("data");
        assertEquals(found.get("id").getAsString(), user.getNewCusId());
        assertEquals("Nita Chea USD PC01 St. 63", found.get("name").getAsString() + " " + found.get("cur").getAsString() + " "
                + found.get("priceCode").getAsString() + " " + found.get("addr").getAsString());
        assertEquals(11.5449, found.getAsJsonObject("latLng").get("lat").getAsDouble(), 1e-9);
        assertEquals(104.8922, found.getAsJsonObject("latLng").get("lng").getAsDouble(), 1e-9);
    }

    @Test
    public void withoutLocationTheUserIsSentToTheSettingsOrLeaves() {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, creating a customer first shows a dialog.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        DiscountActivity d = open();
        click(d.findViewById(R.id.btn_create_customer));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // The positive button opens the system location settings.
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, started(d).getAction());
        click(d.findViewById(R.id.btn_create_customer));
        // On a second try, the negative button closes the guest screen instead.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(d.isFinishing());
    }

    @Test
    public void aCustomerEditedFromTheListIsSavedAndListedAgain() throws Exception {
        DiscountActivity d = open();
        click(d.findViewById(R.id.btnSelectCustomer));
        // A controller is kept so the list's lifecycle can be driven by hand: it is paused and
        // stopped while the edit screen is in front, then restarted and resumed.
        ActivityController<CustomerListActivity> shown = startScreen(CustomerListActivity.class, started(d));
        CustomerListActivity list = shown.get();
        RecyclerView rv = list.findViewById(R.id.recyclerview_list_customer);
        waitFor("the customers", () -> count(rv) == 5);
        click(row(rv, 1).findViewById(R.id.btn_edit)); // Sok Dara
        shown.pause().stop();
        CreateCustomerActivity c = follow(list, CreateCustomerActivity.class);
        // The edit screen opens filled with the chosen customer's data.
        assertEquals("012345678", ((EditText) c.findViewById(R.id.ed_customer_tel)).getText().toString());
        ((EditText) c.findViewById(R.id.ed_customer_name)).setText("Sok Dara Chan");
        click(c.findViewById(R.id.btn_save_customer));
        waitFor("the customer saved", c::isFinishing);

        shown.restart().start().resume(); // back on the list
        // On resume the list reloads, so the new name shows without a new search.
        waitFor("the list again", () -> count(rv) == 5);
        assertEquals("Sok Dara Chan", ((TextView) row(rv, 1).findViewById(R.id.txt_customer)).getText().toString());
        JsonArray all = call("GET", "api/customer?filter=C0002", null).getAsJsonObject("data").getAsJsonArray("customers");
        // The server confirms the rename when filtered by the customer's id, C0002.
        assertEquals("Sok Dara Chan", all.get(0).getAsJsonObject().get("cusName").getAsString());
    }
}
