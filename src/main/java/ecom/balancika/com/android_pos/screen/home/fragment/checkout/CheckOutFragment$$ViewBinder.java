/*
 * Looks up each view that a CheckOutFragment uses by its resource id and stores it in the
 * fragment's matching field, then clears those fields again on unbind. bind hands the work to an
 * InnerUnbinder, whose constructor does every lookup at once and keeps the target until unbind
 * runs.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.checkout;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class CheckOutFragment$$ViewBinder<T extends ecom.balancika.com.android_pos.screen.home.fragment.checkout.CheckOutFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The lookups run inside the constructor, so a required view missing from the source layout
    // makes this bind call fail, not some later access to the field.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound fragment so that unbind can null its view fields. A non-null target is also
   * what marks the bindings as still live.
   */
  protected static class InnerUnbinder<T extends ecom.balancika.com.android_pos.screen.home.fragment.checkout.CheckOutFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field description is used only in the error raised when the id is missing or
      // the view has a different type.
      target.recyclerView_checkout = finder.findRequiredViewAsType(source, R.id.checkout_recycler, "field 'recyclerView_checkout'", RecyclerView.class);
      target.spinner = finder.findRequiredViewAsType(source, R.id.bill_spinner, "field 'spinner'", Spinner.class);
      target.image_bill = finder.findRequiredViewAsType(source, R.id.image_bill, "field 'image_bill'", ImageView.class);
      target.btn_clear = finder.findRequiredViewAsType(source, R.id.btn_clear, "field 'btn_clear'", Button.class);
      target.image_transfer = finder.findRequiredViewAsType(source, R.id.image_transfer, "field 'image_transfer'", ImageView.class);
      target.total_price = finder.findRequiredViewAsType(source, R.id.total_price_checkout, "field 'total_price'", TextView.class);
      target.selectItem = finder.findRequiredViewAsType(source, R.id.selectItem, "field 'selectItem'", TextView.class);
      target.btnDiscount = finder.findRequiredViewAsType(source, R.id.btn_discount, "field 'btnDiscount'", ImageView.class);
      target.finish = finder.findRequiredViewAsType(source, R.id.finish, "field 'finish'", ImageView.class);
      target.tender = finder.findRequiredViewAsType(source, R.id.tender, "field 'tender'", ImageView.class);
      target.spinnerLayout = finder.findRequiredViewAsType(source, R.id.spinnerFrame, "field 'spinnerLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call ends up here, because the first call sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerView_checkout = null;
      target.spinner = null;
      target.image_bill = null;
      target.btn_clear = null;
      target.image_transfer = null;
      target.total_price = null;
      target.selectItem = null;
      target.btnDiscount = null;
      target.finish = null;
      target.tender = null;
      target.spinnerLayout = null;

      // Once the reference is cleared, any later unbind throws and the binder no longer holds the
      // fragment.
      this.target = null;
    }
  }
}
