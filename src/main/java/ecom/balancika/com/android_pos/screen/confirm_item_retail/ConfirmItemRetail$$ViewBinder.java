/*
 * Wires the ConfirmItemRetail screen's view fields and click handlers to the views found in a
 * layout source, and undoes that wiring later. bind creates an InnerUnbinder, and its constructor
 * does all the work. It looks up each required view by id, assigns it to the target's field, and
 * attaches listeners that call the target's checkout, getDiscount, clearAll and eventBack methods.
 * The unbinder keeps the target and the four clickable views so that unbind can null the fields,
 * detach the listeners and drop every reference, and it can run only once.
 */
package ecom.balancika.com.android_pos.screen.confirm_item_retail;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class ConfirmItemRetail$$ViewBinder<T extends ConfirmItemRetail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each call returns a new unbinder for this target, and the views are bound as soon as that
    // object is constructed.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ConfirmItemRetail> implements Unbinder {
    protected T target;

    /**
     * Holds the discount button so unbind can remove its listener; the other three view fields do
     * the same for the finish, clear-all and back buttons.
     */
    private View view2131361944;

    private View view2131361952;

    private View view2131361932;

    private View view2131361926;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.rvRetailItem = finder.findRequiredViewAsType(source, R.id.rv_retail_item, "field 'rvRetailItem'", RecyclerView.class);
      target.tvCustomerId = finder.findRequiredViewAsType(source, R.id.cutomer_id, "field 'tvCustomerId'", TextView.class);
      target.tvCurrentDate = finder.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tvCurrentDate'", TextView.class);
      target.tvTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      // The finish button is looked up once as a plain View so the same instance can be cast into
      // btnConfirm and also carry the checkout listener.
      view2131361952 = finder.findRequiredView(source, R.id.btn_finish, "field 'btnConfirm' and method 'checkout'");
      target.btnConfirm = (TextView) finder.castView(view2131361952, R.id.btn_finish, "field 'btnConfirm'");
      // The debouncing listener filters rapid repeated taps, so one burst of clicks does not start
      // checkout several times.
      view2131361952.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.checkout();
        }
      });
      target.errorMsg = finder.findRequiredViewAsType(source, R.id.error_msg, "field 'errorMsg'", TextView.class);
      view2131361944 = finder.findRequiredView(source, R.id.btn_discount, "method 'getDiscount'");
      view2131361944.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getDiscount();
        }
      });
      view2131361932 = finder.findRequiredView(source, R.id.btn_clear_all, "method 'clearAll'");
      view2131361932.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clearAll();
        }
      });
      view2131361926 = finder.findRequiredView(source, R.id.btn_back, "method 'eventBack'");
      view2131361926.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.eventBack();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here because the first one cleared the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rvRetailItem = null;
      target.tvCustomerId = null;
      target.tvCurrentDate = null;
      target.tvTotalPrice = null;
      target.toolbar = null;
      target.btnConfirm = null;
      target.errorMsg = null;

      // Listeners are removed before the views are dropped, so the views stop holding the target
      // through the anonymous listener objects.
      view2131361952.setOnClickListener(null);
      view2131361952 = null;
      view2131361944.setOnClickListener(null);
      view2131361944 = null;
      view2131361932.setOnClickListener(null);
      view2131361932 = null;
      view2131361926.setOnClickListener(null);
      view2131361926 = null;

      this.target = null;
    }
  }
}
