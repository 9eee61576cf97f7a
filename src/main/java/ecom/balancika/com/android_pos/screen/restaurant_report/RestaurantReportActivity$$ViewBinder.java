/*
 * Binds RestaurantReportActivity's back button to backScreen and later undoes that binding. bind
 * returns an InnerUnbinder. Its constructor finds R.id.btn_back in the given source, keeps that
 * view in view2131361926 and attaches a debouncing click listener to it. unbind removes the
 * listener and drops both references.
 */
package ecom.balancika.com.android_pos.screen.restaurant_report;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class RestaurantReportActivity$$ViewBinder<T extends RestaurantReportActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RestaurantReportActivity> implements Unbinder {
    protected T target;

    private View view2131361926;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws when btn_back is absent, so activity_restaurant_report must
      // contain that id.
      view = finder.findRequiredView(source, R.id.btn_back, "method 'backScreen'");
      view2131361926 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.backScreen();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind sets target to null, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      view2131361926.setOnClickListener(null);
      view2131361926 = null;

      this.target = null;
    }
  }
}
