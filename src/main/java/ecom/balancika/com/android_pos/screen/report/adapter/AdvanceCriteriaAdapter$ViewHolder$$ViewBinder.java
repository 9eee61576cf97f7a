/*
 * Fills AdvanceCriteriaAdapter.ViewHolder.tvCriteria with the row's TextView and clears it again
 * on unbind. bind creates an InnerUnbinder, and its constructor does the lookup. The unbinder
 * holds the target only until unbind is called, which may happen once.
 */
package ecom.balancika.com.android_pos.screen.report.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class AdvanceCriteriaAdapter$ViewHolder$$ViewBinder<T extends AdvanceCriteriaAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends AdvanceCriteriaAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Looks up the view by R.id.report_main_category as a TextView. The string names the
            // field in the error raised if the view is missing.
            target.tvCriteria = finder.findRequiredViewAsType(source, R.id.report_main_category, "field 'tvCriteria'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds the target already cleared and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.tvCriteria = null;
            this.target = null;
        }
    }
}
