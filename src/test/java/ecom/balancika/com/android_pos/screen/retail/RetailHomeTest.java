/*
 * Tests the retail sale screen reached straight from login, on StartSteps rather than
 * RetailTestBase. openSale sets only the location and the retail flag, logs in as admin and checks
 * that the login leads to RetailActivity. It then builds that activity from the login's intent.
 * The tests cover the first load of groups and items, logout, and the shift button in the drawer
 * header.
 */
package ecom.balancika.com.android_pos.screen.retail;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.StartSteps;
import ecom.balancika.com.android_pos.screen.close_shift.CloseShiftActivity;
import ecom.balancika.com.android_pos.screen.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RetailHomeTest extends StartSteps {

    private RetailActivity sale;

    private void openSale() {
        config().setLocationId("L01");
        config().setRetail(1);
        Intent next = login("admin", "123");
        assertEquals(RetailActivity.class.getName(), next.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so its views and first loads
        // exist before any test touches them.
        sale = Robolectric.buildActivity(RetailActivity.class, next).setup().get();
    }

    @Test
    public void loginInRetailModeOpensTheSaleScreen() {
        openSale();
        RecyclerView groups = sale.findViewById(R.id.rv_group_item);
        RecyclerView items = sale.findViewById(R.id.contran);
        // Items load asynchronously; the wait comes first, then layout() so the lists have row
        // views to read.
        waitFor("items", () -> items.getAdapter().getItemCount() > 0);
        layout(sale);

        assertEquals(5, groups.getAdapter().getItemCount());
        assertEquals("Coffee", ((TextView) row(groups, 0).findViewById(R.id.tvMainCate)).getText().toString());
        assertEquals("Espresso", ((TextView) row(items, 0).findViewById(R.id.productName)).getText().toString());
    }

    @Test
    public void logoutClearsTheUserAndReturnsToLogin() {
        openSale();
        sale.findViewById(R.id.btn_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The logout dialog shows the name of the user who logged in.
        assertEquals("admin", ((TextView) dialog.findViewById(R.id.tvCurrentUser)).getText().toString());
        dialog.findViewById(R.id.btnLogout).performClick();

        Intent next = shadowOf(sale).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // These flags start login in a new task that replaces the old one, so back cannot return
        // to the sale screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // Logout must leave the USER preferences with no entries at all.
        assertTrue(app.getSharedPreferences("USER", 0).getAll().isEmpty());
    }

    @Test
    public void shiftButtonOpensAShiftAndThenLeadsToCloseShift() {
        openSale();
        // The shift button sits in the navigation drawer's header view, not the activity layout,
        // so it is found through getHeaderView(0).
        TextView shift = sale.<NavigationView>findViewById(R.id.navigation_view).getHeaderView(0).findViewById(R.id.btn_shift);
        shift.performClick();
        waitFor("open shift dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_confirm).performClick();
        // The shift stored on the user becomes non-empty once the server answers. The same button
        // then reads "Close shift" and opens CloseShiftActivity instead of a dialog.
        waitFor("shift opened", () -> !user().getShift().equals(""));

        assertEquals("Close shift", shift.getText().toString());
        shift.performClick();
        assertEquals(CloseShiftActivity.class.getName(),
                shadowOf(sale).getNextStartedActivity().getComponent().getClassName());
    }
}
