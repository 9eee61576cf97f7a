/*
 * Looks up the six views of a bill-item row (image, name, id, price, quantity and checkbox) and
 * stores them in an ItemByBillAdapter.ViewHolder. On unbind it sets them all back to null. All
 * lookups happen in the InnerUnbinder constructor, so the holder is filled as soon as bind
 * returns.
 */
package ecom.balancika.com.android_pos.screen._bill.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class ItemByBillAdapter$ViewHolder$$ViewBinder<T extends ItemByBillAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ItemByBillAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so a row layout missing any of these ids fails here instead of
      // leaving a null field. Field names and ids differ in places; for example, product_qty comes
      // from confirm_qty_amount.
      target.img = finder.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
      target.product_name = finder.findRequiredViewAsType(source, R.id.bill_product_name, "field 'product_name'", TextView.class);
      target.product_id = finder.findRequiredViewAsType(source, R.id.bill_product_id, "field 'product_id'", TextView.class);
      target.product_price = finder.findRequiredViewAsType(source, R.id.bill_product_price, "field 'product_price'", TextView.class);
      target.product_qty = finder.findRequiredViewAsType(source, R.id.confirm_qty_amount, "field 'product_qty'", TextView.class);
      target.checkBox = finder.findRequiredViewAsType(source, R.id.checkBox_product, "field 'checkBox'", CheckBox.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A repeated unbind throws, because the first call nulls the target.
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
