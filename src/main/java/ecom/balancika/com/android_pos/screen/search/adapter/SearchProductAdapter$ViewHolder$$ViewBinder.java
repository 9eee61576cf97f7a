/*
 * Binds the three views of a search-result row onto a SearchProductAdapter.ViewHolder, and clears
 * them again. bind only hands off to InnerUnbinder: its constructor finds each view by id, casts
 * it and stores it in the holder, and unbind nulls those same fields. Because unbind also drops
 * its own target, a second unbind call throws instead of running again.
 */
package ecom.balancika.com.android_pos.screen.search.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class SearchProductAdapter$ViewHolder$$ViewBinder<T extends SearchProductAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchProductAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted text names the field in ButterKnife's error message when a required view is
      // missing from the row layout.
      target.image = finder.findRequiredViewAsType(source, R.id.product_img, "field 'image'", ImageView.class);
      target.product_name = finder.findRequiredViewAsType(source, R.id.productName, "field 'product_name'", TextView.class);
      target.product_price = finder.findRequiredViewAsType(source, R.id.tvPrice, "field 'product_price'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.image = null;
      target.product_name = null;
      target.product_price = null;

      this.target = null;
    }
  }
}
