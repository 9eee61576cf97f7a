package ecom.balancika.com.android_pos.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import ecom.balancika.com.android_pos.PosTestBase;
import ecom.balancika.com.android_pos.api.DecimalApi;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.DataCheckoutManager;
import ecom.balancika.com.android_pos.util.User;
import ecom.balancika.com.android_pos.util.UserManager;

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

    /** Types text and presses the keyboard action. */
    protected static void type(EditText ed, String text, int action) {
        ed.setText(text);
        ed.onEditorAction(action);
    }

    /** Follows the activity the screen started last, if any. */
    protected static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
