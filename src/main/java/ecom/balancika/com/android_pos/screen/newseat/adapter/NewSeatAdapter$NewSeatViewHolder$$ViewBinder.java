/*
 * Binds and unbinds the table button of a NewSeatAdapter view holder. bind hands back an
 * InnerUnbinder, whose constructor finds btn_table by id in the source view and stores it on the
 * holder. unbind clears the field again.
 */
package ecom.balancika.com.android_pos.screen.newseat.adapter;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class NewSeatAdapter$NewSeatViewHolder$$ViewBinder<T extends ecom.balancika.com.android_pos.screen.newseat.adapter.NewSeatAdapter.NewSeatViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ecom.balancika.com.android_pos.screen.newseat.adapter.NewSeatAdapter.NewSeatViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.btn_table = finder.findRequiredViewAsType(source, R.id.btn_table, "field 'btn_table'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Because unbind sets target to null at its end, a repeated call throws here instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.btn_table = null;

      this.target = null;
    }
  }
}
