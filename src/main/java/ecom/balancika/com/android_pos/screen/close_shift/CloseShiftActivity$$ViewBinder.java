/*
 * Connects CloseShiftActivity to its layout. The InnerUnbinder constructor assigns the required
 * container, the two RecyclerViews, the total label and the two buttons to the activity's fields.
 * It also attaches debounced click listeners that call gotoListInvoice, previewCloseShift and
 * finishScreen; the back button is looked up only for its listener. unbind() nulls the fields,
 * removes each listener from the view it kept, and clears the target, so a second call throws
 * IllegalStateException.
 */
package ecom.balancika.com.android_pos.screen.close_shift;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class CloseShiftActivity$$ViewBinder<T extends CloseShiftActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CloseShiftActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these three fields keeps one clickable view so that unbind() can detach its listener
     * later.
     */
    private View view2131361973;

    private View view2131361945;

    private View view2131361926;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.inputContainer = finder.findRequiredViewAsType(source, R.id.input_container, "field 'inputContainer'", LinearLayout.class);
      target.rvCurrency = finder.findRequiredViewAsType(source, R.id.rv_currency, "field 'rvCurrency'", RecyclerView.class);
      target.rvCurrencyItem = finder.findRequiredViewAsType(source, R.id.rv_currency_item, "field 'rvCurrencyItem'", RecyclerView.class);
      target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_item_total, "field 'tvTotal'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_report, "field 'btnReport' and method 'gotoListInvoice'");
      // castView casts the view found above to the field's declared type, here LinearLayout,
      // reusing the same lookup for both the field and the click listener.
      target.btnReport = finder.castView(view, R.id.btn_report, "field 'btnReport'");
      view2131361973 = view;
      // DebouncingOnClickListener ignores further clicks that arrive right after one has been
      // handled, which helps keep a fast double tap from opening the invoice list twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.gotoListInvoice();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'previewCloseShift'");
      target.btnDone = finder.castView(view, R.id.btn_done, "field 'btnDone'");
      view2131361945 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.previewCloseShift();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_back, "method 'finishScreen'");
      view2131361926 = view;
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
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.inputContainer = null;
      target.rvCurrency = null;
      target.rvCurrencyItem = null;
      target.tvTotal = null;
      target.btnReport = null;
      target.btnDone = null;

      // Removing the listeners drops their references to the activity, which they captured through
      // target.
      view2131361973.setOnClickListener(null);
      view2131361973 = null;
      view2131361945.setOnClickListener(null);
      view2131361945 = null;
      view2131361926.setOnClickListener(null);
      view2131361926 = null;

      this.target = null;
    }
  }
}
