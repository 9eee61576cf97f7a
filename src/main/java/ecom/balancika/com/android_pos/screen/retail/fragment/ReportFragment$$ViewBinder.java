/*
 * ButterKnife binder for ReportFragment. bind returns an InnerUnbinder, whose constructor looks up
 * both RecyclerViews in the source and stores them in the fragment's fields. unbind sets those
 * fields back to null. Each unbinder can be cleared only once.
 */
package ecom.balancika.com.android_pos.screen.retail.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class ReportFragment$$ViewBinder<T extends ReportFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ReportFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws when the id is missing from the layout or the view is not a
      // RecyclerView. Its message names the target field.
      target.rvReportMainCategory = finder.findRequiredViewAsType(source, R.id.rv_report_main_category, "field 'rvReportMainCategory'", RecyclerView.class);
      target.rvReportSubCategory = finder.findRequiredViewAsType(source, R.id.rv_report_sub_category, "field 'rvReportSubCategory'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of the first unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rvReportMainCategory = null;
      target.rvReportSubCategory = null;

      this.target = null;
    }
  }
}
