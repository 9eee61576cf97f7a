package ecom.balancika.com.android_pos.restaurant;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import ecom.balancika.com.android_pos.PosTestBase;
import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen._home.MainActivity;
import ecom.balancika.com.android_pos.screen.login.LoginActivity;
import ecom.balancika.com.android_pos.screen.payment.PaymentActivity;
import ecom.balancika.com.android_pos.screen.product.ProductActivity;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The restaurant as a waiter meets it: the settings the setup screen stores (tender on, the
 * built-in printer), a login as admin, and the home screen login opens; plus small helpers that
 * drive the screens and read the stand-in server.
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class RestaurantTestBase extends PosTestBase {
    protected ConfigManager config;
    protected UserManager user;
    /** The product screen of the table (or take-away order) a test works on. */
    protected ProductActivity p;
    private final Map<Activity, ActivityController<?>> screens = new HashMap<>();

    @Before
    public void setUpTill() {
        registerPicassoProvider();
        config = ConfigManager.getInstance(app.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        config.setColorCode("#5A91CC");
        config.setCurrency("USD");
        config.setPriceCode("PC01");
        config.setCusId("C0001");
        config.setCus("Walk-in Customer");
        config.setLocationId("L01");
        config.setLang("en");
        config.setClientId("C00001");
        config.setRetail(0);
        config.setScan(0);
        config.setTender(1);
        config.setPrinter("innerPrinter");
        user = UserManager.getInstance(app.getSharedPreferences("USER", Context.MODE_PRIVATE));
    }

    /** Logs in as admin and opens the screen login hands over to. */
    protected MainActivity login() {
        LoginActivity login = typeLogin("admin", "123");
        waitFor("the home screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        return start(MainActivity.class, home);
    }

    /** Opens a screen with the intent its caller made, laid out on the phone's screen. */
    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        screens.put(c.get(), c);
        layout(c.get());
        return c.get();
    }

    /**
     * Follows what the screen a started: checks it is the screen expected and opens it above a
     * (a goes to the background).
     */
    protected <T extends Activity> T follow(Activity a, Class<T> screen) {
        Intent i = next(a);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        ActivityController<?> parent = screens.get(a);
        T child = start(screen, i);
        if (parent != null && !a.isFinishing()) parent.pause().stop();
        return child;
    }

    /** Comes back to the screen a when the screen child above it has finished, with child's result. */
    protected void back(Activity a, Activity child) {
        assertTrue(child.isFinishing());
        screens.get(a).restart().start();
        shadowOf(a).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        screens.get(a).resume();
        layout(a);
    }

    /** Comes back to the screen a when the screen above it has closed. */
    protected void back(Activity a) {
        screens.get(a).restart().start().resume();
        layout(a);
    }

    /** Waits for the screen a to start another one, and returns its intent. */
    protected static Intent next(Activity a) {
        waitFor("the next screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Opens the table of this name on the floor the home screen shows. */
    protected ProductActivity openTable(MainActivity home, String table) {
        RecyclerView tables = home.findViewById(R.id.rv_table);
        waitFor("table " + table, () -> texts(tables, R.id.tv_gf).contains(table));
        click(row(tables, texts(tables, R.id.tv_gf).indexOf(table)));
        return follow(home, ProductActivity.class);
    }

    /** Switches the product screen to its order tab and waits for the bill's lines. */
    protected static RecyclerView orderTab(ProductActivity p, int lines) {
        click(p.findViewById(R.id.btn_order_items));
        layout(p);
        RecyclerView rv = p.findViewById(R.id.rv_oreder_item);
        waitFor(lines + " lines", () -> count(rv) == lines);
        return rv;
    }

    /** Opens a shift from the home screen's drawer, accepting the default cash-in. */
    protected void openShift(MainActivity home) {
        NavigationView nav = home.findViewById(R.id.navigation);
        click(nav.getHeaderView(0).findViewById(R.id.btn_shift));
        click(dialog(R.id.btn_confirm).findViewById(R.id.btn_confirm));
        waitFor("the open shift", () -> !user.getShift().equals(""));
    }

    /** Lets time pass on the main thread (delayed work runs). */
    protected static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The latest AlertDialog (confirmations and the quantity dialog), waiting for it to show. */
    protected static AlertDialog alert() {
        waitFor("a confirmation", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The showing dialog that holds the view id, waiting for it. */
    protected static Dialog dialog(int id) {
        Dialog[] found = new Dialog[1];
        waitFor("a dialog", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && d.findViewById(id) != null) found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The receipts, tickets and reports the stand-in printer has saved as pictures. */
    protected int pictures() {
        int n = 0;
        for (java.io.File f : printed()) if (f.getName().endsWith(".png")) n++;
        return n;
    }

    // ---- payment ----------------------------------------------------------------------------

    /**
     * Table A2 (two espressos and an americano on bill 1, USD 6.60) tendered from its order tab,
     * after opening a shift if asked to; the payment screen (none when no shift is open).
     */
    protected PaymentActivity tender(boolean openShift) throws Exception {
        order("TB-A2", 1, "I001", 2, "Dine In");
        order("TB-A2", 1, "I004", 1, "Dine In");
        MainActivity home = login();
        if (openShift) openShift(home);
        p = openTable(home, "A2");
        orderTab(p, 2);
        click(p.findViewById(R.id.btn_tender));
        if (!openShift) return null;
        PaymentActivity pay = follow(p, PaymentActivity.class);
        waitFor("the currencies", () -> count(pay.findViewById(R.id.recycler_view_change_amount)) == 2);
        return pay;
    }

    /** Enters the amount received by the payment method in row i. */
    protected static void receive(PaymentActivity pay, int i, String amount) {
        click(row(pay.findViewById(R.id.recycler_view_payment), i));
        Dialog d = dialog(R.id.payment_done);
        ((EditText) d.findViewById(R.id.receive_amount)).setText(amount);
        click(d.findViewById(R.id.payment_done));
        layout(pay);
    }

    /** Pays: the confirmation with the change, then its complete button. */
    protected static void pay(PaymentActivity pay) {
        click(pay.findViewById(R.id.pay));
        click(dialog(R.id.btn_complete).findViewById(R.id.btn_complete));
    }

    /** The invoices on the server, newest first. */
    protected JsonArray invoices() throws Exception {
        return call("GET", "api/invoice?page=1&size=30", null).getAsJsonArray("data");
    }
}
