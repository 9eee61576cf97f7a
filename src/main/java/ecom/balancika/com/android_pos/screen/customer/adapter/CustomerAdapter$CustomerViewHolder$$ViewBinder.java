/*
 * Binds the four TextView fields of a CustomerAdapter.CustomerViewHolder from its item view and
 * clears them again. ButterKnife.bind in the holder's constructor hands the work to bind, which
 * returns an InnerUnbinder that does all the lookups at once.
 */
package ecom.balancika.com.android_pos.screen.customer.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class CustomerAdapter$CustomerViewHolder$$ViewBinder<T extends CustomerAdapter.CustomerViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CustomerAdapter.CustomerViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails if the id is absent from the row layout or the view is not a TextView,
      // and the quoted field name goes into the error.
      target.priceCode = finder.findRequiredViewAsType(source, R.id.txt_pricecode, "field 'priceCode'", TextView.class);
      target.customer = finder.findRequiredViewAsType(source, R.id.txt_customer, "field 'customer'", TextView.class);
      target.customerId = finder.findRequiredViewAsType(source, R.id.txt_customer_code, "field 'customerId'", TextView.class);
      target.currency = finder.findRequiredViewAsType(source, R.id.txt_currency, "field 'currency'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws, so unbinding works only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.priceCode = null;
      target.customer = null;
      target.customerId = null;
      target.currency = null;

      this.target = null;
    }
  }
}
