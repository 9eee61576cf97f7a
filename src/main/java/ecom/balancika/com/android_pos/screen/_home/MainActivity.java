/*
 * Home screen that hosts either DineInFragment or TakeAwayFragment in the container, with a
 * navigation drawer for invoices, reports, logout and shifts. Each onResume reloads the user name,
 * puts a fresh DineInFragment in place, marks Dine In active and rebuilds the drawer, so coming
 * back to this screen always shows dine-in. The shift button's label is its state. Opening a shift
 * fetches its details, may show OpenShiftDialog with this activity, and the OpenShiftCallBack
 * method openShift sends the new shift, whose reply lands in addOpenShift. Logout, from the drawer
 * button or the back key, goes through the ConfirmDialog callbacks.
 */
package ecom.balancika.com.android_pos.screen._home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.callback.ConfirmDialog;
import ecom.balancika.com.android_pos.callback.OpenShiftCallBack;
import ecom.balancika.com.android_pos.entity.DefaultResponse;
import ecom.balancika.com.android_pos.screen.all_invoices.AllInvoicesActivity;
import ecom.balancika.com.android_pos.screen.close_shift.CloseShiftActivity;
import ecom.balancika.com.android_pos.screen.close_shift.request.AddShift;
import ecom.balancika.com.android_pos.screen.login.LoginActivity;
import ecom.balancika.com.android_pos.screen.restaurant_report.RestaurantReportActivity;
import ecom.balancika.com.android_pos.screen.retail.entity.shift.ShiftDetail;
import ecom.balancika.com.android_pos.screen.retail.mvp.ShiftContract;
import ecom.balancika.com.android_pos.screen.retail.mvp.ShiftPresenterImp;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.CustomDialog;
import ecom.balancika.com.android_pos.util.OpenShiftDialog;
import ecom.balancika.com.android_pos.util.UserManager;

public class MainActivity extends AppCompatActivity implements ConfirmDialog, ShiftContract.ShiftView, OpenShiftCallBack {
    // Bound by MainActivity$$ViewBinder
    Button btnDineIn;
    Button btnTakeAway;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    TextView tvUsername;
    FrameLayout container;
    TextView btnLogout;
    private TextView btnShift;
    private UserManager userManager;
    private ConfigManager configManager;
    private FragmentManager fm;
    private ShiftContract.ShiftPresenter shiftPresenter;

    /**
     * Tracks which fragment is in the container. upDateButton replaces the fragment only when this
     * differs from the requested mode.
     */
    private boolean isShowDineIn = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_v2);
        userManager = UserManager.getInstance(getSharedPreferences("USER", Context.MODE_PRIVATE));
        configManager = ConfigManager.getInstance(getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        // Binding in onCreate sets the bound fields before onResume first uses them.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData must run before upDateButton, because it assigns fm, which upDateButton uses
        // when it switches fragments.
        initData();
        upDateButton(true);
        setUpDrawer();
    }

    private void initData() {
        tvUsername.setText(userManager.getName());
        fm = getSupportFragmentManager();
        fm.beginTransaction()
                .replace(R.id.container, new DineInFragment())
                .commit();
    }

    private void setUpDrawer() {
        // The header views are looked up by hand here, since btnShift and this tv_username are not
        // part of the ButterKnife binding.
        View headerView = navigationView.getHeaderView(0);
        TextView tvName = headerView.findViewById(R.id.tv_username);
        btnShift = headerView.findViewById(R.id.btn_shift);
        tvName.setText(userManager.getName());
        // This runs on every onResume, so the presenter and every listener below are created and
        // assigned again each time.
        shiftPresenter = new ShiftPresenterImp(this);
        // Only invoice and report open screens. Any other item still returns true.
        navigationView.setNavigationItemSelectedListener(item -> {
            int id = item.getItemId();
            switch (id) {
                case R.id.invoice:
                    startActivity(new Intent(MainActivity.this, AllInvoicesActivity.class));
                    break;
                case R.id.report:
                    startActivity(new Intent(MainActivity.this, RestaurantReportActivity.class));
                    break;
            }
            return true;
        });

        btnLogout.setOnClickListener(v -> {
            Constant.confirmDialog(this, null, getResources().getString(R.string.confirm), getString(R.string.are_you_sure_to_logout), getString(R.string._logout), getString(R.string.cancel));
        });

        btnShift.setBackground(Constant.getBackgroundRadius(5, Constant.getBaseColor(this)));
        btnShift.setTextColor(Color.parseColor("#FFFFFF"));

        // A non-empty stored shift means one is open, so the button offers to close it. For
        // example, the empty string saved after a failed open keeps the label at open_shift.
        if (!userManager.getShift().equals("")) {
            btnShift.setText(getResources().getString(R.string.close_shift));
        } else {
            btnShift.setText(getResources().getString(R.string.open_shift));
        }

        btnShift.setOnClickListener(view -> {
            // The label decides the action. open_shift fetches the shift details for the
            // configured location and closes the drawer. Any other label opens CloseShiftActivity.
            if (btnShift.getText().toString().equals(getResources().getString(R.string.open_shift))) {
                CustomDialog.showLoading(MainActivity.this);
                shiftPresenter.getShiftDetail(configManager.getLocationId());
                drawerLayout.closeDrawers();
            } else {
                startActivity(new Intent(MainActivity.this, CloseShiftActivity.class));
            }
        });
    }


    /**
     * Back asks whether to log out instead of closing the activity, and super.onBackPressed is
     * never called.
     */
    @Override
    public void onBackPressed() {

        Constant.confirmDialog(this, null,
                getResources().getString(R.string.confirm),
                getString(R.string.are_you_sure_to_logout), getString(R.string._logout), getString(R.string.cancel));
    }

    public void clickDineIn() {
        upDateButton(true);
    }


    public void clickTakeAway() {
        upDateButton(false);
    }


    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.START);
    }

    /**
     * Both buttons get the same radii array, and only the fill and text colours swap. The chosen
     * mode is saved as "Dine In" or "Take Away". For example, tapping Take Away twice replaces the
     * fragment on the first tap and sets isShowDineIn to false, so the second tap has nothing to
     * switch.
     */
    public void upDateButton(boolean isDineIn) {
        if (isDineIn) {
            btnDineIn.setBackground(Constant.getBGRadii(Constant.getBaseColor(this), new float[]{0, 0, 0, 0, 30, 30, 30, 30}));
            btnDineIn.setTextColor(getResources().getColor(R.color.white));


            btnTakeAway.setBackground(Constant.getBGRadii("#FFFFFF", new float[]{0, 0, 0, 0, 30, 30, 30, 30}));
            btnTakeAway.setTextColor(getResources().getColor(R.color.label));
            userManager.saveDineIn("Dine In");

            if (!isShowDineIn) {
                fm.beginTransaction().replace(R.id.container, new DineInFragment()).commit();
            }
            isShowDineIn = true;

        } else {

            btnDineIn.setBackground(Constant.getBGRadii("#FFFFFF", new float[]{0, 0, 0, 0, 30, 30, 30, 30}));
            btnDineIn.setTextColor(getResources().getColor(R.color.label));


            btnTakeAway.setBackground(Constant.getBGRadii(Constant.getBaseColor(this), new float[]{0, 0, 0, 0, 30, 30, 30, 30}));
            btnTakeAway.setTextColor(getResources().getColor(R.color.white));
            userManager.saveDineIn("Take Away");

            if (isShowDineIn) {
                fm.beginTransaction().replace(R.id.container, new TakeAwayFragment()).commit();
            }
            isShowDineIn = false;

        }
    }


    @Override
    public void positive() {
        userManager.clearSharePreference();
        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task, so pressing back from the login screen cannot
        // return here after the preferences have been cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Cancelling logout changes nothing here.
     */
    @Override
    public void negative() {

    }

    /**
     * With null data only the loading dialog is hidden. With a null shift, a shift_not_available
     * toast is shown. Otherwise OpenShiftDialog is shown with this activity. Loading is hidden in
     * every case.
     */
    @Override
    public <E> void getShiftDetail(E shift) {

        ShiftDetail shiftDetail = (ShiftDetail) shift;
        if (shiftDetail.getData() != null) {
            if (shiftDetail.getData().getShift() != null) {
                OpenShiftDialog.OpenShift(shiftDetail, this, null);

            } else {
                Constant.showToast(this, getResources().getString(R.string.shift_not_available));
            }
        }
        CustomDialog.hideLoading();
    }

    @Override
    public <E> void addOpenShift(E response) {

        CustomDialog.hideLoading();
        DefaultResponse mess = (DefaultResponse) response;

        // getData carries the new shift value, and an empty string means opening failed. The empty
        // value is still saved, so the button keeps offering to open a shift.
        if (!mess.getData().equals("")) {
            userManager.setShift(mess.getData());
            Constant.showToast(this, getResources().getString(R.string.successfully));
            btnShift.setText(getResources().getString(R.string.close_shift));
            OpenShiftDialog.dismissDialog();
        } else {
            userManager.setShift(mess.getData());
            OpenShiftDialog.dismissDialog();
            Constant.showToast(this, getResources().getString(R.string.operation_faied));
        }
    }

    /**
     * The presenter's message is not shown. Every failure gives the same operation_faied toast and
     * hides loading.
     */
    @Override
    public void onError(String mess) {
        Constant.showToast(this, getResources().getString(R.string.operation_faied));
        CustomDialog.hideLoading();
    }

    /**
     * Shows loading and sends the shift. The reply arrives in addOpenShift, which hides loading
     * first.
     */
    @Override
    public void openShift(AddShift shift) {
        CustomDialog.showLoading(this);
        shiftPresenter.addOpenShift(shift);
    }
}
