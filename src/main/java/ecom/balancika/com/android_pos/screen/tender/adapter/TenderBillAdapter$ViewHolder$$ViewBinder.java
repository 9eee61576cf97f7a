/*
 * Binds the one bill label of a TenderBillAdapter row to its holder field and clears it again on
 * unbind.
 */
package ecom.balancika.com.android_pos.screen.tender.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class TenderBillAdapter$ViewHolder$$ViewBinder<T extends TenderBillAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each bind returns its own unbinder, which keeps the holder until unbind is called.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TenderBillAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Throws if the inflated row has no view with this id or the view is not a TextView; the
      // message names the field.
      target.btBill = finder.findRequiredViewAsType(source, R.id.btBill, "field 'btBill'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled on the first unbind, so a second call fails here instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btBill = null;

      this.target = null;
    }
  }
}
