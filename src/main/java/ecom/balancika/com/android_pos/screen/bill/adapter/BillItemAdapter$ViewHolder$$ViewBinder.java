/*
 * Wires the six views of a BillItemAdapter.ViewHolder. The InnerUnbinder constructor finds each
 * required view by id in the source, typed as ImageView, TextView or CheckBox, and assigns it to
 * the matching holder field. The quantity field comes from R.id.confirm_qty_amount, and the name,
 * code and price fields come from ids prefixed bill_. unbind() nulls the same six fields and the
 * target reference, so calling it a second time throws IllegalStateException.
 */
package ecom.balancika.com.android_pos.screen.bill.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class BillItemAdapter$ViewHolder$$ViewBinder<T extends BillItemAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BillItemAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.img = finder.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
      target.product_name = finder.findRequiredViewAsType(source, R.id.bill_product_name, "field 'product_name'", TextView.class);
      target.product_id = finder.findRequiredViewAsType(source, R.id.bill_product_id, "field 'product_id'", TextView.class);
      target.product_price = finder.findRequiredViewAsType(source, R.id.bill_product_price, "field 'product_price'", TextView.class);
      target.product_qty = finder.findRequiredViewAsType(source, R.id.confirm_qty_amount, "field 'product_qty'", TextView.class);
      target.checkBox = finder.findRequiredViewAsType(source, R.id.checkBox_product, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.img = null;
      target.product_name = null;
      target.product_id = null;
      target.product_price = null;
      target.product_qty = null;
      target.checkBox = null;

      this.target = null;
    }
  }
}
