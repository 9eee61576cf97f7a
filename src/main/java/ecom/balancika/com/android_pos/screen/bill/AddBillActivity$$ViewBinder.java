/*
 * Looks up nine views of the add-bill screen by resource id and stores them in the activity's
 * package-visible fields, then clears them again on unbind. bind only creates an InnerUnbinder,
 * whose constructor does every lookup at once. The returned Unbinder is the only handle that can
 * release the views. It can be used once: the target reference is dropped afterwards, so a second
 * unbind fails.
 */
package ecom.balancika.com.android_pos.screen.bill;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class AddBillActivity$$ViewBinder<T extends AddBillActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run inside this constructor, so a missing view fails at bind time rather than on
    // first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AddBillActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup requires the id to exist and the view to be of the given class. The quoted
      // field name only labels the error raised otherwise.
      target.recyclerView_bill = finder.findRequiredViewAsType(source, R.id.recyclerview_bill, "field 'recyclerView_bill'", RecyclerView.class);
      target.recyclerView_billItem = finder.findRequiredViewAsType(source, R.id.recyclerview_billitem, "field 'recyclerView_billItem'", RecyclerView.class);
      target.close = finder.findRequiredViewAsType(source, R.id.close_bill, "field 'close'", ImageView.class);
      target.btnDone = finder.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", Button.class);
      target.btnNewBill = finder.findRequiredViewAsType(source, R.id.new_bill, "field 'btnNewBill'", TextView.class);
      target.btnExitingBill = finder.findRequiredViewAsType(source, R.id.existing_bill, "field 'btnExitingBill'", TextView.class);
      target.btnSelectAll = finder.findRequiredViewAsType(source, R.id.txt_select_all_bill, "field 'btnSelectAll'", TextView.class);
      target.itemCover = finder.findRequiredViewAsType(source, R.id.itemCover, "field 'itemCover'", LinearLayout.class);
      target.tvSelectCount = finder.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind: target is nulled at the end, so repeated calls throw
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recyclerView_bill = null;
      target.recyclerView_billItem = null;
      target.close = null;
      target.btnDone = null;
      target.btnNewBill = null;
      target.btnExitingBill = null;
      target.btnSelectAll = null;
      target.itemCover = null;
      target.tvSelectCount = null;

      // Dropping the reference releases the activity and marks this binder as spent.
      this.target = null;
    }
  }
}
