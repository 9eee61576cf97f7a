/*
 * Binds the four views of one staff list row into a StaffAdapter.StaffViewHolder and later clears
 * them. bind hands back an InnerUnbinder whose constructor looks up each view by id through the
 * Finder and stores it in the matching holder field. unbind nulls those fields and the stored
 * target, so calls must go bind first, then unbind once; a second unbind throws.
 */
package ecom.balancika.com.android_pos.screen.staff.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class StaffAdapter$StaffViewHolder$$ViewBinder<T extends StaffAdapter.StaffViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StaffAdapter.StaffViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The quoted field name labels the failure message if the required view cannot be found as a
      // TextView.
      view = finder.findRequiredViewAsType(source, R.id.txt_staff, "field 'staff'", TextView.class);
      target.staff = (TextView) view;
      view = finder.findRequiredViewAsType(source, R.id.txt_staff_id, "field 'staff_id'", TextView.class);
      target.staff_id = (TextView) view;
      view = finder.findRequiredViewAsType(source, R.id.txt_funtion, "field 'staff_function'", TextView.class);
      target.staff_function = (TextView) view;
      view = finder.findRequiredViewAsType(source, R.id.checkbox_staff, "field 'checkBox'", CheckBox.class);
      target.checkBox = (CheckBox) view;
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so repeated unbinding fails loudly instead of
      // silently passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.staff = null;
      target.staff_id = null;
      target.staff_function = null;
      target.checkBox = null;

      this.target = null;
    }
  }
}
