/*
 * Lets the user choose a customer and stores it as the new customer in UserManager. On start it
 * shows the stored new customer's name, or the configured default when none is stored. Picking
 * from CustomerListActivity and creating through CreateCustomerActivity both return through
 * onActivityResult, which holds the pick in fields. Only saveCustomer writes the pick to
 * UserManager, and both back and save close the screen.
 */
package ecom.balancika.com.android_pos.screen.customer_scan;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.create_customer.CreateCustomerActivity;
import ecom.balancika.com.android_pos.screen.ordercustomer.CustomerListActivity;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.UserManager;

public class ScanCustomerActivity extends AppCompatActivity {
    // Views and click handlers are bound by ScanCustomerActivity$$ViewBinder
    TextView tvCustomerName ;
    TextView btnExited;
    TextView btnCreate;
    TextView btnSave;

    /**
     * The pending pick from the last returned result, which stays null until a RESULT_OK result
     * arrives.
     */
    private String cus_id,cus_name,currency,priceCode;
    private UserManager userManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_customer);
        ButterKnife.bind(this);
        userManager = UserManager.getInstance(getSharedPreferences("USER",MODE_PRIVATE));
        ConfigManager configManager =ConfigManager.getInstance(getSharedPreferences("CONFIG", MODE_PRIVATE));
        // "empty" is the stored marker for no new customer. Any other id means one was saved, so
        // its name is shown.
        if (!userManager.getNewCusId().equals("empty")){
            tvCustomerName.setText(userManager.getNewCusName());
        }else {
            tvCustomerName.setText(configManager.getCus());
        }
        // All three buttons get a radius of 5 and the configured colour.
        btnExited.setBackground(Constant.getBackgroundRadius(5,configManager.getColorCode()));
        btnCreate.setBackground(Constant.getBackgroundRadius(5,configManager.getColorCode()));
        btnSave.setBackground(Constant.getBackgroundRadius(5,configManager.getColorCode()));

    }

    public void selectCustomer(){
        // Request code 1 is shared with createCustomer, so both screens' results go through the
        // same handling.
        startActivityForResult(new Intent(this, CustomerListActivity.class), 1);
    }

    public void saveCustomer(){
        // With no pick, Save leaves the stored customer unchanged and only closes the screen.
        if (cus_id != null) {
            userManager.saveNewCusId(cus_id);
            userManager.saveNewPriceCode(priceCode);
            userManager.saveNewCusName(cus_name);
            userManager.saveNewCurrency(currency);
        }
        finish();
    }
    public void createCustomer(){
        startActivityForResult(new Intent(this, CreateCustomerActivity.class),1);


    }
    public void backScreen(){
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both launched screens must return the same four extras. A cancelled result keeps the
        // previous pick and label.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            cus_id = data.getStringExtra("cus_id");
            cus_name = data.getStringExtra("cus_name");
            priceCode = data.getStringExtra("price_code");
            currency = data.getStringExtra("currency");
            tvCustomerName.setText(cus_name);
        }
    }
}
