/*
 * Binds the criteria list and the detail container of a BaseReportAdvanSearchFragment from its
 * inflated view and nulls both on unbind. Both views are required, so binding throws if the layout
 * lacks either id or gives a view of another type.
 */
package ecom.balancika.com.android_pos.util;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class BaseReportAdvanSearchFragment$$ViewBinder<T extends BaseReportAdvanSearchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BaseReportAdvanSearchFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The lookup's message names the field, which tells which binding failed.
      target.rvCriteria = finder.findRequiredViewAsType(source, R.id.rv_crateria, "field 'rvCriteria'", RecyclerView.class);
      target.containerView = finder.findRequiredViewAsType(source, R.id.container_view, "field 'containerView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one clears the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Both fields are nulled so the fragment drops its references to the destroyed views.
      target.rvCriteria = null;
      target.containerView = null;

      this.target = null;
    }
  }
}
