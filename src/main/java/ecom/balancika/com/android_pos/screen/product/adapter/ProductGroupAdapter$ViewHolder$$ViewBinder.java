/*
 * Binds a product-group row's name label, background container and image onto a
 * ProductGroupAdapter.ViewHolder. The InnerUnbinder constructor looks up each required id and
 * stores it, and unbind nulls all three fields and the target, so calling it again throws
 * IllegalStateException.
 */
package ecom.balancika.com.android_pos.screen.product.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class ProductGroupAdapter$ViewHolder$$ViewBinder<T extends ProductGroupAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ProductGroupAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The label's id is product_group and the image's id is mainCateImg, both required in the
      // row layout.
      target.tvProductGroupName = finder.findRequiredViewAsType(source, R.id.product_group, "field 'tvProductGroupName'", TextView.class);
      target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
      target.imgProduct = finder.findRequiredViewAsType(source, R.id.mainCateImg, "field 'imgProduct'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here instead of clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvProductGroupName = null;
      target.container = null;
      target.imgProduct = null;

      this.target = null;
    }
  }
}
