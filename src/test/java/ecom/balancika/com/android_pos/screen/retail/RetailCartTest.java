/*
 * Drives the retail sale screen in scan mode through its cart. Each test logs in, scans barcodes
 * into the cart, then taps row buttons and fills the dialogs they open, checking row text and the
 * bill total. The helpers look views up afresh on each call, so an assertion after a click reads
 * the rows and dialog as they stand then. Dialog input goes through dialog(), which is whichever
 * dialog opened last, so the click that opens one must come before the typing and the OK click
 * that use it. Traced amounts start from the 2.20 total one scanned Espresso shows.
 */
package ecom.balancika.com.android_pos.screen.retail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutOrderMaster;
import ecom.balancika.com.android_pos.screen.payment.PaymentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan mode's cart: line quantity, delete, break, line detail, bill discount and the customer. */
public class RetailCartTest extends RetailTestBase {

    /**
     * The cart list of the sale screen; its adapter's count is the number of lines, not of units.
     */
    private RecyclerView cart() {
        return retail.findViewById(R.id.rv_retail_item);
    }

    /**
     * Read again on each call, so a test always sees the rows as they are after the latest click.
     */
    private List<View> lines() {
        return rows(cart());
    }

    /**
     * The bill total exactly as shown, currency prefix included, e.g. "USD 2.20".
     */
    private String total() {
        return text(retail.getWindow().getDecorView(), R.id.tv_total_price);
    }

    /**
     * Always the most recently shown dialog, so the result changes as soon as another dialog
     * opens.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Casts without a check, so id must name an EditText inside that dialog.
     */
    private static void type(Dialog dialog, int id, String value) {
        ((EditText) dialog.findViewById(id)).setText(value);
    }

    @Test
    public void quantityGoesUpDownAndCanBeTyped() {
        login(1);
        scan("8850001000011");
        // One plus on a fresh line gives 2 x 2.20 = 4.40.
        click(lines().get(0).findViewById(R.id.plus));
        assertEquals("2.00", text(lines().get(0), R.id.tv_qty));
        assertEquals("USD 4.40", total());
        // Two minus taps from 2 test the floor: the second tap would otherwise reach zero.
        click(lines().get(0).findViewById(R.id.minus));
        click(lines().get(0).findViewById(R.id.minus));
        // never below one
        assertEquals("1.00", text(lines().get(0), R.id.tv_qty));
        assertEquals("USD 2.20", total());
        // The quantity dialog replaces the count rather than adding to it, so typing 5 gives 5 x
        // 2.20 = 11.00.
        click(lines().get(0).findViewById(R.id.tv_qty));
        type(dialog(), R.id.ed_quantity, "5");
        click(dialog().findViewById(R.id.btn_ok));
        assertEquals("5.00", text(lines().get(0), R.id.tv_qty));
        assertEquals("USD 11.00", total());
    }

    @Test
    public void deleteRemovesTheLineOnlyWhenConfirmed() {
        login(1);
        scan("8850001000011");
        scan("8850001000151");
        // The first delete is cancelled with the negative button, so both lines must remain.
        click(lines().get(0).findViewById(R.id.delete_checkout));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, cart().getAdapter().getItemCount());
        click(lines().get(0).findViewById(R.id.delete_checkout));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The count is read only after idle(), once the confirmed removal has been processed.
        idle();
        assertEquals(1, cart().getAdapter().getItemCount());
        assertEquals("Croissant", text(lines().get(0), R.id.product_name));
        // Espresso at 2.20 is gone, leaving only the Croissant's 1.65.
        assertEquals("USD 1.65", total());
    }

    @Test
    public void breakSplitsALineIntoSingleUnits() {
        login(1);
        scan("8850001000011");
        click(lines().get(0).findViewById(R.id.tv_qty));
        type(dialog(), R.id.ed_quantity, "3");
        click(dialog().findViewById(R.id.btn_ok));
        // Breaking a line of 3 gives three lines of 1 at 2.20 each, and the total stays 6.60.
        click(lines().get(0).findViewById(R.id.btnBreak));
        List<View> lines = lines();
        assertEquals(3, lines.size());
        for (View line : lines) {
            assertEquals("1.00", text(line, R.id.tv_qty));
            assertEquals("Total: USD 2.20", text(line, R.id.tv_product_price));
        }
        assertEquals("USD 6.60", total());

        // A fractional quantity keeps its value too: 2.5 breaks into two lines of 1.25.
        click(lines().get(0).findViewById(R.id.tv_qty));
        // The first line becomes 2.5, so the cart holds 4.5 units worth 9.90; the break then adds
        // one line, giving four.
        type(dialog(), R.id.ed_quantity, "2.5");
        click(dialog().findViewById(R.id.btn_ok));
        String before = total();
        click(lines().get(0).findViewById(R.id.btnBreak));
        assertEquals(4, lines().size());
        // Compared with the total read just before the break, so the split must not change the
        // bill.
        assertEquals(before, total());

        // The units keep the line's tax when a bill discount recalculates them.
        click(retail.findViewById(R.id.btn_discount));
        // 10% off the 9.90 bill gives 8.91, which holds only if the split lines still carry their
        // tax.
        type(dialog(), R.id.edDisPer, "10");
        click(dialog().findViewById(R.id.btnDoneDiscount));
        assertEquals("USD 8.91", total());
    }

    @Test
    public void zeroOrEmptyQuantityCountsAsOne() {
        login(1);
        scan("8850001000011");
        click(lines().get(0).findViewById(R.id.tv_qty));
        // A typed zero is not taken; the line stays at one.
        type(dialog(), R.id.ed_quantity, "0.0");
        click(dialog().findViewById(R.id.btn_ok));
        assertEquals("1.00", text(lines().get(0), R.id.tv_qty));

        click(lines().get(0).findViewById(R.id.discount));
        Dialog detail = dialog();
        EditText qty = detail.findViewById(R.id.edit_qty);
        // Focus goes to the field first, as a user's edit would; done with an empty quantity still
        // leaves one, priced 2.20.
        assertTrue(qty.requestFocus());
        qty.setText("");
        click(detail.findViewById(R.id.btn_done_discount));
        assertEquals("1.00", text(lines().get(0), R.id.tv_qty));
        assertEquals("USD 2.20", total());
    }

    @Test
    public void lineDetailSetsPriceQuantityDiscountAndTax() {
        login(1);
        scan("8850001000011");
        click(lines().get(0).findViewById(R.id.discount));
        Dialog detail = dialog();
        // The detail dialog opens for the tapped line's product.
        assertEquals("Espresso", text(detail.getWindow().getDecorView(), R.id.lbproduct_name));
        // a price field left empty reads 0.00
        EditText price = detail.findViewById(R.id.edit_price);
        // Emptying the focused price and then moving focus to the quantity field is what makes the
        // price read 0.00.
        assertTrue(price.requestFocus());
        price.setText("");
        assertTrue(detail.findViewById(R.id.edit_qty).requestFocus());
        assertEquals("0.00", price.getText().toString());
        type(detail, R.id.edit_price, "4.00");
        type(detail, R.id.edit_qty, "2");
        type(detail, R.id.edDisPer, "10");
        type(detail, R.id.edit_tax, "5");
        // 8.00 less 10% is 7.20, with 5% tax 7.56
        assertEquals("7.56", text(detail.getWindow().getDecorView(), R.id.tv_item_net_total));
        click(detail.findViewById(R.id.btn_done_discount));
        View line = lines().get(0);
        assertEquals("2.00", text(line, R.id.tv_qty));
        assertEquals("Unit price: USD 4.00", text(line, R.id.tv_unit_price));
        assertEquals("Discount :10.00 %", text(line, R.id.tv_discount));
        assertEquals("USD 7.56", total());

        // Without "tax included" the line carries no tax.
        click(line.findViewById(R.id.discount));
        detail = dialog();
        ((CheckBox) detail.findViewById(R.id.ch_tax)).setChecked(false);
        assertEquals("7.20", text(detail.getWindow().getDecorView(), R.id.tv_item_net_total));
        click(detail.findViewById(R.id.btn_done_discount));
        assertEquals("USD 7.20", total());
    }

    @Test
    public void billDiscountByPercentOrByAmountGoesToEveryLine() {
        login(1);
        scan("8850001000011");
        scan("8850001000042");
        click(retail.findViewById(R.id.btn_discount));
        Dialog discount = dialog();
        type(discount, R.id.edDisPer, "10");
        // 10% of the 4.60 subtotal
        assertEquals("0.46", text(discount.getWindow().getDecorView(), R.id.edDisDol));
        click(discount.findViewById(R.id.btnDoneDiscount));
        assertEquals("Discount :10.00 %", text(lines().get(1), R.id.tv_discount));
        // 2.00 less 10% plus 10% VAT is 1.98 for the Espresso, leaving 2.57 for the other line.
        assertEquals("USD 4.55", total());
        click(retail.findViewById(R.id.btn_discount));
        discount = dialog();
        EditText amount = discount.findViewById(R.id.edDisDol);
        // Typing into the focused amount field fills the percent the other way: 0.92 of 4.60 is
        // 20%.
        amount.requestFocus();
        amount.setText("0.92");
        assertEquals("20.00", text(discount.getWindow().getDecorView(), R.id.edDisPer));
        click(discount.findViewById(R.id.btnDoneDiscount));
        assertEquals("Discount :20.00 %", text(lines().get(0), R.id.tv_discount));
        // At 20% the lines come to 1.76 + 2.29 = 4.05.
        assertEquals("USD 4.05", total());
    }

    @Test
    public void discountAboveTheBillIsRefused() {
        login(1);
        scan("8850001000011");
        click(retail.findViewById(R.id.btn_discount));
        Dialog discount = dialog();
        // 150% would exceed the bill, so done shows the invalid-amount toast and applies nothing.
        type(discount, R.id.edDisPer, "150");
        click(discount.findViewById(R.id.btnDoneDiscount));
        assertEquals(retail.getString(R.string.discount_amout_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals("Discount :0.00 %", text(lines().get(0), R.id.tv_discount));
        assertEquals("USD 2.20", total());
    }

    @Test
    public void customerFromThePickerIsShownPricedAndSent() {
        login(1);
        // A shift is opened because the checkout at the end needs one.
        openShift();
        pickCustomer(1, "Sok Dara");
        // The header shows the picked customer's code.
        assertEquals("Customer :C0002", text(retail.getWindow().getDecorView(), R.id.cutomer_id));

        scan("8850001000011");
        // the customer's member price
        assertEquals("Unit price: USD 1.80", text(lines().get(0), R.id.tv_unit_price));
        click(retail.findViewById(R.id.btn_finish));
        // The payment screen is only started, not built, so the check reads the order from the
        // intent's extras.
        Intent payment = shadowOf(retail).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        CheckoutOrderMaster master = (CheckoutOrderMaster) payment.getSerializableExtra("MASTER");
        // The order carries both the customer's code and its price code.
        assertEquals("C0002", master.getCusId());
        assertEquals("PC02", master.getPriCode());
    }
}
