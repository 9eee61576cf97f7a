/*
 * Binds SearchCriteriaActivity's list, search box and back button, and routes back-button taps to
 * backScreen. InnerUnbinder keeps the back button view so unbind can detach the listener it
 * installed. unbind then nulls the activity's three fields and its own target, so a second call
 * throws.
 */
package ecom.balancika.com.android_pos.screen.search_criteria;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class SearchCriteriaActivity$$ViewBinder<T extends SearchCriteriaActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SearchCriteriaActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View btnBackView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.rvItems = finder.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
      target.edSearch = finder.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
      View view;
      // The description names both the field and the method, so a missing view is reported against
      // both bindings.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'backScreen'");
      target.btnBack = (TextView) finder.castView(view, R.id.btn_back, "field 'btnBack'");
      btnBackView = view;
      // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
      // one has been dispatched, so a quick double tap calls backScreen once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.backScreen();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rvItems = null;
      target.edSearch = null;
      target.btnBack = null;

      // The listener holds the activity through target, so detaching it stops the view from
      // keeping the activity reachable.
      btnBackView.setOnClickListener(null);
      btnBackView = null;

      this.target = null;
    }
  }
}
