package ecom.balancika.com.android_pos;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import static org.junit.Assert.assertTrue;

/**
 * Starts the program: the stand-in server, and the app's launcher activity in Robolectric with the
 * server address set to the stand-in. Prints what the first screen shows and, where Robolectric's
 * native graphics load, saves a PNG of it (-Dpos.shot, default target/start.png); elsewhere it says
 * that no PNG was saved, and why. Run by name: mvn -B -q test -Dtest=StartProgram
 */
@RunWith(StartProgram.Runner.class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class StartProgram extends PosTestBase {

    /**
     * This machine as Robolectric names its native library folders (native/linux/x86_64,
     * native/mac/aarch64, ...); -Dpos.platform names another, to take the branch that it takes.
     */
    static String platform() {
        String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
        String arch = System.getProperty("os.arch").toLowerCase(Locale.ROOT);
        return System.getProperty("pos.platform", (os.startsWith("mac") ? "mac" : os.startsWith("windows") ? "windows" : "linux")
                + "/" + (arch.equals("amd64") ? "x86_64" : arch));
    }

    /** Native graphics where the class path holds Robolectric's native library for the platform, else the default. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(chooseGraphics(testClass));
        }

        private static Class<?> chooseGraphics(Class<?> testClass) {
            boolean hasLibrary = Runner.class.getClassLoader().getResource("native/" + platform() + "/") != null;
            System.setProperty("robolectric.graphicsMode", hasLibrary ? "NATIVE" : "LEGACY");
            return testClass;
        }
    }

    @Test
    public void start() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        idle();

        System.out.println("Stand-in server: http://127.0.0.1:" + server.port() + "/");
        System.out.println("First screen: " + launcher.getSimpleName());
        print(screen.getWindow().getDecorView());

        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            System.out.println("No PNG saved: the class path holds no Robolectric native graphics library for "
                    + platform() + ", so the screen is not drawn");
            return;
        }
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File shot = new File(System.getProperty("pos.shot", "target/start.png")).getAbsoluteFile();
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Saved " + shot + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /** Each visible text in screen order: [hint] for an empty field, (label) for a button. */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString();
            if (view instanceof EditText && shown.isEmpty()) {
                shown = "[" + text.getHint() + "]";
            } else if (view instanceof Button) {
                shown = "(" + shown + ")";
            }
            if (!shown.isEmpty()) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
