package ecom.balancika.com.android_pos.screen.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.DecimalResponse;
import ecom.balancika.com.android_pos.entity.DefaultResponse;
import ecom.balancika.com.android_pos.screen._home.MainActivity;
import ecom.balancika.com.android_pos.screen.config.ConfigColorActivity;
import ecom.balancika.com.android_pos.screen.login.enity.Data;
import ecom.balancika.com.android_pos.screen.login.enity.LoginResponse;
import ecom.balancika.com.android_pos.screen.login.mvp.LoginContract;
import ecom.balancika.com.android_pos.screen.login.mvp.LoginPresenterImp;
import ecom.balancika.com.android_pos.screen.retail.RetailActivity;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.CustomDialog;
import ecom.balancika.com.android_pos.util.DataCheckoutManager;
import ecom.balancika.com.android_pos.util.User;
import ecom.balancika.com.android_pos.util.UserManager;

/**
 * The first screen. Without a stored server address it hands over to the setup screen. A login
 * runs in three steps: the user, then the open shift of this user at the configured location,
 * then the decimal places of every currency. Only after the last step does it open the retail
 * screen (retail mode) or the restaurant home.
 */
public class LoginActivity extends AppCompatActivity implements LoginContract.LoginView {
    private EditText edUsername;
    private EditText edPassword;
    private TextView tvMessage;

    private LoginContract.LoginPresenter presenter;
    private ConfigManager configManager;
    private UserManager userManager;
    private DataCheckoutManager dataCheckoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configManager = ConfigManager.getInstance(getSharedPreferences("CONFIG", MODE_PRIVATE));
        // The server address is written only by the setup screen, which comes back here when done.
        if (configManager.getBaseUrl().equals("")) {
            startActivity(new Intent(this, ConfigColorActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        userManager = UserManager.getInstance(getSharedPreferences("USER", MODE_PRIVATE));
        dataCheckoutManager = DataCheckoutManager.getInstance(getSharedPreferences("DATACHECKOUT", MODE_PRIVATE));
        presenter = new LoginPresenterImp(this);

        edUsername = findViewById(R.id.ed_username);
        edPassword = findViewById(R.id.ed_password);
        tvMessage = findViewById(R.id.tv_message);
        Button btnLogin = findViewById(R.id.btn_login);
        TextView btnSetup = findViewById(R.id.btn_setup);

        btnLogin.setBackground(Constant.getBackgroundRadius(10, configManager.getColorCode()));
        btnSetup.setTextColor(Color.parseColor(configManager.getColorCode()));

        btnLogin.setOnClickListener(v -> login());
        edPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                login();
                return true;
            }
            return false;
        });
        btnSetup.setOnClickListener(v -> startActivity(new Intent(this, ConfigColorActivity.class)));
    }

    private void login() {
        String username = edUsername.getText().toString().trim();
        String password = edPassword.getText().toString();
        if (username.equals("") || password.equals("")) {
            showMessage(getString(R.string.please_input_data_to_all_feilds));
            return;
        }
        tvMessage.setVisibility(View.GONE);
        presenter.login(username, password);
    }

    private void showMessage(String message) {
        tvMessage.setText(message);
        tvMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public <E> void loginSuccess(E response) {
        Data data = ((LoginResponse) response).getData();
        userManager.saveUser(new User(data.getEmpName(), data.getUname(), data.getUid(), data.getEmpId()));
        // Report requests name the user through this field.
        Constant.userName = data.getUname();
        // The shift is looked up by user and location (the query keys of ShiftApi.getShift).
        presenter.getShift(data.getUid(), configManager.getLocationId());
    }

    @Override
    public void loginFail(String reason) {
        showMessage(reason);
    }

    @Override
    public void hideLoading() {
        CustomDialog.hideLoading();
    }

    @Override
    public void showLoading() {
        CustomDialog.showLoading(this);
    }

    @Override
    public <E> void getShift(E shift) {
        // An empty id means no open shift; tender and payment then ask for one to be opened.
        userManager.setShift(((DefaultResponse) shift).getData());
        presenter.getDecimal();
    }

    @Override
    public <E> void getDecimal(E decimal) {
        dataCheckoutManager.saveDecimal(((DecimalResponse) decimal).getData());
        if (configManager.getRetail() == 1) {
            startActivity(new Intent(this, RetailActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void getDecimalFail(String reason) {
        CustomDialog.hideLoading();
        showMessage(reason);
    }
}
