/*
 * Binds each view field of a PaymentActivity to the widget with the matching id in the source, and
 * routes clicks on the kitchen button to printToKitchen. bind only creates an InnerUnbinder, and
 * its constructor does every lookup at once. unbind later clears those same fields and the
 * listener, so it belongs after bind and may run only once. The kitchen view is also kept inside
 * the unbinder, so its listener can still be removed after the activity's own field has been
 * cleared.
 */
package ecom.balancika.com.android_pos.screen.payment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class PaymentActivity$$ViewBinder<T extends PaymentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run inside the constructor, so a missing or wrongly typed view fails here,
    // before the activity reads any field.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target so unbind can clear its fields; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends PaymentActivity> implements Unbinder {
    protected T target;

    /**
     * Held apart from target.btnKitchen because unbind nulls the activity field before it removes
     * the listener.
     */
    private View btnKitchenView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType finds and casts in one step; the quoted text names the field in the
      // error raised when the id is absent or has another type.
      target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_item_total, "field 'tvTotal'", TextView.class);
      target.tvDiscount = finder.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
      target.tvTax = finder.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", TextView.class);
      target.grandTotal = finder.findRequiredViewAsType(source, R.id.grand_total, "field 'grandTotal'", TextView.class);
      target.back = finder.findRequiredViewAsType(source, R.id.back_pay, "field 'back'", Button.class);
      target.pay = finder.findRequiredViewAsType(source, R.id.pay, "field 'pay'", Button.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view_payment, "field 'recyclerView'", RecyclerView.class);
      target.txt_total = finder.findRequiredViewAsType(source, R.id.txt_total, "field 'txt_total'", TextView.class);
      target.price = finder.findRequiredViewAsType(source, R.id.total_payment, "field 'price'", TextView.class);
      target.recycler_view_change_amount = finder.findRequiredViewAsType(source, R.id.recycler_view_change_amount, "field 'recycler_view_change_amount'", RecyclerView.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progress_bar_payment, "field 'progressBar'", ProgressBar.class);
      target.total = finder.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
      target.printReport = finder.findRequiredViewAsType(source, R.id.btnPrint, "field 'printReport'", ImageView.class);
      target.image = finder.findRequiredViewAsType(source, R.id.image_print, "field 'image'", ImageView.class);
      target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
      target.blcServiceCharge = finder.findRequiredViewAsType(source, R.id.blc_service_charge, "field 'blcServiceCharge'", LinearLayout.class);
      target.tvSvc = finder.findRequiredViewAsType(source, R.id.tv_svc, "field 'tvSvc'", TextView.class);
      // The kitchen view is looked up once and used twice: cast into the field and given the click
      // listener.
      view = finder.findRequiredView(source, R.id.btn_kitchen, "field 'btnKitchen' and method 'printToKitchen'");
      target.btnKitchen = finder.castView(view, R.id.btn_kitchen, "field 'btnKitchen'");
      btnKitchenView = view;
      // The debouncing listener ignores clicks that arrive before its re-enable has run on the
      // main thread, so a quick double tap calls printToKitchen once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.printToKitchen();
        }
      });
      target.tvError = finder.findRequiredViewAsType(source, R.id.msg_error, "field 'tvError'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of quietly working on a cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.tvTotal = null;
      target.tvDiscount = null;
      target.tvTax = null;
      target.grandTotal = null;
      target.back = null;
      target.pay = null;
      target.recyclerView = null;
      target.txt_total = null;
      target.price = null;
      target.recycler_view_change_amount = null;
      target.progressBar = null;
      target.total = null;
      target.printReport = null;
      target.image = null;
      target.nestedScrollView = null;
      target.blcServiceCharge = null;
      target.tvSvc = null;
      target.btnKitchen = null;
      target.tvError = null;

      // Removing the listener drops the anonymous class's reference to the target, so the activity
      // is no longer held through the button.
      btnKitchenView.setOnClickListener(null);
      btnKitchenView = null;

      // Clearing the target last makes any later unbind hit the check above.
      this.target = null;
    }
  }
}
