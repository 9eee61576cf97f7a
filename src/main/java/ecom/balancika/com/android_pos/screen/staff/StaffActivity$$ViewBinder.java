/*
 * Wires the staff screen's list, done button, progress bar, scroll container, search box,
 * empty-list label and cancel label to the matching fields of a StaffActivity. bind returns an
 * InnerUnbinder, whose constructor performs all seven lookups by id and expected class. Its unbind
 * later nulls each field and forgets the target, and a second unbind throws.
 */
package ecom.balancika.com.android_pos.screen.staff;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class StaffActivity$$ViewBinder<T extends StaffActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StaffActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The field names in these calls differ from the view ids, for example btn_done is looked up
      // under btn_done_staff. The quoted names are the strings used in failure messages.
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview_staff, "field 'recyclerView'", RecyclerView.class);
      target.btn_done = finder.findRequiredViewAsType(source, R.id.btn_done_staff, "field 'btn_done'", Button.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progress_staff, "field 'progressBar'", ProgressBar.class);
      target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.nestedScrollView_staff, "field 'nestedScrollView'", NestedScrollView.class);
      target.search_staff = finder.findRequiredViewAsType(source, R.id.search_staff, "field 'search_staff'", EditText.class);
      target.no_staff = finder.findRequiredViewAsType(source, R.id.txt_nostaff, "field 'no_staff'", TextView.class);
      target.txt_cancel = finder.findRequiredViewAsType(source, R.id.txt_cancel_staff, "field 'txt_cancel'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran once for this binder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerView = null;
      target.btn_done = null;
      target.progressBar = null;
      target.nestedScrollView = null;
      target.search_staff = null;
      target.no_staff = null;
      target.txt_cancel = null;

      // Dropping the reference to the activity is what makes any later unbind call fail the check
      // above.
      this.target = null;
    }
  }
}
