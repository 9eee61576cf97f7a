/*
 * Attaches a ReportMainCategoryAdapter.ViewHolder's tvMainCategory field to the text view with id
 * report_main_category in a source, and clears it again. bind does the lookup at once through
 * InnerUnbinder; unbind nulls both the field and its own target, so a second unbind throws
 * IllegalStateException.
 */
package ecom.balancika.com.android_pos.screen.retail.fragment.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class ReportMainCategoryAdapter$ViewHolder$$ViewBinder<T extends ReportMainCategoryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ReportMainCategoryAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvMainCategory = finder.findRequiredViewAsType(source, R.id.report_main_category, "field 'tvMainCategory'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvMainCategory = null;

      this.target = null;
    }
  }
}
