/*
 * Connects PreviewCloseShiftActivity's bound fields and click methods to views in its layout. bind
 * creates an InnerUnbinder whose constructor does every lookup at once, and unbind reverses them.
 * Each lookup is required, so a missing id throws and the quoted description names the field or
 * method. The two clickable views are remembered only so that their listeners can be removed
 * later.
 */
package ecom.balancika.com.android_pos.screen.preview_close_shift;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.util.MyListView;

/**
 * Binds eight views and two click handlers: btn_confirm is a field and closes the shift, btn_back
 * only finishes the screen.
 */
public class PreviewCloseShiftActivity$$ViewBinder<T extends PreviewCloseShiftActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Binding happens right here, and the returned Unbinder is the only handle for undoing it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PreviewCloseShiftActivity> implements Unbinder {
    protected T target;

    /**
     * Kept because unbind must clear its listener; btn_back has no field on the activity, so
     * viewBack is its only reference.
     */
    private View viewConfirm;

    private View viewBack;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvShiftName = finder.findRequiredViewAsType(source, R.id.tv_shift_name, "field 'tvShiftName'", TextView.class);
      target.tvShiftId = finder.findRequiredViewAsType(source, R.id.tv_shift_id, "field 'tvShiftId'", TextView.class);
      target.tvOpenShift = finder.findRequiredViewAsType(source, R.id.tv_open_shift, "field 'tvOpenShift'", TextView.class);
      target.tvOpenDate = finder.findRequiredViewAsType(source, R.id.tv_open_date, "field 'tvOpenDate'", TextView.class);
      target.lvCashIn = finder.findRequiredViewAsType(source, R.id.lv_cash_in, "field 'lvCashIn'", MyListView.class);
      target.lvMoney = finder.findRequiredViewAsType(source, R.id.lv_money, "field 'lvMoney'", MyListView.class);
      target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
      // A single lookup serves both the field and the click handler, which is why the description
      // names both.
      view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'closeShift'");
      target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
      viewConfirm = view;
      // ButterKnife's debouncing listener ignores further taps until its re-enable post has run on
      // the main thread, which filters out an immediate double tap on confirm.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.closeShift();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_back, "method 'finishScreen'");
      viewBack = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.finishScreen();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvShiftName = null;
      target.tvShiftId = null;
      target.tvOpenShift = null;
      target.tvOpenDate = null;
      target.lvCashIn = null;
      target.lvMoney = null;
      target.tvTotal = null;
      target.btnConfirm = null;

      // Removing the listeners drops the anonymous classes that capture target, so the views no
      // longer reach the activity.
      viewConfirm.setOnClickListener(null);
      viewConfirm = null;
      viewBack.setOnClickListener(null);
      viewBack = null;

      this.target = null;
    }
  }
}
