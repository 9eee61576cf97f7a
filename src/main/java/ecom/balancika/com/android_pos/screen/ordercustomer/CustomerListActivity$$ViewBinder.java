/*
 * Binds six views of CustomerListActivity by resource id into its package-visible fields and
 * clears them again on unbind. bind returns an InnerUnbinder that does the lookups in its
 * constructor and keeps the target so unbind can null every field. A second unbind throws because
 * the target reference is already gone.
 */
package ecom.balancika.com.android_pos.screen.ordercustomer;

import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class CustomerListActivity$$ViewBinder<T extends CustomerListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CustomerListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is missing from the layout or the view has
      // another type; the quoted field name goes into that error message.
      target.recyclerView_list_customer = finder.findRequiredViewAsType(source, R.id.recyclerview_list_customer, "field 'recyclerView_list_customer'", RecyclerView.class);
      target.cancel = finder.findRequiredViewAsType(source, R.id.txt_cancel, "field 'cancel'", TextView.class);
      target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
      target.txt_customer = finder.findRequiredViewAsType(source, R.id.customer, "field 'txt_customer'", TextView.class);
      target.search_customer = finder.findRequiredViewAsType(source, R.id.search_bar, "field 'search_customer'", EditText.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerView_list_customer = null;
      target.cancel = null;
      target.nestedScrollView = null;
      target.progressBar = null;
      target.txt_customer = null;
      target.search_customer = null;

      // Clearing the target marks the bindings as released, which the null check above turns into
      // an error on repeat calls.
      this.target = null;
    }
  }
}
