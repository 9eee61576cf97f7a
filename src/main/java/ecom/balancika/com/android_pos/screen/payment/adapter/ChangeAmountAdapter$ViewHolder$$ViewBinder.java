/*
 * Wires a change-amount row's views into its holder. The unbinder's constructor finds the currency
 * and price text views by resource id and stores them in the holder, and unbind sets both back to
 * null.
 */
package ecom.balancika.com.android_pos.screen.payment.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class ChangeAmountAdapter$ViewHolder$$ViewBinder<T extends ChangeAmountAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChangeAmountAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A missing view, or one that is not a TextView, fails at this lookup.
      target.currency = finder.findRequiredViewAsType(source, R.id.change_amount_currency, "field 'currency'", TextView.class);
      target.price = finder.findRequiredViewAsType(source, R.id.change_amount_price, "field 'price'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws here because the first call already dropped target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.currency = null;
      target.price = null;

      this.target = null;
    }
  }
}
