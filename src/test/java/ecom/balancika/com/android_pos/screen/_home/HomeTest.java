package ecom.balancika.com.android_pos.screen._home;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.StartSteps;
import ecom.balancika.com.android_pos.screen.close_shift.CloseShiftActivity;
import ecom.balancika.com.android_pos.screen.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends StartSteps {

    private MainActivity home;

    private MainActivity openHome() {
        config().setLocationId("L01");
        home = Robolectric.buildActivity(MainActivity.class, login("admin", "123")).setup().get();
        return home;
    }

    private String name(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void dineInShowsTheTablesOfEachFloor() throws Exception {
        call("POST", "api/orders/order/item", "{\"type\":\"Dine In\",\"otlId\":\"TB-A2\",\"billId\":1,"
                + "\"orderDetails\":{\"itemId\":\"I001\",\"qty\":1,\"price\":2}}");
        call("PUT", "api/outlet/customer?otlId=TB-A2&numCustomer=3", "");
        openHome();
        RecyclerView floors = home.findViewById(R.id.rv_floor);
        RecyclerView tables = home.findViewById(R.id.rv_table);
        waitFor("tables", () -> tables.getAdapter().getItemCount() == 8);
        layout(home);

        assertEquals(3, floors.getAdapter().getItemCount());
        assertEquals("A1", name(tables, 0, R.id.tv_gf));
        assertEquals("A2", name(tables, 1, R.id.tv_gf));
        assertEquals("3 Persons", name(tables, 1, R.id.tv_person));

        row(floors, 1).findViewById(R.id.tv_table_name).performClick();
        waitFor("first floor", () -> tables.getAdapter().getItemCount() == 6);
        layout(home);
        assertEquals("B1", name(tables, 0, R.id.tv_gf));
    }

    @Test
    public void takeAwayListsTheOpenOrders() throws Exception {
        call("POST", "api/orders/order/item", "{\"type\":\"Take Away\",\"otlId\":\"\",\"billId\":1,\"cusName\":\"Dara\","
                + "\"orderDetails\":{\"itemId\":\"I001\",\"qty\":1,\"price\":2}}");
        openHome();
        home.findViewById(R.id.btn_take_away).performClick();
        idle();
        RecyclerView orders = home.findViewById(R.id.rv_takeaway);
        waitFor("orders", () -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 2);
        layout(home);

        assertEquals("", name(orders, 0, R.id.tv_que));
        assertEquals("Q0001", name(orders, 1, R.id.tv_que));
        assertEquals("Dara", name(orders, 1, R.id.tv_name));
        assertEquals("Take Away", user().getDineIn());
    }

    /** Only the first cell (a new order) carries the plus, also in cells reused while scrolling. */
    @Test
    public void takeAwayCellsScrolledIntoViewShowTheirOrder() throws Exception {
        for (int i = 0; i < 30; i++) {
            call("POST", "api/orders/order/item", "{\"type\":\"Take Away\",\"otlId\":\"\",\"billId\":1,"
                    + "\"orderDetails\":{\"itemId\":\"I001\",\"qty\":1,\"price\":2}}");
        }
        openHome();
        home.findViewById(R.id.btn_take_away).performClick();
        idle();
        RecyclerView orders = home.findViewById(R.id.rv_takeaway);
        waitFor("orders", () -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 31);
        orders.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        orders.layout(0, 0, 1080, 400);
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
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(app.getSharedPreferences("USER", 0).getAll().isEmpty());
    }

    @Test
    public void shiftButtonOpensAShiftAndThenLeadsToCloseShift() {
        openHome();
        TextView shift = home.<com.google.android.material.navigation.NavigationView>findViewById(R.id.navigation)
                .getHeaderView(0).findViewById(R.id.btn_shift);
        assertEquals("Open shift", shift.getText().toString());
        shift.performClick();
        waitFor("open shift dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup cash = dialog.findViewById(R.id.input_container);
        assertEquals(2, cash.getChildCount());
        ((EditText) cash.getChildAt(0).findViewById(R.id.ed_amount)).setText("80");
        dialog.findViewById(R.id.btn_confirm).performClick();
        waitFor("shift opened", () -> !user().getShift().equals(""));

        assertEquals("Close shift", shift.getText().toString());
        shift.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CloseShiftActivity.class.getName(), next.getComponent().getClassName());
        CloseShiftActivity close = Robolectric.buildActivity(CloseShiftActivity.class, next).setup().get();
        ViewGroup closeCash = close.findViewById(R.id.input_container);
        waitFor("close shift", () -> closeCash.getChildCount() == 2);
        assertEquals("80.00", ((EditText) closeCash.getChildAt(0).findViewById(R.id.ed_amount)).getText().toString());
    }

    /** Back from a table, home shows one table list, loaded again (a table ordered at is now busy). */
    @Test
    public void comingBackToHomeShowsTheTablesAsTheyAreNow() throws Exception {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, login("admin", "123")).setup();
        home = controller.get();
        waitFor("tables", () -> home.<RecyclerView>findViewById(R.id.rv_table).getAdapter().getItemCount() == 8);
        controller.pause().stop();
        call("POST", "api/orders/order/item", "{\"type\":\"Dine In\",\"otlId\":\"TB-A1\",\"billId\":1,"
                + "\"orderDetails\":{\"itemId\":\"I001\",\"qty\":1,\"price\":2}}");
        controller.restart().start().resume();
        idle();
        RecyclerView tables = home.findViewById(R.id.rv_table);
        waitFor("tables again", () -> tables.getAdapter().getItemCount() == 8);
        layout(home);

        assertEquals(1, home.<ViewGroup>findViewById(R.id.container).getChildCount());
        assertNotEquals("", name(tables, 0, R.id.tv_time));
    }
}
