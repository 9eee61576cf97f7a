package ecom.balancika.com.android_pos;

import android.content.Intent;

import org.junit.Before;

import ecom.balancika.com.android_pos.screen.login.LoginActivity;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.UserManager;

import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the tests of the start: the login screen and the settings and user it stores. */
public abstract class StartSteps extends PosTestBase {

    @Before
    public void startPicasso() {
        registerPicassoProvider();
    }

    protected ConfigManager config() {
        return ConfigManager.getInstance(app.getSharedPreferences("CONFIG", 0));
    }

    protected UserManager user() {
        return UserManager.getInstance(app.getSharedPreferences("USER", 0));
    }

    /** Logs in and returns the screen the login screen opens. */
    protected static Intent login(String username, String password) {
        LoginActivity login = typeLogin(username, password);
        waitFor("login", login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }
}
