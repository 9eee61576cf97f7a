/*
 * Fills the five view fields of a search-result row holder and clears them again on unbind. bind
 * hands the work to InnerUnbinder, whose constructor looks up each child of source by id and type.
 * Its unbind nulls the fields and then its own target, so a second unbind call throws.
 */
package ecom.balancika.com.android_pos.screen.search_retail_item.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class SearchRetailItemAdapter$ViewHolder$$ViewBinder<T extends SearchRetailItemAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchRetailItemAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent from source or the view is not of the
      // given class, and the quoted field name is used to describe that failure.
      target.tvItemCode = finder.findRequiredViewAsType(source, R.id.tv_item_code, "field 'tvItemCode'", TextView.class);
      target.tvItemName = finder.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
      target.tvItemUOM = finder.findRequiredViewAsType(source, R.id.tv_item_uom, "field 'tvItemUOM'", TextView.class);
      target.tvItemPrice = finder.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvItemPrice'", TextView.class);
      target.productImage = finder.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvItemCode = null;
      target.tvItemName = null;
      target.tvItemUOM = null;
      target.tvItemPrice = null;
      target.productImage = null;

      // Clearing target here is what makes a later unbind call hit the IllegalStateException
      // above.
      this.target = null;
    }
  }
}
