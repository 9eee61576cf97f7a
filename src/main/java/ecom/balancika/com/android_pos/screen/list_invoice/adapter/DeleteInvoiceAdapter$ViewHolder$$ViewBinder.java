/*
 * Looks up the ten views of a DeleteInvoiceAdapter row by id, stores them in the holder's fields,
 * and clears them on unbind. bind returns an InnerUnbinder whose constructor does every lookup at
 * once, so the holder's fields are usable as soon as bind returns. unbind sets each field to null
 * and then drops its own target reference. Any later unbind then fails fast.
 */
package ecom.balancika.com.android_pos.screen.list_invoice.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class DeleteInvoiceAdapter$ViewHolder$$ViewBinder<T extends DeleteInvoiceAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DeleteInvoiceAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required. If an id is missing from the inflated view, or the view is not
      // the given class, findRequiredViewAsType throws, and the quoted field description names the
      // culprit.
      target.tvInvoiceId = finder.findRequiredViewAsType(source, R.id.tv_invoice_id, "field 'tvInvoiceId'", TextView.class);
      target.tvCustomerName = finder.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
      target.tvDiscount = finder.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
      target.tvST = finder.findRequiredViewAsType(source, R.id.tv_st, "field 'tvST'", TextView.class);
      target.tvVAT = finder.findRequiredViewAsType(source, R.id.tv_vat, "field 'tvVAT'", TextView.class);
      target.tvSVC = finder.findRequiredViewAsType(source, R.id.tv_svc, "field 'tvSVC'", TextView.class);
      target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_item_total, "field 'tvTotal'", TextView.class);
      target.tvNetTotal = finder.findRequiredViewAsType(source, R.id.tv_item_net_total, "field 'tvNetTotal'", TextView.class);
      // R.id.header must be a LinearLayout and R.id.btn_print_invoice an ImageView, or these typed
      // lookups fail.
      target.tvHeader = finder.findRequiredViewAsType(source, R.id.header, "field 'tvHeader'", LinearLayout.class);
      target.btnPrintInvoice = finder.findRequiredViewAsType(source, R.id.btn_print_invoice, "field 'btnPrintInvoice'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeated unbind throws IllegalStateException, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvInvoiceId = null;
      target.tvCustomerName = null;
      target.tvDiscount = null;
      target.tvST = null;
      target.tvVAT = null;
      target.tvSVC = null;
      target.tvTotal = null;
      target.tvNetTotal = null;
      target.tvHeader = null;
      target.btnPrintInvoice = null;

      // Clearing target last is what makes the null check above catch a second call.
      this.target = null;
    }
  }
}
