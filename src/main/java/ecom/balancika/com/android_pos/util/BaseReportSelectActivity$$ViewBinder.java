/*
 * Binds the tab layout and view pager of a BaseReportSelectActivity and wires the back, clear,
 * preview and download buttons to its matching methods. The buttons use debouncing listeners that
 * drop rapid repeat taps. Unbind nulls the two fields, detaches all four listeners and drops the
 * button references, and it may run only once.
 */
package ecom.balancika.com.android_pos.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;

import ecom.balancika.com.android_pos.R;

public class BaseReportSelectActivity$$ViewBinder<T extends BaseReportSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BaseReportSelectActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the back button so unbind can remove its listener; the next three fields do the same
     * for clear, preview and download.
     */
    private View view2131361926;

    private View view2131361931;

    private View view2131361967;

    private View view2131361949;

    /**
     * The target is final so the anonymous listeners can capture it.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
      // Throws if the layout has no back button; the message names the method that would be wired.
      view2131361926 = finder.findRequiredView(source, R.id.btn_back, "method 'backScreen'");
      view2131361926.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Each listener only forwards to one activity method, so behaviour changes belong in the
          // activity.
          target.backScreen();
        }
      });
      view2131361931 = finder.findRequiredView(source, R.id.btn_clear, "method 'clear'");
      view2131361931.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clear();
        }
      });
      view2131361967 = finder.findRequiredView(source, R.id.btn_preview, "method 'clickPreview'");
      view2131361967.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickPreview();
        }
      });
      view2131361949 = finder.findRequiredView(source, R.id.btn_download, "method 'clickDownload'");
      view2131361949.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickDownload();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end, so a second unbind fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tabLayout = null;
      target.viewPager = null;

      // Listeners are detached before the references are dropped, so the buttons no longer hold
      // the activity.
      view2131361926.setOnClickListener(null);
      view2131361926 = null;
      view2131361931.setOnClickListener(null);
      view2131361931 = null;
      view2131361967.setOnClickListener(null);
      view2131361967 = null;
      view2131361949.setOnClickListener(null);
      view2131361949 = null;

      this.target = null;
    }
  }
}
