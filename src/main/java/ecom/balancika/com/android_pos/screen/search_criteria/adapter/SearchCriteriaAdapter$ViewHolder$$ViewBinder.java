/*
 * Binds the `tvCusName` TextView of a `SearchCriteriaAdapter.ViewHolder` through ButterKnife.
 * `bind` builds an `InnerUnbinder`, which looks up the view by id and assigns it to the field.
 * `unbind` nulls that field and the stored target.
 */
package ecom.balancika.com.android_pos.screen.search_criteria.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class SearchCriteriaAdapter$ViewHolder$$ViewBinder<T extends SearchCriteriaAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchCriteriaAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // `findRequiredViewAsType` fails if the row layout has no view with this id.
      target.tvCusName = finder.findRequiredViewAsType(source, R.id.report_main_category, "field 'tvCusName'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means `unbind` already ran, so a second call throws instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvCusName = null;

      this.target = null;
    }
  }
}
