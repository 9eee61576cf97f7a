package ecom.balancika.com.android_pos.screen.confirmorder;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.home.MainActivity;
import ecom.balancika.com.android_pos.screen.home.OlderFrontEndBase;
import posserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConfirmOrderTest extends OlderFrontEndBase {

    private ConfirmActivity finishCheckout(MainActivity home) {
        home.findViewById(R.id.finish).performClick();
        // getNextStartedActivity hands over the intent home fired on finish; if none was started
        // the build gets null.
        return Robolectric.buildActivity(ConfirmActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theCheckedLinesAreSentToTheTable() {
        login();
        orderOnServer("TB-A2", "I001", 2, 2.0, "I002", 1, 2.5);
        MainActivity home = homeAtTable(1);
        RecyclerView list = checkout(home, 2);
        row(home, list, 0).findViewById(R.id.plus).performClick();
        ConfirmActivity confirm = finishCheckout(home);
        RecyclerView lines = confirm.findViewById(R.id.rv_confirm);
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("Espresso", text(row(confirm, lines, 0), R.id.confirm_bill_product_name));
        // Same total as the checkout tab shows after plus: Espresso 3 × 2.0 plus Cappuccino 1 ×
        // 2.5 is 8.5, and with the 10% tax orderOnBill sets, 9.35.
        assertEquals("Total: USD 9.35", text(confirm.getWindow().getDecorView(), R.id.tv_total));

        confirm.findViewById(R.id.btn_confirm).performClick();
        until("sent", confirm::isFinishing);
        // The server keys lines by table and by bill id as a string; the plus is sent as
        // Espresso's new quantity 3, not as an extra line.
        List<Store.OrderLine> stored = server.store().lines("TB-A2", "1");
        assertEquals(2, stored.size());
        assertEquals("I001", stored.get(0).itemId);
        assertEquals(3.0, stored.get(0).qty, 0);
        assertEquals(1, user().getBusy());
    }

    @Test
    public void aNewTakeAwayOrderGetsAQueueNumber() {
        login();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView orders = home.findViewById(R.id.rv_takeaway);
        // With no take-away orders yet, the list shows a single tile that starts a new order.
        until("the new-order tile", () -> orders.getAdapter().getItemCount() == 1);
        row(home, orders, 0).performClick();
        until("order tab", () -> pager(home).getCurrentItem() == 1);
        fromProductDialog(home, "I003", "Iced Latte", 2, 2.75);
        checkout(home, 1);
        ConfirmActivity confirm = finishCheckout(home);
        confirm.findViewById(R.id.btn_confirm).performClick();
        until("sent", confirm::isFinishing);
        // The sent order is filed under queue number Q0001, and nothing is left under the table id
        // "new".
        assertTrue(server.store().tableLines("new").isEmpty());
        List<Store.OrderLine> queued = server.store().tableLines("Q0001");
        assertEquals(1, queued.size());
        assertEquals(2.0, queued.get(0).qty, 0);
    }

    /** A line given away in full (100% discount) is still sent. */
    @Test
    public void aFullyDiscountedBillIsSent() {
        login();
        orderOnServer("TB-A2", "I001", 1, 2.0);
        MainActivity home = homeAtTable(1);
        RecyclerView list = checkout(home, 1);
        // The line discount dialog takes a percentage; 100 makes the line's amount zero.
        row(home, list, 0).findViewById(R.id.discount).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edDisPer)).setText("100");
        dialog.findViewById(R.id.btn_done_discount).performClick();
        ConfirmActivity confirm = finishCheckout(home);
        confirm.findViewById(R.id.btn_confirm).performClick();
        until("sent", confirm::isFinishing);
        // The server keeps the line with its 100 percent discount.
        assertEquals(100.0, server.store().lines("TB-A2", "1").get(0).disPer, 0);
    }
}
