/*
 * ButterKnife binding for CustomerActivity. bind looks up six required views in the source and
 * writes them into the activity's package-visible fields, then returns an unbinder that sets them
 * back to null. findRequiredViewAsType throws, naming the quoted field, when an id is missing or
 * has the wrong view type. unbind may run once, because the target reference is cleared at its
 * end.
 */
package ecom.balancika.com.android_pos.screen.customer;

import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class CustomerActivity$$ViewBinder<T extends CustomerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CustomerActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.recyclerView_customer = finder.findRequiredViewAsType(source, R.id.recyclerview_customer, "field 'recyclerView_customer'", RecyclerView.class);
      target.cancel = finder.findRequiredViewAsType(source, R.id.txt_cancel, "field 'cancel'", TextView.class);
      target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
      target.txt_customer = finder.findRequiredViewAsType(source, R.id.customer, "field 'txt_customer'", TextView.class);
      target.search_customer = finder.findRequiredViewAsType(source, R.id.search_customer, "field 'search_customer'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second unbind fails loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerView_customer = null;
      target.cancel = null;
      target.nestedScrollView = null;
      target.progressBar = null;
      target.txt_customer = null;
      target.search_customer = null;

      // Dropping the reference releases the activity and arms the guard above.
      this.target = null;
    }
  }
}
