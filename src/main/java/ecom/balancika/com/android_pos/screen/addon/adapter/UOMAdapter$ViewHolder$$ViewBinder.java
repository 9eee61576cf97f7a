/*
 * Finds the radio button of a unit-of-measure row by id and stores it in
 * UOMAdapter.ViewHolder.optionItem, then clears that field on unbind. The InnerUnbinder returned
 * by bind keeps the holder until unbind. A second unbind throws because the target is already
 * null.
 */
package ecom.balancika.com.android_pos.screen.addon.adapter;

import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class UOMAdapter$ViewHolder$$ViewBinder<T extends UOMAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UOMAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.optionItem = finder.findRequiredViewAsType(source, R.id.optionRadio, "field 'optionItem'", RadioButton.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.optionItem = null;

      this.target = null;
    }
  }
}
