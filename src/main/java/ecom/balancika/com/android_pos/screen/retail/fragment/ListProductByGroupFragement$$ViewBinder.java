/*
 * Binds the retail fragment's views and click handlers through ButterKnife's Finder, then undoes
 * both on unbind. bind hands all the work to InnerUnbinder. Its constructor fills eight view
 * fields on the target and attaches debounced click listeners that call deleteHold, addHolder,
 * checkout and getCustomer. The four clickable views are kept in fields so that unbind can detach
 * their listeners. Each bind pairs with exactly one unbind, because a second unbind finds target
 * cleared and throws.
 */
package ecom.balancika.com.android_pos.screen.retail.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class ListProductByGroupFragement$$ViewBinder<T extends ListProductByGroupFragement> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each call returns a new InnerUnbinder, which the caller keeps so it can release these
        // bindings later.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ListProductByGroupFragement> implements Unbinder {
        protected T target;
        /**
         * Kept only so unbind can remove this view's click listener; the three fields below serve
         * the same purpose for their views.
         */
        private View view2131361941;
        private View view2131361953;
        private View view2131361952;
        private View view2131361940;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails when source has no view with this id or the view has
            // another type, and the quoted text names the field in that failure.
            target.rvGroupItem = finder.findRequiredViewAsType(source, R.id.rv_group_item, "field 'rvGroupItem'", RecyclerView.class);
            target.rvItem = finder.findRequiredViewAsType(source, R.id.contran, "field 'rvItem'", RecyclerView.class);
            target.loading = finder.findRequiredViewAsType(source, R.id.progess_bar, "field 'loading'", ProgressBar.class);
            target.rvHolder = finder.findRequiredViewAsType(source, R.id.rv_holder, "field 'rvHolder'", RecyclerView.class);
            target.itemCount = finder.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
            // One lookup serves both the btnDelete field and its click handler, so the view is
            // found once and then cast for the field.
            View view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'deleteHold'");
            target.btnDelete = (TextView) finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
            view2131361941 = view;
            // The debouncing listener ignores repeat clicks in quick succession, so a double tap
            // runs deleteHold once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.deleteHold();
                }
            });
            View view2 = finder.findRequiredView(source, R.id.btn_holder, "field 'btnHolder' and method 'addHolder'");
            target.btnHolder = (TextView) finder.castView(view2, R.id.btn_holder, "field 'btnHolder'");
            view2131361953 = view2;
            view2.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.addHolder();
                }
            });
            View view3 = finder.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'checkout'");
            target.btnFinish = (TextView) finder.castView(view3, R.id.btn_finish, "field 'btnFinish'");
            view2131361952 = view3;
            view3.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.checkout();
                }
            });
            // This view has a click handler but no field on the target, so unbind later clears
            // only its listener.
            View view4 = finder.findRequiredView(source, R.id.btn_customer, "method 'getCustomer'");
            view2131361940 = view4;
            view4.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.getCustomer();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a second unbind, since the first one ends by clearing target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.rvGroupItem = null;
            target.rvItem = null;
            target.loading = null;
            target.rvHolder = null;
            target.itemCount = null;
            target.btnDelete = null;
            target.btnHolder = null;
            target.btnFinish = null;

            // Listeners are removed before the view references are dropped, so these views stop
            // calling into a fragment whose bindings are gone.
            view2131361941.setOnClickListener(null);
            view2131361941 = null;
            view2131361953.setOnClickListener(null);
            view2131361953 = null;
            view2131361952.setOnClickListener(null);
            view2131361952 = null;
            view2131361940.setOnClickListener(null);
            view2131361940 = null;

            this.target = null;
        }
    }
}
