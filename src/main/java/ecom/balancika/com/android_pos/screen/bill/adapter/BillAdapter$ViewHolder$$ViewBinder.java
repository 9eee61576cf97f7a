/*
 * Binds the single bill button of a BillAdapter.ViewHolder. bind() creates an InnerUnbinder whose
 * constructor finds the required TextView R.id.btBill in the source and stores it on the holder.
 * unbind() clears that field and the stored target, so a second call throws IllegalStateException.
 */
package ecom.balancika.com.android_pos.screen.bill.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class BillAdapter$ViewHolder$$ViewBinder<T extends BillAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BillAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.btBill = finder.findRequiredViewAsType(source, R.id.btBill, "field 'btBill'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btBill = null;

      this.target = null;
    }
  }
}
