/*
 * Runs the POS home screen: a three-page pager (outlet, order, checkout) driven by three tab
 * buttons, where the selected button gets a rounded background in the theme colour. Callback
 * methods switch pages, show the cart item count and save the chosen table in UserManager. The
 * theme colour and the retail and tender flags come from ConfigManager, which is read in onCreate.
 * Pressing back opens a menu dialog with reports, invoices, logout and opening or closing a shift;
 * opening a shift goes through the shift presenter, whose results come back to getShiftDetail,
 * addOpenShift or onError. A connectivity monitor shows a banner when the network drops and shows
 * it briefly when the network returns.
 */
package ecom.balancika.com.android_pos.screen.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidstudy.networkmanager.Monitor;
import com.androidstudy.networkmanager.Tovuti;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.callback.OpenShiftCallBack;
import ecom.balancika.com.android_pos.entity.DefaultResponse;
import ecom.balancika.com.android_pos.screen.all_invoices.AllInvoicesActivity;
import ecom.balancika.com.android_pos.screen.assignstaff.AssignStaffActivity;
import ecom.balancika.com.android_pos.screen.close_shift.CloseShiftActivity;
import ecom.balancika.com.android_pos.screen.close_shift.request.AddShift;
import ecom.balancika.com.android_pos.screen.confirmorder.ConfirmActivity;
import ecom.balancika.com.android_pos.screen.discount.enity.AddNumCustomerResponse;
import ecom.balancika.com.android_pos.screen.discount.mvp.AddNumCustomerContract;
import ecom.balancika.com.android_pos.screen.discount.mvp.AddNumCustomerPresenterImp;
import ecom.balancika.com.android_pos.screen.home.callback.MainActivityCallback;
import ecom.balancika.com.android_pos.screen.home.callback.TableCallback;
import ecom.balancika.com.android_pos.screen.home.entity.NonSwipeViewPager;
import ecom.balancika.com.android_pos.screen.home.entity.TabLayoutData;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.CheckOutFragment;
import ecom.balancika.com.android_pos.screen.home.fragment.order.OrderFragment;
import ecom.balancika.com.android_pos.screen.home.fragment.order.adapter.ViewPagerAdapter;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.OutLetFragment;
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

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements MainActivityCallback, TableCallback, AddNumCustomerContract.addNumCustomerView, ShiftContract.ShiftView, OpenShiftCallBack {
    @BindView(R.id.btnOutlet)
    Button btnOutlet;
    @BindView(R.id.btnOrder)
    Button btnOrder;
    @BindView(R.id.btnCheckout)
    Button btnCheckout;
    @BindView(R.id.viewPager)
    NonSwipeViewPager viewPager;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.layout_checkout)
    FrameLayout layoutCheckout;
    @BindView(R.id.tv_internet)
    TextView tvInternet;
    ViewPagerAdapter pagerAdapter;
    /**
     * The list order must match the page indices used by toOutlet (0), toOrder (1) and toCheckout
     * (2).
     */
    ArrayList<TabLayoutData> tabData;
    String baseColor;
    ConfigManager configManager;
    UserManager userManager;
    /**
     * Set after a disconnect is shown, so the "connected" banner appears only after an outage and
     * not on the first connected report.
     */
    private boolean showConnected = false;
    /**
     * One drawable for whichever tab is selected. Each tab method gives the other two buttons a
     * plain white background, so only one button shows it at a time.
     */
    private GradientDrawable shapeSelected = new GradientDrawable();
    private AddNumCustomerContract.addNumCustomerPresenter presenter;
    private ShiftContract.ShiftPresenter shiftPresenter;

    /**
     * Order matters here. The layout must be set and the views bound before any bound field is
     * used, and baseColor must be read before the status bar switch and the tab shape use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        configManager = ConfigManager.getInstance(getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        userManager = UserManager.getInstance(getSharedPreferences("USER", Context.MODE_PRIVATE));
        baseColor = configManager.getColorCode();
        checkInternet();
        // Darker status bar shade for each theme color
        switch (baseColor) {
            case "#E70A09":
                getWindow().setStatusBarColor(Color.parseColor("#8B0000"));
                break;
            case "#5A91CC":
                getWindow().setStatusBarColor(Color.parseColor("#3d628a"));
                break;
            case "#00BA32":
                getWindow().setStatusBarColor(Color.parseColor("#014d15"));
                break;
            case "#F59000":
                getWindow().setStatusBarColor(Color.parseColor("#b56b02"));
                break;
            case "#3C4752":
                getWindow().setStatusBarColor(Color.parseColor("#252c33"));
                break;
            case "#814015":
                getWindow().setStatusBarColor(Color.parseColor("#5c2502"));
                break;
        }
        // The mask keeps only the screen size bits, so only SIZE_LARGE gets the 30px radius; every
        // other size, XLARGE included, gets 50px. In the radii array the first four values
        // (top-left and top-right) are 0, so only the bottom corners are rounded.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            shapeSelected.setCornerRadii(new float[]{0, 0, 0, 0, 30, 30, 30, 30});
        } else {
            shapeSelected.setCornerRadii(new float[]{0, 0, 0, 0, 50, 50, 50, 50});
        }
        // Color.parseColor throws IllegalArgumentException if the saved code is not a valid colour
        // string.
        shapeSelected.setColor(Color.parseColor(baseColor));
        // Outlet starts out selected, which matches setCurrentItem(0) below.
        btnOutlet.setBackground(shapeSelected);
        btnOutlet.setTextColor(Color.parseColor("#ffffff"));

        presenter = new AddNumCustomerPresenterImp(this);
        shiftPresenter = new ShiftPresenterImp(this);
        tabData = new ArrayList<>();
        tabData.add(new TabLayoutData(0, "Outlet", new OutLetFragment()));
        tabData.add(new TabLayoutData(0, "Order", new OrderFragment()));
        tabData.add(new TabLayoutData(0, "Checkout", new CheckOutFragment()));
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), MainActivity.this, tabData);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 is more than the two neighbours any page can have, so all three fragments
        // stay alive while off screen.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        btnOutlet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving for the outlet page asks for confirmation only when a table id is saved
                // and the count label is not "0"; otherwise it switches at once. The test reads
                // tvCount's text, so it relies on getItemCount having kept that text current.
                if (!userManager.getTableId().equals("")) {
                    if (!tvCount.getText().toString().equals("0")) {
                        Dialog dialog = new Dialog(MainActivity.this);
                        dialog.setContentView(R.layout.dialog_back);
                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        // The dialog's own window attributes are copied and widened to full width
                        // here, but they are only applied after show() further down.
                        lp.copyFrom(dialog.getWindow().getAttributes());
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        TextView textView = (TextView) dialog.findViewById(R.id.text);
                        TextView title = (TextView) dialog.findViewById(R.id.title);

                        GradientDrawable shape = new GradientDrawable();
                        // Only the top corners are rounded (18), so the coloured title forms the
                        // dialog's top edge.
                        shape.setCornerRadii(new float[]{18, 18, 18, 18, 0, 0, 0, 0});
                        shape.setColor(Color.parseColor(baseColor));
                        title.setBackground(shape);

                        textView.setText(getResources().getString(R.string.are_sure_to_will_clear_all_item));

                        GradientDrawable shapes = new GradientDrawable();
                        shapes.setColor(Color.parseColor(baseColor));
                        shapes.setCornerRadius(10);

                        TextView yes = (TextView) dialog.findViewById(R.id.yes);
                        yes.setBackground(shapes);
                        TextView no = (TextView) dialog.findViewById(R.id.no);

                        yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming goes through toOutlet, which can also reset the
                                // table's customer count.
                                toOutlet();
                                dialog.dismiss();
                            }
                        });

                        no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        dialog.getWindow().setAttributes(lp);
                    } else {
                        toOutlet();
                    }
                } else {
                    toOutlet();
                }
            }
        });
        // Keeps the soft keyboard hidden when this screen opens.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        btnOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toOrder();
            }
        });
        btnCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                toCheckout();
            }
        });
        // In retail mode the outlet tab is removed, and order and checkout both get weight 4.5, so
        // they split the row equally. Both views share this one params object.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        param.weight = 4.5f;
        if (configManager.getRetail() == 1) {
            btnOutlet.setVisibility(View.GONE);
            btnOrder.setLayoutParams(param);
            layoutCheckout.setLayoutParams(param);
        }
    }

    @Override
    public void openConfirmActivity() {
        Intent intent = new Intent(MainActivity.this, ConfirmActivity.class);
        startActivity(intent);
    }

    /**
     * Returns from checkout to the order page and restyles the tabs to match.
     */
    @Override
    public void stopCheckout() {
        viewPager.setCurrentItem(1);
        toOrder();
    }

    @Override
    public void openAssignStaffActivity() {
        Intent intent = new Intent(MainActivity.this, AssignStaffActivity.class);
        startActivity(intent);
    }

    /**
     * Each tab method moves the pager and restyles all three buttons. The selected button gets
     * shapeSelected and white text; the others get a white background and grey (#707070) text.
     */
    public void toCheckout() {
        viewPager.setCurrentItem(2);
        btnCheckout.setBackground(shapeSelected);
        btnOutlet.setBackgroundColor(Color.parseColor("#ffffff"));
        btnOrder.setBackgroundColor(Color.parseColor("#ffffff"));
        btnOutlet.setTextColor(Color.parseColor("#707070"));
        btnOrder.setTextColor(Color.parseColor("#707070"));
        btnCheckout.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * Page 1 is the order fragment in tabData.
     */
    public void toOrder() {
        viewPager.setCurrentItem(1);
        btnOrder.setBackground(shapeSelected);
        btnOutlet.setBackgroundColor(Color.parseColor("#ffffff"));
        btnCheckout.setBackgroundColor(Color.parseColor("#ffffff"));
        btnOutlet.setTextColor(Color.parseColor("#707070"));
        btnOrder.setTextColor(Color.parseColor("#ffffff"));
        btnCheckout.setTextColor(Color.parseColor("#707070"));
    }

    /**
     * Unlike the other tab methods, this one also calls addNumCustomer(1, saved table id) when the
     * saved busy flag is 0. That happens before the pager moves to page 0.
     */
    public void toOutlet() {
        btnOutlet.setBackground(shapeSelected);
        btnOrder.setBackgroundColor(Color.parseColor("#ffffff"));
        btnCheckout.setBackgroundColor(Color.parseColor("#ffffff"));
        btnOutlet.setTextColor(Color.parseColor("#ffffff"));
        btnOrder.setTextColor(Color.parseColor("#707070"));
        btnCheckout.setTextColor(Color.parseColor("#707070"));
        if (userManager.getBusy() == 0) {
            presenter.addNumCustomer(1, userManager.getTableId());
        }
        viewPager.setCurrentItem(0);
    }

    /**
     * Saves the chosen table's name, id, busy flag and customer count. Later checks read these
     * back: btnOutlet's table id test and toOutlet's busy test. It then moves to the order page.
     */
    @Override
    public void getTableData(String tableId, String tableName, int busy, int numCustomer) {
        userManager.saveTable(tableName, tableId, busy, numCustomer);
        toOrder();
    }

    @Override
    public void getChangeItem() {
        toOrder();
    }

    /**
     * count + "" turns the int into text, which btnOutlet's listener later compares with "0".
     */
    @Override
    public void getItemCount(int count) {
        tvCount.setText(count + "");
    }

    @Override
    public void finishCheckout() {
        toCheckout();
    }

    /**
     * Builds the account menu dialog, with links to the report and the invoice list, open or close
     * shift, and logout. Logging out happens only through btnLogout, and each action dismisses the
     * dialog first.
     */
    @Override
    public void logout() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.cu_order_acc_dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView btnClose = (ImageView) dialog.findViewById(R.id.btnClose);
        Button btnLogout = (Button) dialog.findViewById(R.id.btnLogout);
        TextView tv_view_report = dialog.findViewById(R.id.tvCurrentUser);
        TextView tv_list_invoice = dialog.findViewById(R.id.tvListInvoice);
        Button btn_close_shift = dialog.findViewById(R.id.btn_close_shift);
        Guideline guide_line = dialog.findViewById(R.id.guide_line);
        // The view with id tvCurrentUser is used as the report link here and is relabelled to
        // match.
        tv_view_report.setText(R.string.view_report);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(10);
        drawable.setColor(Color.parseColor("#ED1F24"));
        btnLogout.setBackground(drawable);
        btn_close_shift.setBackground(Constant.getBackgroundRadius(10, Constant.getBaseColor(this)));
        tv_view_report.setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(this, RestaurantReportActivity.class));
        });
        tv_list_invoice.setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(this, AllInvoicesActivity.class));
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the saved user data, then opens login with NEW_TASK|CLEAR_TASK, which
                // drops the whole back stack so back cannot return to this screen.
                userManager.clearSharePreference();
                dialog.dismiss();
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        // When the tender flag is not 1, the shift button is hidden and the guideline moves to the
        // far end (1F is 100%).
        if (configManager.getTender() != 1) {
            btn_close_shift.setVisibility(View.GONE);
            guide_line.setGuidelinePercent(1F);
        }
        // An empty saved shift means none is open, so the button offers to open one.
        if (userManager.getShift().equals("")) {
            btn_close_shift.setText(getResources().getString(R.string.open_shift));
        } else {
            btn_close_shift.setText(getResources().getString(R.string.close_shift));
        }
        btn_close_shift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen by comparing the button's current label with the open_shift
                // string, so the label set above acts as the state. Opening a shift shows a
                // loading dialog and fetches the shift details for the configured location;
                // getShiftDetail or onError hides it again.
                if (btn_close_shift.getText().toString().equals(getResources().getString(R.string.open_shift))) {
                    CustomDialog.showLoading(MainActivity.this);
                    shiftPresenter.getShiftDetail(configManager.getLocationId());
                } else {
                    startActivity(new Intent(MainActivity.this, CloseShiftActivity.class));
                }
                dialog.dismiss();
            }
        });
        dialog.show();
        // The full-width attributes are applied only now that the dialog is shown.
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Back never leaves this screen directly; it always opens the menu dialog.
     */
    @Override
    public void onBackPressed() {
        logout();
    }

    /**
     * Casts the reply to AddNumCustomerResponse, so a reply of any other type throws
     * ClassCastException.
     */
    @Override
    public <E> void addNumCustomerSuccess(E data) {
        AddNumCustomerResponse response = (AddNumCustomerResponse) data;
    }

    @Override
    public void addNumCustomerFail(String mess) {

    }

    /**
     * These view-contract loading hooks do nothing. Shift requests show and hide CustomDialog
     * directly instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Trace: a disconnect shows the red banner and sets the flag to true. The next connected
     * report shows the green banner for 1.5 s and resets the flag to false. Further connected
     * reports do nothing.
     */
    protected void checkInternet() {
        Tovuti.from(this).monitor(new Monitor.ConnectivityListener() {
            @Override
            public void onConnectivityChanged(int connectionType, boolean isConnected, boolean isFast) {
                if (isConnected) {
                    if (showConnected) {
                        internetConnected();
                        showConnected = false;
                    }
                } else {
                    internetDisconnected();
                    showConnected = true;
                }
            }
        });
    }

    /**
     * The hide is posted 1500 ms later on a Handler tied to the calling thread's looper.
     */
    protected void internetConnected() {
        tvInternet.setText("Internet connected");
        tvInternet.setBackgroundColor(getResources().getColor(R.color.main_green_color));
        tvInternet.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvInternet.setVisibility(View.GONE);

            }
        }, 1500L);
    }

    /**
     * The red banner stays visible until a reconnect replaces it.
     */
    protected void internetDisconnected() {
        tvInternet.setText("No internet connection");
        tvInternet.setBackgroundColor(getResources().getColor(R.color.red));
        tvInternet.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the open-shift dialog only when both the data and its shift are present. A missing
     * shift shows a toast, and missing data does nothing. The loading dialog is hidden after
     * either outcome.
     */
    @Override
    public <E> void getShiftDetail(E data) {
        ShiftDetail response = (ShiftDetail) data;
        if (response.getData() != null) {
            if (response.getData().getShift() != null) {
                OpenShiftDialog.OpenShift(response, MainActivity.this, null);
            } else Toast.makeText(this, "Shift not available!", Toast.LENGTH_SHORT).show();
        }
        CustomDialog.hideLoading();
    }

    /**
     * Stores the returned data as the current shift before checking it. An empty result therefore
     * leaves the saved shift empty, and the menu will offer "open shift" again.
     */
    @Override
    public <E> void addOpenShift(E data) {
        CustomDialog.hideLoading();
        DefaultResponse response = (DefaultResponse) data;
        userManager.setShift(response.getData());
        OpenShiftDialog.dismissDialog();
        if (!response.getData().equals(""))
            Toast.makeText(MainActivity.this, "Open shift successfully", Toast.LENGTH_SHORT).show();
        else Toast.makeText(MainActivity.this, "Open shift failed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides any loading dialog and shows the error message.
     */
    @Override
    public void onError(String mess) {
        CustomDialog.hideLoading();
        Toast.makeText(this, mess, Toast.LENGTH_SHORT).show();
    }

    /**
     * OpenShiftCallBack entry point that sends the entered shift to the presenter. The reply
     * arrives in addOpenShift or onError, and both hide the loading dialog shown here.
     */
    @Override
    public void openShift(AddShift addShift) {
        CustomDialog.showLoading(this);
        shiftPresenter.addOpenShift(addShift);
    }
}
