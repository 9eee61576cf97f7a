/*
 * Screen for setting a table's number of customers and for choosing or creating the order's
 * customer. onCreate loads the user, config and checkout stores, colors the buttons and status bar
 * from the configured theme color, and restores a customer saved earlier. The picker screens
 * report back through onActivityResult into the cus_id, cus_name, priceCode and currency fields.
 * Save stores those fields, clears the checkout order lines when a customer is set, and calls the
 * presenter only when the count has changed; the presenter then answers through showLoading,
 * hideLoading and the success or fail methods.
 */
package ecom.balancika.com.android_pos.screen.discount;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import butterknife.ButterKnife;

import dmax.dialog.SpotsDialog;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.create_customer.CreateCustomerActivity;
import ecom.balancika.com.android_pos.screen.discount.enity.AddNumCustomerResponse;
import ecom.balancika.com.android_pos.screen.discount.mvp.AddNumCustomerContract;
import ecom.balancika.com.android_pos.screen.discount.mvp.AddNumCustomerPresenterImp;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutData;
import ecom.balancika.com.android_pos.screen.ordercustomer.CustomerListActivity;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.DataCheckoutManager;
import ecom.balancika.com.android_pos.util.UserManager;

public class DiscountActivity extends AppCompatActivity implements AddNumCustomerContract.addNumCustomerView {

    TextView btnCreateCustomer,btnSave;
    Button btnSelectCustomer;
    EditText edNumCustomer;
    private UserManager userManager;
    private DataCheckoutManager dataCheckoutManager;

    private AlertDialog alertDialog;
    private AddNumCustomerContract.addNumCustomerPresenter presenter;

    private CheckoutData checkoutData;
    /**
     * Rounded backgrounds filled with the configured theme color.
     */
    private GradientDrawable saveShape = new GradientDrawable();
    private GradientDrawable addShape = new GradientDrawable();
    String color ;

    /**
     * The customer list and the create-customer screen both use this request code, so
     * onActivityResult treats their results the same way.
     */
    private int CUSTOMER_CODE = 1;
    // "empty" marks that no customer has been chosen
    private String cus_id = "empty";
    private String cus_name = "empty";
    private String priceCode = "empty";
    private String currency = "empty";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        // Must run before any bound field such as edNumCustomer or btnSave is used, since they
        // stay null until bound.
        ButterKnife.bind(this);
        userManager = UserManager.getInstance(getSharedPreferences("USER",MODE_PRIVATE));
        ConfigManager configManager = ConfigManager.getInstance(getSharedPreferences("CONFIG",MODE_PRIVATE));
        dataCheckoutManager = DataCheckoutManager.getInstance(getSharedPreferences("DATACHECKOUT",MODE_PRIVATE));

        alertDialog = new SpotsDialog(this);
        presenter = new AddNumCustomerPresenterImp(this);
        color = configManager.getColorCode();
        saveShape.setCornerRadius(10);
        // Color.parseColor throws IllegalArgumentException if the stored code is not a valid color
        // string.
        saveShape.setColor(Color.parseColor(color));

        addShape.setCornerRadius(10);
        addShape.setColor(Color.parseColor(color));
        checkoutData = dataCheckoutManager.getCheckoutData();


        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // status bar gets a darker shade of the theme color
        color =configManager.getColorCode();
        // A code not listed here matches no case and leaves the status bar color as it was.
        switch (color){
            case "#5A91CC":
                getWindow().setStatusBarColor(Color.parseColor("#3d628a"));
                break;
            case "#F59000":
                getWindow().setStatusBarColor(Color.parseColor("#b56b02"));
                break;
            case "#00BA32":
                getWindow().setStatusBarColor(Color.parseColor("#014d15"));
                break;
            case "#E70A09":
                getWindow().setStatusBarColor(Color.parseColor("#8B0000"));
                break;
            case "#3C4752":
                getWindow().setStatusBarColor(Color.parseColor("#252c33"));
                break;
            case "#814015":
                getWindow().setStatusBarColor(Color.parseColor("#5c2502"));
                break;
        }

        // Defaults to 1; the stored count is used only when the busy flag is nonzero, e.g. busy 1
        // with 4 stored customers shows 4.
        int numCustomer = 1;
        if (userManager.getBusy() != 0 ) {
            numCustomer = userManager.getNumCustomer();
        }
        edNumCustomer.setText("" + numCustomer);
        // Puts the cursor after the last digit.
        edNumCustomer.setSelection(edNumCustomer.getText().length());
        btnSave.setBackground(saveShape);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int enteredNum;
                try {
                    // Blank or non-numeric text such as "" or "2a" lands in the catch and returns
                    // before anything is saved.
                    enteredNum = Integer.parseInt(edNumCustomer.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(DiscountActivity.this, "Please enter a valid number of customers", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Fields still holding "empty" are saved as "empty" too.
                userManager.saveNewCusId(cus_id);
                userManager.saveNewPriceCode(priceCode);
                userManager.saveNewCusName(cus_name);
                userManager.saveNewCurrency(currency);

                // Once a customer is chosen, the order lines in the stored checkout data are
                // dropped and the data is written back.
                if (!cus_id.equals("empty")) {
                    checkoutData.getOrderMaster().clear();
                    dataCheckoutManager.saveDataCheckOut(checkoutData);
                }
                // The server is called only for a changed count, e.g. 3 entered with 3 stored just
                // closes the screen; the new count is stored later, on success.
                if (enteredNum != userManager.getNumCustomer()) {
                    // An OTLID extra, when present, is sent in place of the stored table id.
                    presenter.addNumCustomer(enteredNum, getIntent().hasExtra("OTLID") ? getIntent().getStringExtra("OTLID") : userManager.getTableId());
                } else {
                    finish();
                }
            }
        });
        // Default label from config, replaced below when a customer was saved earlier.
        btnSelectCustomer.setText(configManager.getCus());

            // Restores the customer saved on an earlier visit so that a later save keeps it.
            if (!userManager.getNewCusId().equals("empty")) {
                btnSelectCustomer.setText(userManager.getNewCusName());
                cus_id = userManager.getNewCusId();
                cus_name = userManager.getNewCusName();
                priceCode = userManager.getNewPriceCode();
                currency = userManager.getNewCurrency();
            }

        GradientDrawable btnCreateCusIgredient = new GradientDrawable() ;
        btnCreateCusIgredient.setCornerRadius(10);
        btnCreateCusIgredient.setColor(Color.parseColor(color));
        btnCreateCustomer.setBackground(btnCreateCusIgredient);
        // Creating a customer first needs GPS to be on.
        btnCreateCustomer.setOnClickListener(v -> {
            statusCheck();
        });

        btnSelectCustomer.setOnClickListener(v -> {
            // A busy value of 1 locks the customer; any other value opens the customer list.
            if (userManager.getBusy() != 1) {
                startActivityForResult(new Intent(this, CustomerListActivity.class), CUSTOMER_CODE);
            } else {
                Toast.makeText(this, "Can't change customer", Toast.LENGTH_SHORT).show();
            }
        });

    }

    public void statusCheck() {
        final LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // With GPS off a prompt is shown instead of the create screen; the user has to tap create
        // again after turning it on.
        if (!manager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
            buildAlertMessageNoGps();
        }
        else {
            startActivityForResult(new Intent(this, CreateCustomerActivity.class), CUSTOMER_CODE);
        }

    }

    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your location seem  to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Declining closes this whole screen, not only the dialog.
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Called from the back button's click listener set up at bind time.
     */
    public void onBack() {
        finish();
    }


    /**
     * Shows a full-width dialog on a transparent background whose two buttons both only dismiss
     * it.
     */
    private void addCustomer(){
        final Dialog dialog = new Dialog(DiscountActivity.this);
        dialog.setContentView(R.layout.cu_add_customer_dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnSave = dialog.findViewById(R.id.btnSave);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(10);
        gradientDrawable.setColor(Color.parseColor("#F6A80A"));
        btnSave.setBackground(gradientDrawable);
        btnCancel.setOnClickListener( v -> {
            dialog.dismiss();
        });
        btnSave.setOnClickListener( v -> {
            dialog.dismiss();
        });
        dialog.show();
        // The width is applied after show so MATCH_PARENT replaces the dialog's default size.
        dialog.getWindow().setAttributes(lp);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CUSTOMER_CODE) {
            // A canceled result leaves the earlier customer and label in place.
            if (resultCode == RESULT_OK) {
                cus_id = data.getStringExtra("cus_id");
                cus_name = data.getStringExtra("cus_name");
                priceCode = data.getStringExtra("price_code");
                currency = data.getStringExtra("currency");
                btnSelectCustomer.setText(cus_name);
            }
        }
    }

    @Override
    public void showLoading() {
        alertDialog.show();
    }

    @Override
    public void hideLoading() {
        // dismiss() keeps the dialog instance, so the next showLoading can show it again.
        alertDialog.dismiss();
    }

    @Override
    public <E> void addNumCustomerSuccess(E response) {
        AddNumCustomerResponse res = (AddNumCustomerResponse) response;
        // Stores the count now in the edit text, not a value taken from the response.
        userManager.saveaNumCustomer(Integer.parseInt(edNumCustomer.getText().toString()));
        // The interactor forwards only SUCCESS replies here, so this check passes for them.
        if (res.getStatus().equals("SUCCESS")) {

            finish();
        }

    }

    @Override
    public void addNumCustomerFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

}
