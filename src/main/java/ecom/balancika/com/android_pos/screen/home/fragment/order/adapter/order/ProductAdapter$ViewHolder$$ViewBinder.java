/*
 * Binds the four view fields of a ProductAdapter row holder by resource id, and clears them again.
 * bind returns an InnerUnbinder whose constructor does every lookup, so the fields are filled as
 * soon as bind returns. unbind nulls the same four fields and drops the target. The calls must go
 * bind once, then unbind once.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.order.adapter.order;

import android.widget.LinearLayout;
import android.widget.ImageView;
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

  /**
   * Looks up the holder's views on creation and clears them again in {@code unbind()}.
   */
  protected static class InnerUnbinder<T extends ProductAdapter.ViewHolder> implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the bindings as already released.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and is cast to the given widget class. The quoted field
      // description is what ButterKnife puts in its error when the id is missing from the layout.
      target.productImage = finder.findRequiredViewAsType(source, R.id.product_img, "field 'productImage'", ImageView.class);
      target.tvPrice = finder.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.productName, "field 'tvName'", TextView.class);
      target.parentLayout = finder.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind on the same unbinder fails loudly here instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.productImage = null;
      target.tvPrice = null;
      target.tvName = null;
      target.parentLayout = null;

      // Dropping the reference stops the unbinder from keeping the holder alive, and marks it as
      // spent for the check above.
      this.target = null;
    }
  }
}
