/*
 * Tests tendering on the older front end. Two orders go onto table bill TB-A2, and the table is
 * checked out. Tender is refused until a shift is open; after that TenderActivity lists the bills,
 * the test picks bill 2, and confirming starts PaymentActivity with that bill's total, master and
 * currency. The payment is then completed in cash, the receipt printed, and the test checks that
 * the server keeps only the other bill.
 */
package ecom.balancika.com.android_pos.screen.tender;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.home.MainActivity;
import ecom.balancika.com.android_pos.screen.home.OlderFrontEndBase;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutOrderMaster;
import ecom.balancika.com.android_pos.screen.payment.PaymentActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class TenderTest extends OlderFrontEndBase {

    /** Opens a shift from the account menu of the older front end. */
    private void openShift(MainActivity home) {
        // Opens the account menu, where the shift button still reads "Open shift" while no shift
        // is open.
        home.findViewById(R.id.layout_block).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        Button shift = menu.findViewById(R.id.btn_close_shift);
        assertEquals(home.getString(R.string.open_shift), shift.getText().toString());
        shift.performClick();
        until("the open-shift dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_confirm).performClick();
        // The shift counts as open once the stored user's shift is non-empty.
        until("the shift", () -> !user().getShift().equals(""));
    }

    @Test
    public void tenderAChosenBillToPayment() {
        login();
        orderOnBill("TB-A2", 1, "I001", 2, 2.0);
        orderOnBill("TB-A2", 2, "I002", 1, 2.5);
        MainActivity home = homeAtTable(1);
        checkout(home, 1);
        home.findViewById(R.id.tender).performClick();
        // Without a shift, tender only shows a message and starts no activity.
        assertEquals(home.getString(R.string.please_open_shift_before_tender), text(home.getWindow().getDecorView(), R.id.selectItem));
        assertNull(shadowOf(home).getNextStartedActivity());

        openShift(home);
        home.findViewById(R.id.tender).performClick();
        TenderActivity tender = Robolectric.buildActivity(TenderActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView bills = tender.findViewById(R.id.recyclerView_bill);
        RecyclerView lines = tender.findViewById(R.id.recyclerView_bill_item);
        until("the bills", () -> bills.getAdapter().getItemCount() == 2);
        // All bills together come to 4.40; bill 2 alone is 2.75 below, so bill 1 accounts for
        // 1.65.
        assertEquals("USD 4.40", text(tender.getWindow().getDecorView(), R.id.tender_price));
        // Row index 1 holds the second bill, labelled "Bill 2".
        assertEquals("Bill 2", text(row(tender, bills, 1), R.id.btBill));
        row(tender, bills, 1).findViewById(R.id.btBill).performClick();
        assertEquals("USD 2.75", text(tender.getWindow().getDecorView(), R.id.tender_price));
        assertEquals("Cappuccino", text(row(tender, lines, 0), R.id.tender_product_name));

        tender.findViewById(R.id.confirm_tender).performClick();
        Intent toPay = shadowOf(tender).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), toPay.getComponent().getClassName());
        // The payment screen gets the chosen bill's total and its master with bill id 2, not the
        // 4.40 of the whole table.
        assertEquals(2.75, toPay.getDoubleExtra("TOTAL", 0), 1e-9);
        assertEquals(2, ((CheckoutOrderMaster) toPay.getSerializableExtra("MASTER")).getBillId());
        assertEquals("USD", toPay.getStringExtra("cur"));

        // Paying this bill leaves bill 1 open, so payment goes back to the bills of the table.
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, toPay).setup().get();
        RecyclerView methods = pay.findViewById(R.id.recycler_view_payment);
        RecyclerView currencies = pay.findViewById(R.id.recycler_view_change_amount);
        // The currency list loads asynchronously; payment rows are only used after both currencies
        // are there.
        until("the currencies", () -> currencies.getAdapter().getItemCount() == 2);
        // The first payment method opens a dialog for the amount received; 5 is more than the 2.75
        // due.
        click(row(pay, methods, 0));
        Dialog received = dialogWith(R.id.payment_done);
        ((EditText) received.findViewById(R.id.receive_amount)).setText("5");
        click(received.findViewById(R.id.payment_done));
        click(pay.findViewById(R.id.pay));
        click(dialogWith(R.id.btn_complete).findViewById(R.id.btn_complete));
        until("the receipt", () -> printed().length > 0);
        // Moves the main looper's clock on by two seconds, so work posted with a delay after
        // printing runs before the next wait.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        until("print again or finish", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The negative button chooses to finish rather than print again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        until("back to the bills", pay::isFinishing);
        // Only bill 1 remains on the server for TB-A2.
        assertEquals(1, server.store().bills("TB-A2").size());
    }
}
