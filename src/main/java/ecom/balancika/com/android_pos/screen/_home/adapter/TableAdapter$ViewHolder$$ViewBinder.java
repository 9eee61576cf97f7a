/*
 * Binds and clears the three TextView fields of a TableAdapter row. The InnerUnbinder constructor
 * finds tv_gf, tv_time and tv_person in the source and fills tvGf, tvTime and tvPeople, so the
 * field tvPeople is tied to the tv_person id. unbind nulls all three fields and the target, and
 * throws IllegalStateException if it is called a second time.
 */
package ecom.balancika.com.android_pos.screen._home.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class TableAdapter$ViewHolder$$ViewBinder<T extends TableAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TableAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvGf = finder.findRequiredViewAsType(source, R.id.tv_gf, "field 'tvGf'", TextView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvPeople = finder.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPeople'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvGf = null;
      target.tvTime = null;
      target.tvPeople = null;

      this.target = null;
    }
  }
}
