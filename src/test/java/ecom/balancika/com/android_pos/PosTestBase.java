package ecom.balancika.com.android_pos;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import ecom.balancika.com.android_pos.print.AidlUtil;
import ecom.balancika.com.android_pos.screen.login.LoginActivity;
import ecom.balancika.com.android_pos.stubs.printer.PrinterService;
import ecom.balancika.com.android_pos.util.ConfigManager;
import posserver.PosServer;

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

    /** Lays the screen out on a phone-sized window (1080x1920), so lists create their rows. */
    protected static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The row view at the position of a list as it is laid out now. */
    protected static View row(RecyclerView list, int position) {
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

    /** The number of items of the list's adapter (0 without one). */
    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Taps a view and runs what is due on the main thread: the view binders' click listeners take
     * one click per frame.
     */
    protected static void click(View view) {
        view.performClick();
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
}
