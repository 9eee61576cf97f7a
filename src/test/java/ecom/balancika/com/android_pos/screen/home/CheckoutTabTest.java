package ecom.balancika.com.android_pos.screen.home;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.BaseOrderDetails;
import ecom.balancika.com.android_pos.entity.ListBaseOrderDetail;
import ecom.balancika.com.android_pos.screen.assignstaff.AssignStaffActivity;
import ecom.balancika.com.android_pos.screen.newseat.NewSeatActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckoutTabTest extends OlderFrontEndBase {

    /**
     * getBill serves as a zero-based index into the stored bills, so these are the lines of
     * whichever bill the picker last made current.
     */
    private List<BaseOrderDetails> savedLines() {
        return cart().getCheckoutData().getOrderMaster().get(user().getBill()).getOrderDetails();
    }

    @Test
    public void quantityUpDownAndTypedWithTheTotal() {
        login();
        orderOnServer("TB-A2", "I001", 2, 2.0, "I002", 1, 2.5);
        MainActivity home = homeAtTable(1);
        RecyclerView list = checkout(home, 2);
        assertEquals("Espresso", text(row(home, list, 0), R.id.product_name));
        // Two Espresso at 2.0 and one Cappuccino at 2.5 make 6.5; with 10% tax, 7.15.
        assertEquals("USD 7.15", text(home.getWindow().getDecorView(), R.id.total_price_checkout));

        row(home, list, 0).findViewById(R.id.plus).performClick();
        assertEquals(3.0, savedLines().get(0).getQty(), 0);
        // The line's net is 3 × 2.0 plus 10% tax, 6.6. The total adds Cappuccino's 2.75 to make
        // 9.35, and the count sums quantities, 3 + 1.
        assertEquals(6.6, savedLines().get(0).getNet(), 1e-9);
        assertEquals("USD 9.35", text(home.getWindow().getDecorView(), R.id.total_price_checkout));
        assertEquals("4", text(home.getWindow().getDecorView(), R.id.tvCount));

        row(home, list, 0).findViewById(R.id.minus).performClick();
        assertEquals(2.0, savedLines().get(0).getQty(), 0);

        // Tapping the quantity opens a dialog that takes a typed quantity.
        row(home, list, 1).findViewById(R.id.tv_qty).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_quantity)).setText("5");
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(5.0, savedLines().get(1).getQty(), 0);
        // 5 × 2.5 = 12.5, plus 10% tax, gives 13.75; the row then shows the quantity with two
        // decimals.
        assertEquals(13.75, savedLines().get(1).getNet(), 1e-9);
        assertEquals("5.00", text(row(home, list, 1), R.id.tv_qty));
    }

    @Test
    public void lineDiscountTaxAndService() {
        login();
        orderOnServer("TB-A2", "I002", 1, 2.5);
        MainActivity home = homeAtTable(1);
        RecyclerView list = checkout(home, 1);
        row(home, list, 0).findViewById(R.id.discount).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edDisPer)).setText("10");
        ((EditText) dialog.findViewById(R.id.edit_tax)).setText("10");
        ((EditText) dialog.findViewById(R.id.edt_charge_service)).setText("5");
        dialog.findViewById(R.id.btn_done_discount).performClick();
        BaseOrderDetails saved = savedLines().get(0);
        // Service and tax both apply to the discounted amount: 2.5 less 10% is 2.25, so 5% service
        // is 0.1125 and 10% tax is 0.225. The net is 2.25 + 0.1125 + 0.225 = 2.5875, shown rounded
        // as 2.59.
        assertEquals(0.25, saved.getDisDol(), 1e-9);
        assertEquals(0.1125, saved.getSvcDol(), 1e-9);
        assertEquals(0.225, saved.getTaxDol(), 1e-9);
        assertEquals(2.5875, saved.getNet(), 1e-9);
        assertEquals("USD 2.59", text(home.getWindow().getDecorView(), R.id.total_price_checkout));
    }

    @Test
    public void billDiscountOnEveryLineOfTheBill() {
        login();
        orderOnServer("TB-A2", "I001", 2, 2.0, "I002", 2, 2.5);
        MainActivity home = homeAtTable(1);
        checkout(home, 2);
        home.findViewById(R.id.btn_discount).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edDisPer)).setText("10");
        // The dollar field follows the percentage as it is typed: 10% of the 9.00 subtotal (2 ×
        // 2.0 + 2 × 2.5) is 0.90.
        assertEquals("0.90", ((EditText) dialog.findViewById(R.id.edDisDol)).getText().toString());
        dialog.findViewById(R.id.btnDoneDiscount).performClick();
        assertEquals(10.0, savedLines().get(0).getDisPer(), 0);
        // The bill percentage is set on each line: 10% of Cappuccino's 5.00 is 0.5.
        assertEquals(0.5, savedLines().get(1).getDisDol(), 1e-9);
        // (9.00 − 0.90) with 10% tax gives 8.91.
        assertEquals("USD 8.91", text(home.getWindow().getDecorView(), R.id.total_price_checkout));
    }

    @Test
    public void billsPickerShowsTheChosenBill() {
        login();
        // Two bills on the same table; the tab opens on bill 1 with its single line.
        orderOnBill("TB-A2", 1, "I001", 1, 2.0);
        orderOnBill("TB-A2", 2, "I002", 2, 2.5, "I004", 1, 2.0);
        MainActivity home = homeAtTable(1);
        RecyclerView list = checkout(home, 1);
        Spinner bills = home.findViewById(R.id.bill_spinner);
        assertEquals(2, bills.getCount());
        assertEquals("Bill 2", bills.getItemAtPosition(1));
        bills.setSelection(1);
        // Spinners here tell their listener of a selection only at layout (see asOnADevice), so
        // each poll lays the screen out again.
        until("bill 2", () -> {
            layout(home);
            return list.getAdapter().getItemCount() == 2;
        });
        // Bill 2 is kept as index 1.
        assertEquals(1, user().getBill());
        assertEquals("Cappuccino", text(row(home, list, 0), R.id.product_name));
        // Bill 2 holds 2 × 2.5 + 1 × 2.0 = 7.00, plus tax, 7.70.
        assertEquals("USD 7.70", text(home.getWindow().getDecorView(), R.id.total_price_checkout));
    }

    /** Break gives one line per whole unit, also past nine units. */
    @Test
    public void breakMakesOneLinePerUnit() {
        login();
        orderOnServer("TB-A2", "I001", 2, 2.0, "I002", 12, 2.5);
        MainActivity home = homeAtTable(1);
        RecyclerView list = checkout(home, 2);
        row(home, list, 0).findViewById(R.id.btnBreak).performClick();
        // Breaking the two-unit line adds one line, so 2 lines become 3.
        assertEquals(3, savedLines().size());
        row(home, list, 0).findViewById(R.id.btnBreak).performClick();
        // The counts show row 0 now holds the twelve-unit line: 3 − 1 + 12 = 14.
        assertEquals(14, savedLines().size());
        double net = 0;
        for (BaseOrderDetails l : savedLines()) {
            assertEquals(1.0, l.getQty(), 0);
            net += l.getNet();
        }
        // Amounts are kept across the split: the unit nets sum to 2 × 2.2 + 12 × 2.75 = 37.4, each
        // price with its 10% tax.
        assertEquals(2 * 2.2 + 12 * 2.75, net, 1e-9);
        assertEquals("14", text(home.getWindow().getDecorView(), R.id.tvCount));
    }

    /** Break shares a fractional quantity out, amounts with it: 2.5 gives two lines of 1.25. */
    @Test
    public void breakOfAFractionalQuantityKeepsTheAmount() {
        login();
        orderOnServer("TB-A2", "I002", 2.5, 2.5);
        MainActivity home = homeAtTable(1);
        RecyclerView list = checkout(home, 1);
        row(home, list, 0).findViewById(R.id.btnBreak).performClick();
        assertEquals(2, savedLines().size());
        assertEquals(1.25, savedLines().get(0).getQty(), 0);
        // The two halves' nets still add to 2.5 × 2.75 = 6.875.
        assertEquals(2.5 * 2.75, savedLines().get(0).getNet() + savedLines().get(1).getNet(), 1e-9);
    }

    /** Delete asks first; an order already on the server can't be cleared. */
    @Test
    public void deleteAfterAskingAndNoClearOfASentOrder() {
        login();
        orderOnServer("TB-A2", "I001", 1, 2.0, "I002", 1, 2.5);
        MainActivity home = homeAtTable(1);
        RecyclerView list = checkout(home, 2);
        row(home, list, 0).findViewById(R.id.delete_checkout).performClick();
        // Delete asks in a dialog first; yes removes the line.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(1, savedLines().size());
        assertEquals("I002", savedLines().get(0).getItemId());
        // Only Cappuccino remains: 2.5 plus tax is 2.75.
        assertEquals("USD 2.75", text(home.getWindow().getDecorView(), R.id.total_price_checkout));

        home.findViewById(R.id.btn_clear).performClick();
        // Clear is refused for an order on the server: the message appears in the selectItem view
        // and the line stays.
        assertEquals(home.getString(R.string.sorry_u_cannot_clear_data), text(home.getWindow().getDecorView(), R.id.selectItem));
        assertEquals(1, savedLines().size());
    }

    /** A line already sent to the kitchen is not deleted: the app says it was sent. */
    @Test
    public void aSentLineIsNotDeleted() {
        login();
        // orderOnBill reads send, so it must be set before the order is placed; 1 marks the lines
        // as sent to the kitchen.
        send = 1;
        orderOnServer("TB-A2", "I001", 1, 2.0);
        MainActivity home = homeAtTable(1);
        RecyclerView list = checkout(home, 1);
        row(home, list, 0).findViewById(R.id.delete_checkout).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // The refusal comes as a SweetAlert dialog whose content_text view holds the message.
        assertEquals(home.getString(R.string.item_already_sent), text(alert.getWindow().getDecorView(), cn.pedant.SweetAlert.R.id.content_text));
        assertEquals(1, savedLines().size());
    }

    /** Transfer hands the flagged lines to the transfer screen; with none flagged it asks for one. */
    @Test
    public void transferMovesTheFlaggedLinesToAnotherTable() {
        login();
        orderOnServer("TB-A2", "I001", 1, 2.0, "I002", 1, 2.5);
        MainActivity home = homeAtTable(1);
        RecyclerView list = checkout(home, 2);
        home.findViewById(R.id.image_transfer).performClick();
        assertEquals(home.getString(R.string.select_to_transfer), text(home.getWindow().getDecorView(), R.id.selectItem));
        // With no line flagged, only a message appears and no screen is started.
        assertNull(shadowOf(home).getNextStartedActivity());

        row(home, list, 1).findViewById(R.id.layout_parent).performLongClick();
        assertTrue(savedLines().get(1).isSplitTable());
        home.findViewById(R.id.image_transfer).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(NewSeatActivity.class.getName(), started.getComponent().getClassName());
        // Only the flagged lines reach the transfer screen, serialized under "LISTITEM".
        List<BaseOrderDetails> moved = ((ListBaseOrderDetail) started.getSerializableExtra("LISTITEM")).getListBaseOrderDetails();
        assertEquals(1, moved.size());
        assertEquals("I002", moved.get(0).getItemId());
    }

    @Test
    public void staffIsAssignedOnTheStaffScreenForTheLine() {
        login();
        orderOnServer("TB-A2", "I001", 1, 2.0, "I002", 1, 2.5);
        MainActivity home = homeAtTable(1);
        RecyclerView list = checkout(home, 2);
        row(home, list, 1).findViewById(R.id.assign_staff).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(AssignStaffActivity.class.getName(), started.getComponent().getClassName());
        // The row index goes along as "position"; the −1 default would show the extra was missing.
        assertEquals(1, started.getIntExtra("position", -1));
    }

    /** Clear empties a bill that is not on the server yet, after asking. */
    @Test
    public void clearEmptiesALocalBill() {
        login();
        // Table row 0 is free, so the line comes from fromProductDialog rather than from the
        // server.
        MainActivity home = homeAtTable(0);
        fromProductDialog(home, "I001", "Espresso", 2, 2.0);
        RecyclerView list = checkout(home, 1);
        home.findViewById(R.id.btn_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, savedLines().size());
        assertEquals("0", text(home.getWindow().getDecorView(), R.id.tvCount));
        // Clearing also resets the count and the total on screen.
        assertEquals("USD 0.00", text(home.getWindow().getDecorView(), R.id.total_price_checkout));
    }

    /** A quantity never drops below one, nor below what the kitchen already has. */
    @Test
    public void quantitiesKeepOneAndWhatTheKitchenHas() {
        login();
        send = 1;
        orderOnServer("TB-A2", "I001", 2, 2.0, "I002", 1, 2.5);
        MainActivity home = homeAtTable(1);
        RecyclerView list = checkout(home, 2);
        row(home, list, 0).findViewById(R.id.minus).performClick();
        // Minus on a sent two-unit line leaves 2, and on a one-unit line leaves 1.
        assertEquals(2.0, savedLines().get(0).getQty(), 0);
        row(home, list, 1).findViewById(R.id.minus).performClick();
        assertEquals(1.0, savedLines().get(1).getQty(), 0);

        row(home, list, 0).findViewById(R.id.tv_qty).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_quantity)).setText("1");
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(2.0, savedLines().get(0).getQty(), 0);
        // A typed 1 is refused too, and the toast ends with the sent quantity, 2.0.
        assertEquals(home.getString(R.string.item_already_checkout_in_quantity) + "2.0", ShadowToast.getTextOfLatestToast());
    }

    /** Percentages over 100 are refused, on a line and on the whole bill. */
    @Test
    public void discountsOverAHundredPercentAreRefused() {
        login();
        orderOnServer("TB-A2", "I001", 2, 2.0);
        MainActivity home = homeAtTable(1);
        RecyclerView list = checkout(home, 1);
        row(home, list, 0).findViewById(R.id.discount).performClick();
        Dialog lineDialog = ShadowDialog.getLatestDialog();
        ((EditText) lineDialog.findViewById(R.id.edDisPer)).setText("150");
        lineDialog.findViewById(R.id.btn_done_discount).performClick();
        // 150% on a line is refused with a toast, and no discount is saved.
        assertEquals(home.getString(R.string.percentage_must_less_100), ShadowToast.getTextOfLatestToast());
        assertEquals(0.0, savedLines().get(0).getDisDol(), 0);
        lineDialog.dismiss();

        // In the bill dialog, 5 is typed into the dollar field once it has focus; that is more
        // than the bill's 4.00 (2 × 2.0).
        home.findViewById(R.id.btn_discount).performClick();
        Dialog billDialog = ShadowDialog.getLatestDialog();
        ((EditText) billDialog.findViewById(R.id.edDisDol)).requestFocus();
        ((EditText) billDialog.findViewById(R.id.edDisDol)).setText("5");
        // A prompt dialog appears, and its yes puts the field back to 0.00 with the lines left
        // undiscounted.
        assertEquals(home.getString(R.string.mount_can_apply), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.text));
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("0.00", ((EditText) billDialog.findViewById(R.id.edDisDol)).getText().toString());
        assertEquals(0.0, savedLines().get(0).getDisDol(), 0);
    }
}
