/*
 * Binds the four views of a product tile onto a ProductAdapter.ViewHolder: image, price, name and
 * clickable parent layout. The InnerUnbinder constructor looks up each required id in source and
 * stores it, and unbind nulls those fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package ecom.balancika.com.android_pos.screen.product.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class ProductAdapter$ViewHolder$$ViewBinder<T extends ProductAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProductAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.productImage = finder.findRequiredViewAsType(source, R.id.product_img, "field 'productImage'", ImageView.class);
      target.tvPrice = finder.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
      // The name view's id is productName, while the holder field is tvName.
      target.tvName = finder.findRequiredViewAsType(source, R.id.productName, "field 'tvName'", TextView.class);
      target.parentLayout = finder.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Fails rather than repeat clearing a holder already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.productImage = null;
      target.tvPrice = null;
      target.tvName = null;
      target.parentLayout = null;

      // Dropping the target last arms the guard for any later unbind.
      this.target = null;
    }
  }
}
