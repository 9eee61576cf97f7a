/*
 * Binds the unit and price text views of a unit-of-measure row holder. bind creates an
 * InnerUnbinder that looks both views up by id and type. Its unbind nulls both fields and the
 * stored target, so unbinding twice throws IllegalStateException.
 */
package ecom.balancika.com.android_pos.screen.search_retail_item.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class UOMAdapter$ViewHolder$$ViewBinder<T extends UOMAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UOMAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvUom = finder.findRequiredViewAsType(source, R.id.tv_uom, "field 'tvUom'", TextView.class);
      target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvUom = null;
      target.tvPrice = null;

      this.target = null;
    }
  }
}
