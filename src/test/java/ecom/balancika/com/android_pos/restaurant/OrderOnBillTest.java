/*
 * Drives the order tab of a dine-in table's product screen against seeded server orders, and
 * checks both the rows shown and the server's lines after each action: listing, deleting, editing,
 * changing an item, moving lines to another table, merging bills, discounting the bill, picking a
 * bill and sending to the kitchen. Each test seeds its orders before logging in and opening the
 * table, so the screen loads what the server already holds. Most tests go through openA2, which
 * stores the product screen in the inherited p and the order list in rv, so row 0 is the espresso
 * line and row 1 the americano. Server changes land asynchronously, so results are awaited with
 * waitFor before they are asserted.
 */
package ecom.balancika.com.android_pos.restaurant;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.ListBaseOrderDetail;
import ecom.balancika.com.android_pos.screen._bill.SplitBillActivity;
import ecom.balancika.com.android_pos.screen.addon.ProductDetailActivity;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.DetailData;
import ecom.balancika.com.android_pos.screen.newseat.NewSeatActivity;
import posserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The order tab of a dine-in table: its lines on the server and every change made to them there. */
public class OrderOnBillTest extends RestaurantTestBase {
    /**
     * The order tab's list, set by openA2; tests that seed their own bills set it through orderTab
     * instead.
     */
    private RecyclerView rv;

    /** Table A2 with two espressos and an americano on bill 1, opened on its order tab. */
    private void openA2() throws Exception {
        order("TB-A2", 1, "I001", 2, "Dine In");
        order("TB-A2", 1, "I004", 1, "Dine In");
        p = openTable(login(), "A2");
        // The expected row count is read from the server (2 here), so the wait ends only once
        // every seeded line is bound.
        rv = orderTab(p, lines("TB-A2", 1).size());
    }

    /**
     * Searches the whole window of the product screen, so it reaches totals outside the order
     * list.
     */
    private String shown(int id) {
        return text(p.getWindow().getDecorView(), id);
    }

    @Test
    public void theBillShowsItsLinesFromTheServer() throws Exception {
        openA2();
        assertEquals(Arrays.asList("Espresso", "Americano"), texts(rv, R.id.tv_item_name));
        assertEquals(Arrays.asList("2.0", "1.0"), texts(rv, R.id.ed_qty));
        // Each price includes 10% VAT: two espressos at USD 2.00 give 2 × 2.00 × 1.1 = 4.40, one
        // americano gives 2.20.
        assertEquals(Arrays.asList("Price USD 4.40", "Price USD 2.20"), texts(rv, R.id.tv_price));
        // The total is the sum of the line prices, 4.40 + 2.20 = 6.60.
        assertEquals("USD 6.60", shown(R.id.tv_total));
    }

    @Test
    public void aLineIsDeletedOnceConfirmed() throws Exception {
        openA2();
        click(row(rv, 1).findViewById(R.id.btn_delete));
        // Cancelling the confirmation must leave both lines on the server.
        alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(2, lines("TB-A2", 1).size());
        click(row(rv, 1).findViewById(R.id.btn_delete));
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The row disappears only after the server call returns, so the count is awaited rather
        // than read at once.
        waitFor("one line", () -> count(rv) == 1);
        assertEquals(Collections.singletonList("I001 2.0"), lines("TB-A2", 1));
        // Only the espresso line remains, so the total falls to its 4.40.
        assertEquals("USD 4.40", shown(R.id.tv_total));
    }

    @Test
    public void editOpensTheLineInItsDetailAndUpdatesIt() throws Exception {
        openA2();
        click(row(rv, 0).findViewById(R.id.btn_edit));
        ProductDetailActivity detail = follow(p, ProductDetailActivity.class);
        // UPDATE tells the detail screen to change the existing line rather than add one.
        assertEquals("UPDATE", detail.getIntent().getStringExtra("TYPE"));
        DetailData line = (DetailData) detail.getIntent().getSerializableExtra("DETAIL");
        assertEquals(2, line.getQty(), 0);
        // The line identifier passed in must match the server's first line, which the update is
        // then applied to.
        assertEquals(server.store().lines("TB-A2", "1").get(0).line, line.getLine());
        assertEquals("2.0", text(detail.getWindow().getDecorView(), R.id.ed_qty));
        // Raises the quantity from 2 to 3, the value checked on the server afterwards.
        click(detail.findViewById(R.id.btn_sum));
        row(detail.findViewById(R.id.rv_option_item), 1).findViewById(R.id.optionRadio).performClick(); // Double Cup
        ((EditText) detail.findViewById(R.id.ed_note)).setText("extra hot");
        click(detail.findViewById(R.id.btn_done));
        // The detail screen finishes once the update has gone through, so its finishing is what is
        // awaited.
        waitFor("the line updated", detail::isFinishing);
        assertEquals(Arrays.asList("I001 3.0", "I004 1.0"), lines("TB-A2", 1));
        Store.OrderLine l = server.store().lines("TB-A2", "1").get(0);
        assertEquals("Double Cup 3.2 extra hot", l.uomId + " " + l.price + " " + l.note);
        // Restarting the product screen makes it reload the lines; the espresso row must now show
        // 3.0.
        back(p);
        waitFor("3 espressos", () -> count(rv) == 2 && text(row(rv, 0), R.id.ed_qty).equals("3.0"));
    }

    @Test
    public void changeItemReplacesTheLineWithTheProductPickedAndReturnsToTheOrder() throws Exception {
        openA2();
        // Row 1 is the americano, I004, the line to be replaced.
        click(row(rv, 1).findViewById(R.id.btn_change_item));
        idle();
        // The change-item container only reports isShown after the idle main thread has been laid
        // out.
        layout(p);
        assertTrue(p.findViewById(R.id.change_item_mode_container).isShown());
        RecyclerView items = p.findViewById(R.id.rv_product);
        waitFor("the items", () -> count(items) > 0);
        // Product row 1 is the cappuccino, I002, which ends up on the bill.
        row(items, 1).performClick();
        ProductDetailActivity detail = follow(p, ProductDetailActivity.class);
        assertEquals("UPDATE", detail.getIntent().getStringExtra("TYPE"));
        // The replaced line's item travels with the detail so the server can swap it out.
        assertEquals("I004", ((DetailData) detail.getIntent().getSerializableExtra("DETAIL")).getPreviousItemId());
        click(detail.findViewById(R.id.btn_done));
        waitFor("the line changed", detail::isFinishing);
        // The replacement keeps the americano's place and quantity of 1.
        assertEquals(Arrays.asList("I001 2.0", "I002 1.0"), lines("TB-A2", 1));
        // This overload hands the detail's result back to the product screen, which switches back
        // to its order tab.
        back(p, detail);
        RecyclerView order = p.findViewById(R.id.rv_oreder_item);
        waitFor("the order tab again", () -> count(order) == 2 && text(row(order, 1), R.id.tv_item_name).equals("Cappuccino"));
    }

    @Test
    public void linesMoveToAnotherTablesBillAndTheTableGoesToSplit() throws Exception {
        openA2();
        click(p.findViewById(R.id.btn_transfer_table));
        // Transfer needs a selected line; with none the screen only warns and starts nothing.
        assertEquals("Please select an item", toast());
        // A long click selects the americano row; true means the row handled it.
        assertTrue(row(rv, 1).findViewById(R.id.container).performLongClick());
        click(p.findViewById(R.id.btn_transfer_table));
        NewSeatActivity seat = follow(p, NewSeatActivity.class);
        // Only the selected line is passed on, so the list holds exactly one entry.
        assertEquals(1, ((ListBaseOrderDetail) seat.getIntent().getSerializableExtra("LISTITEM")).getListBaseOrderDetails().size());
        RecyclerView tables = seat.findViewById(R.id.recyclerview_newseat);
        // The seat screen lists all eight tables of the floor.
        waitFor("the tables", () -> count(tables) == 8);

        // The table the lines are on is refused: no bills are offered.
        Dialog before = ShadowDialog.getLatestDialog();
        click(row(tables, 1).findViewById(R.id.btn_table));
        assertEquals("Please Choose other table", toast());
        assertSame(before, ShadowDialog.getLatestDialog());
        // A free table offers its bill 1.
        click(row(tables, 2).findViewById(R.id.btn_table));
        RecyclerView bills = dialog(R.id.recyclerview_transfer_bill).findViewById(R.id.recyclerview_transfer_bill);
        waitFor("the bills of A3", () -> count(bills) == 1);
        assertEquals(Collections.singletonList("Bill 1"), texts(bills, R.id.btn_bill));
        click(row(bills, 0).findViewById(R.id.btn_bill));
        waitFor("the transfer", seat::isFinishing);
        // The americano now sits on A3's bill 1 and A2 keeps only its espressos.
        assertEquals(Collections.singletonList("I004 1.0"), lines("TB-A3", 1));
        assertEquals(Collections.singletonList("I001 2.0"), lines("TB-A2", 1));
        back(p);
        // Returning to the product screen reloads A2, which now shows a single row.
        waitFor("one line left", () -> count(rv) == 1);

        // Split is done on the split screen, for this table.
        click(p.findViewById(R.id.btn_split_bill));
        assertEquals("TB-A2", follow(p, SplitBillActivity.class).getIntent().getStringExtra("OTLID"));
    }

    @Test
    public void billsAreMergedOnceConfirmed() throws Exception {
        // Bill 2 is seeded first, yet the tab opens on bill 1, hence the single row awaited below.
        order("TB-A2", 2, "I004", 1, "Dine In");
        order("TB-A2", 1, "I001", 2, "Dine In");
        p = openTable(login(), "A2");
        rv = orderTab(p, 1);
        click(p.findViewById(R.id.merge_container));
        // After confirming, bill 2's line joins bill 1, giving two rows and a single bill number
        // on the server.
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the merged bill", () -> count(rv) == 2);
        assertEquals(2, lines("TB-A2", 1).size());
        assertEquals(Collections.singletonList("1"), server.store().bills("TB-A2"));
    }

    @Test
    public void aBillDiscountGoesOnEveryLine() throws Exception {
        openA2();
        click(p.findViewById(R.id.btn_discount));
        Dialog d = dialog(R.id.btnDoneDiscount);
        ((EditText) d.findViewById(R.id.edDisPer)).setText("10");
        // The dollar amount is taken from the pre-VAT total: 10% of 6.00 is 0.60.
        assertEquals("0.60", ((EditText) d.findViewById(R.id.edDisDol)).getText().toString());
        click(d.findViewById(R.id.btnDoneDiscount));
        // (6.00 − 0.60) × 1.1 = 5.94, the same as 6.60 less 10%.
        waitFor("the discounted bill", () -> shown(R.id.tv_total).equals("USD 5.94"));
        // The bill discount is stored as a percentage on each server line, not as one bill-level
        // figure.
        for (Store.OrderLine l : server.store().lines("TB-A2", "1")) assertEquals(10, l.disPer, 0);
    }

    @Test
    public void theBillPickerListsTheTablesBillsAndShowsThePickedOne() throws Exception {
        order("TB-A2", 1, "I001", 2, "Dine In");
        order("TB-A2", 2, "I004", 1, "Dine In");
        p = openTable(login(), "A2");
        rv = orderTab(p, 1);
        Spinner bills = p.findViewById(R.id.sp_bill);
        // Before any touch the picker holds only the bill opened, though the server has two.
        assertEquals(1, bills.getCount());
        assertEquals("Bill 1", bills.getItemAtPosition(0));

        // Touching the picker fetches the table's bills.
        long now = SystemClock.uptimeMillis();
        // A touch-down on the picker is what triggers fetching the table's bills, after which it
        // holds both.
        bills.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        waitFor("both bills", () -> bills.getCount() == 2);
        assertEquals("Bill 2", bills.getItemAtPosition(1));

        bills.setSelection(1);
        layout(p);
        // Selecting bill 2 loads its lines, a single americano row.
        waitFor("bill 2's lines", () -> count(rv) == 1 && text(row(rv, 0), R.id.tv_item_name).equals("Americano"));
    }

    @Test
    public void sendOrderMarksTheLinesSentToTheKitchen() throws Exception {
        // Tender is turned off before the screen opens, which hides the tender button and leaves
        // the send-order button to act.
        config.setTender(0);
        openA2();
        assertEquals(View.GONE, p.findViewById(R.id.btn_tender).getVisibility());
        // The row marker is visible while the line still has quantity not sent to the kitchen.
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.view).getVisibility());
        click(p.findViewById(R.id.btn_order));
        waitFor("the order sent", () -> "Done successfully".equals(toast()));
        // Sending records a printed quantity equal to each line's quantity.
        for (Store.OrderLine l : server.store().lines("TB-A2", "1")) assertEquals(l.qty, l.printed(), 0);
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.view).getVisibility());
        click(p.findViewById(R.id.btn_order));
        // A second send finds nothing new to print and only warns.
        waitFor("nothing left to send", () -> "Items have already been printed".equals(toast()));
        // Sending does not close the bill: its lines stay on the server.
        assertFalse(server.store().lines("TB-A2", "1").isEmpty());
    }
}
