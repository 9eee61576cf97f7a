package ecom.balancika.com.android_pos;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import ecom.balancika.com.android_pos.print.AidlUtil;
import ecom.balancika.com.android_pos.screen.login.LoginActivity;
import ecom.balancika.com.android_pos.stubs.printer.PrinterService;
import ecom.balancika.com.android_pos.util.ConfigManager;
import posserver.PosServer;
import posserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh stand-in POS server on a free loopback port, with the app's
 * server address pointing at it and the stand-in printer bound (Robolectric binds no service by
 * itself, so the test plays the device and registers it).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PosTestBase {
    protected PosServer server;
    protected Application app;

    @Before
    public void startPos() throws Exception {
        server = PosServer.start(0);
        app = RuntimeEnvironment.getApplication();
        ConfigManager.getInstance(app.getSharedPreferences("CONFIG", 0))
                .setBaseUrl("http://127.0.0.1:" + server.port() + "/");
        PrinterService printer = Robolectric.setupService(PrinterService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PrinterService.class), printer.onBind(new Intent()));
        AidlUtil.getInstance().connectPrinterService(app);
        // ButterKnife's click debouncer re-arms itself by a message on the main looper; Robolectric
        // drops queued messages between tests, which would leave every bound button dead.
        Field armed = DebouncingOnClickListener.class.getDeclaredField("enabled");
        armed.setAccessible(true);
        armed.setBoolean(null, true);
        idle();
    }

    @After
    public void stopPos() {
        server.stop();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts Picasso's provider, which the merged manifest of a built app declares and Robolectric
     * does not start by itself (Picasso.get() takes its context from it).
     */
    protected static void registerPicassoProvider() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Opens the login screen, types the user and password and taps Login. */
    protected static LoginActivity typeLogin(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_username)).setText(username);
        ((EditText) login.findViewById(R.id.ed_password)).setText(password);
        assertTrue(login.findViewById(R.id.btn_login).performClick());
        return login;
    }

    /**
     * Lays the screen out on a phone-sized window, 1080x1920 (1920x1080 when the test's screen is in
     * landscape), so lists create their rows.
     */
    protected static void layout(Activity activity) {
        boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        int w = landscape ? 1920 : 1080, h = landscape ? 1080 : 1920;
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
    }

    /**
     * The row view at the position of a list, scrolled into view and laid out again at the list's
     * size (a list not yet laid out gets the screen's, 1080x1920).
     */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        int w = list.getWidth() > 0 ? list.getWidth() : 1080, h = list.getHeight() > 0 ? list.getHeight() : 1920;
        list.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + w, list.getTop() + h);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " of " + count(list));
        }
        return holder.itemView;
    }

    /** The row view at the position of a list, after laying the screen out. */
    protected static View row(Activity activity, RecyclerView list, int position) {
        layout(activity);
        return row(list, position);
    }

    /** The texts of the TextViews with this id in each row of the list. */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            texts.add(text(row(list, i), id));
        }
        return texts;
    }

    /** The number of items of the list's adapter (0 without one). */
    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Taps a view, failing if it takes no tap, and runs what is due on the main thread: the view
     * binders' click listeners take one click per frame.
     */
    protected static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    /** The text of the TextView with this id under parent. */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** What the stand-in printer has saved, in order. */
    protected File[] printed() {
        File[] files = new File(app.getFilesDir(), "printer").listFiles();
        if (files == null) {
            return new File[0];
        }
        java.util.Arrays.sort(files);
        return files;
    }

    // ---- server side ---------------------------------------------------------------------------

    /** One request to the stand-in server, as another till would make it; the reply's JSON object. */
    protected JsonObject call(String method, String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = c.getResponseCode();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        String reply = bytes.toString("UTF-8");
        assertEquals(method + " " + path + ": " + reply, 200, status);
        return JsonParser.parseString(reply).getAsJsonObject();
    }

    /**
     * Puts qty of an item (first UOM, standard price) on a bill of a table or, with no table, a
     * take-away queue, as another till would.
     */
    protected void order(String otlId, int bill, String itemId, double qty, String type) throws IOException {
        JsonObject line = new JsonObject();
        line.addProperty("itemId", itemId);
        line.addProperty("qty", qty);
        line.addProperty("price", server.store().find("items", "id", itemId).getAsJsonArray("uoms").get(0)
                .getAsJsonObject().getAsJsonObject("prices").get("PC01").getAsDouble());
        JsonObject request = new JsonObject();
        if (otlId != null) {
            request.addProperty("otlId", otlId);
        }
        request.addProperty("billId", bill);
        request.addProperty("type", type);
        request.add("orderDetails", line);
        JsonObject reply = call("POST", "api/orders/order/item?split=true", PosServer.GSON.toJson(request));
        assertEquals(reply.toString(), "SUCCESS", reply.get("status").getAsString());
    }

    /** The lines of a bill of a table or queue on the server: "itemId qty" each. */
    protected List<String> lines(String otlId, int bill) {
        List<String> lines = new ArrayList<>();
        for (Store.OrderLine l : server.store().lines(otlId, String.valueOf(bill))) {
            lines.add(l.itemId + " " + l.qty);
        }
        return lines;
    }
}
