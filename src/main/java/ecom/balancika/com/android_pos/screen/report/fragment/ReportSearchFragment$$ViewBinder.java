/*
 * Binds the report search fragment's views to its fields and wires the criteria header's click to
 * its toggle method, using ButterKnife's Finder to look each view up by id. bind creates an
 * InnerUnbinder, whose constructor does all the lookups at once and keeps the target plus the one
 * view that has a listener. unbind reverses this: it nulls every bound field, detaches that
 * listener and marks itself cleared, so it may run only once per bind.
 */
package ecom.balancika.com.android_pos.screen.report.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

/**
 * Entry point ButterKnife calls with the fragment and its root view; all work is done in the
 * InnerUnbinder constructor.
 */
public class ReportSearchFragment$$ViewBinder<T extends ReportSearchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Owns the link between the fragment and its views for one bind; the target field doubles as the
   * "still bound" flag.
   */
  protected static class InnerUnbinder<T extends ReportSearchFragment> implements Unbinder {
    protected T target;

    /**
     * Kept separately because the fragment's own field is nulled on unbind, yet the listener still
     * has to be removed from this view.
     */
    private View blockCriteriaView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails with an error naming the field if the id is missing from the
      // layout or has the wrong view type.
      target.spReportName = finder.findRequiredViewAsType(source, R.id.sp_report_name, "field 'spReportName'", Spinner.class);
      target.spSortBy = finder.findRequiredViewAsType(source, R.id.sp_sort_by, "field 'spSortBy'", Spinner.class);
      target.spDate = finder.findRequiredViewAsType(source, R.id.date_spinner, "field 'spDate'", Spinner.class);
      target.spStatus = finder.findRequiredViewAsType(source, R.id.status_spinner, "field 'spStatus'", Spinner.class);
      target.spType = finder.findRequiredViewAsType(source, R.id.type_spinner, "field 'spType'", Spinner.class);
      // One lookup serves both the field and the click handler, so its description names both.
      View view = finder.findRequiredView(source, R.id.block_criteria, "field 'blockCriteria' and method 'clickCriteria'");
      target.blockCriteria = (ConstraintLayout) finder.castView(view, R.id.block_criteria, "field 'blockCriteria'");
      blockCriteriaView = view;
      // The click is forwarded to the fragment's clickCriteria, which toggles the criteria panel.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.clickCriteria();
        }
      });
      target.tvCriteria = finder.findRequiredViewAsType(source, R.id.tv_criteria, "field 'tvCriteria'", TextView.class);
      target.criteriaContent = finder.findRequiredViewAsType(source, R.id.view_keep_scroll_criteria, "field 'criteriaContent'", ConstraintLayout.class);
      target.tvFrom = finder.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
      target.tvTo = finder.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
      target.swForeignCurrency = finder.findRequiredViewAsType(source, R.id.sw_foreign_currency, "field 'swForeignCurrency'", Switch.class);
      target.swAtoZ = finder.findRequiredViewAsType(source, R.id.sw_a_to_z, "field 'swAtoZ'", Switch.class);
      target.tvTypeLabel = finder.findRequiredViewAsType(source, R.id.text_type_label, "field 'tvTypeLabel'", TextView.class);
      target.spTypeBlock = finder.findRequiredViewAsType(source, R.id.spinner_type, "field 'spTypeBlock'", LinearLayout.class);
      target.tvStatusLabel = finder.findRequiredViewAsType(source, R.id.text_status_label, "field 'tvStatusLabel'", TextView.class);
      target.spStatusBlock = finder.findRequiredViewAsType(source, R.id.spinner_status, "field 'spStatusBlock'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind without a new bind is rejected here, not silently ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.spReportName = null;
      target.spSortBy = null;
      target.spDate = null;
      target.spStatus = null;
      target.spType = null;
      target.blockCriteria = null;
      target.tvCriteria = null;
      target.criteriaContent = null;
      target.tvFrom = null;
      target.tvTo = null;
      target.swForeignCurrency = null;
      target.swAtoZ = null;
      target.tvTypeLabel = null;
      target.spTypeBlock = null;
      target.tvStatusLabel = null;
      target.spStatusBlock = null;

      // Removing the listener drops the anonymous class's reference to the target, so the fragment
      // is no longer held by its view.
      blockCriteriaView.setOnClickListener(null);
      blockCriteriaView = null;

      // Clearing target last marks this unbinder as used.
      this.target = null;
    }
  }
}
