package ecom.balancika.com.android_pos;

import android.content.Intent;

import org.junit.Before;

import java.io.IOException;

import ecom.balancika.com.android_pos.screen.login.LoginActivity;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.UserManager;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the tests of the start: the login screen, rows of lists, and server calls. */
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

    /** Sends a request straight to the stand-in server (to set up what another device did). */
    protected String send(String method, String path, String json) throws IOException {
        Request request = new Request.Builder().url(config().getBaseUrl() + path)
                .method(method, RequestBody.create(MediaType.get("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
