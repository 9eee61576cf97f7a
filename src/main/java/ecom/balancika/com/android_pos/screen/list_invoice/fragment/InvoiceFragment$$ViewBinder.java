/*
 * Butter Knife binder for InvoiceFragment. bind builds an InnerUnbinder that finds rv_invoice and
 * tv_msg in the source and assigns them to the fragment's rvInvoice and tvMsg fields. unbind later
 * sets both back to null and forgets the fragment, so the views are not held past the view's
 * lifetime.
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

public class InvoiceFragment$$ViewBinder<T extends ecom.balancika.com.android_pos.screen.list_invoice.fragment.InvoiceFragment> implements ViewBinder<T> {
  @Override
  @NonNull
  public Unbinder bind(@NonNull Finder finder, @NonNull T target, @Nullable Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ecom.balancika.com.android_pos.screen.list_invoice.fragment.InvoiceFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The finder reports a missing view, or one of another class, using this field description.
      target.rvInvoice = finder.findRequiredViewAsType(source, R.id.rv_invoice, "field 'rvInvoice'", RecyclerView.class);
      target.tvMsg = finder.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice is treated as an error rather than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rvInvoice = null;
      target.tvMsg = null;

      this.target = null;
    }
  }
}
