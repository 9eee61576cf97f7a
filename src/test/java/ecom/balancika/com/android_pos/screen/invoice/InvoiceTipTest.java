/*
 * Checks the tip on an invoice. A bill for table TB-A2 is seeded, and its first checkout bill is
 * passed as extras to the invoice screen. A tip is typed into the tip dialog, and the invoice's
 * next button leads to the payment screen, which is built from the intent the invoice started. The
 * tests read the totals shown on screen and the payment intent's extras.
 */
package ecom.balancika.com.android_pos.screen.invoice;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.home.OlderFrontEndBase;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutOrderMaster;
import ecom.balancika.com.android_pos.screen.payment.PaymentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InvoiceTipTest extends OlderFrontEndBase {

    /** Table A2 with two espressos (USD 4.40) chosen on the older front end; its bill's tip screen. */
    private InvoiceActivity tipScreen() {
        login();
        orderOnServer("TB-A2", "I001", 2, 2.0);
        homeAtTable(1);
        CheckoutOrderMaster bill = cart().getCheckoutData().getOrderMaster().get(0);
        // Passes the bill's own sub total, tax, discount, service and net figures, so the invoice
        // shows what the cart computed.
        Intent intent = new Intent(app, InvoiceActivity.class)
                .putExtra("TOTAL", bill.getSub()).putExtra("TAX", bill.getTaxDol())
                .putExtra("DISCOUNT", bill.getDisDol()).putExtra("SERVICE", bill.getSvcDol())
                .putExtra("NET", bill.getNet()).putExtra("CURRENCY", "USD").putExtra("ORDERDETAIL", bill);
        return Robolectric.buildActivity(InvoiceActivity.class, intent).setup().get();
    }

    private static void tip(InvoiceActivity invoice, String amount) {
        invoice.findViewById(R.id.txt_tip).performClick();
        // Finds the dialog holding the done button, which is the tip dialog just opened.
        Dialog tip = dialogWith(R.id.tip_done);
        ((EditText) tip.findViewById(R.id.tip_amount)).setText(amount);
        tip.findViewById(R.id.tip_done).performClick();
    }

    private static PaymentActivity toPayment(InvoiceActivity invoice) {
        click(invoice.findViewById(R.id.invoice_next));
        // Builds payment from the exact intent the invoice started, so the TOTAL and TIP extras
        // checked afterwards are the ones the invoice sent.
        return Robolectric.buildActivity(PaymentActivity.class, shadowOf(invoice).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aTipOnTheBillGoesOnToPayment() {
        InvoiceActivity invoice = tipScreen();
        assertEquals("4.00", text(invoice.getWindow().getDecorView(), R.id.total_price));
        assertEquals("0.40", text(invoice.getWindow().getDecorView(), R.id.tax_price));
        RecyclerView net = invoice.findViewById(R.id.recycler_view_net_amount);
        until("net per currency", () -> net.getAdapter().getItemCount() == 2);
        assertEquals("4.40", text(row(invoice, net, 0), R.id.price));
        assertEquals("18,040", text(row(invoice, net, 1), R.id.price));

        tip(invoice, "1");
        // The shown total is polled because it updates after the dialog's done is pressed: 4.00 +
        // 1 = 5.00.
        until("the tip", () -> text(invoice.getWindow().getDecorView(), R.id.total_price).equals("5.00"));
        assertEquals("Tips: USD 1.0", text(invoice.getWindow().getDecorView(), R.id.txt_tip));

        PaymentActivity pay = toPayment(invoice);
        // TOTAL stays the untipped net 4.4 while TIP carries 1.0; the grand total adds them, 4.40
        // + 1.00 = 5.40.
        assertEquals(4.4, pay.getIntent().getDoubleExtra("TOTAL", 0), 1e-9);
        assertEquals(1.0, pay.getIntent().getDoubleExtra("TIP", 0), 0);
        assertEquals("USD 5.40", text(pay.getWindow().getDecorView(), R.id.grand_total));
    }

    /** A new tip replaces the last one, and a tip the server refuses is not charged. */
    @Test
    public void aNewTipReplacesTheLastAndARefusedOneIsNotCharged() {
        InvoiceActivity invoice = tipScreen();
        tip(invoice, "1");
        until("the first tip", () -> text(invoice.getWindow().getDecorView(), R.id.total_price).equals("5.00"));
        tip(invoice, "2");
        // The second tip replaces the first: 4.00 + 2 = 6.00, not 7.00.
        until("the second tip", () -> text(invoice.getWindow().getDecorView(), R.id.total_price).equals("6.00"));
        orderOnServer("TB-A2", "I001", 0, 2.0); // another till empties the bill: no tip can go on it
        tip(invoice, "3");
        // The refused tip leaves the earlier tip of 2 in place, so the total stays 6.00 and
        // payment gets TIP 2.0 and 4.40 + 2.00 = 6.40.
        until("the refusal", () -> "Bill 1 of A2 has no items".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("6.00", text(invoice.getWindow().getDecorView(), R.id.total_price));

        PaymentActivity pay = toPayment(invoice);
        assertEquals(2.0, pay.getIntent().getDoubleExtra("TIP", 0), 0);
        assertEquals("USD 6.40", text(pay.getWindow().getDecorView(), R.id.grand_total));
    }

    /** An empty tip is not taken: the dialog stays open and the total is unchanged. */
    @Test
    public void anEmptyTipIsNotTaken() {
        InvoiceActivity invoice = tipScreen();
        tip(invoice, "");
        // An empty amount keeps the tip dialog showing, so pressing done does nothing.
        assertTrue(dialogWith(R.id.tip_done).isShowing());
        assertEquals("4.00", text(invoice.getWindow().getDecorView(), R.id.total_price));
    }
}
