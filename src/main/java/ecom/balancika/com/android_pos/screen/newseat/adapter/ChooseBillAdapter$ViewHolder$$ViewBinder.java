/*
 * Binds and unbinds the bill button of a ChooseBillAdapter view holder. bind returns an
 * InnerUnbinder, whose constructor finds the button by id in the source view and stores it on the
 * holder. unbind clears that field again, and it can succeed only once per binding.
 */
package ecom.balancika.com.android_pos.screen.newseat.adapter;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class ChooseBillAdapter$ViewHolder$$ViewBinder<T extends ecom.balancika.com.android_pos.screen.newseat.adapter.ChooseBillAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ecom.balancika.com.android_pos.screen.newseat.adapter.ChooseBillAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.btn_bill = finder.findRequiredViewAsType(source, R.id.btn_bill, "field 'btn_bill'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is set to null at the end of unbind, so a second call ends up here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.btn_bill = null;

      this.target = null;
    }
  }
}
