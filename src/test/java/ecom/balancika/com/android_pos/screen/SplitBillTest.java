/*
 * Robolectric tests for the bill-split screen, opened for TABLE through the OTLID extra. Each test
 * places lines on bills with order(...) and opens the screen. It ticks item checkboxes and moves
 * the lines with the new-bill or existing-bill buttons. After Done it reads the server's lines per
 * bill through lines(), as "item qty" strings. Bill and item lists are read back as texts from the
 * two RecyclerViews.
 */
package ecom.balancika.com.android_pos.screen;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen._bill.SplitBillActivity;

import static org.junit.Assert.assertEquals;

/** Splitting a table's bill, as the order screen opens it (OTLID): select lines, move them to a new bill or an existing one, select all. */
public class SplitBillTest extends OrderEditingTestBase {

    /**
     * Bills load asynchronously, so open waits until the bill list has at least one row before a
     * test touches it.
     */
    private SplitBillActivity open() {
        SplitBillActivity a = start(SplitBillActivity.class, new Intent(app, SplitBillActivity.class).putExtra("OTLID", TABLE));
        waitFor("the bills", () -> count(a.findViewById(R.id.recyclerview_bill)) > 0);
        return a;
    }

    private static RecyclerView items(SplitBillActivity a) {
        return a.findViewById(R.id.recyclerview_billitem);
    }

    /**
     * Ticks or unticks the item row at this position of the current bill's item list.
     */
    private static void check(SplitBillActivity a, int position) {
        View r = row(items(a), position);
        ((CheckBox) r.findViewById(R.id.checkBox_product)).performClick();
    }

    @Test
    public void checkedLinesMoveToANewBillAndBackToAnExistingOne() throws Exception {
        order(TABLE, 1, "I001", 1, "Dine In");
        order(TABLE, 1, "I002", 2, "Dine In");
        order(TABLE, 1, "I003", 3, "Dine In");
        SplitBillActivity a = open();
        RecyclerView bills = a.findViewById(R.id.recyclerview_bill);
        assertEquals(Arrays.asList("Espresso", "Cappuccino", "Iced Latte"), texts(items(a), R.id.bill_product_name));

        // Rows 0 and 2 are Espresso and Iced Latte. New bill moves them to Bill 2, and the item
        // list then shows that bill.
        check(a, 0);
        check(a, 2);
        click(a.findViewById(R.id.new_bill));
        // The views are laid out again before their rows are read.
        layout(a);
        assertEquals(Arrays.asList("Bill 1", "Bill 2"), texts(bills, R.id.btBill));
        assertEquals(Arrays.asList("Espresso", "Iced Latte"), texts(items(a), R.id.bill_product_name));

        check(a, 0); // Espresso, shown on the new bill, goes back to bill 1
        click(a.findViewById(R.id.existing_bill));
        assertEquals(View.VISIBLE, a.findViewById(R.id.itemCover).getVisibility());
        click(row(bills, 0).findViewById(R.id.btBill));
        layout(a);
        // On bill 1 the moved Espresso comes after the Cappuccino left there.
        assertEquals(Arrays.asList("Cappuccino", "Espresso"), texts(items(a), R.id.bill_product_name));

        click(a.findViewById(R.id.btn_done));
        waitFor("the split", a::isFinishing);
        // After Done the server holds the split: bill 1 has I001 and I002 back, bill 2 has I003.
        assertEquals(Arrays.asList("I001 1.0", "I002 2.0"), lines(TABLE, 1));
        assertEquals(Arrays.asList("I003 3.0"), lines(TABLE, 2));
    }

    @Test
    public void selectAllTogglesAndNothingSelectedIsNotSplit() throws Exception {
        order(TABLE, 1, "I001", 1, "Dine In");
        order(TABLE, 1, "I002", 2, "Dine In");
        SplitBillActivity a = open();
        click(a.findViewById(R.id.new_bill));
        // With nothing ticked, New bill only shows a toast and adds no bill.
        assertEquals("Please select items to split", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(a.findViewById(R.id.recyclerview_bill)));

        TextView all = a.findViewById(R.id.txt_select_all_bill);
        // Select all toggles its label. The third click ticks every row again, so the next New
        // bill takes both lines.
        click(all);
        assertEquals("Unselect all", all.getText().toString());
        click(all);
        assertEquals("Select all", all.getText().toString());
        assertEquals(false, ((CheckBox) row(items(a), 1).findViewById(R.id.checkBox_product)).isChecked());
        click(all);
        assertEquals(true, ((CheckBox) row(items(a), 1).findViewById(R.id.checkBox_product)).isChecked());
        click(a.findViewById(R.id.new_bill));
        layout(a);
        assertEquals(2, count(items(a)));

        click(a.findViewById(R.id.btn_done));
        waitFor("the split", a::isFinishing);
        // Every line left bill 1, so it is empty on the server.
        assertEquals(Arrays.asList(), lines(TABLE, 1));
        assertEquals(Arrays.asList("I001 1.0", "I002 2.0"), lines(TABLE, 2));
    }

    @Test
    public void aNewBillTakesTheNumberAfterTheHighest() throws Exception {
        order(TABLE, 1, "I001", 1, "Dine In");
        order(TABLE, 1, "I002", 2, "Dine In");
        // Bills 1 and 3 hold lines. The new bill must get number 4, one past the highest, and not
        // the free number 2.
        order(TABLE, 3, "I003", 1, "Dine In"); // bill 2 has been paid
        SplitBillActivity a = open();
        check(a, 1);
        click(a.findViewById(R.id.new_bill));
        layout(a);
        assertEquals(Arrays.asList("Bill 1", "Bill 3", "Bill 4"), texts(a.findViewById(R.id.recyclerview_bill), R.id.btBill));
        click(a.findViewById(R.id.btn_done));
        waitFor("the split", a::isFinishing);
        assertEquals(Arrays.asList("I003 1.0"), lines(TABLE, 3));
        assertEquals(Arrays.asList("I002 2.0"), lines(TABLE, 4));
    }
}
