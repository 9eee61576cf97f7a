/*
 * Attaches a ReportCategoryAdapter.ViewHolder's text view and row layout to the views with ids
 * tv_report_category and report_row found in a source, and detaches them later. bind builds an
 * InnerUnbinder, which does both lookups at once; its unbind clears both fields and can succeed
 * only once per bind.
 */
package ecom.balancika.com.android_pos.screen.retail.fragment.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class ReportCategoryAdapter$ViewHolder$$ViewBinder<T extends ReportCategoryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ReportCategoryAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvReportCategory = finder.findRequiredViewAsType(source, R.id.tv_report_category, "field 'tvReportCategory'", TextView.class);
      target.btnRow = finder.findRequiredViewAsType(source, R.id.report_row, "field 'btnRow'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws rather than passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvReportCategory = null;
      target.btnRow = null;

      this.target = null;
    }
  }
}
