/*
 * Connects an OrderFragment to the views of its inflated layout. bind returns an InnerUnbinder,
 * and that unbinder's constructor does all the work. It looks up each required view by resource id
 * and stores it in the fragment's package-visible fields. It also attaches click listeners that
 * forward to the fragment's action methods. The unbinder keeps the target and every view that got
 * a listener, so that unbind can later clear the fragment's fields and detach those listeners.
 * Each binding can be unbound only once.
 */
package ecom.balancika.com.android_pos.screen.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

/**
 * Holds no state of its own; each call to bind returns a fresh unbinder carrying the state of that
 * single binding.
 */
public class OrderFragment$$ViewBinder<T extends ecom.balancika.com.android_pos.screen.product.OrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups happen right here in the constructor. A layout that lacks a required id
    // therefore fails at bind time, not at the first click.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ecom.balancika.com.android_pos.screen.product.OrderFragment> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * The six view fields exist only so that unbind can remove the six click listeners set in the
     * constructor; nothing else reads them.
     */
    private View view2131361983;

    private View view2131361964;

    private View view2131362323;

    private View view2131361979;

    private View view2131361984;

    private View view2131361944;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws when the id is missing from the layout. The description
      // string names the field in that error.
      target.rvOrderItem = finder.findRequiredViewAsType(source, R.id.rv_oreder_item, "field 'rvOrderItem'", RecyclerView.class);
      // A view that is both a field and a click target is fetched once untyped, then cast for the
      // field, so the listener lands on that same instance.
      view = finder.findRequiredView(source, R.id.btn_tender, "field 'btnTender' and method 'tender'");
      target.btnTender = (TextView) finder.castView(view, R.id.btn_tender, "field 'btnTender'");
      view2131361983 = view;
      // The debouncing listener ignores a second click that arrives in quick succession, so a
      // double tap does not run tender twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.tender();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'order'");
      target.btnOrder = (TextView) finder.castView(view, R.id.btn_order, "field 'btnOrder'");
      view2131361964 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.order();
        }
      });
      target.spBill = finder.findRequiredViewAsType(source, R.id.sp_bill, "field 'spBill'", Spinner.class);
      target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
      target.splitContainer = finder.findRequiredViewAsType(source, R.id.split_container, "field 'splitContainer'", LinearLayout.class);
      target.transferContainer = finder.findRequiredViewAsType(source, R.id.transfer_container, "field 'transferContainer'", LinearLayout.class);
      target.spContainer = finder.findRequiredViewAsType(source, R.id.sp_container, "field 'spContainer'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.merge_container, "field 'btnMerge' and method 'mergeBill'");
      target.btnMerge = (LinearLayout) finder.castView(view, R.id.merge_container, "field 'btnMerge'");
      view2131362323 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.mergeBill();
        }
      });
      // The discount, transfer-table and split-bill buttons have no field on the fragment. Only
      // their listeners are bound, and their views are kept for unbind.
      view = finder.findRequiredView(source, R.id.btn_discount, "method 'clickDiscount'");
      view2131361944 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickDiscount();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_transfer_table, "method 'transferTable'");
      view2131361984 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.transferTable();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_split_bill, "method 'splitBill'");
      view2131361979 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.splitBill();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields lets the fragment outlive its view hierarchy without holding on to it.
      target.rvOrderItem = null;
      target.btnTender = null;
      target.btnOrder = null;
      target.spBill = null;
      target.tvTotal = null;
      target.splitContainer = null;
      target.transferContainer = null;
      target.spContainer = null;
      target.btnMerge = null;

      // Each listener captures the target. Removing the listeners stops the views from keeping the
      // fragment reachable.
      view2131361983.setOnClickListener(null);
      view2131361983 = null;
      view2131361964.setOnClickListener(null);
      view2131361964 = null;
      view2131362323.setOnClickListener(null);
      view2131362323 = null;
      view2131361944.setOnClickListener(null);
      view2131361944 = null;
      view2131361984.setOnClickListener(null);
      view2131361984 = null;
      view2131361979.setOnClickListener(null);
      view2131361979 = null;

      // Cleared last, so the check at the top treats this binding as spent.
      this.target = null;
    }
  }
}
