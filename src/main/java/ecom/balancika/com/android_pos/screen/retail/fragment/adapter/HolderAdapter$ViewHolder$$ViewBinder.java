/*
 * ButterKnife binder for HolderAdapter.ViewHolder. It finds tv_tbl in the item view, stores it as
 * tvTbl, and nulls it again on unbind. A second unbind throws IllegalStateException.
 */
package ecom.balancika.com.android_pos.screen.retail.fragment.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class HolderAdapter$ViewHolder$$ViewBinder<T extends HolderAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HolderAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // This throws if tv_tbl is missing from the layout or is not a TextView.
      target.tvTbl = finder.findRequiredViewAsType(source, R.id.tv_tbl, "field 'tvTbl'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTbl = null;

      this.target = null;
    }
  }
}
