/*
 * Binds the ten view fields of an InvoiceAdapter.ViewHolder to child views of a row layout, and
 * clears them again. bind hands the finder, holder and source to InnerUnbinder, whose constructor
 * does every lookup at once. The returned Unbinder is the only handle for undoing that binding.
 * Each lookup is required, so binding fails if the row layout lacks one of the ids or holds a view
 * of another type under it; a field is never left null.
 */
package ecom.balancika.com.android_pos.screen.all_invoices.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class InvoiceAdapter$ViewHolder$$ViewBinder<T extends InvoiceAdapter.ViewHolder> implements ViewBinder<T> {
    /**
     * Keeps the holder it filled so that unbind can reach the same fields; target becomes null
     * after the first unbind.
     */
    protected static class InnerUnbinder<T extends InvoiceAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
            target.tvInvoiceId = finder.findRequiredViewAsType(source, R.id.tv_invoice_id, "field 'tvInvoiceId'", TextView.class);
            target.tvCustomerName = finder.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
            target.tvDiscount = finder.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
            target.tvST = finder.findRequiredViewAsType(source, R.id.tv_st, "field 'tvST'", TextView.class);
            target.tvVAT = finder.findRequiredViewAsType(source, R.id.tv_vat, "field 'tvVAT'", TextView.class);
            target.tvSVC = finder.findRequiredViewAsType(source, R.id.tv_svc, "field 'tvSVC'", TextView.class);
            target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_item_total, "field 'tvTotal'", TextView.class);
            target.tvNetTotal = finder.findRequiredViewAsType(source, R.id.tv_item_net_total, "field 'tvNetTotal'", TextView.class);
            target.btnPrintInvoice = finder.findRequiredViewAsType(source, R.id.btn_print_invoice, "field 'btnPrintInvoice'", ImageView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws, rather than doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.header = null;
            target.tvInvoiceId = null;
            target.tvCustomerName = null;
            target.tvDiscount = null;
            target.tvST = null;
            target.tvVAT = null;
            target.tvSVC = null;
            target.tvTotal = null;
            target.tvNetTotal = null;
            target.btnPrintInvoice = null;

            // Dropping the reference lets the holder be collected and marks these bindings as
            // spent.
            this.target = null;
        }
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }
}
