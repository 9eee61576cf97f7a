/*
 * Starts the customer picker with a plain intent and checks three things. It lists seven
 * customers, and a search for "sophea" narrows the list to one. Tapping that row finishes the
 * screen with RESULT_OK, returning the customer's id, name, price code and currency as extras.
 */
package ecom.balancika.com.android_pos.screen;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.customer.CustomerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer picker that nothing in the app starts, as a host starts it: every currency, search, pick. */
public class CustomerPickerTest extends OrderEditingTestBase {

    @Test
    public void aCustomerFoundBySearchIsReturned() {
        CustomerActivity c = start(CustomerActivity.class, new Intent(app, CustomerActivity.class));
        RecyclerView rv = c.findViewById(R.id.recyclerview_customer);
        waitFor("the customers", () -> count(rv) == 7);
        // The search runs on the keyboard's search action, not on each typed letter.
        type(c.findViewById(R.id.search_customer), "sophea", EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search", () -> count(rv) == 1);
        assertEquals("Chan Sophea", ((TextView) row(rv, 0).findViewById(R.id.txt_customer)).getText().toString());
        row(rv, 0).performClick();
        // Tapping the row finishes the screen at once, so the result can be read with no wait.
        assertTrue(c.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        Intent r = shadowOf(c).getResultIntent();
        // The four extras are joined into one string so that a single failed assertion shows every
        // field at once.
        assertEquals("C0003 Chan Sophea PC01 KHR", r.getStringExtra("cus_id") + " " + r.getStringExtra("cus_name") + " "
                + r.getStringExtra("price_code") + " " + r.getStringExtra("currency"));
    }
}
