/*
 * Tests parking carts as holders on the retail sale screen in scan mode. Items come in through
 * simulated scanner broadcasts, and the holder button parks the cart. Each result is checked
 * twice: in the fake server's store, and in the chip list the screen draws. Every test logs in
 * through RetailTestBase.login, which waits until the holder button shows a number in brackets.
 * Each park() and each delete confirmation is followed by settle(), so the server has answered
 * before anything is asserted.
 */
package ecom.balancika.com.android_pos.screen.retail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ecom.balancika.com.android_pos.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Holders: carts parked on the server, reopened and deleted from the sale screen (scan mode). */
public class RetailHolderTest extends RetailTestBase {

    private RecyclerView cart() {
        return retail.findViewById(R.id.rv_retail_item);
    }

    /**
     * Reads the holder number printed on each chip in display order, including the chip of the
     * new, unparked cart.
     */
    private List<String> chips() {
        List<String> ids = new ArrayList<>();
        for (View chip : rows(retail.findViewById(R.id.rv_holder))) {
            ids.add(text(chip, R.id.tv_tbl));
        }
        return ids;
    }

    /**
     * Reads the otlId of every holder the fake server currently stores, in the store's order.
     */
    private List<String> parked() {
        List<String> ids = new ArrayList<>();
        // Holds the store's monitor while iterating, because the server may be changing its holder
        // list from the threads that answer the app's calls.
        synchronized (server.store()) {
            for (JsonObject h : server.store().holders) {
                ids.add(h.get("otlId").getAsString());
            }
        }
        return ids;
    }

    private void park() {
        click(retail.findViewById(R.id.btn_holder));
        settle();
    }

    /**
     * Looks the id up in the whole window, so it serves for buttons and for the total price text
     * alike.
     */
    private String button(int id) {
        return text(retail.getWindow().getDecorView(), id);
    }

    @Test
    public void parkedCartIsStoredAndReopens() {
        login(1);
        scan("8850001000011");
        scan("8850001000151");
        park();
        // The server has one holder, "1", while the screen shows it plus a fresh new cart "2". The
        // label names the open chip, 2, and the cart starts empty.
        assertEquals(List.of("1"), parked());
        assertEquals(List.of("1", "2"), chips());
        assertEquals("Holder (2)", button(R.id.btn_holder));
        assertEquals(0, cart().getAdapter().getItemCount());

        click(rows(retail.findViewById(R.id.rv_holder)).get(0));
        // After chip 0 (holder 1) is opened, the label follows the open holder.
        assertEquals("Holder (1)", button(R.id.btn_holder));
        List<View> lines = rows(cart());
        assertEquals(2, lines.size());
        assertEquals("Espresso", text(lines.get(0), R.id.product_name));
        assertEquals("Croissant", text(lines.get(1), R.id.product_name));
        // Espresso at 2.20 plus Croissant at 1.65, both with VAT, gives 3.85.
        assertEquals("USD 3.85", button(R.id.tv_total_price));
    }

    @Test
    public void aCartWithAFullDiscountIsParked() {
        login(1);
        scan("8850001000011");
        click(retail.findViewById(R.id.btn_discount));
        Dialog discount = ShadowDialog.getLatestDialog();
        ((EditText) discount.findViewById(R.id.edDisPer)).setText("100");
        click(discount.findViewById(R.id.btnDoneDiscount));
        assertEquals("USD 0.00", button(R.id.tv_total_price));
        park();
        assertEquals(List.of("1"), parked());
        assertEquals(List.of("1", "2"), chips());
    }

    @Test
    public void deleteRemovesTheSelectedHolderWhenConfirmed() {
        login(1);
        scan("8850001000011");
        park();
        click(rows(retail.findViewById(R.id.rv_holder)).get(0));
        click(retail.findViewById(R.id.btn_delete));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(List.of(), parked());
        // Only the new cart's chip is left, and it reads "1".
        assertEquals(List.of("1"), chips());
        assertEquals(0, cart().getAdapter().getItemCount());
    }

    /** The new cart is not on the server yet: delete offers nothing there, nor does parking an empty cart. */
    @Test
    public void theNewCartCanBeNeitherDeletedNorParkedEmpty() {
        login(1);
        // Counts the dialogs shown so far, so the next assert proves the delete button opened
        // none.
        int shown = ShadowDialog.getShownDialogs().size();
        click(retail.findViewById(R.id.btn_delete));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        park();
        assertEquals(List.of(), parked());
        assertEquals(List.of("1"), chips());
    }

    /** Only the new cart takes a customer from the picker; a parked one keeps its own. */
    @Test
    public void aParkedCartKeepsItsCustomer() {
        login(1);
        scan("8850001000011");
        park();
        click(rows(retail.findViewById(R.id.rv_holder)).get(0));
        click(retail.findViewById(R.id.btn_customer));
        // A null next activity means the customer picker was never started; a toast explains why
        // instead.
        assertNull(shadowOf(retail).getNextStartedActivity());
        assertEquals(retail.getString(R.string.sorry_cannot_change_customer), ShadowToast.getTextOfLatestToast());
    }

    /** The prompt names the holder that the button deletes, also once the numbers have gaps. */
    @Test
    public void deletePromptNamesTheHolderItDeletes() {
        login(1);
        scan("8850001000011");
        park();
        scan("8850001000151");
        park();
        click(rows(retail.findViewById(R.id.rv_holder)).get(0));
        click(retail.findViewById(R.id.btn_delete));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Holders 1 and 2 were parked and holder 1 was deleted, so the first chip is now holder 2,
        // leaving a gap at 1.
        assertEquals(List.of("2"), parked());

        click(rows(retail.findViewById(R.id.rv_holder)).get(0));
        // The label and the prompt must both carry the holder's own number, 2, not one derived
        // from its chip position.
        assertEquals("Delete (2)", button(R.id.btn_delete));
        click(retail.findViewById(R.id.btn_delete));
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(retail.getString(R.string.are_you_sure_to_delete_hold) + " 2",
                shadowOf(prompt).getMessage().toString());
    }
}
