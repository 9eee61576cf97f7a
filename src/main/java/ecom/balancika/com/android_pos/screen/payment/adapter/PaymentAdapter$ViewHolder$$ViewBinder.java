/*
 * Wires a payment row's views into its holder. The unbinder's constructor finds the currency and
 * price text views and the row's ConstraintLayout by resource id and assigns them, and unbind
 * nulls all three.
 */
package ecom.balancika.com.android_pos.screen.payment.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class PaymentAdapter$ViewHolder$$ViewBinder<T extends PaymentAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PaymentAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.currency = finder.findRequiredViewAsType(source, R.id.payment_currency, "field 'currency'", TextView.class);
      target.price = finder.findRequiredViewAsType(source, R.id.payment_price, "field 'price'", TextView.class);
      // The lookup is typed as ConstraintLayout, so the payment_lay view must be one for it to
      // succeed.
      target.layout = finder.findRequiredViewAsType(source, R.id.payment_lay, "field 'layout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.currency = null;
      target.price = null;
      target.layout = null;

      this.target = null;
    }
  }
}
