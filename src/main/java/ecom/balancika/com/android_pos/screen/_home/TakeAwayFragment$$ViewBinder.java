/*
 * Binds and clears the one view field of TakeAwayFragment. bind returns an InnerUnbinder whose
 * constructor looks up the RecyclerView with id rv_takeaway in the source and stores it in
 * rvTakeaway. unbind sets the field back to null and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package ecom.balancika.com.android_pos.screen._home;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class TakeAwayFragment$$ViewBinder<T extends TakeAwayFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TakeAwayFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.rvTakeaway = finder.findRequiredViewAsType(source, R.id.rv_takeaway, "field 'rvTakeaway'", RecyclerView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rvTakeaway = null;

      this.target = null;
    }
  }
}
