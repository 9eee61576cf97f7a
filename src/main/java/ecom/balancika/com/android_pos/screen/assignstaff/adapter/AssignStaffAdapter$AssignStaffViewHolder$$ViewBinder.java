/*
 * Binds the four views of one assign-staff row to the view holder's fields and clears them on
 * unbind. The constructor resolves each view by id inside the row view and fails if any is missing
 * or of the wrong type, naming the field in the error. unbind nulls all four fields and drops the
 * target.
 */
package ecom.balancika.com.android_pos.screen.assignstaff.adapter;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class AssignStaffAdapter$AssignStaffViewHolder$$ViewBinder<T extends AssignStaffAdapter.AssignStaffViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AssignStaffAdapter.AssignStaffViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each id must exist in the row layout the holder was created from.
      target.staff = finder.findRequiredViewAsType(source, R.id.txt_staff, "field 'staff'", TextView.class);
      target.staff_id = finder.findRequiredViewAsType(source, R.id.txt_staff_id, "field 'staff_id'", TextView.class);
      target.staff_function = finder.findRequiredViewAsType(source, R.id.txt_funtion, "field 'staff_function'", TextView.class);
      target.delete = finder.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws because the target reference was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.staff = null;
      target.staff_id = null;
      target.staff_function = null;
      target.delete = null;

      this.target = null;
    }
  }
}
