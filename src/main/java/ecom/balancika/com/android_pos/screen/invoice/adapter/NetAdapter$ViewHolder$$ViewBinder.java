/*
 * Links the three TextView fields of NetAdapter.ViewHolder to views in a row and unlinks them
 * later. bind returns an InnerUnbinder, and its constructor finds each view by id and stores it on
 * the holder. unbind sets the same fields back to null.
 */
package ecom.balancika.com.android_pos.screen.invoice.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class NetAdapter$ViewHolder$$ViewBinder<T extends NetAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NetAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // net_amount is bound to R.id.currency. Each lookup is required, so the row layout must
      // contain all three ids as TextViews, or findRequiredViewAsType throws.
      target.net_amount = finder.findRequiredViewAsType(source, R.id.currency, "field 'net_amount'", TextView.class);
      target.type = finder.findRequiredViewAsType(source, R.id.currency_type, "field 'type'", TextView.class);
      target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first one set target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.net_amount = null;
      target.type = null;
      target.price = null;

      this.target = null;
    }
  }
}
