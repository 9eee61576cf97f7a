/*
 * Binds the five views of a confirm-bill row into a ConfirmAdapter.ViewHolder and later releases
 * them. bind returns an InnerUnbinder whose constructor finds the product name, id, price and
 * quantity text views and the product image by id and stores them in the holder. unbind clears
 * those fields again and may run only once after each bind.
 */
package ecom.balancika.com.android_pos.screen.confirmorder.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class ConfirmAdapter$ViewHolder$$ViewBinder<T extends ConfirmAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ConfirmAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each required lookup throws when the id is missing from source or the view found is
            // not of the stated class, and the quoted field name appears in that message. The
            // quantity comes from qty_amount and the image from img_confirm_bill, ids that do not
            // match the field names.
            target.product_name = finder.findRequiredViewAsType(source, R.id.confirm_bill_product_name, "field 'product_name'", TextView.class);
            target.product_id = finder.findRequiredViewAsType(source, R.id.confirm_bill_product_id, "field 'product_id'", TextView.class);
            target.product_price = finder.findRequiredViewAsType(source, R.id.confirm_bill_product_price, "field 'product_price'", TextView.class);
            target.product_qty = finder.findRequiredViewAsType(source, R.id.qty_amount, "field 'product_qty'", TextView.class);
            target.product_img = finder.findRequiredViewAsType(source, R.id.img_confirm_bill, "field 'product_img'", ImageView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is nulled at the end of the first unbind, so any repeated call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.product_name = null;
            target.product_id = null;
            target.product_price = null;
            target.product_qty = null;
            target.product_img = null;

            this.target = null;
        }
    }
}
