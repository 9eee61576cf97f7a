/*
 * Binds and clears the two view fields of a FloorAdapter row. The InnerUnbinder constructor finds
 * the ConstraintLayout with id container and the TextView with id tv_table_name, and throws if
 * either is missing. unbind nulls both fields and the stored target, so a second unbind throws
 * IllegalStateException instead of silently doing nothing.
 */
package ecom.balancika.com.android_pos.screen._home.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class FloorAdapter$ViewHolder$$ViewBinder<T extends FloorAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FloorAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
      target.tvTableName = finder.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tvTableName'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.container = null;
      target.tvTableName = null;

      this.target = null;
    }
  }
}
