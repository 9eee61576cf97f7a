/*
 * Binds and releases the six views of a TakeAwayAdapter.ViewHolder, one add container and five
 * text fields. bind returns an InnerUnbinder, whose constructor resolves each view id in the
 * source with findRequiredViewAsType and writes it to the holder. Binding fails there if an id is
 * missing or has a different view type. unbind nulls all six fields and then its own target
 * reference.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.outlet.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class TakeAwayAdapter$ViewHolder$$ViewBinder<T extends TakeAwayAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TakeAwayAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.btnAdd = finder.findRequiredViewAsType(source, R.id.cover_add, "field 'btnAdd'", ConstraintLayout.class);
      target.tvCustomerName = finder.findRequiredViewAsType(source, R.id.cust_name, "field 'tvCustomerName'", TextView.class);
      target.custTel = finder.findRequiredViewAsType(source, R.id.cust_tel, "field 'custTel'", TextView.class);
      target.custNo = finder.findRequiredViewAsType(source, R.id.cust_no, "field 'custNo'", TextView.class);
      target.custDate = finder.findRequiredViewAsType(source, R.id.cust_date, "field 'custDate'", TextView.class);
      target.custLocation = finder.findRequiredViewAsType(source, R.id.cust_location, "field 'custLocation'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Calling unbind twice throws, because target is cleared at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnAdd = null;
      target.tvCustomerName = null;
      target.custTel = null;
      target.custNo = null;
      target.custDate = null;
      target.custLocation = null;

      // Dropping the holder reference marks these bindings as cleared.
      this.target = null;
    }
  }
}
