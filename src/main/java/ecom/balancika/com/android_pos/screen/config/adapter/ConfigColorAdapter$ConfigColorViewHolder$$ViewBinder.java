/*
 * Binds the two views of a color row into a ConfigColorAdapter.ConfigColorViewHolder and later
 * releases them. bind hands the work to InnerUnbinder: its constructor looks up each view by id
 * and stores it in the holder, and its unbind clears those fields again. unbind must follow a bind
 * and may run only once per binder.
 */
package ecom.balancika.com.android_pos.screen.config.adapter;

import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class ConfigColorAdapter$ConfigColorViewHolder$$ViewBinder<T extends ConfigColorAdapter.ConfigColorViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ConfigColorAdapter.ConfigColorViewHolder> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup throws when the id is absent from source or the view is not of the given
            // class, and the quoted text names the holder field in that message.
            target.btn_color = finder.findRequiredViewAsType(source, R.id.image_color, "field 'btn_color'", Button.class);
            target.layout = finder.findRequiredViewAsType(source, R.id.layout_btn, "field 'layout'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The first unbind nulls target at its end, so any second call stops here with an
            // exception.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.btn_color = null;
            target.layout = null;

            this.target = null;
        }
    }
}
