/*
 * Butter Knife binder for DeleteInvoiceFragment. bind returns an InnerUnbinder whose constructor
 * finds the rv_delete_invoice list and the tv_msg text in the source and stores them in the
 * fragment's package-visible fields. The unbinder keeps the fragment until unbind nulls both
 * fields and then drops its own reference.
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

public class DeleteInvoiceFragment$$ViewBinder<T extends ecom.balancika.com.android_pos.screen.list_invoice.fragment.DeleteInvoiceFragment> implements ViewBinder<T> {
  @Override
  @NonNull
  public Unbinder bind(@NonNull Finder finder, @NonNull T target, @Nullable Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ecom.balancika.com.android_pos.screen.list_invoice.fragment.DeleteInvoiceFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name is the description the finder puts in its error when the view is
      // absent or of another type.
      target.rvDeleteInvoice = finder.findRequiredViewAsType(source, R.id.rv_delete_invoice, "field 'rvDeleteInvoice'", RecyclerView.class);
      target.tvMsg = finder.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rvDeleteInvoice = null;
      target.tvMsg = null;

      this.target = null;
    }
  }
}
