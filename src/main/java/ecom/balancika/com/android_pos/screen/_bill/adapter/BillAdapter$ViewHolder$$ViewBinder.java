/*
 * Takes the bill button TextView from an inflated row, stores it in a BillAdapter.ViewHolder, and
 * clears it again later. bind only creates the InnerUnbinder, whose constructor does the lookup,
 * so the field is already set when bind returns.
 */
package ecom.balancika.com.android_pos.screen._bill.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class BillAdapter$ViewHolder$$ViewBinder<T extends BillAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BillAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.btBill = finder.findRequiredViewAsType(source, R.id.btBill, "field 'btBill'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The first unbind drops the target reference, so a second call on the same unbinder throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btBill = null;

      this.target = null;
    }
  }
}
