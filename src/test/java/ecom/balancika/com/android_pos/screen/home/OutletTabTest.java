/*
 * Drives the restaurant home screen against orders seeded on the test server. The dine-in test
 * walks the floor and table lists, picks a table that already has an order, checks that its items
 * land on the order tab, and then leaves through the outlet button's confirm dialog. The take-away
 * test picks an existing take-away order from its list. Each test polls with until for the lists
 * the server fills before it reads their rows.
 */
package ecom.balancika.com.android_pos.screen.home;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import ecom.balancika.com.android_pos.R;

import static org.junit.Assert.assertEquals;

public class OutletTabTest extends OlderFrontEndBase {

    @Test
    public void dineInFloorsTablesAndABusyTableChosen() {
        login();
        orderOnServer("TB-A2", "I001", 2, 2.0, "I002", 1, 2.5);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_take_away).performClick();
        RecyclerView floors = home.findViewById(R.id.recyclerview_floor);
        RecyclerView tables = home.findViewById(R.id.recyclerview_table);
        // The tables arrive from the server after setup, so the count is polled; the floor shown
        // first holds eight tables.
        until("tables", () -> tables.getAdapter().getItemCount() == 8);
        assertEquals(3, floors.getAdapter().getItemCount());
        assertEquals("Ground Floor", text(row(home, floors, 0), R.id.txt_floor));
        row(home, floors, 1).findViewById(R.id.container).performClick();
        until("first-floor tables", () -> tables.getAdapter().getItemCount() == 6);
        assertEquals("B1", text(row(home, tables, 0), R.id.table_number));
        row(home, floors, 0).findViewById(R.id.container).performClick();
        until("ground-floor tables", () -> tables.getAdapter().getItemCount() == 8);

        assertEquals("A2", text(row(home, tables, 1), R.id.table_number));
        assertEquals("2 Persons", text(row(home, tables, 1), R.id.cus_amount));
        row(home, tables, 1).findViewById(R.id.cu_table).performClick();
        // Tapping a busy table moves the pager to page 1, the order tab, with that table's order
        // loaded into the user and the cart.
        until("order tab", () -> pager(home).getCurrentItem() == 1);
        assertEquals("TB-A2", user().getTableId());
        assertEquals("A2", user().getTable());
        // The count 3 is the seeded quantities 2 plus 1, while the bill holds two detail lines,
        // one per item.
        assertEquals("3", text(home.getWindow().getDecorView(), R.id.tvCount));
        assertEquals(2, cart().getCheckoutData().getOrderMaster().get(0).getOrderDetails().size());

        // Back to the outlet asks first, as the table's items are then dropped from the screen.
        home.findViewById(R.id.btnOutlet).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Confirming returns the pager to page 0 and clears the chosen table id.
        until("outlet tab", () -> pager(home).getCurrentItem() == 0 && user().getTableId().equals(""));
    }

    @Test
    public void takeAwayOrdersAndAnExistingOneChosen() {
        login();
        // Seeded with no table id; the order then shows in the take-away list as Q0001.
        orderOnServer("", "I001", 1, 2.0);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView orders = home.findViewById(R.id.rv_takeaway);
        until("take-away orders", () -> orders.getAdapter().getItemCount() == 2);
        assertEquals("Q0001", text(row(home, orders, 1), R.id.cust_no));
        row(home, orders, 1).performClick();
        until("order tab", () -> pager(home).getCurrentItem() == 1);
        assertEquals("Q0001", user().getTableId());
        assertEquals("take away", user().getDineIn());
        assertEquals("1", text(home.getWindow().getDecorView(), R.id.tvCount));
    }
}
