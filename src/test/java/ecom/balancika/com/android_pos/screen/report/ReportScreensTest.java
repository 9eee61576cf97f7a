/*
 * Each test reaches a report screen the way a user does. reportIntents opens the report list and
 * taps every sub-menu, and openReport starts the screen an intent names and waits for its criteria
 * spinners to fill from the server. Criteria are then set through spinners, the date picker, the
 * advanced tab's From/To views and the search screen, and the preview or download button is
 * pressed. viewerStarted waits for the viewer intent, and pdfText reads the rendered PDF back as
 * lines so that the request's criteria, columns and user can be checked. Storage permission, the
 * FileProvider's cache and the stored user name are reset before each test.
 */
package ecom.balancika.com.android_pos.screen.report;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;


import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ecom.balancika.com.android_pos.PosTestBase;
import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.pos_membership_card.POSMembershipCardActivity;
import ecom.balancika.com.android_pos.screen.restaurant_report.RestaurantReportActivity;
import ecom.balancika.com.android_pos.screen.retail.entity.SubMenu;
import ecom.balancika.com.android_pos.screen.search_criteria.SearchCriteriaActivity;
import ecom.balancika.com.android_pos.util.CustomDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The report screens against the stand-in server: the report list, the basic and advanced
 * criteria, the customer/item/transaction search screen, preview, download, clear and back, and
 * the request each of the thirteen reports sends (read back from the PDF the server renders for it).
 */
@Config(qualifiers = "w1080dp-h1920dp")
public class ReportScreensTest extends PosTestBase {
    /**
     * Day/month/year with a two-digit day and month, the form in which the From/To labels and the
     * PDF's period line show dates.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    @Before
    public void loggedInWithStorage() throws Exception {
        // The user name saved here is what most PDFs print after "Printed by".
        app.getSharedPreferences("USER", 0).edit().putString("USERNAME", "admin").commit();
        // As on a phone, the public Download folders lie under the external storage root, which
        // the FileProvider resolves its external paths against (and caches per authority).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // FileProvider keeps its resolved paths in a static map; clearing it by reflection makes
        // each test's provider resolve against the storage root set just above, rather than
        // against one cached earlier.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Storage is granted by default so preview and download go straight to writing; the
        // permission test denies it again.
        grantStorage();
    }

    // ---- jobs ------------------------------------------------------------------------------------

    @Test
    public void reportListShowsTheServersMenusAndOpensTheReportScreenOfASubMenu() {
        RestaurantReportActivity list = Robolectric.buildActivity(RestaurantReportActivity.class).setup().get();
        RecyclerView main = list.findViewById(R.id.rv_report_main_category);
        RecyclerView sub = list.findViewById(R.id.rv_report_sub_category);
        // The menu arrives from the server, so two main menus are polled for; the first is then
        // shown with its ten sub-menus.
        waitFor("report menu", () -> main.getAdapter().getItemCount() == 2);
        layout(list);
        assertEquals(Arrays.asList("Point Of Sales", "POS Membership Card"), texts(main));
        assertEquals(10, sub.getAdapter().getItemCount());
        assertEquals("Sales By Invoice", texts(sub).get(0));

        // The second sub-menu opens the point-of-sale report screen with its mode name and its
        // sub-menu object, here mode POS02.
        row(sub, 1).performClick();
        Intent sales = shadowOf(list).getNextStartedActivity();
        assertEquals(PointOfSaleReportActivity.class.getName(), sales.getComponent().getClassName());
        assertEquals("Sales By Item", sales.getStringExtra("MODE_NAME"));
        assertEquals("POS02", ((SubMenu) sales.getSerializableExtra("SUB_MENU")).getModeId());

        // Tapping the second main menu swaps in its three card reports, whose rows open the card
        // report screen instead.
        row(main, 1).performClick();
        layout(list);
        assertEquals(Arrays.asList("Membership Card Listing", "Card Transaction Register",
                "Card Transaction History (Running Balance)"), texts(sub));
        row(sub, 2).performClick();
        Intent card = shadowOf(list).getNextStartedActivity();
        assertEquals(POSMembershipCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("Card Transaction History (Running Balance)", card.getStringExtra("MODE_NAME"));

        list.findViewById(R.id.btn_back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void basicCriteriaComeFromTheServerAndGoIntoTheReport() throws Exception {
        Activity a = openReport("Sales By Invoice");
        assertEquals(Arrays.asList("Sales By Invoice", "Sales By Invoice Summary"), items(a, R.id.sp_report_name));
        assertEquals(Arrays.asList("Invoice No", "Date", "Customer", "Net Amount"), items(a, R.id.sp_sort_by));
        assertEquals(Arrays.asList("Today", "Yesterday", "This Week", "Last Week", "This Month", "Last Month",
                "This Year", "Range"), items(a, R.id.date_spinner));
        assertEquals(Arrays.asList("All", "Restaurants", "Retails"), items(a, R.id.type_spinner));
        assertEquals(Arrays.asList("All", "Paid"), items(a, R.id.status_spinner));

        // Each basic criterion is changed from its default so that the request has to carry all of
        // them.
        select(a, R.id.sp_report_name, "Sales By Invoice Summary");
        select(a, R.id.sp_sort_by, "Customer");
        a.findViewById(R.id.sw_a_to_z).performClick();
        a.findViewById(R.id.sw_foreign_currency).performClick();
        select(a, R.id.date_spinner, "Range");
        LocalDate from = LocalDate.now().minusDays(3);
        // A From date can be picked only once Range is chosen; it is set three days back, leaving
        // To at today.
        pickDate(a.findViewById(R.id.tv_from), from);
        select(a, R.id.type_spinner, "Retails");
        select(a, R.id.status_spinner, "Paid");

        String pdf = pdfText(run(a, R.id.btn_preview, previewFile()));
        assertTrue(pdf, pdf.contains("\nSales By Invoice Summary\n"));
        // The period line reads From - To with the option name in brackets, both dates in DAY
        // format.
        assertTrue(pdf, pdf.contains("Period: " + from.format(DAY) + " - " + LocalDate.now().format(DAY) + " (Range)"));
        assertTrue(pdf, pdf.contains("Criteria: Location: All; Employee: All; Customer: All; Type: Retails; Status: Paid"));
        // The foreign-currency switch adds the second currency to this line, and the A-Z switch
        // adds (A-Z) to the sort line.
        assertTrue(pdf, pdf.contains("Amounts in USD, also in KHR"));
        assertTrue(pdf, pdf.contains("Sorted by: Customer (A-Z)"));
    }

    @Test
    public void advancedCriteriaFromTheServersListsAndTheSearchScreenGoIntoTheReport() throws Exception {
        Activity a = openReport("Sales By Item");
        advancedTab(a);
        assertEquals(Arrays.asList("Location", "Employee", "Customer", "Item group", "Item"),
                texts(a.findViewById(R.id.rv_crateria)));
        // Location names come from the server's list, which loads when the spinner is touched, so
        // the full list is checked only after the pick has waited for it.
        View location = showCriterion(a, "Location");
        pickFromList(location, R.id.sp_from, "Airport Kiosk");
        assertEquals(Arrays.asList("All", "Riverside (Main)", "Airport Kiosk"), items(location, R.id.sp_from));
        View employee = showCriterion(a, "Employee");
        pickFromList(employee, R.id.sp_from, "Chea Vanna");
        pickFromList(employee, R.id.sp_to, "Pich Rathana");
        pickFromList(showCriterion(a, "Item group"), R.id.sp_from, "Coffee");
        View customer = showCriterion(a, "Customer");
        // Customers and items are chosen on the search screen, not from a loaded list; the spinner
        // then shows the chosen name.
        pickOnSearchScreen(a, customer, R.id.sp_from, "dara", "Sok Dara");
        pickOnSearchScreen(a, customer, R.id.sp_to, "sophea", "Chan Sophea");
        assertEquals("Sok Dara", ((Spinner) customer.findViewById(R.id.sp_from)).getSelectedItem());
        assertEquals("Chan Sophea", ((Spinner) customer.findViewById(R.id.sp_to)).getSelectedItem());
        pickOnSearchScreen(a, showCriterion(a, "Item"), R.id.sp_from, "latte", "Iced Latte");

        String pdf = pdfText(run(a, R.id.btn_preview, previewFile()));
        // The request carries codes rather than the names picked, and a From/To pair becomes a
        // range: two employees read E002 - E004.
        assertTrue(pdf, pdf.contains("Criteria: Location: L02; Employee: E002 - E004; Customer: C0002 - C0003; "
                + "Item group: G01; Item: I003; Type: All; Status: All"));
    }

    @Test
    public void cardRangeFromTheServersListAndTransactionIdFromTheSearchScreen() throws Exception {
        Activity a = openReport("Card Transaction Register");
        advancedTab(a);
        View transaction = showCriterion(a, "Transaction ID");
        // Transaction ids come from the search screen while cards come from a loaded list, and
        // both go into the request as codes.
        pickOnSearchScreen(a, transaction, R.id.sp_from, "CT00004", "CT00004 - Payment MC0001");
        View card = showCriterion(a, "Card");
        pickFromList(card, R.id.sp_from, "Gold 0001");
        assertEquals(Arrays.asList("All", "Gold 0001", "Silver 0002", "Gold 0003", "Silver 0004", "Staff 0005"),
                items(card, R.id.sp_from));

        String pdf = pdfText(run(a, R.id.btn_preview, previewFile()));
        assertTrue(pdf, pdf.contains("Card: MC0001; Transaction: CT00004;"));
    }

    @Test
    public void searchScreenListsPagesOnScrollFiltersAndGoesBack() {
        // Sixty extra items are added to the server's seed so that the search list needs more than
        // one page.
        for (int i = 1; i <= 60; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("id", String.format("X%03d", i));
            item.addProperty("name", "Extra " + i);
            server.store().seed.getAsJsonArray("items").add(item);
        }
        Activity a = openReport("Sales By Item");
        advancedTab(a);
        View item = showCriterion(a, "Item");
        touch(item.findViewById(R.id.sp_from));
        // While the search screen is open the touched spinner is disabled; going back enables it
        // again.
        assertFalse(item.findViewById(R.id.sp_from).isEnabled());
        SearchCriteriaActivity search = Robolectric.buildActivity(SearchCriteriaActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView rows = search.findViewById(R.id.rv_items);
        // The first page holds 50 rows; dragging to the end loads the rest, 77 in all, which is
        // the 60 added plus the seed's other items.
        waitFor("first page", () -> rows.getAdapter().getItemCount() == 50);

        layout(search);
        dragToBottom(rows);
        waitFor("second page", () -> rows.getAdapter().getItemCount() == 77);

        EditText filter = search.findViewById(R.id.ed_search);
        filter.setText("extra 1");
        filter.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "extra 1" matches Extra 1 and Extra 10 to Extra 19 regardless of case, eleven rows, with
        // Extra 1 first.
        waitFor("filtered list", () -> rows.getAdapter().getItemCount() == 11);
        layout(search);
        assertEquals("Extra 1", texts(rows).get(0));

        search.findViewById(R.id.btn_back).performClick();
        assertTrue(search.isFinishing());
        assertTrue(item.findViewById(R.id.sp_from).isEnabled());
    }

    @Test
    public void previewAsksForStorageOnceThenWritesThePdfAndAsksAViewerToShowIt() throws Exception {
        // Both storage permissions are denied so that the first preview must ask for them instead
        // of writing.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity a = openReport("Daily Sales");
        a.findViewById(R.id.btn_preview).performClick();
        idle();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(a).getNextStartedActivity().getAction());
        // Only the permission request was started; there is no viewer yet.
        assertNull(shadowOf(a).peekNextStartedActivity());

        grantStorage();
        // Feeds the grant back as request code 1 with both results 0, which is PERMISSION_GRANTED;
        // the preview then continues and starts the viewer.
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{0, 0});
        Intent viewer = viewerStarted(a);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The viewer gets a FileProvider content URI for Download/Preview/Preview.pdf, with read
        // access granted through the flag.
        assertEquals("content://ecom.balancika.com.android_pos_retail.provider/preview/Preview.pdf", viewer.getData().toString());
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(pdfText(previewFile()).contains("\nDaily Sales\n"));
        // The loading dialog is gone once the PDF is shown.
        assertNull(CustomDialog.loading);
    }

    @Test
    public void downloadSavesThePdfUnderTheReportNameAndShowsIt() throws Exception {
        Activity a = openReport("Monthly Sales");
        Intent viewer = runAndView(a, R.id.btn_download);
        // Downloads land in Download/POS under the report name, with the space in the URI encoded
        // as %20.
        assertEquals("content://ecom.balancika.com.android_pos_retail.provider/pos/Monthly%20Sales.pdf", viewer.getData().toString());
        assertTrue(pdfText(downloadFile("Monthly Sales")).contains("\nMonthly Sales\n"));
    }

    @Test
    public void clearStartsTheScreenAfreshAndBackLeavesIt() {
        Activity a = openReport("Sales Register");
        select(a, R.id.sp_sort_by, "Customer");
        // Clear finishes the screen and starts the same mode again, so the fresh screen's sort is
        // back at its default.
        a.findViewById(R.id.btn_clear).performClick();
        assertTrue(a.isFinishing());
        Intent again = shadowOf(a).getNextStartedActivity();
        assertEquals(PointOfSaleReportActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("Sales Register", again.getStringExtra("MODE_NAME"));
        Activity fresh = openReport(again);
        assertEquals("Invoice No", ((Spinner) fresh.findViewById(R.id.sp_sort_by)).getSelectedItem());

        fresh.findViewById(R.id.btn_back).performClick();
        assertTrue(fresh.isFinishing());
    }

    /** Mode name, the criteria the request carries (as the server reads them), its table's columns. */
    private static final String[][] REPORTS = {
            {"Sales By Invoice", "Location: All; Employee: All; Customer: All; Type: All; Status: All", "Date|Invoice No|Customer|Cashier"},
            {"Sales By Item", "Location: All; Employee: All; Customer: All; Item group: All; Item: All; Type: All; Status: All", "Item Code|Item Name|Item Group"},
            {"Monthly Sales", "Location: All; Employee: All; Customer: All; Type: All; Status: All", "Month|Invoices|Sub Total"},
            {"Sales Register", "Location: All; Employee: All; Customer: All; Type: All; Status: All", "Invoice No|Date|Customer / Item"},
            {"Daily Sales", "Location: All; Employee: All; Customer: All; Type: All; Status: All", "Date|Invoices|Sub Total"},
            {"Membership Card Balance", "Location: All; Customer: All; Card: All", "Card No|Card Name|Type|Customer|Location|Top Up"},
            {"Membership Card Transaction History", "Location: All; Customer: All; Card: All; Transaction: All; Type: All; Status: All", "Date|Transaction ID|Card No"},
            {"POS Settlement", "Location: All", "Location|Payment Method|Currency"},
            {"Authorization Log Report", null, "Date / Time|User|Action"},
            {"POS Settlement\u200b Daily By Item Group", "Item group: All", "Date|Item Group|Qty"},
            {"Membership Card Listing", "Location: All; Customer: All; Card: All", "Card No|Card Name|Type|Customer|Location|Issued"},
            {"Card Transaction Register", "Location: All; Customer: All; Card: All; Transaction: All; Type: All; Status: All", "Transaction ID|Date|Card No"},
            {"Card Transaction History (Running Balance)", "Customer: All; Card: All", "Card No|Date|Transaction ID"},
    };

    @Test
    public void eachOfTheThirteenReportsReachesItsOwnEndpointWithItsOwnRequest() throws Exception {
        // reportIntents walks the menus in order, so intent i matches row i of REPORTS.
        List<Intent> intents = reportIntents();
        assertEquals(REPORTS.length, intents.size());
        for (int i = 0; i < REPORTS.length; i++) {
            String mode = REPORTS[i][0];
            assertEquals(mode, intents.get(i).getStringExtra("MODE_NAME"));
            Activity a = openReport(intents.get(i));
            // The Type section is shown only for reports whose criteria mention Type; a null row
            // has no criteria at all.
            assertEquals(mode, REPORTS[i][1] != null && REPORTS[i][1].contains("Type"),
                    a.findViewById(R.id.spinner_type).getVisibility() == View.VISIBLE);
            String name = (String) ((Spinner) a.findViewById(R.id.sp_report_name)).getSelectedItem();
            // Each report is downloaded under the name its report spinner selects, which is also
            // the file that downloadFile points to.
            String pdf = pdfText(run(a, R.id.btn_download, downloadFile(name)));
            // line returns null when the PDF has no Criteria line, which is what a null criteria
            // entry expects.
            assertEquals(mode, REPORTS[i][1] == null ? null : "Criteria: " + REPORTS[i][1], line(pdf, "Criteria: "));
            // Turning newlines into bars lets the header cells, one per text line, be matched in
            // order against the listed columns.
            assertTrue(mode + ": " + pdf, pdf.replace('\n', '|').contains("|" + REPORTS[i][2] + "|"));
            // the card listing and running-balance requests leave the user unset
            String by = mode.equals("Membership Card Listing") || mode.startsWith("Card Transaction History") ? "-" : "admin";
            assertTrue(mode + ": " + pdf, pdf.contains("Printed by " + by + " on "));
        }
    }

    // ---- rules -----------------------------------------------------------------------------------

    @Test
    public void fromAndToCanOnlyBePickedForARangeAndFromMustComeBeforeTo() {
        Activity a = openReport("Sales By Invoice");
        TextView from = a.findViewById(R.id.tv_from), to = a.findViewById(R.id.tv_to);
        String today = LocalDate.now().format(DAY);
        assertEquals(today, from.getText().toString());
        assertEquals(today, to.getText().toString());
        // Outside Range both labels show today and are disabled, and a tap opens no new dialog.
        assertFalse(from.isEnabled());
        Dialog before = ShadowDialog.getLatestDialog();
        from.performClick();
        assertSame(before, ShadowDialog.getLatestDialog());

        select(a, R.id.date_spinner, "Range");
        assertTrue(from.isEnabled() && to.isEnabled());
        pickDate(from, LocalDate.now());
        // A From equal to To is refused with a toast: From must be strictly earlier.
        assertEquals("From date must before To date", ShadowToast.getTextOfLatestToast());
        pickDate(from, LocalDate.now().plusDays(1));
        // A From after To is refused too, and the label keeps today.
        assertEquals(today, from.getText().toString());
        pickDate(from, LocalDate.now().minusDays(10));
        assertEquals(LocalDate.now().minusDays(10).format(DAY), from.getText().toString());
        pickDate(to, LocalDate.now().minusDays(11));
        // A To before From, here 11 days back against 10, is refused and the label keeps today.
        assertEquals(today, to.getText().toString());
        pickDate(to, LocalDate.now().minusDays(2));
        assertEquals(LocalDate.now().minusDays(2).format(DAY), to.getText().toString());

        // Switching back from Range disables both labels again.
        select(a, R.id.date_spinner, "Today");
        assertFalse(from.isEnabled() || to.isEnabled());
    }

    @Test
    public void fromTappedWhenTheDateOptionsFailedToLoadDoesNothing() {
        Intent sales = null;
        // The intent is taken while the server is still up, since the report list itself loads
        // from it.
        for (Intent i : reportIntents())
            if ("Sales By Invoice".equals(i.getStringExtra("MODE_NAME"))) sales = i;
        server.stop();
        Activity a = Robolectric.buildActivity(PointOfSaleReportActivity.class, sales).setup().get();
        layout(a);
        waitFor("failure toast", () -> "Cannot connect to the server".equals(ShadowToast.getTextOfLatestToast()));
        TextView from = a.findViewById(R.id.tv_from);
        // With the date options not loaded the From label is enabled, yet a tap still opens no
        // picker.
        assertTrue(from.isEnabled());
        Dialog before = ShadowDialog.getLatestDialog();
        from.performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void whenTheServerCannotBeReachedTheScreensSaySoAndDropTheirLoadingDialog() {
        Activity a = openReport("Sales By Invoice");
        advancedTab(a);
        View customer = showCriterion(a, "Customer");
        // The server is stopped after the screen and its customer criterion have loaded, so only
        // the later calls fail.
        server.stop();

        a.findViewById(R.id.btn_preview).performClick();
        waitFor("failure toast", () -> "Cannot connect to the server".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(CustomDialog.loading);
        assertNull(shadowOf(a).peekNextStartedActivity());

        touch(customer.findViewById(R.id.sp_from));
        Robolectric.buildActivity(SearchCriteriaActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        // The search screen loads from the server on start; its failure must still drop the
        // loading dialog.
        waitFor("search failure", () -> CustomDialog.loading == null);

        Robolectric.buildActivity(RestaurantReportActivity.class).setup();
        // The report list's own menu request fails with a message of its own.
        waitFor("menu failure", () -> "Load Report failed".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(CustomDialog.loading);
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** Opens the report list and taps every sub-menu of every main menu: the intents they start. */
    private List<Intent> reportIntents() {
        RestaurantReportActivity list = Robolectric.buildActivity(RestaurantReportActivity.class).setup().get();
        RecyclerView main = list.findViewById(R.id.rv_report_main_category);
        RecyclerView sub = list.findViewById(R.id.rv_report_sub_category);
        waitFor("report menu", () -> main.getAdapter().getItemCount() > 0);
        List<Intent> intents = new ArrayList<>();
        // For each main menu this lays out, taps it, lays out again so the rebuilt sub list has
        // rows, and collects the intent each sub-menu tap starts.
        for (int m = 0; m < main.getAdapter().getItemCount(); m++) {
            layout(list);
            row(main, m).performClick();
            layout(list);
            for (int s = 0; s < sub.getAdapter().getItemCount(); s++) {
                row(sub, s).performClick();
                intents.add(shadowOf(list).getNextStartedActivity());
            }
        }
        // Finishes the list screen once its intents are taken; each call builds and loads a new
        // one.
        list.finish();
        return intents;
    }

    private Activity openReport(String modeName) {
        // Gathers the intents afresh and opens the first whose mode name matches; an unknown name
        // fails the test.
        for (Intent i : reportIntents())
            if (modeName.equals(i.getStringExtra("MODE_NAME"))) return openReport(i);
        throw new AssertionError("no report " + modeName);
    }

    /** Starts the report screen its intent names and waits until its basic criteria are loaded. */
    private Activity openReport(Intent intent) {
        // Card report intents name POSMembershipCardActivity; every other intent is opened as the
        // point-of-sale report screen.
        Class<? extends Activity> c = POSMembershipCardActivity.class.getName().equals(intent.getComponent().getClassName())
                ? POSMembershipCardActivity.class : PointOfSaleReportActivity.class;
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        layout(a);
        Spinner date = a.findViewById(R.id.date_spinner), type = a.findViewById(R.id.type_spinner),
                status = a.findViewById(R.id.status_spinner);
        // Type and status adapters are required only when their section is visible; otherwise the
        // date spinner's adapter is enough.
        boolean typed = a.findViewById(R.id.spinner_type).getVisibility() == View.VISIBLE;
        waitFor("basic criteria", () -> date.getAdapter() != null
                && (!typed || type.getAdapter() != null && status.getAdapter() != null));
        layout(a);
        return a;
    }

    private void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Presses preview or download and returns the PDF file once the viewer has been asked for. */
    private static File run(Activity a, int button, File file) {
        // The file is the one the caller expects the button to write; run does not look for it
        // itself.
        runAndView(a, button);
        return file;
    }

    private static Intent runAndView(Activity a, int button) {
        a.findViewById(button).performClick();
        return viewerStarted(a);
    }

    /** Waits, letting the preview's half-second delay pass, until the screen starts the viewer. */
    private static Intent viewerStarted(Activity a) {
        waitFor("PDF viewer", () -> {
            // Each poll moves the main looper's clock 100 ms, so after about five polls the
            // delayed start has run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        // The peek leaves the intent in place; get then takes it, so a later peek sees none.
        return shadowOf(a).getNextStartedActivity();
    }

    private static File previewFile() {
        // The preview's fixed path, which the provider serves as preview/Preview.pdf.
        return new File(Environment.getExternalStoragePublicDirectory("Download/Preview"), "Preview.pdf");
    }

    private static File downloadFile(String reportName) {
        // Downloads are named after the report, for example Monthly Sales.pdf under Download/POS.
        return new File(Environment.getExternalStoragePublicDirectory("Download/POS"), reportName + ".pdf");
    }

    private static void advancedTab(Activity a) {
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        layout(a);
    }

    /** Taps a criterion in the advanced tab's list; the From/To view it then shows. */
    private static View showCriterion(Activity a, String name) {
        RecyclerView list = a.findViewById(R.id.rv_crateria);
        // The row is found by its text, so the name must match a listed criterion exactly.
        row(list, texts(list).indexOf(name)).performClick();
        layout(a);
        return ((ViewGroup) a.findViewById(R.id.container_view)).getChildAt(0);
    }

    /** Touches a From/To spinner whose names come from the server and picks one once loaded. */
    private static void pickFromList(View criterion, int spinnerId, String name) {
        Spinner spinner = criterion.findViewById(spinnerId);
        // The touch makes the screen load the list; the wait ends once the name has arrived.
        touch(spinner);
        waitFor("criteria list", () -> items(spinner).contains(name));
        spinner.setSelection(items(spinner).indexOf(name));
    }

    /** Touches a From/To spinner, searches on the search screen it opens, and picks a row. */
    private static void pickOnSearchScreen(Activity a, View criterion, int spinnerId, String filter, String name) {
        touch(criterion.findViewById(spinnerId));
        Intent intent = shadowOf(a).getNextStartedActivity();
        SearchCriteriaActivity search = Robolectric.buildActivity(SearchCriteriaActivity.class, intent).setup().get();
        RecyclerView rows = search.findViewById(R.id.rv_items);
        waitFor("search list", () -> rows.getAdapter().getItemCount() > 0);
        EditText box = search.findViewById(R.id.ed_search);
        box.setText(filter);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The filter must narrow the list to exactly one row, whose text may go on past the
        // expected name.
        waitFor("search result", () -> rows.getAdapter().getItemCount() == 1);
        layout(search);
        assertTrue(texts(rows).get(0), texts(rows).get(0).startsWith(name));
        row(rows, 0).performClick();
        // Picking a row finishes the search screen; idle then runs what the pick posted before the
        // caller checks the spinner.
        assertTrue(search.isFinishing());
        idle();
    }

    private static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        // A down and then a cancel: the spinner reacts to the touch itself, and the cancel ends
        // the gesture without a click, which on a spinner would open its drop-down.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 5, 5, 0));
        idle();
    }

    /** A slow finger drag from the bottom of the list to its top. */
    private static void dragToBottom(RecyclerView rv) {
        long t = SystemClock.uptimeMillis();
        // Starts 10 px above the bottom at mid width and moves up to 10 px from the top in eight
        // equal steps a second apart; with a height of 1000, step 4 is at 990 - 4*980/8 = 500.
        int x = rv.getWidth() / 2, y = rv.getHeight() - 10;
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 8; step++)
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 1000L, MotionEvent.ACTION_MOVE, x, y - step * (y - 10) / 8f, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10000L, MotionEvent.ACTION_UP, x, 10, 0));
        idle();
    }

    private static void select(Activity a, int spinnerId, String value) {
        Spinner s = a.findViewById(spinnerId);
        // Selects by shown text; layout then lets the screen react to the change.
        s.setSelection(items(s).indexOf(value));
        layout(a);
    }

    /** Taps a From/To label and sets the day in the date picker it opens. */
    private static void pickDate(TextView label, LocalDate day) {
        label.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, hence the minus one: March, month 3, is passed as 2.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // OK confirms the date; idle lets the screen check it and update either the label or the
        // toast.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static List<String> items(View parent, int spinnerId) {
        return items((Spinner) parent.findViewById(spinnerId));
    }

    private static List<String> items(Activity a, int spinnerId) {
        return items((Spinner) a.findViewById(spinnerId));
    }

    private static List<String> items(Spinner s) {
        List<String> r = new ArrayList<>();
        // A spinner with no adapter yet yields an empty list, which lets pickFromList poll before
        // the server answers.
        for (int i = 0; s.getAdapter() != null && i < s.getAdapter().getCount(); i++)
            r.add(String.valueOf(s.getAdapter().getItem(i)));
        return r;
    }

    /** The texts of a laid-out list's rows (each row is, or starts with, a TextView). */
    private static List<String> texts(RecyclerView rv) {
        List<String> r = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = row(rv, i);
            TextView t = v instanceof TextView ? (TextView) v : (TextView) ((ViewGroup) v).getChildAt(0);
            r.add(t.getText().toString());
        }
        return r;
    }

    /** PosTestBase's layout, then the main thread runs what the layout posted. */
    protected static void layout(Activity a) {
        PosTestBase.layout(a);
        idle();
    }

    private static String line(String text, String start) {
        // Returns the first line starting with the prefix, or null when none does.
        for (String l : text.split("\n"))
            if (l.startsWith(start)) return l;
        return null;
    }

    /** The text lines of a PDF the stand-in server rendered (it writes plain text operators). */
    private static String pdfText(File f) throws Exception {
        // ISO-8859-1 maps each byte to one char, so the binary parts of the PDF cannot break the
        // decoding or shift the text.
        String s = new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1);
        // Matches each text-show operator, (text) Tj, taking the bracketed text with its backslash
        // escapes kept, so an escaped ) does not end it.
        Matcher m = Pattern.compile("\\(((?:\\\\.|[^\\\\)])*)\\) Tj").matcher(s);
        StringBuilder b = new StringBuilder("\n");
        while (m.find()) b.append(m.group(1).replaceAll("\\\\(.)", "$1")).append('\n');
        return b.toString();
    }
}
