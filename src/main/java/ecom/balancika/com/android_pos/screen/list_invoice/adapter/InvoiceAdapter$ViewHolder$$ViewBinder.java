/*
 * Fills an invoice row holder's view fields and clears them again. bind returns an InnerUnbinder
 * whose constructor does every lookup at once, so the holder's fields are set before bind returns.
 * unbind later nulls the same ten fields and drops the holder, and it may be called only once per
 * binding.
 */
package ecom.balancika.com.android_pos.screen.list_invoice.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class InvoiceAdapter$ViewHolder$$ViewBinder<T extends InvoiceAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    /**
     * Holds the bound holder so unbind can reach it; a null target marks the bindings as already
     * cleared.
     */
    protected static class InnerUnbinder<T extends InvoiceAdapter.ViewHolder> implements Unbinder {
        protected T target;

        /**
         * Each lookup finds the child view with the given id under source and casts it to the
         * class given. A missing or mistyped view fails here, and the quoted field name identifies
         * which field in the error.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.tvInvoiceId = finder.findRequiredViewAsType(source, R.id.tv_invoice_id, "field 'tvInvoiceId'", TextView.class);
            target.tvCustomerName = finder.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
            target.tvDiscount = finder.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
            target.tvST = finder.findRequiredViewAsType(source, R.id.tv_st, "field 'tvST'", TextView.class);
            target.tvVAT = finder.findRequiredViewAsType(source, R.id.tv_vat, "field 'tvVAT'", TextView.class);
            target.tvSVC = finder.findRequiredViewAsType(source, R.id.tv_svc, "field 'tvSVC'", TextView.class);
            target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_item_total, "field 'tvTotal'", TextView.class);
            target.tvNetTotal = finder.findRequiredViewAsType(source, R.id.tv_item_net_total, "field 'tvNetTotal'", TextView.class);
            // The header is a LinearLayout despite its tv prefix, so it must stay bound as that
            // type to match the holder's field.
            target.tvHeader = finder.findRequiredViewAsType(source, R.id.header, "field 'tvHeader'", LinearLayout.class);
            target.btnPrintInvoice = finder.findRequiredViewAsType(source, R.id.btn_print_invoice, "field 'btnPrintInvoice'", ImageView.class);
        }

        public void unbind() {
            T target = this.target;
            // A second unbind on the same object fails here instead of silently doing nothing.
            if(target == null) throw new IllegalStateException("Bindings already cleared.");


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

            // Clearing the target is what makes the check above fire on a repeat call.
            this.target = null;
        }
    }
}
