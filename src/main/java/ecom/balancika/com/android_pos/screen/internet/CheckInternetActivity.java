/*
 * Base screen that wraps each subclass layout in a shared frame holding a connectivity banner.
 * onCreate applies the saved language, inflates the subclass layout into content_layout and then
 * binds ButterKnife; onResume starts Tovuti monitoring and onPause stops it, so the banner only
 * reacts while the screen is in the foreground.
 */
package ecom.balancika.com.android_pos.screen.internet;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.androidstudy.networkmanager.Tovuti;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.UserManager;

import java.util.Locale;

public abstract class CheckInternetActivity extends AppCompatActivity {

    private LinearLayout contentLayout;
    private TextView tvInternet;
    /**
     * Becomes true after a disconnect, so the next connection shows the green banner once.
     */
    boolean showConnected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_check_internet);
        // Initialises the config and user singletons from their private preference files before
        // the language is read.
        final ConfigManager configManager = ConfigManager.getInstance(getSharedPreferences("CONFIG", MODE_PRIVATE));
        UserManager.getInstance(getSharedPreferences("USER", MODE_PRIVATE));
        // Set before inflation so strings in the subclass layout load in the chosen language.
        setLanguage(configManager.getLang());

        tvInternet = findViewById(R.id.tv_internet);
        contentLayout = findViewById(R.id.content_layout);
        contentLayout.addView(getLayoutInflater().inflate(getLayoutResourceId(), null));
        // Binding runs after addView so the subclass's annotated views already exist in the
        // hierarchy.
        ButterKnife.bind(this);
    }

    public void setLanguage(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkInternet();
    }

    @Override
    protected void onPause() {
        Tovuti.from(this).stop();
        super.onPause();
    }

    /**
     * Subclasses return the layout that is placed inside content_layout.
     */
    protected abstract int getLayoutResourceId();

    protected void checkInternet() {
        // Trace: being connected at start does nothing; a drop shows the red banner and sets the
        // flag; the next connection shows the green banner and clears the flag.
        Tovuti.from(this).monitor((connectionType, isConnected, isFast) -> {
            if (isConnected) {
                if (showConnected) {
                    internetConnected();
                    showConnected = false;
                }
            } else {
                internetDisconnected();
                showConnected = true;
            }
        });
    }

    protected void internetConnected() {
        tvInternet.setText("Internet connected");
        tvInternet.setBackgroundColor(getResources().getColor(R.color.main_green_color));
        tvInternet.setVisibility(View.VISIBLE);
        // The green banner hides after 1500 ms, while the red one stays until a reconnection
        // replaces it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvInternet.setVisibility(View.GONE);
            }
        },1500);
    }

    protected void internetDisconnected() {
        tvInternet.setText("No internet connection");
        tvInternet.setBackgroundColor(getResources().getColor(R.color.red));
        tvInternet.setVisibility(View.VISIBLE);
    }

}
