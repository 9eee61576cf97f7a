/*
 * Binds SplitBillActivity's buttons, bill lists, count label and cover to its fields and routes
 * their clicks to its methods. For each clickable view, the constructor finds the view, casts it
 * into the field, keeps the plain view in a private field, and sets a DebouncingOnClickListener
 * that calls the matching method on target. The close view is kept only for its click. unbind
 * nulls the target's fields, removes each listener it set through the kept views, then drops
 * target so a second unbind throws.
 */
package ecom.balancika.com.android_pos.screen._bill;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class SplitBillActivity$$ViewBinder<T extends ecom.balancika.com.android_pos.screen._bill.SplitBillActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) { return new InnerUnbinder<>(target, finder, source); }

    protected static class InnerUnbinder<T extends ecom.balancika.com.android_pos.screen._bill.SplitBillActivity>
            implements Unbinder {
        protected T target;

        /**
         * These fields let unbind reach every view that got a listener, including the close view,
         * which has no target field.
         */
        private View view2131361945;

        private View view2131362887;

        private View view2131362140;

        private View view2131362370;

        private View view2131362027;

        /**
         * target is final because the click listeners below capture it.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The quoted description names both the field and the method, so a missing id reports which
      // binding needed it.
      view = finder.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'addSplitBill'");
      // Finding and casting are separate steps so that the uncast view can be kept for clearing
      // its listener.
      target.btnDone = (Button) finder.castView(view, R.id.btn_done, "field 'btnDone'");
      view2131361945 = view;
      // DebouncingOnClickListener ignores any click that arrives before the re-enable it posts to
      // the main thread has run. A quick double tap on done therefore calls addSplitBill once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.addSplitBill();
        }
      });
      view = finder.findRequiredView(source, R.id.txt_select_all_bill, "field 'btnSelectAll' and method 'selectAll'");
      target.btnSelectAll = (TextView) finder.castView(view, R.id.txt_select_all_bill, "field 'btnSelectAll'");
      view2131362887 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.selectAll();
        }
      });
      view = finder.findRequiredView(source, R.id.existing_bill, "field 'btnExistingBill' and method 'existingBill'");
      target.btnExistingBill = (TextView) finder.castView(view, R.id.existing_bill, "field 'btnExistingBill'");
      view2131362140 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.existingBill();
        }
      });
      view = finder.findRequiredView(source, R.id.new_bill, "field 'btnNewBill' and method 'newBill'");
      target.btnNewBill = (TextView) finder.castView(view, R.id.new_bill, "field 'btnNewBill'");
      view2131362370 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.newBill();
        }
      });
      target.rvBill = finder.findRequiredViewAsType(
        source, R.id.recyclerview_bill, "field 'rvBill'", RecyclerView.class);
      target.rvItemByBill = finder.findRequiredViewAsType(
        source, R.id.recyclerview_billitem, "field 'rvItemByBill'", RecyclerView.class);
      target.tvSelectCount = finder.findRequiredViewAsType(
        source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
      // cover stays a plain View; the activity only changes its alpha and visibility.
      target.cover = finder.findRequiredView(source, R.id.itemCover, "field 'cover'");
      // Bound only for its click, since exit has no matching field.
      view = finder.findRequiredView(source, R.id.close_bill, "method 'exit'");
      view2131362027 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.exit();
        }
      });
    }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.btnDone = null;
            target.btnSelectAll = null;
            target.btnExistingBill = null;
            target.btnNewBill = null;
            target.rvBill = null;
            target.rvItemByBill = null;
            target.tvSelectCount = null;
            target.cover = null;

            // Clearing each listener stops the views from holding listeners that still reference
            // target after unbind.
            view2131361945.setOnClickListener(null);
            view2131361945 = null;
            view2131362887.setOnClickListener(null);
            view2131362887 = null;
            view2131362140.setOnClickListener(null);
            view2131362140 = null;
            view2131362370.setOnClickListener(null);
            view2131362370 = null;
            view2131362027.setOnClickListener(null);
            view2131362027 = null;

            this.target = null;
        }
    }
}
