/*
 * Checks the arithmetic and limits behind the order and payment screens, using three espressos on
 * table A1 for line amounts and table A2's USD 6.60 tender for payments. A line's price is its
 * quantity times USD 2.00, less its discount, plus 10% VAT, and it is re-derived on every quantity
 * change with the discount and VAT kept. Discounts above 100% and quantities at zero or below what
 * the kitchen has printed are refused, with the dialog left open and the server unchanged. On the
 * payment screen one amount is held at a time, converted to USD for the total, and change is shown
 * in both USD and riel.
 */
package ecom.balancika.com.android_pos.restaurant;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.payment.PaymentActivity;
import ecom.balancika.com.android_pos.screen.payment.adapter.receipt.LvCashAdapter;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiveInItem;
import posserver.PosServer;
import posserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the restaurant jobs rest on: a line's amounts as its quantity and discount change, the
 * limits on both, and the amount received and the change in each currency.
 */
public class RestaurantRulesTest extends RestaurantTestBase {

    /** Table A1 with three espressos (USD 2.00, VAT 10%) on its order tab. */
    private RecyclerView espressos() throws Exception {
        // Three espressos give 3 × 2.00 × 1.1 = 6.60 on the line.
        order("TB-A1", 1, "I001", 3, "Dine In");
        p = openTable(login(), "A1");
        return orderTab(p, 1);
    }

    /**
     * Opens the discount dialog of the first row, the line discount, whose done button differs in
     * id from the bill discount's.
     */
    private void lineDiscount(RecyclerView rv, String percent) {
        click(row(rv, 0).findViewById(R.id.btn_discount));
        // The dialog is found by the view it holds, not by its order of showing.
        Dialog d = dialog(R.id.btn_done_discount);
        ((EditText) d.findViewById(R.id.edDisPer)).setText(percent);
        click(d.findViewById(R.id.btn_done_discount));
    }

    private String total() {
        return text(p.getWindow().getDecorView(), R.id.tv_total);
    }

    @Test
    public void aLinesAmountsFollowItsQuantityAndDiscount() throws Exception {
        RecyclerView rv = espressos();
        assertEquals("Price USD 6.60", text(row(rv, 0), R.id.tv_price));

        lineDiscount(rv, "10");
        // 10% off 6.60 gives 5.94; the row updates only after the server replies, hence the wait.
        waitFor("the discount", () -> text(row(rv, 0), R.id.tv_price).equals("Price USD 5.94"));
        assertEquals("USD 5.94", total());

        // A new quantity, up, down or typed, keeps the line's discount and VAT.
        click(row(rv, 0).findViewById(R.id.btn_sum));
        // 4 × 2.00 = 8.00, less 10% is 7.20, plus 10% VAT is 7.92.
        waitFor("4 espressos", () -> text(row(rv, 0), R.id.tv_price).equals("Price USD 7.92"));
        Store.OrderLine l = server.store().lines("TB-A1", "1").get(0);
        assertEquals(4, l.qty, 0);
        assertEquals(10, l.disPer, 0);
        assertEquals(10, l.vatPer, 0);
        // The server's net amount matches the shown price, so both sides apply the same order of
        // discount then VAT.
        assertEquals(7.92, l.net, 1e-9);
        assertEquals("USD 7.92", total());

        click(row(rv, 0).findViewById(R.id.btn_minus));
        waitFor("3 espressos", () -> text(row(rv, 0), R.id.ed_qty).equals("3.0")
                && text(row(rv, 0), R.id.tv_price).equals("Price USD 5.94"));
        // Tapping the quantity opens an AlertDialog whose whole view is the EditText.
        click(row(rv, 0).findViewById(R.id.ed_qty));
        AlertDialog typed = alert();
        ((EditText) shadowOf(typed).getView()).setText("5");
        typed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // 5 × 2.00 × 0.9 × 1.1 = 9.90.
        waitFor("5 espressos", () -> text(row(rv, 0), R.id.ed_qty).equals("5.0")
                && text(row(rv, 0), R.id.tv_price).equals("Price USD 9.90"));
        assertEquals(Collections.singletonList("I001 5.0"), lines("TB-A1", 1));
        assertEquals("USD 9.90", total());
    }

    @Test
    public void percentagesOver100AndQuantitiesBelowWhatTheKitchenHasAreRefused() throws Exception {
        // Tender is turned off before the table opens, the setting under which the send-order
        // button is used.
        config.setTender(0);
        RecyclerView rv = espressos();
        lineDiscount(rv, "120");
        assertEquals("The percentage must be less than 100", toast());
        // A refused percentage leaves the dialog open for another try and writes nothing to the
        // server.
        assertTrue(dialog(R.id.btn_done_discount).isShowing());
        assertEquals(0, server.store().lines("TB-A1", "1").get(0).disPer, 0);

        click(p.findViewById(R.id.btn_order));
        // Sending marks all three espressos printed, the floor the quantity checks against from
        // then on.
        waitFor("the order sent", () -> "Done successfully".equals(toast()));
        click(row(rv, 0).findViewById(R.id.ed_qty));
        AlertDialog typed = alert();
        EditText qty = (EditText) shadowOf(typed).getView();
        qty.setText("2");
        typed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Two is below the three printed, so the dialog stays and shows the error on the field.
        assertTrue(typed.isShowing());
        assertEquals("Enter a quantity above 0 and not below the 3.00 already printed", qty.getError().toString());
        qty.setText("0");
        typed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Zero is refused the same way, and the line keeps its 3.0.
        assertTrue(typed.isShowing());
        assertEquals(Collections.singletonList("I001 3.0"), lines("TB-A1", 1));
    }

    @Test
    public void anAmountStaysOnTheMethodItWasConfirmedForAndALonePointIsRefused() throws Exception {
        PaymentActivity pay = tender(true);
        RecyclerView methods = pay.findViewById(R.id.recycler_view_payment);
        receive(pay, 0, "5");
        click(row(methods, 1));
        Dialog d = dialog(R.id.payment_done);
        ((EditText) d.findViewById(R.id.receive_amount)).setText(".");
        click(d.findViewById(R.id.payment_done));
        assertTrue(d.isShowing());
        click(d.findViewById(R.id.payment_Close_dialog));
        // The rows are rebound and laid out so the amounts read below reflect the adapter's
        // current data.
        methods.getAdapter().notifyDataSetChanged();
        layout(pay);
        // The USD row keeps its 5.00; the riel row shows 0, formatted without decimals.
        assertEquals(Arrays.asList("5.00", "0", "0.00", "0.00"), texts(methods, R.id.payment_price));
        assertEquals("USD 5.00", text(pay.getWindow().getDecorView(), R.id.total_payment));
    }

    @Test
    public void theAmountReceivedCountsInTheBillsCurrencyAndTheChangeIsShownInEach() throws Exception {
        PaymentActivity pay = tender(true);
        RecyclerView methods = pay.findViewById(R.id.recycler_view_payment);
        RecyclerView change = pay.findViewById(R.id.recycler_view_change_amount);
        receive(pay, 0, "5");
        assertEquals("USD 5.00", text(pay.getWindow().getDecorView(), R.id.total_payment));

        // An amount for another method replaces the first: 41,000 riel at 4,100 to the dollar.
        receive(pay, 1, "41000");
        // The riel amount replaces the USD one, which is reset to 0.00.
        assertEquals(Arrays.asList("0.00", "41000", "0.00", "0.00"), texts(methods, R.id.payment_price));
        // 41,000 / 4,100 = 10.00 USD received.
        assertEquals("USD 10.00", text(pay.getWindow().getDecorView(), R.id.total_payment));
        // Change is 10.00 − 6.60 = 3.40 USD, and 3.40 × 4,100 = 13,940 riel.
        assertEquals(Arrays.asList("3.40", "13940"), texts(change, R.id.change_amount_price));

        pay(pay);
        waitFor("the receipt", () -> pictures() == 1);
        String invId = invoices().get(0).getAsJsonObject().get("invId").getAsString();
        // The receipt is fetched with the new invoice id and the table, as the printed receipt is
        // built from it.
        JsonObject receipt = call("GET", "api/invoice/receipt?invId=" + invId + "&otlId=TB-A2", null).getAsJsonObject("receipt");
        JsonObject main = receipt.getAsJsonArray("mainReport").get(0).getAsJsonObject();
        // The paid amount is recorded in USD, 10, not the 41,000 riel handed over.
        assertEquals(10, main.get("paid").getAsDouble(), 1e-9);
        JsonObject riel = receipt.getAsJsonArray("receiveIn").get(1).getAsJsonObject();
        assertEquals("KHR", riel.get("cur").getAsString());
        assertEquals(41000, riel.get("amount").getAsDouble(), 0);
        // the printed receipt's row names the method once, as the method list does
        ArrayList<ReceiveInItem> cashes = new ArrayList<>(Collections.singletonList(PosServer.GSON.fromJson(riel, ReceiveInItem.class)));
        // Binds the receipt's riel entry through the receipt adapter to check its row shows the
        // method name once.
        assertEquals("Cash (KHR)", text(new LvCashAdapter(cashes, pay).getView(0, null, new FrameLayout(pay)), R.id.cash_type));
        // The receipt stores the change in riel as well, 13,940 at index 1.
        assertEquals(13940, receipt.getAsJsonArray("change").get(1).getAsJsonObject().get("amount").getAsDouble(), 0);
    }
}
