package ecom.balancika.com.android_pos;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.robolectric.Robolectric;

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

    /** Picasso takes its context from its provider, which Robolectric does not start by itself. */
    @Before
    public void startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    protected ConfigManager config() {
        return ConfigManager.getInstance(app.getSharedPreferences("CONFIG", 0));
    }

    protected UserManager user() {
        return UserManager.getInstance(app.getSharedPreferences("USER", 0));
    }

    /** Types the user and password on the login screen and taps Login. */
    protected static LoginActivity typeLogin(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_username)).setText(username);
        ((EditText) login.findViewById(R.id.ed_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Logs in and returns the screen the login screen opens. */
    protected static Intent login(String username, String password) {
        LoginActivity login = typeLogin(username, password);
        waitFor("login", login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Lays the screen out on a phone-sized window, so lists create their rows. */
    protected static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    protected static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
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
