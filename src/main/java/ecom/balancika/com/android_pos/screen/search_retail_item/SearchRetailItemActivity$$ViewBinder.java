/*
 * Binds the four view fields of a SearchRetailItemActivity and wires its scan and back buttons to
 * scanCode and backPress. bind only creates an InnerUnbinder, whose constructor does all the
 * lookups through the Finder and attaches the click listeners. The two clicked views are kept in
 * fields so that unbind can detach their listeners later. unbind clears the target's fields and
 * these kept views.
 */
package ecom.balancika.com.android_pos.screen.search_retail_item;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

@SuppressWarnings("unchecked")
public class SearchRetailItemActivity$$ViewBinder<T extends SearchRetailItemActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchRetailItemActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener from the btn_scan view.
     */
    private View view2131361975;

    /**
     * Kept only so unbind can remove the listener from the btn_back view.
     */
    private View view2131361926;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.rvRetailItem = finder.findRequiredViewAsType(source, R.id.rv_search_retail, "field 'rvRetailItem'", RecyclerView.class);
      target.edSearch = finder.findRequiredViewAsType(source, R.id.btn_search, "field 'edSearch'", EditText.class);
      target.loading = finder.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
      target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.nestedscroll_view, "field 'nestedScrollView'", NestedScrollView.class);
      // The description string names the bound method in the error raised when the layout has no
      // such view.
      view = finder.findRequiredView(source, R.id.btn_scan, "method 'scanCode'");
      view2131361975 = view;
      // The debouncing listener drops a repeat tap that arrives before the previous click has been
      // handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.scanCode();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_back, "method 'backPress'");
      view2131361926 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.backPress();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks bindings that were already cleared, so a second unbind fails at once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rvRetailItem = null;
      target.edSearch = null;
      target.loading = null;
      target.nestedScrollView = null;

      view2131361975.setOnClickListener(null);
      view2131361975 = null;
      view2131361926.setOnClickListener(null);
      view2131361926 = null;

      this.target = null;
    }
  }
}
