/*
 * Drives the bill-split screen after a three-line order is placed on the server for bill 1 of
 * table TB-A2 and that table is chosen at home. AddBillActivity is built with no intent, so what
 * it shows comes from that earlier setup. Lines are checked in the item list, then moved with the
 * new-bill or existing-bill button. Tapping a bill in the bill list shows that bill's lines. While
 * a move to an existing bill waits for its target, a cover lies over the item list. Done, then the
 * yes of its dialog, writes the bills into the checkout store that cart() reads.
 */
package ecom.balancika.com.android_pos.screen.bill;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.home.OlderFrontEndBase;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutOrderMaster;

import static org.junit.Assert.assertEquals;

public class AddBillTest extends OlderFrontEndBase {

    @Test
    public void checkedLinesMoveToANewOrAnExistingBill() {
        login();
        orderOnServer("TB-A2", "I001", 1, 2.0, "I002", 1, 2.5, "I003", 1, 2.75);
        homeAtTable(1);
        AddBillActivity split = Robolectric.buildActivity(AddBillActivity.class).setup().get();
        RecyclerView bills = split.findViewById(R.id.recyclerview_bill);
        RecyclerView items = split.findViewById(R.id.recyclerview_billitem);
        // All three server lines arrive in the item list of the one bill there is.
        assertEquals(3, items.getAdapter().getItemCount());

        click(row(split, items, 1).findViewById(R.id.checkBox_product));
        assertEquals("Selected (1)", text(split.getWindow().getDecorView(), R.id.tv_select_count));
        // Moving the single checked line makes a second bill, and the bill list shows that new
        // bill at row 0.
        click(split.findViewById(R.id.new_bill));
        assertEquals(2, bills.getAdapter().getItemCount());
        assertEquals("Bill2", text(row(split, bills, 0), R.id.btBill));
        assertEquals("Cappuccino", text(row(split, items, 0), R.id.bill_product_name));

        // Row 1 of the bill list is the other bill, which keeps the two lines not moved.
        click(row(split, bills, 1).findViewById(R.id.btBill));
        assertEquals(2, items.getAdapter().getItemCount());
        click(row(split, items, 1).findViewById(R.id.checkBox_product));
        click(split.findViewById(R.id.existing_bill));
        // After existing bill is tapped, the cover stays over the items until a target bill is
        // chosen.
        assertEquals(View.VISIBLE, split.findViewById(R.id.itemCover).getVisibility());
        click(row(split, bills, 0).findViewById(R.id.btBill));
        // The target bill now holds its earlier line plus the one just moved.
        assertEquals(2, items.getAdapter().getItemCount());

        click(split.findViewById(R.id.btn_done));
        // Saving waits for a confirmation dialog; dialogWith finds the showing one that holds the
        // yes button.
        click(dialogWith(R.id.yes).findViewById(R.id.yes));
        List<CheckoutOrderMaster> saved = cart().getCheckoutData().getOrderMaster();
        assertEquals(2, saved.size());
        // Saved bill 1 holds the two moved lines, I002 then I003, and bill 2 keeps the one
        // remaining line.
        assertEquals(1, saved.get(0).getBillId());
        assertEquals("I002", saved.get(0).getOrderDetails().get(0).getItemId());
        assertEquals("I003", saved.get(0).getOrderDetails().get(1).getItemId());
        assertEquals(2, saved.get(1).getBillId());
        assertEquals(1, saved.get(1).getOrderDetails().size());
    }

    /** Back cancels "existing bill": a bill tapped afterwards is only shown, nothing moves into it. */
    @Test
    public void backCancelsTheMoveToAnExistingBill() {
        login();
        orderOnServer("TB-A2", "I001", 1, 2.0, "I002", 1, 2.5, "I003", 1, 2.75);
        homeAtTable(1);
        AddBillActivity split = Robolectric.buildActivity(AddBillActivity.class).setup().get();
        RecyclerView bills = split.findViewById(R.id.recyclerview_bill);
        RecyclerView items = split.findViewById(R.id.recyclerview_billitem);
        click(row(split, items, 1).findViewById(R.id.checkBox_product));
        click(split.findViewById(R.id.new_bill));
        click(row(split, bills, 1).findViewById(R.id.btBill));
        click(row(split, items, 0).findViewById(R.id.checkBox_product));
        click(split.findViewById(R.id.existing_bill));
        // Back while a target is awaited drops both the cover and the pending move.
        split.onBackPressed();
        assertEquals(View.GONE, split.findViewById(R.id.itemCover).getVisibility());
        click(row(split, bills, 0).findViewById(R.id.btBill));
        // Tapping the first bill now only shows it: it still has just the one line moved there by
        // new bill.
        assertEquals(1, items.getAdapter().getItemCount());
    }
}
