/*
 * Runs the main retail sales screen. A navigation drawer switches between the product list, a
 * report fragment and the invoice list, and a button in the drawer header opens or closes the
 * shift. The configured scan flag chooses the product fragment: ListProductFragment in scan mode,
 * ListProductByGroupFragement otherwise, and view switching and search results check the same
 * flag. In scan mode, a broadcast receiver registered on each resume takes codes from the scanner
 * app and asks the presenter for the item. The reply becomes a one-quantity order line. The back
 * key and the logout button both open a logout dialog that clears the saved user and restarts at
 * login.
 */
package ecom.balancika.com.android_pos.screen.retail;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.callback.OpenShiftCallBack;
import ecom.balancika.com.android_pos.entity.BaseOrderDetails;
import ecom.balancika.com.android_pos.entity.DefaultResponse;
import ecom.balancika.com.android_pos.screen.all_invoices.AllInvoicesActivity;
import ecom.balancika.com.android_pos.screen.close_shift.CloseShiftActivity;
import ecom.balancika.com.android_pos.screen.close_shift.request.AddShift;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.Item;
import ecom.balancika.com.android_pos.screen.login.LoginActivity;
import ecom.balancika.com.android_pos.screen.retail.entity.shift.ShiftDetail;
import ecom.balancika.com.android_pos.screen.retail.fragment.ListProductByGroupFragement;
import ecom.balancika.com.android_pos.screen.retail.fragment.ListProductFragment;
import ecom.balancika.com.android_pos.screen.retail.fragment.ReportFragment;
import ecom.balancika.com.android_pos.screen.retail.fragment.mvp.RetailContract;
import ecom.balancika.com.android_pos.screen.retail.fragment.mvp.ScanBarCodePresenterImp;
import ecom.balancika.com.android_pos.screen.retail.mvp.ShiftContract;
import ecom.balancika.com.android_pos.screen.retail.mvp.ShiftPresenterImp;
import ecom.balancika.com.android_pos.screen.scan.ScanProductActivity;
import ecom.balancika.com.android_pos.screen.search.entity.SearchProductResponse;
import ecom.balancika.com.android_pos.screen.search_retail_item.SearchRetailItemActivity;
import ecom.balancika.com.android_pos.util.CalculateData;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.CustomDialog;
import ecom.balancika.com.android_pos.util.OpenShiftDialog;
import ecom.balancika.com.android_pos.util.UserManager;

public class RetailActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, RetailContract.ScanBarCodeView, ShiftContract.ShiftView, OpenShiftCallBack {

    // views bound by RetailActivity$$ViewBinder
    DrawerLayout drawerLayout;
    Toolbar toolbar;
    NavigationView navigationView;
    ImageView btnScan;
    ConstraintLayout searchBlock;
    TextView lblReport;

    private UserManager userManager;
    private ConfigManager configManager;
    private FragmentManager fm;
    /**
     * Only one of the two product fragments is ever added, as chosen by configManager.getScan().
     * The other stays an unattached instance.
     */
    private ListProductFragment listProductFragment;
    private ListProductByGroupFragement listProductByGroupFragement;
    private ReportFragment reportFragment;

    /**
     * This is the intent action the scanner app broadcasts with each decoded code. DATA is the
     * extra that holds the code text.
     */
    private static final String ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
    private static final String DATA = "data";

    /**
     * The shift button sits in the navigation header and is looked up by hand in setUpDrawer. Its
     * text records whether a shift is open.
     */
    TextView btnShift;

    private RetailContract.ScanBarCodePresenter presenter;
    private ShiftContract.ShiftPresenter shiftPresenter;

    /**
     * Request code for the camera permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail);
        // Binding must come before setUpDrawer and the uses of navigationView and btnScan below,
        // because it fills those fields.
        ButterKnife.bind(this);

        userManager = UserManager.getInstance(getSharedPreferences("USER", MODE_PRIVATE));
        configManager = ConfigManager.getInstance(getSharedPreferences("CONFIG", MODE_PRIVATE));

        presenter = new ScanBarCodePresenterImp(this);
        shiftPresenter = new ShiftPresenterImp(this);

        // Resets the new-customer id to the "empty" marker. onResume refreshes the customer only
        // after another screen has replaced it.
        userManager.saveNewCusId("empty");

        setUpDrawer();

       navigationView.getMenu().getItem(0).setChecked(true);

        fm = getSupportFragmentManager();
        listProductFragment = new ListProductFragment();
        listProductByGroupFragement =  new ListProductByGroupFragement();
        reportFragment = new ReportFragment();

        // A scan flag of 1 uses ListProductFragment and keeps the scan button. Any other value
        // uses the grouped list and hides btnScan.
        if(configManager.getScan() == 1){
            fm.beginTransaction().add(R.id.fragment_container, listProductFragment).show(listProductFragment).commit();
        }else {
            fm.beginTransaction().add(R.id.fragment_container, listProductByGroupFragement).show(listProductByGroupFragement).commit();
            btnScan.setVisibility(View.GONE);
        }

        // The report is added to the same container but hidden. Drawer choices then only toggle
        // visibility, and neither fragment is recreated.
        fm.beginTransaction().add(R.id.fragment_container, reportFragment).hide(reportFragment).commit();
        // This is set after setUpDrawer, so it replaces the listener registered there, and drawer
        // clicks are handled here.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected (MenuItem item) {
                switch (item.getItemId()){
                    // Report shows the title label instead of the search bar and swaps the active
                    // product fragment for the report.
                    case R.id.report:
                        lblReport.setVisibility(View.VISIBLE);
                        searchBlock.setVisibility(View.GONE);
                        if(configManager.getScan() == 1){
                            fm.beginTransaction().hide(listProductFragment).show(reportFragment).commit();

                        }else {
                            fm.beginTransaction().hide(listProductByGroupFragement).show(reportFragment).commit();
                        }
                        break;
                    // Sale brings the product fragment back and restores the search bar. The scan
                    // button is hidden again in grouped mode.
                    case R.id.sale:
                        if(configManager.getScan() == 1){
                            fm.beginTransaction().show(listProductFragment).hide(reportFragment).commit();

                        }else {
                            fm.beginTransaction().show(listProductByGroupFragement).hide(reportFragment).commit();
                            btnScan.setVisibility(View.GONE);
                        }

                        searchBlock.setVisibility(View.VISIBLE);
                        lblReport.setVisibility(View.GONE);
                        break;
                    case R.id.invoice:
                        startActivity(new Intent(RetailActivity.this, AllInvoicesActivity.class));
                        break;
                }
                // Every selection closes the drawer, including ids not listed above, and returning
                // true marks the item as selected.
                drawerLayout.closeDrawers();
                return true;
            }
        });
        // getColorCode must return a colour string that parseColor accepts, such as "#RRGGBB";
        // otherwise parseColor throws IllegalArgumentException.
        navigationView.setBackgroundColor(Color.parseColor(configManager.getColorCode()));


    }

    /**
     * Request code 1 is the one onActivityResult handles to add the chosen item.
     */
    public void searchItem(){
        startActivityForResult(new Intent(this, SearchRetailItemActivity.class), 1);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unregistering first stops a receiver that is already registered from being registered
        // twice. Outside scan mode it is only removed.
        if(configManager.getScan() == 1){
            unRegister();
            registerReceiver();
        }else {
            unRegister();
        }


        // A customer id other than "empty" means a customer was chosen on another screen. Only the
        // scan-mode fragment is told to update it.
        if(!userManager.getNewCusId().equals("empty")){
            if(configManager.getScan() == 1 ){
                listProductFragment.updateCustomer();
            }


        }

        if(drawerLayout.isDrawerOpen(GravityCompat.START)){
            drawerLayout.closeDrawers();
        }

        // Hides a loading dialog that may still be showing from before another screen was started.
        CustomDialog.hideLoading();
    }

    private void setUpDrawer(){
        // The toggle links the toolbar's navigation button to the drawer, and syncState matches
        // its indicator to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);

        toolbar.setNavigationIcon(R.drawable.ic_menu_black_24dp);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
            }
        });
        NavigationView navigationView = findViewById(R.id.navigation_view);
        // The header view is not bound, so the username label and shift button are looked up
        // inside it.
        View headerView = navigationView.getHeaderView(0);
        TextView tvUsername = headerView.findViewById(R.id.tv_username);
        tvUsername.setText(userManager.getUsername());

        btnShift = headerView.findViewById(R.id.btn_shift);

        // A saved shift of "" means no shift is open, so the button offers to open one. Any other
        // value offers closing.
        if(!userManager.getShift().equals("")){
            btnShift.setText(getResources().getString(R.string.close_shift));
        }else {
            btnShift.setText(getResources().getString(R.string.open_shift));
        }

        btnShift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text holds the shift state. The open-shift text starts a shift lookup
                // for the configured location, whose reply arrives in getShiftDetail. Any other
                // text opens CloseShiftActivity.
                if(btnShift.getText().toString().equals(getResources().getString(R.string.open_shift))){
                    CustomDialog.showLoading(RetailActivity.this);
                    shiftPresenter.getShiftDetail(configManager.getLocationId());
                    drawerLayout.closeDrawers();
                }else {
                    startActivity(new Intent(RetailActivity.this, CloseShiftActivity.class));
                }


            }
        });
    }

    /**
     * Opens the camera scanner at once if CAMERA is already granted. Otherwise it asks for the
     * permission, and onRequestPermissionsResult continues.
     */
    public void gotoScanProduct(){
        String[] permissions = {"android.permission.CAMERA"};
        if (ContextCompat.checkSelfPermission(this,"android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST);

        } else {
            startActivity(new Intent(this, ScanProductActivity.class));
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        drawerLayout.closeDrawers();
        // The scanner opens only when every requested permission was granted. An empty result, as
        // when the prompt is cancelled, does nothing.
        if (requestCode == PERMISSION_REQUEST) {
            if (grantResults.length > 0) {
                // check every permission
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
                startActivity(new Intent(this, ScanProductActivity.class));
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 from searchItem is handled, and a cancelled search leaves the order
        // unchanged. The returned "item" extra goes to whichever product fragment the scan flag
        // selects.
        switch (requestCode){
            case 1:
                if(resultCode == RESULT_OK){
                    if(configManager.getScan() == 1){
                        listProductFragment.getItem((BaseOrderDetails) data.getSerializableExtra("item"));
                    }else {
                        listProductByGroupFragement.addOrderItem((BaseOrderDetails) data.getSerializableExtra("item"));
                    }


                }
                break;
        }
    }

    /**
     * Listens only for the scanner's code action. onResume calls this after unRegister, and only
     * in scan mode.
     */
    private void registerReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_DATA_CODE_RECEIVED);
        // The scanner is another app, so the receiver is exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Handles each scanned code. Codes other than the "Zing_Code" marker are looked up through the
     * presenter. The marker instead carries a ready order line in the "item" extra.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            drawerLayout.closeDrawers();
            String code = intent.getStringExtra(DATA);
            Log.e("ooooooooooCode", String.valueOf(code));

            // Missing or empty codes are dropped before any lookup.
            if(code == null || code.isEmpty()){
                return;
            }

            if(!code.equals("Zing_Code")){
               // The lookup uses the current currency and price code, and the reply comes back
               // through getItemByScan or getItemByScanFailed.
               presenter.getItemByScan(Constant.getCurrency(RetailActivity.this), code, Constant.getPriceCode());
            }else if (ScanProductActivity.TOKEN.equals(intent.getStringExtra("token"))) {
                // Only the camera screen of this process may hand over a built line.
                listProductFragment.getItem((BaseOrderDetails) intent.getExtras().getSerializable("item"));
            }
        }
    };

    /**
     * Turns the first item of a scan lookup into an order line and adds it to ListProductFragment.
     * Lookups start only from the receiver, which is registered only in scan mode. A reply with
     * null data is dropped without any message.
     */
    @Override
    public <E> void getItemByScan(E response) {
          SearchProductResponse productResponse = (SearchProductResponse) response;
          if(productResponse.getData() != null){

              Item item = productResponse.getData().getItems().get(0);

              // CalculateData derives the line amounts from the price and the tax, VAT and
              // discount percentages. Its results fill the sub, discount, tax, VAT, service and
              // net fields below.
              CalculateData calculateData = CalculateData
                      .formulaData(item.getItemPrice(), 1,
                              item.getDetailData().getTaxPer(),
                              item.getDetailData().getVatPer(),
                              0, item.getDetailData().getDisPer());

              BaseOrderDetails baseOrderDetails = new BaseOrderDetails();
              baseOrderDetails.setItemId(item.getItemId());
              baseOrderDetails.setItemImg(item.getStringImg());
              baseOrderDetails.setItemName(item.getString_name());
              baseOrderDetails.setPrice(item.getItemPrice());
              baseOrderDetails.setUomId(item.getUomId());
              baseOrderDetails.setSub(calculateData.getSubTotal());
              baseOrderDetails.setQty(1);
              baseOrderDetails.setDisDol(calculateData.getDisDol());
              baseOrderDetails.setTaxDol1(calculateData.getsTaxDol());
              baseOrderDetails.setTaxDol(calculateData.getVatDol());
              baseOrderDetails.setSvcDol(calculateData.getSvcDol());
              baseOrderDetails.setNet(calculateData.getNetTotal());
              baseOrderDetails.setTaxPer1(item.getDetailData().getTaxPer());
              baseOrderDetails.setTaxPer(item.getDetailData().getVatPer());
              baseOrderDetails.setDisPer(item.getDetailData().getDisPer());
              // Tax counts as included whenever the VAT percentage is non-zero; for example, 10
              // gives true and 0 gives false.
              baseOrderDetails.setIncludeTax(item.getDetailData().getVatPer() != 0);
              baseOrderDetails.setSvcPer(item.getDetailData().getServiceCharge());

              listProductFragment.getItem(baseOrderDetails);
          }
    }

    @Override
    public void getItemByScanFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void clickLogout(){
        logout();
    }

    /**
     * Back never leaves the screen directly. It asks for logout through the same dialog.
     */
    @Override
    public void onBackPressed() {
        logout();
    }

    public void logout(){
        // A new dialog is built on each call.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.cu_retail_logout_layout);
        WindowManager.LayoutParams lParams = new WindowManager.LayoutParams();
        // Copies the dialog window's own attributes, so only the width changes to full screen when
        // they are applied after show().
        lParams.copyFrom(dialog.getWindow().getAttributes());
        lParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView closeBtn = dialog.findViewById(R.id.btnClose);
        Button logoutBtn = dialog.findViewById(R.id.btnLogout);
        TextView tvCurrentUser = dialog.findViewById(R.id.tvCurrentUser);
        tvCurrentUser.setText(userManager.getUsername());

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(10);
        drawable.setColor(Color.parseColor("#ED1F24"));
        logoutBtn.setBackground(drawable);

        closeBtn.setOnClickListener(v -> dialog.dismiss());

        logoutBtn.setOnClickListener(v -> {
            // Clears the saved user data and then restarts at login. CLEAR_TASK with NEW_TASK
            // removes the activities already in the task, so back cannot return here.
            userManager.clearSharePreference();
            dialog.dismiss();
            Intent i = new Intent(RetailActivity.this, LoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        });

        dialog.show();
        dialog.getWindow().setAttributes(lParams);

    }

    @Override
    public <E> void getShiftDetail(E response) {
        // Opens the shift dialog only when the reply contains a shift. A reply without a shift
        // shows a not-available toast, and a reply without data shows nothing. The loading dialog
        // is hidden in every case.
        ShiftDetail shiftDetail = (ShiftDetail) response;

        if(shiftDetail.getData() != null){
            if(shiftDetail.getData().getShift() != null){
                OpenShiftDialog.OpenShift(shiftDetail, RetailActivity.this,null);
            }else {
                Constant.showToast(this,getResources().getString(R.string.shift_not_available));
            }
        }
        CustomDialog.hideLoading();
    }

    @Override
    public <E> void addOpenShift(E response) {
        CustomDialog.hideLoading();
        DefaultResponse defaultResponse = (DefaultResponse) response;

        if(!defaultResponse.getData().equals("")){
            userManager.setShift(defaultResponse.getData());
            Constant.showToast(RetailActivity.this, getResources().getString(R.string.successfully));
            btnShift.setText(getResources().getString(R.string.close_shift));
            OpenShiftDialog.dismissDialog();
        }else {
            userManager.setShift(defaultResponse.getData());
            OpenShiftDialog.dismissDialog();
            Constant.showToast(RetailActivity.this, getResources().getString(R.string.operation_faied));
        }

    }

    @Override
    public void onError(String msg) {
        Constant.showToast(this, getResources().getString(R.string.operation_faied));
        CustomDialog.hideLoading();
    }

    @Override
    public void openShift(AddShift shift) {
        CustomDialog.showLoading(this);
        shiftPresenter.addOpenShift(shift);
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // as happens outside scan mode, so the exception is ignored.
        try{
            if(receiver != null){
                unregisterReceiver(receiver);
            }
        }catch (Exception ex){

        }

        super.onDestroy();
    }

    /**
     * Can be called whether or not the receiver is registered, because the exception for an
     * unregistered receiver is ignored.
     */
    public void unRegister(){
        try{
            if(receiver != null){
                unregisterReceiver(receiver);
            }
        }catch (Exception ex){

        }
    }
}
