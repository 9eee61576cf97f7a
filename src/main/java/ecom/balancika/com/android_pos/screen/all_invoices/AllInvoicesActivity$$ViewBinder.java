/*
 * Binds an AllInvoicesActivity's list, spinner, filter button and empty-list label, and wires its
 * back and search buttons to click handlers, then undoes all of it on unbind. bind only creates an
 * InnerUnbinder, whose constructor does the lookups and attaches debounced listeners that call
 * backScreen and gotoSearch. The two buttons are kept by the unbinder itself so their listeners
 * can be removed later. unbind may run once per binding.
 */
package ecom.balancika.com.android_pos.screen.all_invoices;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ecom.balancika.com.android_pos.R;

public class AllInvoicesActivity$$ViewBinder<T extends AllInvoicesActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        return new AllInvoicesActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends AllInvoicesActivity> implements Unbinder {
        protected T target;

        /**
         * Kept here rather than on the activity, which has no field for this button; unbind needs
         * it to remove the click listener.
         */
        private View backButton;

        private View searchButton;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // Each lookup is required, so a layout that lacks one of these ids fails at bind time
            // instead of leaving a null field.
            target.rvInvoice = finder.findRequiredViewAsType(source, R.id.rv_invoices, "field 'rvInvoice'", RecyclerView.class);
            target.progressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
            target.btnFilter = finder.findRequiredViewAsType(source, R.id.filter_date, "field 'btnFilter'", FloatingActionButton.class);
            target.tvNoItem = finder.findRequiredViewAsType(source, R.id.tv_no_item, "field 'tvNoItem'", TextView.class);
            view = finder.findRequiredView(source, R.id.btn_back, "method 'backScreen'");
            backButton = view;
            // The debouncing listener drops repeat clicks that arrive before the first one is
            // handled, so backScreen runs once per tap burst.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.backScreen();
                }
            });
            view = finder.findRequiredView(source, R.id.btn_search, "method 'gotoSearch'");
            searchButton = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.gotoSearch();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The target is nulled at the end of the first unbind, so a second call lands here and
            // throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.rvInvoice = null;
            target.progressBar = null;
            target.btnFilter = null;
            target.tvNoItem = null;

            // Listeners are detached before the references are dropped so the buttons stop calling
            // into an activity that is being torn down.
            backButton.setOnClickListener(null);
            backButton = null;
            searchButton.setOnClickListener(null);
            searchButton = null;

            this.target = null;
        }
    }
}
