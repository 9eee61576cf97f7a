package ecom.balancika.com.android_pos.screen;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.close_shift.CloseShiftActivity;
import ecom.balancika.com.android_pos.screen.list_invoice.ListInvoiceActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shift report that the close screen opens: its tabs and what it prints. */
public class ShiftReportTest extends ShiftInvoiceTestBase {
    private String first;
    private ListInvoiceActivity report;

    /** A shift with two sales and a third sale voided on the back office, opened from the close screen. */
    @Before
    public void openReport() throws Exception {
        String shift = openShiftOnServer("admin", KIOSK, "SH04", "USD", 30);
        first = sell(shift, "I001", "Cup", 2, 2.0, 5);
        sell(shift, "I002", "Cup", 1, 2.5, 3);
        call("DELETE", "api/invoice?invId=" + sell(shift, "I001", "Cup", 1, 2.0, 3), null);
        login("admin", "123", KIOSK);

        CloseShiftActivity close = Robolectric.buildActivity(CloseShiftActivity.class).setup().get();
        LinearLayout inputs = close.findViewById(R.id.input_container);
        waitFor("shift figures", () -> inputs.getChildCount() == 2);
        close.findViewById(R.id.btn_report).performClick();
        Intent intent = shadowOf(close).getNextStartedActivity();
        assertEquals(ListInvoiceActivity.class.getName(), intent.getComponent().getClassName());
        report = Robolectric.buildActivity(ListInvoiceActivity.class, intent).setup().get();
        layout(report);
    }

    /** Opens the print sheet and clicks one of its options. */
    private void choose(int option) {
        report.findViewById(R.id.btn_print).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        idle();
    }

    /** Prints a listing and gives the image the printer saved after the alignment bytes. */
    private File print(int option) {
        int before = printed().length;
        choose(option);
        waitFor("printed", () -> printed().length >= before + 2);
        File[] files = printed();
        assertTrue(files[files.length - 2].getName().endsWith(".bin"));
        return files[files.length - 1];
    }

    /** Types the id in the by-id dialog and confirms; gives the dialog. */
    private Dialog printById(String id) {
        choose(R.id.btn_invoice_by_id);
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.ed_invoice_id)).setText(id);
        ask.findViewById(R.id.btn_confirm).performClick();
        idle();
        return ask;
    }

    /** Checks the file is a PNG image and gives its height. */
    private static int pngHeight(File file) throws Exception {
        assertTrue(file.getName(), file.getName().endsWith(".png"));
        ByteBuffer png = ByteBuffer.wrap(Files.readAllBytes(file.toPath()));
        assertEquals(0x89504E47, png.getInt(0));
        assertTrue(png.getInt(16) > 0);
        return png.getInt(20);
    }

    /** Invoices, deleted invoices and items sold in three tabs; a row's receipt and each listing print. */
    @Test
    public void tabsAndListingsPrint() throws Exception {
        TabLayout tabs = report.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals(report.getString(R.string.invoice), tabs.getTabAt(0).getText().toString());
        assertEquals(report.getString(R.string.delete_invoice), tabs.getTabAt(1).getText().toString());
        assertEquals(report.getString(R.string.items), tabs.getTabAt(2).getText().toString());
        RecyclerView invoiceTab = report.findViewById(R.id.rv_invoice);
        assertEquals(2, invoiceTab.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) report.findViewById(R.id.rv_delete_invoice)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) report.findViewById(R.id.rv_items)).getAdapter().getItemCount());
        // a row's print icon reprints that invoice
        row(report, invoiceTab, 0).findViewById(R.id.btn_print_invoice).performClick();
        waitFor("receipt printed", () -> printed().length == 2);

        int invoices = pngHeight(print(R.id.btn_invoice));
        int deleted = pngHeight(print(R.id.btn_deleted_invoice));
        assertTrue("a row fewer", deleted < invoices);
        pngHeight(print(R.id.btn_items));
        assertEquals(8, printed().length);
    }

    /** One invoice printed by the id typed; an empty id is refused at once, an unknown one by the server. */
    @Test
    public void invoiceByIdPrintsAndEmptyIdIsRefused() throws Exception {
        Dialog empty = printById("");
        assertNotNull(((EditText) empty.findViewById(R.id.ed_invoice_id)).getError());
        assertTrue(empty.isShowing());
        empty.dismiss();

        printById("INV999999");
        waitFor("refusal", () -> report.getString(R.string.operation_faied).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, printed().length);

        printById(first);
        waitFor("receipt printed", () -> printed().length == 2);
        pngHeight(printed()[1]);
    }
}
