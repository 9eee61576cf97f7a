/*
 * Checks the order tab of the home screen: the category and item lists loaded for the logged-in
 * user, and how a product-dialog result reaches the local bill of a free table. fromProductDialog
 * and the cancelled case both call the OrderFragment's onActivityResult directly with request code
 * 1. That call is where a line enters the bill or is left out. The bill and its count are then
 * read from the checkout store and the tvCount view.
 */
package ecom.balancika.com.android_pos.screen.home;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.BaseOrderDetails;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutOrderMaster;
import ecom.balancika.com.android_pos.screen.home.fragment.order.OrderFragment;

import static org.junit.Assert.assertEquals;

public class OrderTabTest extends OlderFrontEndBase {

    private static String name(MainActivity home, RecyclerView list, int i, int id) {
        // The view must be a TextView, or the cast fails.
        return ((TextView) row(home, list, i).findViewById(id)).getText().toString();
    }

    @Test
    public void categoriesAndTheirItems() {
        login();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btnOrder).performClick();
        RecyclerView categories = home.findViewById(R.id.rvMainCategory);
        RecyclerView items = home.findViewById(R.id.rvSubCategory);
        // With no category tapped, the item list fills with the first category's items, Espresso
        // first, priced in the configured USD.
        until("items", () -> items.getAdapter().getItemCount() > 0);
        assertEquals(5, categories.getAdapter().getItemCount());
        assertEquals("Coffee", name(home, categories, 0, R.id.tvMainCate));
        assertEquals("Espresso", name(home, items, 0, R.id.productName));
        assertEquals("USD 2.00", name(home, items, 0, R.id.tvPrice));
        row(home, items, 0).performClick();
        // Tapping an item before any table is chosen brings up the select-table prompt.
        assertEquals(View.VISIBLE, home.findViewById(R.id.selectTable).getVisibility()); // no table chosen yet

        // The label is read before the tap; the wait then checks that the items changed to the tea
        // ones.
        String tea = name(home, categories, 1, R.id.tvMainCate);
        row(home, categories, 1).performClick();
        until("tea items", () -> items.getAdapter().getItemCount() > 0
                && name(home, items, 0, R.id.productName).equals("Green Tea"));
        assertEquals("Tea", tea);
    }

    /** A line the product dialog returns joins the table's local bill, merging with the same item. */
    @Test
    public void aReturnedLineJoinsTheLocalBillOrItsSameLine() {
        login();
        MainActivity home = homeAtTable(0);
        fromProductDialog(home, "I001", "Espresso", 1, 2.0);
        CheckoutOrderMaster bill = cart().getCheckoutData().getOrderMaster().get(0);
        // Table row 0 is TB-A1, and its first local bill gets id 1.
        assertEquals("TB-A1", bill.getOtlId());
        assertEquals(1, bill.getBillId());
        assertEquals("1", text(home.getWindow().getDecorView(), R.id.tvCount));

        fromProductDialog(home, "I001", "Espresso", 2, 2.0);
        fromProductDialog(home, "I002", "Cappuccino", 1, 2.5);
        List<BaseOrderDetails> lines = cart().getCheckoutData().getOrderMaster().get(0).getOrderDetails();
        assertEquals(2, lines.size());
        // A new item goes first in the list, while the repeated Espresso merges into one line, 1 +
        // 2 = 3. The count shows 3 + 1.
        assertEquals("I002", lines.get(0).getItemId());
        assertEquals(3.0, lines.get(1).getQty(), 0);
        assertEquals("4", text(home.getWindow().getDecorView(), R.id.tvCount));
    }

    /** On a free table, a product dialog left without adding changes nothing. */
    @Test
    public void aCancelledProductDialogOnAFreeTable() {
        login();
        MainActivity home = homeAtTable(0);
        String count = text(home.getWindow().getDecorView(), R.id.tvCount);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) {
                // A cancelled result arrives with no intent, so the fragment must handle a null
                // data argument.
                f.onActivityResult(1, Activity.RESULT_CANCELED, null);
            }
        }
        assertEquals(count, text(home.getWindow().getDecorView(), R.id.tvCount));
    }
}
