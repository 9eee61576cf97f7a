/*
 * Connects an AddOnAdapter.ViewHolder to the views of its row layout and later detaches them. bind
 * hands back an InnerUnbinder whose constructor looks up the image, name and price views by id
 * through the Finder and stores them in the holder's fields. unbind sets those same fields back to
 * null and forgets the holder.
 */
package ecom.balancika.com.android_pos.screen.addon.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class AddOnAdapter$ViewHolder$$ViewBinder<T extends AddOnAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AddOnAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.productImg = finder.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
      target.tvAddOnName = finder.findRequiredViewAsType(source, R.id.tv_add_on_name, "field 'tvAddOnName'", TextView.class);
      target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws instead of repeating the
      // clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.productImg = null;
      target.tvAddOnName = null;
      target.tvPrice = null;

      this.target = null;
    }
  }
}
