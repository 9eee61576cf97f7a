/*
 * The form's hidden values cusId, priceCode and currency sit beside the text fields. They start
 * from the config, are replaced from the "customer" extra in update mode, and are replaced again
 * by a successful Find. save checks the name, builds a CustomerRequest with these values and the
 * last GPS fix, then calls create when cusId is empty and update otherwise. The presenter answers
 * through the view callbacks: a create or update reply goes back to the caller through
 * returnCustomer and closes the screen, while failures only show a toast. Location permission is
 * requested on open so that save can read a position.
 */
package ecom.balancika.com.android_pos.screen.create_customer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.create_customer.entity.CustomerLatLng;
import ecom.balancika.com.android_pos.screen.create_customer.entity.CustomerRequest;
import ecom.balancika.com.android_pos.screen.create_customer.entity.response.CreateCustomerResponse;
import ecom.balancika.com.android_pos.screen.create_customer.entity.response.Data;
import ecom.balancika.com.android_pos.screen.create_customer.mvp.CustomerContract;
import ecom.balancika.com.android_pos.screen.create_customer.mvp.CustomerPresenterImp;
import ecom.balancika.com.android_pos.screen.customer.entity.CustomersItem;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.CustomDialog;

/**
 * Creates a customer, or updates the one passed with "key" = "update" and "customer". Find looks a
 * customer up by telephone and loads it, so saving then updates that customer. The saved customer
 * goes back to the caller as cus_id, cus_name, price_code and currency with RESULT_OK.
 */
public class CreateCustomerActivity extends AppCompatActivity implements CustomerContract.CustomerView {

    private EditText edTel;
    private EditText edName;
    private EditText edAddress;
    /**
     * The title changes to "Edit customer" once an existing customer is loaded, either through the
     * update extra or through Find.
     */
    private TextView tvTitle;

    private CustomerContract.CustomerPresenter presenter;

    /**
     * Empty for a new customer; otherwise the id of the customer being updated.
     */
    private String cusId = "";
    /**
     * The price code and currency are not on the form; save sends these fields as set from the
     * config, the update extra or a found customer.
     */
    private String priceCode;
    private String currency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_customer);
        ConfigManager configManager = ConfigManager.getInstance(getSharedPreferences("CONFIG", MODE_PRIVATE));
        presenter = new CustomerPresenterImp(this);

        edTel = findViewById(R.id.ed_customer_tel);
        edName = findViewById(R.id.ed_customer_name);
        edAddress = findViewById(R.id.ed_customer_address);
        tvTitle = findViewById(R.id.tv_create_customer_title);
        TextView btnFind = findViewById(R.id.btn_find_customer);
        TextView btnSave = findViewById(R.id.btn_save_customer);

        btnFind.setBackground(Constant.getBackgroundRadius(5, configManager.getColorCode()));
        btnSave.setBackground(Constant.getBackgroundRadius(5, configManager.getColorCode()));

        // A new customer takes the configured price code and currency.
        priceCode = configManager.getPriceCode();
        currency = configManager.getCurrency();
        // A missing "key" extra gives null, which equals() handles, so the screen then opens in
        // create mode.
        if ("update".equals(getIntent().getStringExtra("key"))) {
            // Update mode needs a CustomersItem in "customer". Only the name and telephone go into
            // the form, so the address field starts empty.
            CustomersItem customer = (CustomersItem) getIntent().getSerializableExtra("customer");
            tvTitle.setText("Edit customer");
            cusId = customer.getCusId();
            edName.setText(customer.getCusName());
            // The first telephone, else the second one (the one the customer list shows).
            edTel.setText(customer.getTel1() == null || customer.getTel1().isEmpty() ? customer.getTel2() : customer.getTel1());
            priceCode = customer.getPriCode();
            currency = customer.getCurrency();
        }

        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        // Find searches by the telephone text exactly as typed.
        btnFind.setOnClickListener(v -> presenter.findCustomer(edTel.getText().toString()));
        btnSave.setOnClickListener(v -> save());

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Permission is requested on open with request code 1; if it is refused, getLatLng
            // finds no permission and sends 0,0.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    private void save() {
        // A name made only of spaces is refused, though the untrimmed text is what gets sent.
        if (edName.getText().toString().trim().equals("")) {
            edName.setError("Enter a name");
            return;
        }
        CustomerRequest request = new CustomerRequest();
        // The id is empty for a new customer, and the same value decides between create and update
        // just below.
        request.setId(cusId);
        request.setName(edName.getText().toString());
        request.setTel(edTel.getText().toString());
        request.setAddr(edAddress.getText().toString());
        request.setPriceCode(priceCode);
        request.setCur(currency);
        // The position is read at save time, not when the screen opened.
        request.setLatLng(getLatLng());
        if (cusId.equals("")) {
            presenter.createCustomer(request);
        } else {
            presenter.updateCustomer(request);
        }
    }

    /**
     * The device's last known position, or 0,0 when there is none or location is not allowed.
     */
    private CustomerLatLng getLatLng() {
        Location location = null;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // Only the GPS provider's cached fix is used; with none cached this is null and the
            // request gets 0,0.
            location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        return location == null ? new CustomerLatLng(0, 0) : new CustomerLatLng(location.getLatitude(), location.getLongitude());
    }

    /**
     * Returns the server's copy of the customer, taken from the reply's data rather than from the
     * form, then closes with RESULT_OK.
     */
    private void returnCustomer(Data data) {
        Intent intent = new Intent();
        intent.putExtra("cus_id", data.getId());
        intent.putExtra("cus_name", data.getName());
        intent.putExtra("price_code", data.getPriceCode());
        intent.putExtra("currency", data.getCur());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onLoading() {
        CustomDialog.showLoading(this);
    }

    @Override
    public void onHideLoading() {
        CustomDialog.hideLoading();
    }

    @Override
    public <E> void createCustomerResponse(E sucsess) {
        // The reply is cast and its data passed back as is.
        returnCustomer(((CreateCustomerResponse) sucsess).getData());
    }

    /**
     * The presenter passes the reply unchecked. A found customer fills the form and is updated on
     * save; otherwise the form stays as it is for a new customer.
     */
    @Override
    public <E> void findCustomerSuccess(E success) {
        CreateCustomerResponse response = (CreateCustomerResponse) success;
        // A null reply, a status other than exactly "SUCCESS", or missing data all count as not
        // found.
        if (response != null && "SUCCESS".equals(response.getStatus()) && response.getData() != null) {
            Data data = response.getData();
            tvTitle.setText("Edit customer");
            // Setting cusId makes the next save an update of this customer.
            cusId = data.getId();
            edName.setText(data.getName());
            edTel.setText(data.getTel());
            edAddress.setText(data.getAddr());
            priceCode = data.getPriceCode();
            currency = data.getCur();
        } else {
            // When nothing is found, the form and any cusId already loaded stay unchanged.
            Toast.makeText(this, "Customer not found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailed(String err) {
        // A failure only shows the message; the form stays for another try.
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public <E> void updateCustomer(E success) {
        // An update reply goes back to the caller the same way as a create reply.
        returnCustomer(((CreateCustomerResponse) success).getData());
    }
}
