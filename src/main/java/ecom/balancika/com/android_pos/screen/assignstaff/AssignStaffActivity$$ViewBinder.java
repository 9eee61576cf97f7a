/*
 * Wires the assign-staff screen's views into the activity's fields and clears them again. bind
 * creates an InnerUnbinder whose constructor looks up each view by id in the source and assigns
 * it. unbind nulls those fields and then forgets the target, so one unbinder can be released only
 * once.
 */
package ecom.balancika.com.android_pos.screen.assignstaff;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class AssignStaffActivity$$ViewBinder<T extends AssignStaffActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AssignStaffActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A missing view, or one of another type, makes the lookup throw; the quoted field name is
      // used in that message.
      target.button = finder.findRequiredViewAsType(source, R.id.btAdd, "field 'button'", Button.class);
      target.close = finder.findRequiredViewAsType(source, R.id.close_asiignstaff, "field 'close'", Button.class);
      target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview_assignstaff, "field 'recyclerView'", RecyclerView.class);
      target.linearLayout = finder.findRequiredViewAsType(source, R.id.staff_layout, "field 'linearLayout'", LinearLayout.class);
      target.btn_done_assignStaff = finder.findRequiredViewAsType(source, R.id.btn_done_assignstaff, "field 'btn_done_assignStaff'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call finds the target already cleared and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.button = null;
      target.close = null;
      target.recyclerView = null;
      target.linearLayout = null;
      target.btn_done_assignStaff = null;

      this.target = null;
    }
  }
}
