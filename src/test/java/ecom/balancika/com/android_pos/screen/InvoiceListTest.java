/*
 * Tests AllInvoicesActivity and SearchInvoiceActivity against a server shift that is opened for
 * admin on KIOSK before each test. Each test first creates invoices, through sell or a direct
 * POST. allInvoices then logs in, builds the list screen and waits for its first load. A reprint
 * must produce two printed files, a .bin and a .png. Covered cases are paging, a page that must be
 * added only once, a date range picked in the date picker, text search, and a receipt too tall to
 * draw in one go.
 */
package ecom.balancika.com.android_pos.screen;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.all_invoices.AllInvoicesActivity;
import ecom.balancika.com.android_pos.screen.search_invoice.SearchInvoiceActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** All invoices (today's, paged, by a date range) and the invoice search, with their reprints. */
public class InvoiceListTest extends ShiftInvoiceTestBase {
    /**
     * The shift id that every sale in a test is booked against.
     */
    private String shift;

    @Before
    public void openShift() throws Exception {
        // Runs before each test so that every sale has an open shift.
        shift = openShiftOnServer("admin", KIOSK, "SH04", "USD", 30);
    }

    /**
     * Logs in first, then waits for either result of the first load: rows, or the "no item" label.
     * Waiting on rows alone would time out when nothing was sold.
     */
    private AllInvoicesActivity allInvoices() {
        login("admin", "123", KIOSK);
        AllInvoicesActivity screen = Robolectric.buildActivity(AllInvoicesActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_invoices);
        waitFor("today's invoices", () -> list.getAdapter().getItemCount() > 0
                || screen.findViewById(R.id.tv_no_item).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static String invoiceId(View row) {
        return ((TextView) row.findViewById(R.id.tv_invoice_id)).getText().toString();
    }

    /** Today's invoices newest first, 30 a page; the next page when scrolled to the end; a row's receipt reprinted. */
    @Test
    public void todaysInvoicesPageOnScrollAndReprint() throws Exception {
        // 31 sales are one more than a page of 30, so page 2 holds exactly one invoice. Newest
        // comes first, so row 0 is INV000031 and row 30 is INV000001.
        for (int i = 0; i < 31; i++) {
            sell(shift, "I001", "Cup", 1, 2.0, 5);
        }
        AllInvoicesActivity screen = allInvoices();
        RecyclerView list = screen.findViewById(R.id.rv_invoices);
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals("INV000031", invoiceId(row(screen, list, 0)));

        list.scrollToPosition(29);
        layout(screen);
        // Scrolls to row 29, lays out, then scrolls 500 pixels further; reaching the end asks for
        // the next page.
        list.smoothScrollBy(0, 500);
        waitFor("next page", () -> list.getAdapter().getItemCount() == 31);
        assertEquals("INV000001", invoiceId(row(screen, list, 30)));
        // The progress bar must be hidden again once the page is in.
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar).getVisibility());

        list.scrollToPosition(0);
        row(screen, list, 0).findViewById(R.id.btn_print_invoice).performClick();
        // Each reprint is expected to print two files.
        waitFor("receipt printed", () -> printed().length == 2);
        assertTrue(printed()[0].getName().endsWith(".bin") && printed()[1].getName().endsWith(".png"));
    }

    /** The end of the list scrolled to twice (dragged, then let go) before the next page comes: that page is added once. */
    @Test
    public void nextPageIsAskedForOnce() throws Exception {
        for (int i = 0; i < 31; i++) {
            sell(shift, "I001", "Cup", 1, 2.0, 5);
        }
        AllInvoicesActivity screen = allInvoices();
        RecyclerView list = screen.findViewById(R.id.rv_invoices);
        list.scrollToPosition(29);
        layout(screen);
        // requests answer at once (on this thread), so every page asked for is in when the looper idles
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The finally block restores the default IO scheduler, so no other test runs with requests
        // on this thread.
        try {
            list.smoothScrollBy(0, 500);
            // Stopping the scroll reaches the end a second time, after the first page-2 request
            // has already finished.
            list.stopScroll();
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        idle();
        // 31, not 32: page 2's single invoice is added only once.
        assertEquals(31, list.getAdapter().getItemCount());
    }

    /** A range picked in the date picker replaces the list; a day without sales shows "no item". */
    @Test
    public void dateRangeFromPicker() throws Exception {
        sell(shift, "I001", "Cup", 1, 2.0, 5);
        AllInvoicesActivity screen = allInvoices();
        RecyclerView list = screen.findViewById(R.id.rv_invoices);
        assertEquals(1, list.getAdapter().getItemCount());

        screen.findViewById(R.id.filter_date).performClick();
        idle();
        // The picker is found among the screen's fragments by type; the loop keeps the last match.
        MaterialDatePicker<?> picker = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MaterialDatePicker) {
                picker = (MaterialDatePicker<?>) f;
            }
        }
        // The dialog is laid out at 1080 by 1920 so that the day cells exist and can be clicked.
        View pickerRoot = picker.getDialog().getWindow().getDecorView();
        pickerRoot.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pickerRoot.layout(0, 0, 1080, 1920);
        // one day of the month shown that is not today, picked as start and end of the range
        GridView month = findGrid(pickerRoot);
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
        SimpleDateFormat utcDay = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Picker days are compared after formatting in UTC, because the picker's day values are
        // UTC times, while today is taken in the default time zone.
        utcDay.setTimeZone(TimeZone.getTimeZone("UTC"));
        int day = -1;
        // Takes the first non-null cell that is not today, so the chosen range has no sales; null
        // cells are skipped, and the loop stops once a day is found.
        for (int p = 0; p < month.getAdapter().getCount() && day < 0; p++) {
            Object item = month.getAdapter().getItem(p);
            if (item != null && !utcDay.format(item).equals(today)) {
                day = p;
            }
        }
        // The same day is clicked twice, making it both the start and the end of the range.
        month.performItemClick(month, day, day);
        month.performItemClick(month, day, day);
        pickerRoot.findViewById(com.google.android.material.R.id.confirm_button).performClick();
        // The range replaces today's list: the one invoice is gone and "no item" shows.
        waitFor("range loaded", () -> screen.findViewById(R.id.tv_no_item).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /**
     * Depth-first search for the first GridView with more than seven items. This passes over any
     * grid of seven or fewer cells and finds the month's day grid. It returns null if no grid
     * matches.
     */
    private static GridView findGrid(View view) {
        if (view instanceof GridView && ((GridView) view).getAdapter().getCount() > 7) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView found = findGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Search from the list screen: each search shows only its own results; a result's receipt reprinted. */
    @Test
    public void searchByTextAndReprint() throws Exception {
        // Eleven sales give INV000001 to INV000011. "INV00001" then matches INV000010 and
        // INV000011, which is 2 results, and lower-case "inv000011" matches one, so the search
        // ignores case.
        for (int i = 0; i < 11; i++) {
            sell(shift, "I001", "Cup", 1, 2.0, 5);
        }
        AllInvoicesActivity all = allInvoices();
        all.findViewById(R.id.btn_search).performClick();
        Intent intent = shadowOf(all).getNextStartedActivity();
        assertEquals(SearchInvoiceActivity.class.getName(), intent.getComponent().getClassName());
        SearchInvoiceActivity search = Robolectric.buildActivity(SearchInvoiceActivity.class, intent).setup().get();
        EditText text = search.findViewById(R.id.ed_search);
        RecyclerView list = search.findViewById(R.id.rv_invoices);

        text.setText("INV00001");
        // The search runs on the keyboard's search action, called here directly.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("results", () -> list.getAdapter().getItemCount() == 2);
        text.setText("inv000011");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The second search's results replace the first's rather than adding to them.
        waitFor("new results", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("INV000011", invoiceId(row(search, list, 0)));

        row(search, list, 0).findViewById(R.id.btn_print_invoice).performClick();
        waitFor("receipt printed", () -> printed().length == 2);
        assertTrue(printed()[1].getName().endsWith(".png"));
    }

    /** A receipt of 30 lines, too tall for the drawing cache, is reprinted too. */
    @Test
    public void aLongReceiptIsReprinted() throws Exception {
        // Builds 30 identical lines, with a comma before each line except the first. Each line's
        // net is 2.2, so the total is 66, which matches the payment below.
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            lines.append(i == 0 ? "" : ",").append("{\"itemId\":\"I001\",\"uomId\":\"Cup\",\"qty\":1,\"price\":2.0,\"sub\":2.0,\"taxDol\":0.2,\"net\":2.2}");
        }
        call("POST", "api/invoice", "{\"invoice\":{\"shiftId\":\"" + shift + "\",\"type\":\"retail\",\"cur\":\"USD\",\"invoiceDetail\":["
                + lines + "]},\"paymentMeths\":[{\"setId\":\"PM01\",\"cur\":\"USD\",\"amt\":66}]}");
        AllInvoicesActivity screen = allInvoices();
        RecyclerView list = screen.findViewById(R.id.rv_invoices);
        // The only invoice sold today is row 0.
        row(screen, list, 0).findViewById(R.id.btn_print_invoice).performClick();
        waitFor("receipt printed", () -> printed().length == 2);
        // The image file must still be produced, even though the receipt is taller than the
        // drawing cache.
        assertTrue(printed()[1].getName().endsWith(".png"));
    }
}
