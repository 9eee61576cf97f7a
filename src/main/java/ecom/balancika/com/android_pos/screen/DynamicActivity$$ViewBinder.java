/*
 * Binds DynamicActivity's layout views to its fields and clears them again. bind creates an
 * InnerUnbinder. Its constructor looks up each required view by id in source and casts it to the
 * field's type. unbind later nulls those fields and its own target reference.
 */
package ecom.balancika.com.android_pos.screen;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class DynamicActivity$$ViewBinder<T extends ecom.balancika.com.android_pos.screen.DynamicActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) { return new InnerUnbinder<>(target, finder, source); }

    protected static class InnerUnbinder<T extends ecom.balancika.com.android_pos.screen.DynamicActivity>
            implements Unbinder {
        protected T target;

        /**
         * If an id is absent or its view has another type, the lookup fails with an error that
         * names the quoted field.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.rvFormName = finder.findRequiredViewAsType(
        source, R.id.rv_form_name, "field 'rvFormName'", RecyclerView.class);
      target.viewContainer = finder.findRequiredViewAsType(
        source, R.id.view_container, "field 'viewContainer'", LinearLayout.class);
      target.btnClick = finder.findRequiredViewAsType(
        source, R.id.btn_click, "field 'btnClick'", Button.class);
    }

        @Override
        public void unbind() {
            T target = this.target;
            // target also serves as the bound flag, so a second unbind call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.rvFormName = null;
            target.viewContainer = null;
            target.btnClick = null;

            this.target = null;
        }
    }
}
