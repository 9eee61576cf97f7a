/*
 * Fills a sold-item row holder's eight text fields from the row view and clears them again. bind
 * performs all lookups in the InnerUnbinder constructor. unbind nulls the same fields and the
 * stored holder, and a second call fails.
 */
package ecom.balancika.com.android_pos.screen.list_invoice.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class ItemAdapter$ViewHolder$$ViewBinder<T extends ItemAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    /**
     * Keeps the holder until unbind; null means the bindings are already cleared.
     */
    protected static class InnerUnbinder<T extends ItemAdapter.ViewHolder> implements Unbinder {
        protected T target;

        /**
         * A view missing from the row, or one that is not a TextView, makes the lookup fail, with
         * the quoted name saying which field.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.tvName = finder.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
            target.tvQty = finder.findRequiredViewAsType(source, R.id.tv_item_qty, "field 'tvQty'", TextView.class);
            target.tvDiscount = finder.findRequiredViewAsType(source, R.id.tv_item_discount, "field 'tvDiscount'", TextView.class);
            target.tvVat = finder.findRequiredViewAsType(source, R.id.tv_item_vat, "field 'tvVat'", TextView.class);
            // tvCode is bound to the item-id view, and the adapter writes the item id into it.
            target.tvCode = finder.findRequiredViewAsType(source, R.id.tv_item_id, "field 'tvCode'", TextView.class);
            target.tvUom = finder.findRequiredViewAsType(source, R.id.tv_item_uom, "field 'tvUom'", TextView.class);
            // These two ids match the ones the invoice row uses for its totals; that is harmless
            // because each lookup searches only inside its own row view.
            target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_item_total, "field 'tvTotal'", TextView.class);
            target.tvNetTotal = finder.findRequiredViewAsType(source, R.id.tv_item_net_total, "field 'tvNetTotal'", TextView.class);
        }

        public void unbind() {
            T target = this.target;
            // Guards against unbinding twice.
            if(target == null) throw new IllegalStateException("Bindings already cleared.");


            target.tvName = null;
            target.tvQty = null;
            target.tvDiscount = null;
            target.tvVat = null;
            target.tvCode = null;
            target.tvUom = null;
            target.tvTotal = null;
            target.tvNetTotal = null;

            this.target = null;
        }
    }
}
