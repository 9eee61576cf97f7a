/*
 * Binds the outlet fragment's views by resource id, wires its refresh button, and later clears
 * those bindings. bind creates an InnerUnbinder. Its constructor looks up each required view
 * through the Finder and stores it in the matching fragment field. It also attaches a debounced
 * click listener that calls refreshLayout. unbind nulls the same fields, detaches the listener and
 * drops the target, so it can run only once per bind.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.outlet;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

/**
 * Each bind call returns a new InnerUnbinder, so every binding owns its own view references and
 * listener.
 */
public class OutLetFragment$$ViewBinder<T extends OutLetFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the fragment it filled in; a null target marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends OutLetFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the refresh button view so unbind can later remove the click listener it set.
     */
    private View view2131361972;

    /**
     * Lookups happen right away in the constructor. findRequiredViewAsType fails when an id is
     * absent from the source or the view has another type, so the inflated layout must contain
     * every id listed here with a matching class.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.recyclerView_floor = finder.findRequiredViewAsType(source, R.id.recyclerview_floor, "field 'recyclerView_floor'", RecyclerView.class);
      target.recyclerView_table = finder.findRequiredViewAsType(source, R.id.recyclerview_table, "field 'recyclerView_table'", RecyclerView.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
      target.scrollView_floor = finder.findRequiredViewAsType(source, R.id.scrollview_floor, "field 'scrollView_floor'", NestedScrollView.class);
      target.scrollView_table = finder.findRequiredViewAsType(source, R.id.scrollview_table, "field 'scrollView_table'", NestedScrollView.class);
      target.no_table = finder.findRequiredViewAsType(source, R.id.txt_notable, "field 'no_table'", TextView.class);
      target.tvUsername = finder.findRequiredViewAsType(source, R.id.txt_username, "field 'tvUsername'", TextView.class);
      target.iconProfile = finder.findRequiredViewAsType(source, R.id.iconProfile, "field 'iconProfile'", ImageView.class);
      target.logoutBlock = finder.findRequiredViewAsType(source, R.id.layout_block, "field 'logoutBlock'", ConstraintLayout.class);
      target.btnTakeAway = finder.findRequiredViewAsType(source, R.id.btn_take_away, "field 'btnTakeAway'", TextView.class);
      target.takeAwayLayout = finder.findRequiredViewAsType(source, R.id.take_away_layout, "field 'takeAwayLayout'", ConstraintLayout.class);
      target.dineInLayout = finder.findRequiredViewAsType(source, R.id.dine_in_layout, "field 'dineInLayout'", ConstraintLayout.class);
      target.outletTitle = finder.findRequiredViewAsType(source, R.id.outlet_title, "field 'outletTitle'", TextView.class);
      target.rvTakeAway = finder.findRequiredViewAsType(source, R.id.rv_takeaway, "field 'rvTakeAway'", RecyclerView.class);
      // The refresh button is stored only as a plain View, since it needs no fragment field and is
      // used only for its listener.
      view2131361972 = finder.findRequiredView(source, R.id.btn_refresh, "method 'refreshLayout'");
      // The debouncing listener drops clicks that arrive before it re-enables itself, so a fast
      // double tap runs refreshLayout once rather than twice.
      view2131361972.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.refreshLayout();
        }
      });
    }

    /**
     * Reverses the constructor exactly: every field set there is nulled here, so a field added in
     * one place must be added in the other.
     */
    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each InnerUnbinder can be unbound
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerView_floor = null;
      target.recyclerView_table = null;
      target.progressBar = null;
      target.scrollView_floor = null;
      target.scrollView_table = null;
      target.no_table = null;
      target.tvUsername = null;
      target.iconProfile = null;
      target.logoutBlock = null;
      target.btnTakeAway = null;
      target.takeAwayLayout = null;
      target.dineInLayout = null;
      target.outletTitle = null;
      target.rvTakeAway = null;

      // Detaching the listener before dropping the view reference stops a later tap from calling
      // into a fragment whose views are gone.
      view2131361972.setOnClickListener(null);
      view2131361972 = null;

      this.target = null;
    }
  }
}
