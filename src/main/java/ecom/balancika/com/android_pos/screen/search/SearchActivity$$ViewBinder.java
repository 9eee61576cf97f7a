/*
 * Connects SearchActivity's seven view fields to the views with matching ids, in the form
 * ButterKnife uses. bind returns an InnerUnbinder whose constructor looks all of them up at once.
 * Its unbind clears the same fields and may be called only once.
 */
package ecom.balancika.com.android_pos.screen.search;

import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, final Object source) {
      this.target = target;

      // Each lookup throws if its id is missing from the layout or the view has a different class,
      // so the activity's layout must contain all seven views; the quoted text only labels the
      // field in that error.
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview_search_product, "field 'recyclerView'", RecyclerView.class);
      target.btnCancel = finder.findRequiredViewAsType(source, R.id.txt_cancel_product, "field 'btnCancel'", TextView.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progress_search_product, "field 'progressBar'", ProgressBar.class);
      target.no_product = finder.findRequiredViewAsType(source, R.id.txt_product, "field 'no_product'", TextView.class);
      target.search_product = finder.findRequiredViewAsType(source, R.id.search_product, "field 'search_product'", EditText.class);
      target.scrollView = finder.findRequiredViewAsType(source, R.id.nestedScrollView_search, "field 'scrollView'", NestedScrollView.class);
      target.total_product = finder.findRequiredViewAsType(source, R.id.total_product, "field 'total_product'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag: null means unbind already ran, so a second call fails.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.recyclerView = null;
      target.btnCancel = null;
      target.progressBar = null;
      target.no_product = null;
      target.search_product = null;
      target.scrollView = null;
      target.total_product = null;

      // Dropping the reference lets the activity be collected even while this Unbinder is still
      // held.
      this.target = null;
    }
  }
}
