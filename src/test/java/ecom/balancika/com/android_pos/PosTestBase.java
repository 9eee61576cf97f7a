package ecom.balancika.com.android_pos;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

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
import ecom.balancika.com.android_pos.stubs.printer.PrinterService;
import ecom.balancika.com.android_pos.util.ConfigManager;
import posserver.PosServer;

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
