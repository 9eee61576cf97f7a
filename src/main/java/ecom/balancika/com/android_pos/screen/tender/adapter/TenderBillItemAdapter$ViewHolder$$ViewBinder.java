/*
 * Binds the image and four text views of a TenderBillItemAdapter row to the holder's fields and
 * releases them on unbind. Each view is required, so a row layout that lacks any of these ids
 * fails during binding.
 */
package ecom.balancika.com.android_pos.screen.tender.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class TenderBillItemAdapter$ViewHolder$$ViewBinder<T extends TenderBillItemAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TenderBillItemAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The lookup throws if the id is missing or the view has another type; the message names the
      // holder field.
      target.img = finder.findRequiredViewAsType(source, R.id.tender_img, "field 'img'", ImageView.class);
      target.product_name = finder.findRequiredViewAsType(source, R.id.tender_product_name, "field 'product_name'", TextView.class);
      target.product_id = finder.findRequiredViewAsType(source, R.id.tender_product_id, "field 'product_id'", TextView.class);
      target.product_price = finder.findRequiredViewAsType(source, R.id.tender_product_price, "field 'product_price'", TextView.class);
      target.product_qty = finder.findRequiredViewAsType(source, R.id.tender_confirm_qty_amount, "field 'product_qty'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, since the first one nulls the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every bound field is nulled so the holder no longer refers to the row's views.
      target.img = null;
      target.product_name = null;
      target.product_id = null;
      target.product_price = null;
      target.product_qty = null;

      this.target = null;
    }
  }
}
