/*
 * ButterKnife binder for ItemAdapter.ViewHolder. The InnerUnbinder constructor looks up the
 * product image, price text, name text and parent layout and assigns them to the holder. unbind
 * sets all four to null. The first unbind clears target, so a second one throws
 * IllegalStateException.
 */
package ecom.balancika.com.android_pos.screen.retail.fragment.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class ItemAdapter$ViewHolder$$ViewBinder<T extends ItemAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ItemAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws when its id is absent or the view has another type, and the error names
      // the holder field. For example, tvName is bound from productName.
      target.productImage = finder.findRequiredViewAsType(source, R.id.product_img, "field 'productImage'", ImageView.class);
      target.tvPrice = finder.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.productName, "field 'tvName'", TextView.class);
      target.parentLayout = finder.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.productImage = null;
      target.tvPrice = null;
      target.tvName = null;
      target.parentLayout = null;

      this.target = null;
    }
  }
}
