/*
 * Tests the way from tendering table A2's bill to paying it: what the payment screen receives and
 * shows, the refusals when no shift is open, the invoice written to the server, and what the
 * printer produces. Each test starts from tender, which seeds bill 1 (two espressos and an
 * americano, USD 6.60), logs in, optionally opens a shift and follows into the payment screen.
 * Amounts are entered with receive and confirmed with pay; the server is then read back through
 * invoices or the store, and the printer's output is counted as saved pictures.
 */
package ecom.balancika.com.android_pos.restaurant;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.print.AidlUtil;
import ecom.balancika.com.android_pos.screen._home.MainActivity;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutOrderMaster;
import ecom.balancika.com.android_pos.screen.payment.PaymentActivity;
import posserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tender from a table's bill to payment: the invoice on the server, the receipt and tickets on the printer. */
public class PaymentTest extends RestaurantTestBase {

    @Test
    public void tenderOpensPaymentWithTheBillAndThePaymentMethods() throws Exception {
        PaymentActivity pay = tender(true);
        Intent i = pay.getIntent();
        // The bill total including VAT travels to the payment screen as a double.
        assertEquals(6.6, i.getDoubleExtra("TOTAL", 0), 1e-9);
        assertEquals("USD", i.getStringExtra("cur"));
        assertEquals("Restaurants", i.getStringExtra("type"));
        assertEquals("TB-A2", i.getStringExtra("otlID"));
        CheckoutOrderMaster master = (CheckoutOrderMaster) i.getSerializableExtra("MASTER");
        // The master order identifies the bill being paid, bill 1, with both of its lines.
        assertEquals(1, master.getBillId());
        assertEquals(2, master.getOrderDetails().size());

        assertEquals("USD 6.60", text(pay.getWindow().getDecorView(), R.id.grand_total));
        assertEquals("USD 6.00", text(pay.getWindow().getDecorView(), R.id.tv_item_total));
        // Grand total is the item total plus 10% VAT: 6.00 + 0.60 = 6.60.
        assertEquals("USD 0.60", text(pay.getWindow().getDecorView(), R.id.tv_tax));
        RecyclerView methods = pay.findViewById(R.id.recycler_view_payment);
        // Four payment methods are offered, two cash currencies among them; the row order is what
        // receive's index relies on.
        assertEquals(Arrays.asList("Cash (USD)", "Cash (KHR)", "QR Pay (USD)", "Credit Card (USD)"), texts(methods, R.id.payment_currency));
        assertEquals(Arrays.asList("US Dollar", "Cambodian Riel"), texts(pay.findViewById(R.id.recycler_view_change_amount), R.id.change_amount_currency));
    }

    @Test
    public void payIsRefusedWhileNoShiftIsOpen() throws Exception {
        // Without a shift tender returns no payment screen, so only the toast and the lack of a
        // started screen are checked.
        tender(false);
        assertEquals("Please open a shift before tender", toast());
        assertNull(shadowOf(p).peekNextStartedActivity());
    }

    @Test
    public void paymentNeedsTheShiftStillOpen() throws Exception {
        PaymentActivity pay = tender(true);
        // Row 0 is cash in USD; 10 covers the 6.60 bill.
        receive(pay, 0, "10");
        // The shift was closed meanwhile.
        user.setShift("");
        pay(pay);
        assertEquals("Please open shift before tender!", toast());
        // A refused payment writes no invoice and leaves the bill's two lines in place.
        assertEquals(0, invoices().size());
        assertEquals(2, lines("TB-A2", 1).size());
    }

    @Test
    public void payingMakesTheInvoicePrintsTheReceiptAndFinishesAtHome() throws Exception {
        PaymentActivity pay = tender(true);
        receive(pay, 0, "10");
        pay(pay);
        // The receipt is printed once the invoice is made, so its picture marks the payment's end.
        waitFor("the receipt", () -> pictures() == 1);
        JsonArray invoices = invoices();
        assertEquals(1, invoices.size());
        JsonObject inv = invoices.get(0).getAsJsonObject();
        assertEquals("TB-A2", inv.get("otlId").getAsString());
        assertEquals(6.6, inv.get("netAmount").getAsDouble(), 1e-9);
        // The bill is closed: the table is free again.
        assertEquals(Collections.emptyList(), server.store().bills("TB-A2"));

        // The reprint question appears after a delay, so main-thread time is advanced before
        // reading it.
        later(2000);
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Accepting reprints the receipt, giving a second picture.
        waitFor("the receipt printed again", () -> pictures() == 2);
        later(2000);
        // Declining finishes the payment; with no other bill on the table the next screen is home.
        alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(MainActivity.class.getName(), next(pay).getComponent().getClassName());
    }

    @Test
    public void payingOneOfTwoBillsGoesBackToTheOtherBill() throws Exception {
        // A second bill on the same table, holding a cappuccino, stays open after bill 1 is paid.
        order("TB-A2", 2, "I002", 1, "Dine In");
        PaymentActivity pay = tender(true);
        receive(pay, 0, "10");
        pay(pay);
        waitFor("the receipt", () -> pictures() == 1);
        later(2000);
        alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // With another bill still open, declining the reprint finishes back on the product screen
        // instead of home.
        waitFor("the bill screen again", pay::isFinishing);
        back(p);
        RecyclerView order = p.findViewById(R.id.rv_oreder_item);
        // The product screen reloads onto the remaining bill and shows its cappuccino.
        waitFor("bill 2's line", () -> count(order) == 1 && text(row(order, 0), R.id.tv_item_name).equals("Cappuccino"));
    }

    @Test
    public void thePreBillIsPrinted() throws Exception {
        PaymentActivity pay = tender(true);
        click(pay.findViewById(R.id.btnPrint));
        waitFor("the pre-bill", () -> pictures() == 1);
        // The pre-bill is printed without paying, so no invoice exists.
        assertEquals(0, invoices().size());
    }

    @Test
    public void kitchenTicketsArePrintedForWhatTheKitchenHasNotHad() throws Exception {
        order("TB-A2", 2, "I002", 1, "Dine In");
        PaymentActivity pay = tender(true);
        click(pay.findViewById(R.id.btn_kitchen));
        // One ticket per bill.
        waitFor("the kitchen tickets", () -> pictures() == 2);
        // Every line on all of the table's bills is marked printed up to its quantity.
        for (Store.OrderLine l : server.store().tableLines("TB-A2")) assertEquals(l.qty, l.printed(), 0);

        click(pay.findViewById(R.id.btn_kitchen));
        waitFor("nothing new for the kitchen", () -> "Items have already been printed".equals(toast()));
        assertEquals(2, pictures());
        // With nothing new to send the button stays available but prints nothing more.
        assertTrue(pay.findViewById(R.id.btn_kitchen).isShown());
    }

    @Test
    public void withoutThePrinterTheKitchenTicketsSaySo() throws Exception {
        PaymentActivity pay = tender(true);
        // Disconnecting the printer service makes printing fail from here on.
        AidlUtil.getInstance().disconnectPrinterService(app);
        click(pay.findViewById(R.id.btn_kitchen));
        waitFor("the printer missed", () -> "Error Printer....".equals(toast()));
        assertEquals(0, pictures());
    }

    @Test
    public void withoutThePrinterPayingStillOffersFinish() throws Exception {
        PaymentActivity pay = tender(true);
        AidlUtil.getInstance().disconnectPrinterService(app);
        receive(pay, 0, "10");
        pay(pay);
        waitFor("the printer missed", () -> "Error Printer....".equals(toast()));
        // The failed print does not undo the payment: the invoice is still written.
        assertEquals(1, invoices().size());
        // The finish question is still offered, and declining it goes home as after a printed
        // receipt.
        alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(MainActivity.class.getName(), next(pay).getComponent().getClassName());
    }
}
