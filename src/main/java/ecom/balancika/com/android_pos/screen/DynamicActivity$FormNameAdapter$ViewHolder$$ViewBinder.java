/*
 * Fills the tvMainCategory field of a DynamicActivity row holder from its item view and clears it
 * again. bind creates the InnerUnbinder that does the lookup. Its unbind nulls the field and the
 * target, so a repeated unbind throws.
 */
package ecom.balancika.com.android_pos.screen;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class DynamicActivity$FormNameAdapter$ViewHolder$$ViewBinder<T extends ecom.balancika.com.android_pos.screen.DynamicActivity.FormNameAdapter.ViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) { return new InnerUnbinder<>(target, finder, source); }

    protected static class InnerUnbinder<T extends ecom.balancika.com.android_pos.screen.DynamicActivity.FormNameAdapter.ViewHolder>
            implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The row layout must contain a TextView with this id, or binding fails with an error that
      // names the field.
      target.tvMainCategory = finder.findRequiredViewAsType(
        source, R.id.report_main_category, "field 'tvMainCategory'", TextView.class);
    }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvMainCategory = null;

            this.target = null;
        }
    }
}
