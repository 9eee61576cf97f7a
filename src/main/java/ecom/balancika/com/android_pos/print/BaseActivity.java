package ecom.balancika.com.android_pos.print;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that print. baseApp tells whether the printer service is bound.
 */
public class BaseActivity extends AppCompatActivity {

    protected BaseApp baseApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseApp = (BaseApp) getApplication();
    }
}
