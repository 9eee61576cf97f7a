/*
 * Robolectric tests that open a shift on the home screen, close it on the close and preview
 * screens, and find no shift time at one location. Each test logs in through inherited helpers and
 * builds the activity. It clicks views and polls with waitFor until asynchronous work has landed.
 * The result is checked twice: on screen, and through the test server's shift endpoints called
 * with call(). The open shift's id lives in the "USER" preferences through UserManager, so the
 * tests read it there to see what the app stored.
 */
package ecom.balancika.com.android_pos.screen;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen._home.MainActivity;
import ecom.balancika.com.android_pos.screen.close_shift.CloseShiftActivity;
import ecom.balancika.com.android_pos.screen.preview_close_shift.PreviewCloseShiftActivity;
import ecom.balancika.com.android_pos.util.MyListView;
import ecom.balancika.com.android_pos.util.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening a shift from the home screen and closing it on the close and preview screens. */
public class ShiftTest extends ShiftInvoiceTestBase {

    /**
     * getInstance is called on every use, so the waitFor lambdas read the stored shift through it
     * each time they poll.
     */
    private UserManager user() {
        return UserManager.getInstance(app.getSharedPreferences("USER", 0));
    }

    /**
     * Open a shift from the home screen: one row per currency with its default cash; the counted cash
     * opens it, and the button then leads to closing it.
     */
    @Test
    public void openShiftFromHome() throws Exception {
        // login returns the intent the login flow starts. Asserting it points at MainActivity
        // shows that an admin login at KIOSK lands on home.
        Intent home = login("admin", "123", KIOSK);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        TextView btnShift = main.findViewById(R.id.btn_shift);
        assertEquals(main.getString(R.string.open_shift), btnShift.getText().toString());

        btnShift.performClick();
        // A lambda may only capture effectively final locals, so the dialog it finds is written
        // into this one-slot array.
        AlertDialog[] dialog = new AlertDialog[1];
        // Some alert dialog existing is not enough here. The check also needs input_container, so
        // the test goes on only once the open-shift layout with its rows is there.
        waitFor("open-shift dialog", () -> (dialog[0] = ShadowAlertDialog.getLatestAlertDialog()) != null
                && dialog[0].findViewById(R.id.input_container) != null);
        assertEquals("All Day", ((TextView) dialog[0].findViewById(R.id.shift_name)).getText().toString());
        LinearLayout rows = dialog[0].findViewById(R.id.input_container);
        // Two rows, USD first and KHR second. The server check on currency index 1 below relies on
        // this order.
        assertEquals(2, rows.getChildCount());
        assertEquals("USD($)", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_currency)).getText().toString());
        EditText usd = rows.getChildAt(0).findViewById(R.id.ed_amount);
        EditText khr = rows.getChildAt(1).findViewById(R.id.ed_amount);
        // Default cash is 30.00 for USD and 0 for KHR.
        assertEquals("30.00", usd.getText().toString());
        assertEquals("0", khr.getText().toString());

        usd.setText("40");
        khr.setText("82000");
        dialog[0].findViewById(R.id.btn_confirm).performClick();
        // Confirm stores the shift id asynchronously, so the test polls until it is no longer
        // empty.
        waitFor("shift stored", () -> !user().getShift().isEmpty());

        // The shift the server reports as open for this user and location must be the one stored
        // locally.
        String id = call("GET", "api/shift/existed?userId=admin&locId=" + KIOSK, null).get("data").getAsString();
        assertEquals(id, user().getShift());
        assertEquals(main.getString(R.string.close_shift), btnShift.getText().toString());
        JsonObject shift = call("GET", "api/shift/info/close?shiftId=" + id, null).getAsJsonObject("data").getAsJsonObject("shift");
        // The typed counts add up in dollars: 40 USD plus 82000 riel at 4100 a dollar (82000 /
        // 4100 = 20) gives 60.
        assertEquals(60.0, shift.get("totalCashIn").getAsDouble(), 0.001);
        assertEquals(82000.0, shift.getAsJsonArray("currency").get(1).getAsJsonObject().get("cashIn").getAsDouble(), 0.001);

        // With a shift open, the same button now starts CloseShiftActivity instead of showing the
        // dialog.
        btnShift.performClick();
        assertEquals(CloseShiftActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Close a shift: the close screen loads the shift's cash-in and notes, the notes counted per
     * currency add up in the base currency, the preview shows them and submits the close.
     */
    @Test
    public void closeShiftCountsPreviewsAndSubmits() throws Exception {
        String id = openShiftOnServer("admin", KIOSK, "SH04", "USD", 30);
        sell(id, "I001", "Cup", 2, 2.0, 5);
        login("admin", "123", KIOSK);
        assertEquals(id, user().getShift());

        CloseShiftActivity close = Robolectric.buildActivity(CloseShiftActivity.class).setup().get();
        LinearLayout inputs = close.findViewById(R.id.input_container);
        // The two cash-in rows appear only after the shift figures load.
        waitFor("shift figures", () -> inputs.getChildCount() == 2);
        assertEquals("30.00", ((EditText) inputs.getChildAt(0).findViewById(R.id.ed_amount)).getText().toString());
        RecyclerView currencies = close.findViewById(R.id.rv_currency);
        RecyclerView notes = close.findViewById(R.id.rv_currency_item);
        TextView total = close.findViewById(R.id.tv_item_total);

        // two $20 notes, then four 10000 riel notes (4100 riel a dollar)
        assertEquals("$ 20", ((TextView) row(close, notes, 2).findViewById(R.id.tv_note_name)).getText().toString());
        ((EditText) row(close, notes, 2).findViewById(R.id.ed_note_count)).setText("2");
        // Two $20 notes give USD 40.00.
        assertEquals("USD 40.00", total.getText().toString());
        // Tapping the second currency switches the notes list to KHR. idle() runs the posted work
        // before the nine notes are counted.
        row(close, currencies, 1).performClick();
        idle();
        assertEquals(9, notes.getAdapter().getItemCount());
        ((EditText) row(close, notes, 3).findViewById(R.id.ed_note_count)).setText("4");
        // Four 10000 riel notes are 40000 / 4100 = 9.756…, shown as 9.76, and 40 + 9.76 = 49.76.
        assertEquals("USD 49.76", total.getText().toString());

        close.findViewById(R.id.btn_done).performClick();
        // The preview is built from the intent the close screen started, so it gets whatever
        // extras that screen put on it.
        Intent toPreview = shadowOf(close).getNextStartedActivity();
        assertEquals(PreviewCloseShiftActivity.class.getName(), toPreview.getComponent().getClassName());
        PreviewCloseShiftActivity preview = Robolectric.buildActivity(PreviewCloseShiftActivity.class, toPreview).setup().get();
        assertEquals("USD 49.76", ((TextView) preview.findViewById(R.id.tv_total)).getText().toString());
        assertEquals(id, ((TextView) preview.findViewById(R.id.tv_shift_id)).getText().toString());
        // One money entry per currency.
        assertEquals(2, ((MyListView) preview.findViewById(R.id.lv_money)).getAdapter().getCount());

        preview.findViewById(R.id.btn_confirm).performClick();
        Intent[] next = new Intent[1];
        // The close is submitted asynchronously. The test waits until the preview starts its next
        // screen.
        waitFor("shift closed", () -> (next[0] = shadowOf(preview).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // Closing clears the stored shift id.
        assertEquals("", user().getShift());
        JsonObject shift = call("GET", "api/shift/info/close?shiftId=" + id, null).getAsJsonObject("data").getAsJsonObject("shift");
        assertNotEquals("", shift.get("dateCashOut").getAsString());
        // The server kept each count at the note index where it was typed: USD note 2 counted 2,
        // KHR note 3 counted 4.
        assertEquals(2, shift.getAsJsonArray("currency").get(0).getAsJsonObject().getAsJsonArray("notes").get(2).getAsJsonObject().get("count").getAsInt());
        assertEquals(4, shift.getAsJsonArray("currency").get(1).getAsJsonObject().getAsJsonArray("notes").get(3).getAsJsonObject().get("count").getAsInt());
    }

    /** A location with no shift time now: the home screen's shift button says so and opens no dialog. */
    @Test
    public void noShiftTimeAtLocation() {
        // L09 is a location with no shift time now.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login("admin", "123", "L09")).setup().get();
        main.findViewById(R.id.btn_shift).performClick();
        waitFor("answer", () -> main.getString(R.string.shift_not_available).equals(ShadowToast.getTextOfLatestToast()));
        // The toast alone answers the tap: no dialog and no stored shift.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("", user().getShift());
    }
}
