/*
 * Shows a ReportFragment inside R.id.view_container and closes the screen when its back button is
 * pressed.
 */
package ecom.balancika.com.android_pos.screen.restaurant_report;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.retail.fragment.ReportFragment;
import ecom.balancika.com.android_pos.util.CustomDialog;

public class RestaurantReportActivity extends AppCompatActivity {
    FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant_report);
        // Binding has to follow setContentView, because it looks up btn_back in the inflated
        // layout to wire it to backScreen.
        ButterKnife.bind(this);

        // The loading dialog is shown before the report is attached, and nothing in this class
        // hides it.
        CustomDialog.showLoading(this);
        fm = getSupportFragmentManager();
        fm.beginTransaction().add(R.id.view_container,new ReportFragment()).show(new ReportFragment()).commit();

    }

    // bound to R.id.btn_back by RestaurantReportActivity$$ViewBinder
    public void backScreen(){
        finish();
    }
}
