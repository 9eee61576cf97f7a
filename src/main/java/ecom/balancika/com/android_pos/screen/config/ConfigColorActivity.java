/*
 * Chains three server calls through CompanyPresenterImp. connect asks for the company at the typed
 * address. onSuccess stores that address and the client id, then queues the location request;
 * getLocation then queues the language request. Each list fills a spinner and preselects the
 * stored id. isConnected gates save, so nothing is written until the company call has succeeded
 * for the current address. ConfigColorAdapter reports colour taps through getColorCode, which
 * leaves only the tapped swatch checked and tints the save button.
 */
package ecom.balancika.com.android_pos.screen.config;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.config.adapter.ConfigColorAdapter;
import ecom.balancika.com.android_pos.screen.config.entity.ConfigColor;
import ecom.balancika.com.android_pos.screen.config.entity.company.CompanyData;
import ecom.balancika.com.android_pos.screen.config.entity.language.LanguageItem;
import ecom.balancika.com.android_pos.screen.config.entity.location.Data;
import ecom.balancika.com.android_pos.screen.config.mvp.CompanyContract;
import ecom.balancika.com.android_pos.screen.config.mvp.CompanyPresenterImp;
import ecom.balancika.com.android_pos.screen.login.LoginActivity;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Setup of this device. The server address is checked by fetching the company from it; only then
 * is it stored, and the location and language lists are fetched from that server. Save writes the
 * chosen location, language, colour and the other settings to ConfigManager and goes back to login.
 */
public class ConfigColorActivity extends AppCompatActivity implements CompanyContract.CompanyView {
    // The theme colours the screens know (PaymentActivity and home.MainActivity give each a darker
    // status bar shade).
    private static final String[] COLORS = {"#E70A09", "#5A91CC", "#00BA32", "#F59000", "#3C4752", "#814015"};

    private EditText edServerUrl;
    private TextView tvCompany;
    private TextView tvMessage;
    private Spinner spLocation;
    private Spinner spLanguage;
    private EditText edCurrency;
    private EditText edPriceCode;
    private EditText edCustomerId;
    private EditText edCustomerName;
    private CheckBox cbRetail;
    private CheckBox cbScan;
    private CheckBox cbTender;
    private CheckBox cbPrinter;
    private Button btnSave;

    private ConfigManager configManager;
    private CompanyContract.CompanyPresenter presenter;
    private ConfigColorAdapter colorAdapter;

    /**
     * One entry per COLORS value, in the same order, so the index ConfigColorAdapter reports
     * points straight into this list.
     */
    private ArrayList<ConfigColor> listColor = new ArrayList<>();
    private List<Data> listLocation = new ArrayList<>();
    private List<LanguageItem> listLanguage = new ArrayList<>();
    /**
     * Address of the latest connect attempt; it is stored only once the company request succeeds.
     */
    private String url = "";
    /**
     * Passed to Color.parseColor, which throws on a malformed string, so it must hold a valid
     * colour code. It starts as the stored code.
     */
    private String colorCode;
    /**
     * True only after the company answered for url. It is reset on each connect, so an edited
     * address must pass the check again before save.
     */
    private boolean isConnected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_color);
        // Sets up the shared ConfigManager with these preferences, which lets the ServiceGenerator
        // classes later call getInstance() without arguments.
        configManager = ConfigManager.getInstance(getSharedPreferences("CONFIG", MODE_PRIVATE));
        presenter = new CompanyPresenterImp(this);

        edServerUrl = findViewById(R.id.ed_server_url);
        tvCompany = findViewById(R.id.tv_company);
        tvMessage = findViewById(R.id.tv_message);
        spLocation = findViewById(R.id.sp_location);
        spLanguage = findViewById(R.id.sp_language);
        edCurrency = findViewById(R.id.ed_currency);
        edPriceCode = findViewById(R.id.ed_price_code);
        edCustomerId = findViewById(R.id.ed_customer_id);
        edCustomerName = findViewById(R.id.ed_customer_name);
        cbRetail = findViewById(R.id.cb_retail);
        cbScan = findViewById(R.id.cb_scan);
        cbTender = findViewById(R.id.cb_tender);
        cbPrinter = findViewById(R.id.cb_printer);
        btnSave = findViewById(R.id.btn_save);
        Button btnConnect = findViewById(R.id.btn_connect);
        RecyclerView rvColor = findViewById(R.id.rv_color);

        // The stored values are shown, so the screen can also be used to change them.
        colorCode = configManager.getColorCode();
        edServerUrl.setText(configManager.getBaseUrl());
        edCurrency.setText(configManager.getCurrency());
        edPriceCode.setText(configManager.getPriceCode());
        edCustomerId.setText(configManager.getCusId());
        edCustomerName.setText(configManager.getCus());
        cbRetail.setChecked(configManager.getRetail() == 1);
        cbScan.setChecked(configManager.getScan() == 1);
        cbTender.setChecked(configManager.getTender() == 1);
        // Compared by value: any stored printer other than innerPrinter leaves the box unchecked.
        cbPrinter.setChecked(configManager.getPrinter().equals("innerPrinter"));

        for (String color : COLORS) {
            // The match ignores case, so a stored lower-case code still marks its swatch. If no
            // colour matches, no swatch starts checked.
            listColor.add(new ConfigColor(color, color.equalsIgnoreCase(colorCode)));
        }
        colorAdapter = new ConfigColorAdapter(listColor, this);
        // Six columns, so the six colours fit in one row.
        rvColor.setLayoutManager(new GridLayoutManager(this, 6));
        rvColor.setAdapter(colorAdapter);
        btnSave.setBackgroundColor(Color.parseColor(colorCode));

        btnConnect.setOnClickListener(v -> connect());
        btnSave.setOnClickListener(v -> save());

        // With an address already stored, the check runs at once, so the company name and lists
        // load without pressing connect.
        if (!configManager.getBaseUrl().equals("")) {
            connect();
        }
    }

    /**
     * Reads and trims the typed address. The result arrives later in onSuccess or onError.
     */
    private void connect() {
        url = edServerUrl.getText().toString().trim();
        // Cleared first, so a save during a pending or failed check is refused.
        isConnected = false;
        tvMessage.setVisibility(View.GONE);
        presenter.getCompany(url);
    }

    /**
     * Called by ConfigColorAdapter with the tapped position.
     */
    public void getColorCode(int index) {
        for (int i = 0; i < listColor.size(); i++) {
            listColor.get(i).setCheck(i == index);
        }
        colorCode = listColor.get(index).getCodeColor();
        btnSave.setBackgroundColor(Color.parseColor(colorCode));
        // Full redraw, because the previously checked swatch changes too.
        colorAdapter.notifyDataSetChanged();
    }

    private void save() {
        // Refuses to save until the current address has passed the company check.
        if (!isConnected) {
            showMessage(getString(R.string.operation_faied));
            return;
        }
        // getSelectedItemPosition returns -1 when nothing is selected. A value is saved only when
        // its list has loaded; otherwise the stored location or language stays as it was.
        if (spLocation.getSelectedItemPosition() >= 0 && !listLocation.isEmpty()) {
            configManager.setLocationId(listLocation.get(spLocation.getSelectedItemPosition()).getLocId());
        }
        if (spLanguage.getSelectedItemPosition() >= 0 && !listLanguage.isEmpty()) {
            configManager.setLang(listLanguage.get(spLanguage.getSelectedItemPosition()).getLangId());
        }
        configManager.setColorCode(colorCode);
        configManager.setCurrency(edCurrency.getText().toString().trim());
        configManager.setPriceCode(edPriceCode.getText().toString().trim());
        configManager.setCusId(edCustomerId.getText().toString().trim());
        configManager.setCus(edCustomerName.getText().toString().trim());
        configManager.setRetail(cbRetail.isChecked() ? 1 : 0);
        configManager.setScan(cbScan.isChecked() ? 1 : 0);
        configManager.setTender(cbTender.isChecked() ? 1 : 0);
        // Uses the same two strings that onCreate compares against when it sets the checkbox.
        configManager.setPrinter(cbPrinter.isChecked() ? "innerPrinter" : "none");

        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP returns to a LoginActivity already in the back stack and closes the screens
        // above it, instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void showMessage(String message) {
        tvMessage.setText(message);
        tvMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowLoading() {
        CustomDialog.showLoading(this);
    }

    @Override
    public void onHideLoading() {
        CustomDialog.hideLoading();
    }

    @Override
    public <E> void onSuccess(E data) {
        // The cast assumes the presenter passes CompanyData to onSuccess.
        CompanyData companyData = (CompanyData) data;
        tvCompany.setText(companyData.getComName());
        // The address answered, so it is stored now: the location and language requests go to it.
        configManager.setBaseUrl(url);
        configManager.setClientId(companyData.getClientId());
        isConnected = true;
        // One request at a time: the loading dialog tracks only the last one shown.
        new Handler(Looper.getMainLooper()).post(() -> presenter.getLocation());
    }

    @Override
    public <E> void getLocation(E data) {
        // The old entries are dropped, so a second connect does not duplicate the list.
        listLocation.clear();
        listLocation.addAll((List<Data>) data);
        List<String> names = new ArrayList<>();
        int selected = 0;
        for (int i = 0; i < listLocation.size(); i++) {
            names.add(listLocation.get(i).getLocName());
            // When several entries match, the last one wins. With no match the first entry, index
            // 0, stays selected; for example, a stored id equal to entry 3's id selects index 3.
            if (listLocation.get(i).getLocId().equals(configManager.getLocationId())) {
                selected = i;
            }
        }
        // Spinner rows follow listLocation's order, so save can use a spinner position as an index
        // into listLocation.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.cu_spinner_config, names);
        adapter.setDropDownViewResource(R.layout.cu_spinner_dropdown);
        spLocation.setAdapter(adapter);
        spLocation.setSelection(selected);
        // Chained here, so languages are requested only after a successful location response.
        new Handler(Looper.getMainLooper()).post(() -> presenter.getLanguage());
    }

    @Override
    public <E> void getLanguageSuccess(E data) {
        listLanguage.clear();
        listLanguage.addAll((List<LanguageItem>) data);
        List<String> names = new ArrayList<>();
        int selected = 0;
        for (int i = 0; i < listLanguage.size(); i++) {
            names.add(listLanguage.get(i).getLangName());
            // Same rule as for locations: the last entry whose id equals the stored language is
            // selected, otherwise index 0.
            if (listLanguage.get(i).getLangId().equals(configManager.getLang())) {
                selected = i;
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.cu_spinner_config, names);
        adapter.setDropDownViewResource(R.layout.cu_spinner_dropdown);
        spLanguage.setAdapter(adapter);
        spLanguage.setSelection(selected);
    }

    @Override
    public void getLanguageFail(String error) {
        // Only shows the message. isConnected stays true, so save still works, and an empty
        // language list leaves the stored language unchanged.
        showMessage(error);
    }

    @Override
    public void onError(String error) {
        // The name is cleared so no company shows next to an address that did not answer.
        tvCompany.setText("");
        showMessage(error);
    }
}
