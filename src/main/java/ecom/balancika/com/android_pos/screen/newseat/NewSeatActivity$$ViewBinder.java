/*
 * Binds the activity's ten view fields to layout views by id, and clears them again. bind creates
 * an InnerUnbinder. Its constructor looks up each view through the Finder and stores it on the
 * target. unbind nulls the same fields and drops the target, so it works once for each bind.
 */
package ecom.balancika.com.android_pos.screen.newseat;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class NewSeatActivity$$ViewBinder<T extends ecom.balancika.com.android_pos.screen.newseat.NewSeatActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity until unbind runs. A null target means the bindings are already
   * cleared.
   */
  protected static class InnerUnbinder<T extends ecom.balancika.com.android_pos.screen.newseat.NewSeatActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required. A missing id, or a view of another type, makes the Finder fail
      // here with the quoted field name in its message.
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview_newseat, "field 'recyclerView'", RecyclerView.class);
      target.spinner = finder.findRequiredViewAsType(source, R.id.spinner_floor, "field 'spinner'", Spinner.class);
      target.seat = finder.findRequiredViewAsType(source, R.id.btn_seat, "field 'seat'", ImageView.class);
      target.txt_floor = finder.findRequiredViewAsType(source, R.id.txt_floor, "field 'txt_floor'", TextView.class);
      target.txt_cancel = finder.findRequiredViewAsType(source, R.id.txt_cancel, "field 'txt_cancel'", TextView.class);
      target.scrollView = finder.findRequiredViewAsType(source, R.id.nestedScrollView_table, "field 'scrollView'", NestedScrollView.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progress_table, "field 'progressBar'", ProgressBar.class);
      target.no_table = finder.findRequiredViewAsType(source, R.id.txt_table, "field 'no_table'", TextView.class);
      target.checkBox = finder.findRequiredViewAsType(source, R.id.check_available_table, "field 'checkBox'", CheckBox.class);
      target.search_table = finder.findRequiredViewAsType(source, R.id.search_table_transfer, "field 'search_table'", EditText.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call reaches this check and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerView = null;
      target.spinner = null;
      target.seat = null;
      target.txt_floor = null;
      target.txt_cancel = null;
      target.scrollView = null;
      target.progressBar = null;
      target.no_table = null;
      target.checkBox = null;
      target.search_table = null;

      // Dropping the reference lets the activity be collected, and it makes the check above reject
      // any later call.
      this.target = null;
    }
  }
}
