/*
 * ButterKnife binder for GroupItemAdapter.ViewHolder. The InnerUnbinder constructor finds the name
 * text, image, cover layout and container frame in the item view and assigns them to the holder.
 * unbind nulls all four. The first unbind clears target, so a second one throws
 * IllegalStateException.
 */
package ecom.balancika.com.android_pos.screen.retail.fragment.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class GroupItemAdapter$ViewHolder$$ViewBinder<T extends GroupItemAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GroupItemAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if its id is absent or the view has another class. The field names
      // differ from the ids; for example, tvCateName comes from tvMainCate and mainImg from
      // mainCateImg.
      target.tvCateName = finder.findRequiredViewAsType(source, R.id.tvMainCate, "field 'tvCateName'", TextView.class);
      target.mainImg = finder.findRequiredViewAsType(source, R.id.mainCateImg, "field 'mainImg'", ImageView.class);
      target.imageCover = finder.findRequiredViewAsType(source, R.id.img_cover, "field 'imageCover'", LinearLayout.class);
      target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvCateName = null;
      target.mainImg = null;
      target.imageCover = null;
      target.container = null;

      this.target = null;
    }
  }
}
