/*
 * Binds the order row's views onto an OrderAdapter.ViewHolder and later clears them. bind only
 * creates an InnerUnbinder, whose constructor looks up each required view in source by resource id
 * and stores it in the matching holder field. unbind nulls those fields and the stored target, so
 * the Unbinder can be used once and a second unbind throws IllegalStateException. The quoted field
 * names passed to the finder only label each lookup for the finder's error reporting.
 */
package ecom.balancika.com.android_pos.screen.product.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class OrderAdapter$ViewHolder$$ViewBinder<T extends OrderAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle for releasing these views, so the caller must keep
    // it if it wants to unbind later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OrderAdapter.ViewHolder> implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as already
     * cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a row layout missing any of these ids fails here rather than
      // leaving a null field for onBindViewHolder to hit.
      target.productImg = finder.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
      target.tvItemName = finder.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
      target.tvUom = finder.findRequiredViewAsType(source, R.id.tv_uom, "field 'tvUom'", TextView.class);
      target.tvNote = finder.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
      target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
      target.tvAddon = finder.findRequiredViewAsType(source, R.id.tv_add_on, "field 'tvAddon'", TextView.class);
      target.btnEdit = finder.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", ImageView.class);
      target.btnDiscount = finder.findRequiredViewAsType(source, R.id.btn_discount, "field 'btnDiscount'", ImageView.class);
      target.btnDelete = finder.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
      target.btnMinus = finder.findRequiredViewAsType(source, R.id.btn_minus, "field 'btnMinus'", ImageView.class);
      target.btnSum = finder.findRequiredViewAsType(source, R.id.btn_sum, "field 'btnSum'", ImageView.class);
      target.edQty = finder.findRequiredViewAsType(source, R.id.ed_qty, "field 'edQty'", TextView.class);
      // Looked up without a type, so the field stays a plain View and any view class under this id
      // is accepted.
      target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
      target.btnChangeItem = finder.findRequiredViewAsType(source, R.id.btn_change_item, "field 'btnChangeItem'", ImageView.class);
      target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a double unbind, which would otherwise silently null an already cleared
      // holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every field drops the holder's references to the row's views.
      target.productImg = null;
      target.tvItemName = null;
      target.tvUom = null;
      target.tvNote = null;
      target.tvPrice = null;
      target.tvAddon = null;
      target.btnEdit = null;
      target.btnDiscount = null;
      target.btnDelete = null;
      target.btnMinus = null;
      target.btnSum = null;
      target.edQty = null;
      target.view = null;
      target.btnChangeItem = null;
      target.container = null;

      // Clearing the target last is what makes a later unbind call fail the guard above.
      this.target = null;
    }
  }
}
