/*
 * Robolectric tests for moving order lines to another table. The screen is started with the lines
 * to move in the LISTITEM extra, built from the server's bill 1 of TABLE. It shows one floor's
 * tables, with an available-only filter, search and paging on scroll. Tapping a table opens a
 * dialog of its bills, and picking one moves the lines and finishes the screen. The result is read
 * back per table and bill with lines().
 */
package ecom.balancika.com.android_pos.screen;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.api._OrderApi;
import ecom.balancika.com.android_pos.entity.BaseOrderDetails;
import ecom.balancika.com.android_pos.entity.ListBaseOrderDetail;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.newseat.NewSeatActivity;

import static org.junit.Assert.assertEquals;

/**
 * Moving order lines to another table, as the order screen opens it with the lines marked for
 * transfer (LISTITEM): floors, tables (available only, search, paging), the target's bill, and the
 * lines move.
 */
public class TransferTableTest extends OrderEditingTestBase {

    /** The order screen's extra: the lines of table A1's bill 1 at these positions. */
    private Intent marked(int... positions) {
        // Blocks on the API call for the current bill 1 lines, so the positions index the server's
        // present order.
        List<BaseOrderDetails> all = ServiceGenerator.createService(_OrderApi.class).getOrderByBill(1, "otl", TABLE)
                .blockingGet().body().getData().getOrderDetails();
        List<BaseOrderDetails> list = new ArrayList<>();
        for (int p : positions) list.add(all.get(p));
        ListBaseOrderDetail data = new ListBaseOrderDetail();
        data.setListBaseOrderDetails(list);
        // The picked lines go in a ListBaseOrderDetail under LISTITEM, the extra the screen reads.
        return new Intent(app, NewSeatActivity.class).putExtra("LISTITEM", data);
    }

    private static RecyclerView tables(NewSeatActivity a) {
        return a.findViewById(R.id.recyclerview_newseat);
    }

    private static List<String> names(RecyclerView rv) {
        return texts(rv, R.id.btn_table);
    }

    @Test
    public void markedLinesMoveToTheChosenBillOfAnotherTable() throws Exception {
        order(TABLE, 1, "I001", 1, "Dine In");
        order(TABLE, 1, "I002", 2, "Dine In");
        order("TB-A3", 1, "I003", 1, "Dine In");
        order("TB-A3", 2, "I004", 1, "Dine In");
        // Position 1 is the I002 line.
        NewSeatActivity a = start(NewSeatActivity.class, marked(1));
        RecyclerView rv = tables(a);
        // The ground floor shows 8 tables, and the spinner offers 3 floors.
        waitFor("the tables of the ground floor", () -> count(rv) == 8);
        assertEquals("Ground Floor", ((TextView) a.findViewById(R.id.txt_floor)).getText().toString());
        assertEquals(3, ((Spinner) a.findViewById(R.id.spinner_floor)).getCount());

        ((CheckBox) a.findViewById(R.id.check_available_table)).setChecked(true);
        // Available only drops A1 and A3, the two tables holding orders.
        assertEquals(Arrays.asList("A2", "A4", "A5", "A6", "A7", "A8"), names(rv));
        ((CheckBox) a.findViewById(R.id.check_available_table)).setChecked(false);
        // Unticking reloads the floor, so all 8 tables come back.
        waitFor("every table again", () -> count(rv) == 8);
        type(a.findViewById(R.id.search_table_transfer), "A3", EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search", () -> count(rv) == 1);

        // Tapping A3 opens a dialog listing its bills.
        row(rv, 0).findViewById(R.id.btn_table).performClick();
        waitFor("the bills of A3", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview_transfer_bill) != null);
        RecyclerView bills = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview_transfer_bill);
        assertEquals(Arrays.asList("Bill 1", "Bill 2"), texts(bills, R.id.btn_bill));
        // Picking Bill 2 moves I002 there, and the screen finishes once the transfer is done.
        row(bills, 1).findViewById(R.id.btn_bill).performClick();
        waitFor("the transfer", a::isFinishing);

        assertEquals(Arrays.asList("I001 1.0"), lines(TABLE, 1));
        assertEquals(Arrays.asList("I002 2.0", "I004 1.0"), lines("TB-A3", 2));
        // The other lines stay put: I001 on A1, and A3's bill 1 is untouched.
        assertEquals(Arrays.asList("I003 1.0"), lines("TB-A3", 1));
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-xxhdpi") // a till in landscape, where 30 tables fill more than the screen
    public void scrollingPagesTheTablesAndAnotherFloorOrASearchStartsAtTheFirstPage() throws Exception {
        // 32 extra tables on floor FL-G are added to the server's store. With the 8 shown before
        // that makes 40, more than one page of 30.
        for (int n = 1; n <= 32; n++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", "TB-G" + n);
            t.addProperty("name", "G" + n);
            t.addProperty("floor", "FL-G");
            server.store().arr("tables").add(t);
        }
        NewSeatActivity a = start(NewSeatActivity.class, new Intent(app, NewSeatActivity.class));
        RecyclerView rv = tables(a);
        Spinner floors = a.findViewById(R.id.spinner_floor);
        waitFor("page 1", () -> count(rv) == 30);
        scrollToEnd(a);
        // The second page adds the last 10, so the final row is G32.
        waitFor("page 2", () -> count(rv) == 40);
        assertEquals("G32", names(rv).get(39));

        floors.setSelection(2, false); // as a tap does (Robolectric's setSelection(int) reports the pick twice)
        layout(a);
        // The third floor shows its own four tables.
        waitFor("the terrace", () -> count(rv) == 4);
        assertEquals(Arrays.asList("T1", "T2", "T3", "T4"), names(rv));

        floors.setSelection(0, false);
        layout(a);
        // Going back to floor 0 starts again at page 1 (30 rows), not at the 40 loaded before.
        waitFor("page 1 again", () -> count(rv) == 30);
        scrollToEnd(a);
        waitFor("page 2 again", () -> count(rv) == 40);
        type(a.findViewById(R.id.search_table_transfer), "G2", EditorInfo.IME_ACTION_SEARCH);
        // The search "G2" matches G2 and G20 to G29, eleven tables, and starts from the first
        // page.
        waitFor("the search", () -> count(rv) == 11);
        assertEquals("G2", names(rv).get(0));
    }

    /**
     * Lays the screen out and scrolls the table list to its bottom, content height minus viewport
     * height, which triggers the next page.
     */
    private static void scrollToEnd(NewSeatActivity a) {
        layout(a);
        NestedScrollView sv = a.findViewById(R.id.nestedScrollView_table);
        sv.scrollTo(0, sv.getChildAt(0).getMeasuredHeight() - sv.getMeasuredHeight());
    }
}
