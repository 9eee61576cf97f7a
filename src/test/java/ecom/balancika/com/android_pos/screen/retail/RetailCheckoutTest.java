/*
 * Follows a scan-mode sale past the sale screen: payment, the printed receipt, the return to an
 * empty cart and the invoice list, plus the drawer's report menu. Each screen after the first is
 * built with Robolectric from the intent the previous one fired, so one test walks several
 * activities in order. When the test rebuilds the sale screen it replaces the inherited controller
 * and retail fields, so later helper calls act on the new instance.
 */
package ecom.balancika.com.android_pos.screen.retail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.all_invoices.AllInvoicesActivity;
import ecom.balancika.com.android_pos.screen.payment.PaymentActivity;
import ecom.balancika.com.android_pos.screen.report.PointOfSaleReportActivity;
import ecom.balancika.com.android_pos.util.ReportEnum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checkout to payment and the printed receipt, and the drawer's invoices and reports. */
public class RetailCheckoutTest extends RetailTestBase {

    /**
     * Fires a drawer menu item as if tapped, then idles so the screen switch or the started
     * activity is there for the next check.
     */
    private void drawer(int item) {
        NavigationView nav = retail.findViewById(R.id.navigation_view);
        nav.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    @Test
    public void checkoutPaysPrintsTheReceiptAndReturnsToTheSale() {
        login(1);
        openShift();
        scan("8850001000011");
        scan("8850001000151");
        click(retail.findViewById(R.id.btn_finish));
        Intent toPayment = shadowOf(retail).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), toPayment.getComponent().getClassName());
        // Two lines, 2.20 + 1.65, reach payment as a double total of 3.85.
        assertEquals(3.85, toPayment.getDoubleExtra("TOTAL", 0), 1e-9);

        // Built from the very intent the sale screen fired, so it gets the same extras.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, toPayment).setup().get();
        settle();
        layout(payment);
        // The payment screen hides its kitchen button for this retail sale.
        assertEquals(View.GONE, payment.findViewById(R.id.btn_kitchen).getVisibility());
        List<View> methods = rows(payment.findViewById(R.id.recycler_view_payment));
        assertEquals("Cash (USD)", text(methods.get(0), R.id.payment_currency));
        // Cash in USD is the first method; 5 is received against 3.85.
        click(methods.get(0));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.receive_amount)).setText("5");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.payment_done));
        layout(payment);
        click(payment.findViewById(R.id.pay));
        // Complete in the pay dialog finishes the sale and sends the receipt to the printer.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_complete));
        settle();

        // The newest file on the printer must be the receipt, written as a PNG image.
        File[] printed = printed();
        assertTrue("a receipt on the printer", printed.length > 0 && printed[printed.length - 1].getName().endsWith(".png"));
        // The print-again question only appears after a delay, so the main looper's clock is moved
        // on three seconds first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(payment.getString(R.string.print_again_finish), shadowOf(again).getMessage().toString());
        // The negative answer finishes without reprinting and starts the sale screen again.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent back = shadowOf(payment).getNextStartedActivity();
        assertEquals(RetailActivity.class.getName(), back.getComponent().getClassName());

        // The sale screen again, with an empty cart; its drawer lists the invoice.
        controller = Robolectric.buildActivity(RetailActivity.class, back).setup();
        retail = controller.get();
        layout(retail);
        settle();
        assertEquals(0, ((RecyclerView) retail.findViewById(R.id.rv_retail_item)).getAdapter().getItemCount());
        drawer(R.id.invoice);
        Intent toInvoices = shadowOf(retail).getNextStartedActivity();
        assertEquals(AllInvoicesActivity.class.getName(), toInvoices.getComponent().getClassName());
        AllInvoicesActivity invoices = Robolectric.buildActivity(AllInvoicesActivity.class, toInvoices).setup().get();
        settle();
        layout(invoices);
        List<View> rows = rows(invoices.findViewById(R.id.rv_invoices));
        assertEquals(1, rows.size());
        // The single invoice keeps the 3.85 total.
        assertEquals("3.85", text(rows.get(0), R.id.tv_item_net_total));
    }

    @Test
    public void checkoutWithoutAnOpenShiftIsRefused() {
        login(1);
        scan("8850001000011");
        click(retail.findViewById(R.id.btn_finish));
        // Without an open shift no payment screen starts and the error message shows instead.
        assertNull(shadowOf(retail).getNextStartedActivity());
        assertEquals(View.VISIBLE, retail.findViewById(R.id.error_msg).getVisibility());
    }

    @Test
    public void drawerReportShowsTheReportMenuAndSaleComesBack() {
        login(1);
        // The report item swaps the sale's search block for the report menu within the same
        // screen.
        drawer(R.id.report);
        settle();
        assertEquals(View.VISIBLE, retail.findViewById(R.id.lbl_report).getVisibility());
        assertEquals(View.GONE, retail.findViewById(R.id.search_block).getVisibility());
        layout(retail);
        List<String> menus = new ArrayList<>();
        for (View row : rows(retail.findViewById(R.id.rv_report_main_category))) {
            menus.add(text(row, R.id.report_main_category));
        }
        assertEquals("Point Of Sales", menus.get(0));
        View firstReport = rows(retail.findViewById(R.id.rv_report_sub_category)).get(0);
        assertEquals("Sales By Invoice", text(firstReport, R.id.tv_report_category));
        // Tapping the first report starts the report screen with its name as the mode extra.
        click(firstReport.findViewById(R.id.report_row));
        Intent toReport = shadowOf(retail).getNextStartedActivity();
        assertEquals(PointOfSaleReportActivity.class.getName(), toReport.getComponent().getClassName());
        assertEquals("Sales By Invoice", toReport.getStringExtra(ReportEnum.ReportIntentKey.MODE_NAME.toString()));
        // The sale item brings the search block back and hides the report menu.
        drawer(R.id.sale);
        assertEquals(View.VISIBLE, retail.findViewById(R.id.search_block).getVisibility());
        assertEquals(View.GONE, retail.findViewById(R.id.lbl_report).getVisibility());
    }
}
