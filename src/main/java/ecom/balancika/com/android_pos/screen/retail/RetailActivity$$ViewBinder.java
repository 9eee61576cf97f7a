/*
 * Wires RetailActivity's views and click handlers, then releases them. The InnerUnbinder
 * constructor fills the activity's drawerLayout, toolbar, navigationView, btnScan, searchBlock and
 * lblReport fields from the source. It also attaches debouncing click listeners that call
 * gotoScanProduct, searchItem and clickLogout, and keeps those three clicked views in its own
 * fields so unbind can detach them. unbind sets the activity fields and its own references to
 * null, so the activity must not use those views after that.
 */
package ecom.balancika.com.android_pos.screen.retail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.navigation.NavigationView;

import ecom.balancika.com.android_pos.R;

public class RetailActivity$$ViewBinder<T extends RetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RetailActivity> implements Unbinder {
    protected T target;

    private View view2131361975;

    private View view2131361976;

    private View view2131361958;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup throws when its id is missing, so every id used here must exist in
      // activity_retail.
      target.drawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.navigation_toolbar, "field 'toolbar'", Toolbar.class);
      target.navigationView = finder.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
      // btn_scan is both a field and a click target. The view is found once, cast into btnScan and
      // also kept for the listener.
      view = finder.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'gotoScanProduct'");
      target.btnScan = finder.castView(view, R.id.btn_scan, "field 'btnScan'");
      view2131361975 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.gotoScanProduct();
        }
      });
      target.searchBlock = finder.findRequiredViewAsType(source, R.id.search_block, "field 'searchBlock'", ConstraintLayout.class);
      target.lblReport = finder.findRequiredViewAsType(source, R.id.lbl_report, "field 'lblReport'", TextView.class);
      // btn_search and btn_logout only get click listeners, because the activity has no fields for
      // them.
      view = finder.findRequiredView(source, R.id.btn_search, "method 'searchItem'");
      view2131361976 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.searchItem();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_logout, "method 'clickLogout'");
      view2131361958 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.clickLogout();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind cleared target, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.drawerLayout = null;
      target.toolbar = null;
      target.navigationView = null;
      target.btnScan = null;
      target.searchBlock = null;
      target.lblReport = null;

      // Removing the listeners stops the views from keeping the activity reachable through their
      // click callbacks.
      view2131361975.setOnClickListener(null);
      view2131361975 = null;
      view2131361976.setOnClickListener(null);
      view2131361976 = null;
      view2131361958.setOnClickListener(null);
      view2131361958 = null;

      this.target = null;
    }
  }
}
