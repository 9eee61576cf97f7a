/*
 * Connects a ListProductFragment to its layout through ButterKnife. bind returns an InnerUnbinder,
 * and its constructor looks up each required view in the source and stores it in the fragment's
 * package-private fields. The constructor also attaches debouncing click listeners that call the
 * fragment's addHolder, deleteHold, checkout, getCustomer and getDiscount. The unbinder keeps the
 * clicked views so that unbind can detach those listeners and null every field it set. unbind may
 * run only once, because a second call throws.
 */
package ecom.balancika.com.android_pos.screen.retail.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class ListProductFragment$$ViewBinder<T extends ListProductFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call builds a new unbinder, so the view lookups and listener setup happen right here,
    // and the returned object is the only way to release them.
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ListProductFragment> implements Unbinder {
    protected T target;

    /**
     * These view references exist so unbind can remove the click listeners; they point at the same
     * views stored on the target where a field exists.
     */
    private View viewBtnHolder;

    private View viewBtnDelete;

    private View viewBtnFinish;

    /**
     * btn_customer and btn_discount have no field on the target, so these references are the only
     * handle left for clearing their listeners.
     */
    private View viewBtnCustomer;

    private View viewBtnDiscount;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Required lookups fail with an exception when the id is missing from the layout; the
      // description string names the field or method in that message.
      View view;
      target.rvRetailItem = finder.findRequiredViewAsType(source, R.id.rv_retail_item, "field 'rvRetailItem'", RecyclerView.class);
      target.tvCustomerId = finder.findRequiredViewAsType(source, R.id.cutomer_id, "field 'tvCustomerId'", TextView.class);
      target.tvCurrentDate = finder.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tvCurrentDate'", TextView.class);
      target.tvTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
      // One lookup serves both the btnHolder field and the addHolder click method, so the view is
      // fetched untyped and then cast to TextView.
      view = finder.findRequiredView(source, R.id.btn_holder, "field 'btnHolder' and method 'addHolder'");
      target.btnHolder = (TextView) finder.castView(view, R.id.btn_holder, "field 'btnHolder'");
      viewBtnHolder = view;
      // The debouncing listener suppresses rapid repeat clicks, so a double tap does not send two
      // hold requests.
      viewBtnHolder.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.addHolder();
        }
      });
      target.rvHolder = finder.findRequiredViewAsType(source, R.id.rv_holder, "field 'rvHolder'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'deleteHold'");
      target.btnDelete = (TextView) finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
      viewBtnDelete = view;
      viewBtnDelete.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.deleteHold();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'checkout'");
      target.btnFinish = (TextView) finder.castView(view, R.id.btn_finish, "field 'btnFinish'");
      viewBtnFinish = view;
      viewBtnFinish.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.checkout();
        }
      });
      target.errorMsg = finder.findRequiredViewAsType(source, R.id.error_msg, "field 'errorMsg'", TextView.class);
      // Only a click method is bound for this view, with no field, so no cast is needed.
      view = finder.findRequiredView(source, R.id.btn_customer, "method 'getCustomer'");
      viewBtnCustomer = view;
      viewBtnCustomer.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.getCustomer();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_discount, "method 'getDiscount'");
      viewBtnDiscount = view;
      viewBtnDiscount.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.getDiscount();
        }
      });
    }

    @Override
    public void unbind() {
      // target is nulled last, so a second unbind finds it null and stops here instead of touching
      // views that were already released.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      target.rvRetailItem = null;
      target.tvCustomerId = null;
      target.tvCurrentDate = null;
      target.tvTotalPrice = null;
      target.btnHolder = null;
      target.rvHolder = null;
      target.btnDelete = null;
      target.btnFinish = null;
      target.errorMsg = null;

      // The anonymous listeners capture the target, so clearing them stops the views from keeping
      // the fragment reachable.
      viewBtnHolder.setOnClickListener(null);
      viewBtnHolder = null;
      viewBtnDelete.setOnClickListener(null);
      viewBtnDelete = null;
      viewBtnFinish.setOnClickListener(null);
      viewBtnFinish = null;
      viewBtnCustomer.setOnClickListener(null);
      viewBtnCustomer = null;
      viewBtnDiscount.setOnClickListener(null);
      viewBtnDiscount = null;

      this.target = null;
    }
  }
}
