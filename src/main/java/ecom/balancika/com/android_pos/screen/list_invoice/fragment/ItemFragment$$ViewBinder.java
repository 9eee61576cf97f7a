/*
 * Butter Knife binder for ItemFragment. The InnerUnbinder created by bind looks up rv_items and
 * tv_msg in the source and stores them in rvItem and tvMsg. unbind nulls both fields and drops the
 * fragment reference, and it throws if called again.
 */
package ecom.balancika.com.android_pos.screen.list_invoice.fragment;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class ItemFragment$$ViewBinder<T extends ecom.balancika.com.android_pos.screen.list_invoice.fragment.ItemFragment> implements ViewBinder<T> {
  @Override
  @NonNull
  public Unbinder bind(@NonNull Finder finder, @NonNull T target, @Nullable Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ecom.balancika.com.android_pos.screen.list_invoice.fragment.ItemFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The view id rv_items is bound to the field rvItem, and the quoted name is used only in the
      // finder's error.
      target.rvItem = finder.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItem'", RecyclerView.class);
      target.tvMsg = finder.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeat call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rvItem = null;
      target.tvMsg = null;

      this.target = null;
    }
  }
}
