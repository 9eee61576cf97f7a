/*
 * Robolectric tests of the home screen. They cover take-away cells under scrolling, logout, and
 * reloading the tables when returning from another screen. Each test logs in as admin through
 * StartSteps helpers and builds MainActivity. Server state is changed with call() before or while
 * the screen is in the background.
 */
package ecom.balancika.com.android_pos.screen._home;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.StartSteps;
import ecom.balancika.com.android_pos.screen.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends StartSteps {

    /**
     * Set by openHome and by the last test, so the tests can reach the screen they built.
     */
    private MainActivity home;

    private MainActivity openHome() {
        // The location is set before login so home opens at L01.
        config().setLocationId("L01");
        home = Robolectric.buildActivity(MainActivity.class, login("admin", "123")).setup().get();
        return home;
    }

    private String name(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Only the first cell (a new order) carries the plus, also in cells reused while scrolling. */
    @Test
    public void takeAwayCellsScrolledIntoViewShowTheirOrder() throws Exception {
        // 30 take-away orders are posted. The list then has 31 cells, the first being the
        // new-order cell.
        for (int i = 0; i < 30; i++) {
            call("POST", "api/orders/order/item", "{\"type\":\"Take Away\",\"otlId\":\"\",\"billId\":1,"
                    + "\"orderDetails\":{\"itemId\":\"I001\",\"qty\":1,\"price\":2}}");
        }
        openHome();
        home.findViewById(R.id.btn_take_away).performClick();
        idle();
        RecyclerView orders = home.findViewById(R.id.rv_takeaway);
        waitFor("orders", () -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 31);
        // Fixed 1080 x 400 bounds let only a few cells exist at once, so scrolling reuses them.
        orders.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        orders.layout(0, 0, 1080, 400);
        // 20 steps of 50 px. After each step every visible cell is checked: only adapter position
        // 0 shows the plus.
        for (int step = 0; step < 20; step++) {
            orders.scrollBy(0, 50);
            for (int i = 0; i < orders.getChildCount(); i++) {
                View cell = orders.getChildAt(i);
                int position = orders.getChildAdapterPosition(cell);
                assertEquals("cell " + position, position == 0 ? View.VISIBLE : View.GONE,
                        cell.findViewById(R.id.btn_plus).getVisibility());
            }
        }
    }

    @Test
    public void logoutClearsTheUserAndReturnsToLogin() {
        openHome();
        home.findViewById(R.id.btn_logout).performClick();
        // Logout asks first, and the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // NEW_TASK with CLEAR_TASK starts login on an emptied task, leaving no screen behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(app.getSharedPreferences("USER", 0).getAll().isEmpty());
    }

    /** Back from a table, home shows one table list, loaded again (a table ordered at is now busy). */
    @Test
    public void comingBackToHomeShowsTheTablesAsTheyAreNow() throws Exception {
        // The controller is kept so the test can drive the lifecycle itself.
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, login("admin", "123")).setup();
        home = controller.get();
        waitFor("tables", () -> home.<RecyclerView>findViewById(R.id.rv_table).getAdapter().getItemCount() == 8);
        // Home is stopped while table TB-A1 gets an order, then restarted as if coming back from
        // it.
        controller.pause().stop();
        call("POST", "api/orders/order/item", "{\"type\":\"Dine In\",\"otlId\":\"TB-A1\",\"billId\":1,"
                + "\"orderDetails\":{\"itemId\":\"I001\",\"qty\":1,\"price\":2}}");
        controller.restart().start().resume();
        idle();
        RecyclerView tables = home.findViewById(R.id.rv_table);
        waitFor("tables again", () -> tables.getAdapter().getItemCount() == 8);
        layout(home);

        // One child in the container means coming back did not add a second table list.
        assertEquals(1, home.<ViewGroup>findViewById(R.id.container).getChildCount());
        // The first table now has a time shown, since it holds an order.
        assertNotEquals("", name(tables, 0, R.id.tv_time));
    }
}
