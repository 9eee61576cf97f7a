/*
 * Opens the customer picker in retail mode and checks which customer it saves for the sale.
 * Picking from the customer list or creating one changes the customer shown. Only the save button
 * writes the new customer id, price code and currency to the user settings. Leaving by back keeps
 * the sale's customer, and finding an existing phone reuses that customer rather than creating a
 * second one.
 */
package ecom.balancika.com.android_pos.screen;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.create_customer.CreateCustomerActivity;
import ecom.balancika.com.android_pos.screen.customer_scan.ScanCustomerActivity;
import ecom.balancika.com.android_pos.screen.ordercustomer.CustomerListActivity;
import ecom.balancika.com.android_pos.util.Constant;

import static ecom.balancika.com.android_pos.screen.GuestsAndCustomerTest.back;
import static ecom.balancika.com.android_pos.screen.GuestsAndCustomerTest.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The retail customer picker, as the retail sale screen opens it (no extras): an existing customer, a new one, save. */
public class RetailCustomerTest extends OrderEditingTestBase {

    private ScanCustomerActivity open() {
        // The retail setting is turned on before the screen starts.
        config.setRetail(1);
        return start(ScanCustomerActivity.class, new Intent(app, ScanCustomerActivity.class));
    }

    /**
     * Reads the customer name the picker currently shows.
     */
    private static String shown(ScanCustomerActivity s) {
        return ((TextView) s.findViewById(R.id.tv_customer_name)).getText().toString();
    }

    @Test
    public void anExistingCustomerIsSavedForTheSale() {
        ScanCustomerActivity s = open();
        // The picker starts with the walk-in customer from the settings.
        assertEquals("Walk-in Customer", shown(s));
        click(s.findViewById(R.id.btn_exitedCustomer));
        // follow gives the customer list that the button started.
        CustomerListActivity list = follow(s, CustomerListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview_list_customer);
        // Only the five customers that use dollars are listed.
        waitFor("the customers in dollars", () -> count(rv) == 5);
        assertEquals("C0004", ((TextView) row(rv, 2).findViewById(R.id.txt_customerId)).getText().toString());
        row(rv, 2).performClick();
        // back hands the list's result to the picker, which then shows the chosen customer.
        back(s, list, CustomerListActivity.class);
        assertEquals("Lim Trading Co., Ltd.", shown(s));

        click(s.findViewById(R.id.btn_save));
        assertTrue(s.isFinishing());
        // Saving stores the customer's id together with its own price code and currency.
        assertEquals("C0004 PC03 USD", user.getNewCusId() + " " + user.getNewPriceCode() + " " + user.getNewCurrency());
        // getCurrency is called again so that getCusName reflects the saved customer.
        Constant.getCurrency(app);
        assertEquals("Lim Trading Co., Ltd.", Constant.getCusName());
    }

    @Test
    public void aNewCustomerIsCreatedAndSavedButLeavingKeepsTheSalesCustomer() throws Exception {
        ScanCustomerActivity s = open();
        click(s.findViewById(R.id.btn_create_customer));
        CreateCustomerActivity c = follow(s, CreateCustomerActivity.class);
        ((EditText) c.findViewById(R.id.ed_customer_name)).setText("Dara Shop");
        ((EditText) c.findViewById(R.id.ed_customer_tel)).setText("099887766");
        click(c.findViewById(R.id.btn_save_customer));
        waitFor("the customer created", c::isFinishing);
        back(s, c, CreateCustomerActivity.class);
        assertEquals("Dara Shop", shown(s));
        // Back leaves without saving, so the new customer id is still the "empty" placeholder.
        click(s.findViewById(R.id.btn_back));
        assertTrue(s.isFinishing());
        assertEquals("empty", user.getNewCusId());

        s = open();
        // Reopening shows the walk-in customer, not the customer created earlier.
        assertEquals("Walk-in Customer", shown(s));
        click(s.findViewById(R.id.btn_create_customer));
        c = follow(s, CreateCustomerActivity.class);
        ((EditText) c.findViewById(R.id.ed_customer_tel)).setText("099887766");
        // Looking up by phone fills in the name of the customer the first run created.
        click(c.findViewById(R.id.btn_find_customer));
        CreateCustomerActivity found = c;
        waitFor("the customer found", () -> ((EditText) found.findViewById(R.id.ed_customer_name)).getText().toString().equals("Dara Shop"));
        click(c.findViewById(R.id.btn_save_customer));
        waitFor("the customer saved", c::isFinishing);
        back(s, c, CreateCustomerActivity.class);
        click(s.findViewById(R.id.btn_save));

        JsonObject saved = call("GET", "api/customer/tel?tel=099887766", null).getAsJsonObject("data");
        // The sale's customer is the existing record found by phone.
        assertEquals(saved.get("id").getAsString(), user.getNewCusId());
        assertEquals("Dara Shop", user.getNewCusName());
        // Exactly one customer has that phone, so saving a found customer did not create a
        // duplicate.
        assertEquals(1, call("GET", "api/customer?filter=099887766", null).getAsJsonObject("data").getAsJsonArray("customers").size());
    }
}
