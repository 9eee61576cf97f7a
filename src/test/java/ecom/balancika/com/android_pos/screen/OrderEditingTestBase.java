package ecom.balancika.com.android_pos.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import ecom.balancika.com.android_pos.PosTestBase;
import ecom.balancika.com.android_pos.api.DecimalApi;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.DataCheckoutManager;
import ecom.balancika.com.android_pos.util.User;
import ecom.balancika.com.android_pos.util.UserManager;
import posserver.PosServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The state the order-editing screens find when their callers open them: the settings the setup
 * screen stores, the user and decimals login stores, and the table the dine-in front end chose
 * (a free table: busy 0, bill 1, "Dine In"), on a phone of 1080x1920 pixels. Also small helpers
 * to drive the screens.
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class OrderEditingTestBase extends PosTestBase {
    protected static final String TABLE = "TB-A1";
    protected UserManager user;
    protected ConfigManager config;

    @Before
    public void signInAtTable() {
        registerPicassoProvider();
        config = ConfigManager.getInstance(app.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        config.setColorCode("#5A91CC");
        config.setCurrency("USD");
        config.setPriceCode("PC01");
        config.setCus("Walk-in Customer");
        config.setCusId("C0001");
        config.setLang("en");
        user = UserManager.getInstance(app.getSharedPreferences("USER", Context.MODE_PRIVATE));
        user.saveUser(new User("Admin User", "admin", "U001", "E001"));
        user.clearTable();
        DataCheckoutManager.getInstance(app.getSharedPreferences("DATACHECKOUT", Context.MODE_PRIVATE))
                .saveDecimal(ServiceGenerator.createService(DecimalApi.class).getDecima().blockingFirst().getData());
        Constant.setCustomPriceCode("");
        Constant.getCurrency(app);
        user.saveBusy(0);
        user.saveBill(1);
        user.saveDineIn("Dine In");
        user.saveOtlName("A1");
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return startScreen(screen, intent).get();
    }

    protected static <T extends Activity> ActivityController<T> startScreen(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        layout(c.get());
        return c;
    }

    /** Lays the screen out at the display's size (not PosTestBase's fixed 1080x1920) so that lists create their rows. */
    protected static void layout(Activity a) {
        View decor = a.getWindow().getDecorView();
        int w = a.getResources().getDisplayMetrics().widthPixels, h = a.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
    }

    /**
     * The row at position of a list, after laying the list out again, tall enough for every row
     * (in place of PosTestBase's row, which takes the list as it is laid out).
     */
    protected static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth() > 0 ? rv.getWidth() : 1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getLeft() + rv.getMeasuredWidth(), rv.getTop() + rv.getMeasuredHeight());
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) throw new AssertionError("no row " + position + " of " + rv.getAdapter().getItemCount());
        return h.itemView;
    }

    /** The texts of the TextViews with this id in each row of the list. */
    protected static List<String> texts(RecyclerView rv, int id) {
        List<String> r = new ArrayList<>();
        for (int i = 0; i < count(rv); i++) r.add(text(row(rv, i), id));
        return r;
    }

    /** Types text and presses the keyboard action. */
    protected static void type(EditText ed, String text, int action) {
        ed.setText(text);
        ed.onEditorAction(action);
    }

    /** Follows the activity the screen started last, if any. */
    protected static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    // ---- server side ---------------------------------------------------------------------------

    /** An HTTP call to the stand-in server, as another till would make it. */
    protected JsonObject call(String method, String path, String body) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.getBytes("UTF-8"));
        }
        try (java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return com.google.gson.JsonParser.parseString(new String(readAll(in), "UTF-8")).getAsJsonObject();
        }
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) b.write(buf, 0, n);
        return b.toByteArray();
    }

    /** Puts qty of an item on a bill of a table (as the order screen of another till would). */
    protected void order(String otlId, int bill, String itemId, double qty) throws Exception {
        JsonObject d = new JsonObject();
        d.addProperty("itemId", itemId);
        d.addProperty("qty", qty);
        d.addProperty("price", server.store().find("items", "id", itemId).getAsJsonArray("uoms").get(0).getAsJsonObject().getAsJsonObject("prices").get("PC01").getAsDouble());
        JsonObject req = new JsonObject();
        req.addProperty("otlId", otlId);
        req.addProperty("billId", bill);
        req.addProperty("type", "Dine In");
        req.add("orderDetails", d);
        JsonObject r = call("POST", "api/orders/order/item?split=true", PosServer.GSON.toJson(req));
        if (!"SUCCESS".equals(r.get("status").getAsString())) throw new AssertionError(r);
    }

    /** The lines of a table's bill on the server: "itemId qty" each. */
    protected List<String> lines(String otlId, int bill) throws Exception {
        JsonObject r = call("GET", "api/orders/order/get/info?bill=" + bill + "&by=otl&id=" + otlId, null);
        List<String> out = new ArrayList<>();
        JsonArray ds = r.getAsJsonObject("data").getAsJsonArray("orderDetails");
        if (ds != null)
            for (int i = 0; i < ds.size(); i++) {
                JsonObject d = ds.get(i).getAsJsonObject();
                out.add(d.get("itemId").getAsString() + " " + d.get("qty").getAsDouble());
            }
        return out;
    }
}
