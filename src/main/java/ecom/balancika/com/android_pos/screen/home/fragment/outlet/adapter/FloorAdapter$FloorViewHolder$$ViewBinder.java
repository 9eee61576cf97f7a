/*
 * Binds and releases the three views of a FloorAdapter.FloorViewHolder. bind hands the work to an
 * InnerUnbinder, whose constructor looks up each view in the source by its id and stores it on the
 * holder's field. The returned Unbinder's unbind clears those fields again. findRequiredViewAsType
 * fails at bind time if an id is absent from the layout or the view has another type.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.outlet.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class FloorAdapter$FloorViewHolder$$ViewBinder<T extends FloorAdapter.FloorViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FloorAdapter.FloorViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.layout = finder.findRequiredViewAsType(source, R.id.layout_floor, "field 'layout'", RelativeLayout.class);
      target.floorNo = finder.findRequiredViewAsType(source, R.id.txt_floor, "field 'floorNo'", TextView.class);
      target.cardView = finder.findRequiredViewAsType(source, R.id.container, "field 'cardView'", ConstraintLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Unbinding works only once, because the first call nulls target and a second call then
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layout = null;
      target.floorNo = null;
      target.cardView = null;

      this.target = null;
    }
  }
}
