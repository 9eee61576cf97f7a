/*
 * Copies the views of an OrderFragment layout into the fragment's fields and later clears them
 * again. bind builds an InnerUnbinder, whose constructor looks each id up in source through the
 * Finder and casts the view to the field's type. unbind nulls the same fields and drops its
 * reference to the fragment, so it can run once per bind.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.order;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

/**
 * Each bind call returns a new InnerUnbinder, which keeps the target until its unbind runs.
 */
public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OrderFragment> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required: findRequiredViewAsType fails when an id is absent from source or
     * its view is not of the given class, and the quoted field name is used in that error.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.rvMainCategory = finder.findRequiredViewAsType(source, R.id.rvMainCategory, "field 'rvMainCategory'", RecyclerView.class);
      // Field names do not always match ids: rvProduct comes from rvSubCategory, btnAccount from
      // iconProfile, tvNoItem from tvNoItems, tvUsername from username, tvSelectTable from
      // selectTable, logoutBlock from logout_block and guideline from guideline7.
      target.rvProduct = finder.findRequiredViewAsType(source, R.id.rvSubCategory, "field 'rvProduct'", RecyclerView.class);
      target.btnFinish = finder.findRequiredViewAsType(source, R.id.btnFinish, "field 'btnFinish'", TextView.class);
      target.btnAccount = finder.findRequiredViewAsType(source, R.id.iconProfile, "field 'btnAccount'", ImageView.class);
      target.btnEdit = finder.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", ImageView.class);
      target.btnSearch = finder.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", ImageView.class);
      target.tvNoItem = finder.findRequiredViewAsType(source, R.id.tvNoItems, "field 'tvNoItem'", TextView.class);
      target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
      target.tvTable = finder.findRequiredViewAsType(source, R.id.tvTable, "field 'tvTable'", TextView.class);
      target.tvUsername = finder.findRequiredViewAsType(source, R.id.username, "field 'tvUsername'", TextView.class);
      target.mySwitch = finder.findRequiredViewAsType(source, R.id.mySwitch, "field 'mySwitch'", Switch.class);
      target.tvSelectTable = finder.findRequiredViewAsType(source, R.id.selectTable, "field 'tvSelectTable'", TextView.class);
      target.logoutBlock = finder.findRequiredViewAsType(source, R.id.logout_block, "field 'logoutBlock'", LinearLayout.class);
      target.guideline = finder.findRequiredViewAsType(source, R.id.guideline7, "field 'guideline'", Guideline.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran for this binding, so a second call throws rather
      // than doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.rvMainCategory = null;
      target.rvProduct = null;
      target.btnFinish = null;
      target.btnAccount = null;
      target.btnEdit = null;
      target.btnSearch = null;
      target.tvNoItem = null;
      target.nestedScrollView = null;
      target.progressBar = null;
      target.tvTable = null;
      target.tvUsername = null;
      target.mySwitch = null;
      target.tvSelectTable = null;
      target.logoutBlock = null;
      target.guideline = null;

      // Clearing the reference last makes any later unbind hit the check above; the fragment's
      // fields stay null until a new bind.
      this.target = null;
    }
  }
}
