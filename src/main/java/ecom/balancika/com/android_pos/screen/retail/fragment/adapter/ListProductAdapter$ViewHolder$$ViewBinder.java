/*
 * Connects each view of a product row to the matching field of a ListProductAdapter.ViewHolder,
 * and later clears those fields. bind passes the finder, holder and row root to InnerUnbinder,
 * whose constructor looks up each id in the root and casts it to the field's type. unbind sets the
 * same fields back to null and then drops its own reference to the holder, so each binding can be
 * released once.
 */
package ecom.balancika.com.android_pos.screen.retail.fragment.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class ListProductAdapter$ViewHolder$$ViewBinder<T extends ListProductAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder owns the holder reference until unbind is called.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ListProductAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required: findRequiredViewAsType throws when the id is missing from the
     * source or the view has another type, and the quoted text names the field in that error.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.lineView = finder.findRequiredViewAsType(source, R.id.line_view, "field 'lineView'", LinearLayout.class);
      target.btnChangeItem = finder.findRequiredViewAsType(source, R.id.btnChangItem, "field 'btnChangeItem'", ImageView.class);
      target.btnPlus = finder.findRequiredViewAsType(source, R.id.plus, "field 'btnPlus'", ImageView.class);
      target.btnMinus = finder.findRequiredViewAsType(source, R.id.minus, "field 'btnMinus'", ImageView.class);
      target.productImage = finder.findRequiredViewAsType(source, R.id.img_product, "field 'productImage'", ImageView.class);
      target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
      target.productPrice = finder.findRequiredViewAsType(source, R.id.tv_product_price, "field 'productPrice'", TextView.class);
      target.tvQty = finder.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
      target.tvUnitPrice = finder.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
      target.tvDiscount = finder.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
      target.tvTax = finder.findRequiredViewAsType(source, R.id.tv_tax, "field 'tvTax'", TextView.class);
      target.btnDelete = finder.findRequiredViewAsType(source, R.id.delete_checkout, "field 'btnDelete'", ImageView.class);
      target.btnBreak = finder.findRequiredViewAsType(source, R.id.btnBreak, "field 'btnBreak'", ImageView.class);
      target.btnDiscount = finder.findRequiredViewAsType(source, R.id.discount, "field 'btnDiscount'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding may be unbound at
      // most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.lineView = null;
      target.btnChangeItem = null;
      target.btnPlus = null;
      target.btnMinus = null;
      target.productImage = null;
      target.productName = null;
      target.productPrice = null;
      target.tvQty = null;
      target.tvUnitPrice = null;
      target.tvDiscount = null;
      target.tvTax = null;
      target.btnDelete = null;
      target.btnBreak = null;
      target.btnDiscount = null;

      // Clearing target last is what marks these bindings as released for the check above.
      this.target = null;
    }
  }
}
