/*
 * ButterKnife ViewBinder for DineInFragment. bind builds an InnerUnbinder whose constructor writes
 * three views from source into the fragment's fields, and unbind writes null back into them. Those
 * fields are package-private because this class, in the same package, assigns them directly.
 */
package ecom.balancika.com.android_pos.screen._home;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class DineInFragment$$ViewBinder<T extends DineInFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends DineInFragment> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws if the id is absent or the view is not of the given
            // class. The quoted text names the field in that error message.
            target.rvFloor = finder.findRequiredViewAsType(source, R.id.rv_floor, "field 'rvFloor'", RecyclerView.class);
            target.rvTable = finder.findRequiredViewAsType(source, R.id.rv_table, "field 'rvTable'", RecyclerView.class);
            target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);

        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.rvFloor = null;
            target.rvTable = null;
            target.tvNoData = null;
            this.target = null;
        }
    }
}
