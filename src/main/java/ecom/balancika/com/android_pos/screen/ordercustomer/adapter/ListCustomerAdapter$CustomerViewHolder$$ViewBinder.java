/*
 * Wires a customer row's views into its holder. bind returns an unbinder whose constructor finds
 * the id, name, telephone and edit views in the row by resource id and assigns them to the
 * holder's fields. unbind clears those fields again.
 */
package ecom.balancika.com.android_pos.screen.ordercustomer.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class ListCustomerAdapter$CustomerViewHolder$$ViewBinder<T extends ListCustomerAdapter.CustomerViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ListCustomerAdapter.CustomerViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed, so a missing view or one of another class fails here;
      // the quoted field text names the field in that error.
      target.customerId = finder.findRequiredViewAsType(source, R.id.txt_customerId, "field 'customerId'", TextView.class);
      target.customerName = finder.findRequiredViewAsType(source, R.id.txt_customer, "field 'customerName'", TextView.class);
      target.customerTel = finder.findRequiredViewAsType(source, R.id.txt_customer_tel, "field 'customerTel'", TextView.class);
      target.btnEdit = finder.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.customerId = null;
      target.customerName = null;
      target.customerTel = null;
      target.btnEdit = null;

      this.target = null;
    }
  }
}
