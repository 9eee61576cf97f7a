package ecom.balancika.com.android_pos.restaurant;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Collections;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen._home.MainActivity;
import ecom.balancika.com.android_pos.screen.all_invoices.AllInvoicesActivity;
import ecom.balancika.com.android_pos.screen.close_shift.CloseShiftActivity;
import ecom.balancika.com.android_pos.screen.restaurant_report.RestaurantReportActivity;
import posserver.PosServer;

import static org.junit.Assert.assertEquals;

/** The home screen's drawer: the shift, all invoices and the reports. */
public class HomeDrawerTest extends RestaurantTestBase {

    private static NavigationView drawer(MainActivity home) {
        click(home.findViewById(R.id.btn_profile));
        return home.findViewById(R.id.navigation);
    }

    @Test
    public void theShiftIsOpenedFromTheDrawerAndThenLeadsToClosingIt() {
        MainActivity home = login();
        TextView shift = drawer(home).getHeaderView(0).findViewById(R.id.btn_shift);
        assertEquals("Open shift", shift.getText().toString());
        openShift(home);
        assertEquals("Close shift", shift.getText().toString());
        click(shift);
        follow(home, CloseShiftActivity.class);
    }

    @Test
    public void invoicesListsTheInvoicesOfTheDay() throws Exception {
        MainActivity home = login();
        openShift(home);
        // A bill paid at this till's shift.
        order("TB-A3", 1, "I008", 2, "Dine In");
        JsonObject invoice = new JsonObject();
        invoice.addProperty("shiftId", user.getShift());
        invoice.addProperty("otlid", "TB-A3");
        invoice.addProperty("billId", 1);
        invoice.addProperty("cur", "USD");
        invoice.addProperty("empId", "E001");
        JsonObject cash = new JsonObject();
        cash.addProperty("setId", "PM01");
        cash.addProperty("cur", "USD");
        cash.addProperty("amt", 5);
        JsonObject body = new JsonObject();
        body.add("invoice", invoice);
        body.add("paymentMeths", PosServer.GSON.toJsonTree(Collections.singletonList(cash)));
        String invId = call("POST", "api/invoice", PosServer.GSON.toJson(body)).getAsJsonObject("receipt")
                .getAsJsonArray("mainReport").get(0).getAsJsonObject().get("receiptId").getAsString();

        drawer(home).getMenu().performIdentifierAction(R.id.invoice, 0);
        AllInvoicesActivity invoices = follow(home, AllInvoicesActivity.class);
        RecyclerView rv = invoices.findViewById(R.id.rv_invoices);
        waitFor("the invoice", () -> count(rv) == 1);
        assertEquals(invId, text(row(rv, 0), R.id.tv_invoice_id));
    }

    @Test
    public void reportsOpenTheReportMenu() {
        MainActivity home = login();
        drawer(home).getMenu().performIdentifierAction(R.id.report, 0);
        RestaurantReportActivity reports = follow(home, RestaurantReportActivity.class);
        RecyclerView menu = reports.findViewById(R.id.rv_report_main_category);
        waitFor("the report menu", () -> count(menu) > 0);
        assertEquals("Point Of Sales", text(row(menu, 0), R.id.report_main_category));
    }
}
