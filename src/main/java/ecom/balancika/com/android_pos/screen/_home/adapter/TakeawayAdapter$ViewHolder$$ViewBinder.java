/*
 * Binds and clears the four view fields of a TakeawayAdapter row. The InnerUnbinder constructor
 * finds the TextViews tv_name, tv_time and tv_que and the ImageView btn_plus in the source, and
 * throws if any is missing. unbind nulls tvName, tvTime, tvQUE, btnPlus and the stored target. A
 * second call finds the target already null and throws IllegalStateException, so each binding can
 * be cleared only once.
 */
package ecom.balancika.com.android_pos.screen._home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class TakeawayAdapter$ViewHolder$$ViewBinder<T extends TakeawayAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TakeawayAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvQUE = finder.findRequiredViewAsType(source, R.id.tv_que, "field 'tvQUE'", TextView.class);
      target.btnPlus = finder.findRequiredViewAsType(source, R.id.btn_plus, "field 'btnPlus'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvName = null;
      target.tvTime = null;
      target.tvQUE = null;
      target.btnPlus = null;

      this.target = null;
    }
  }
}
