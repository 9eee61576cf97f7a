/*
 * Wires ProductActivity's view fields and click handlers in the ButterKnife binder form. bind
 * creates an InnerUnbinder whose constructor finds each required view in the source, stores it on
 * the target and attaches listeners to the two buttons. unbind reverses this by clearing the
 * fields and listeners, and a second call throws.
 */
package ecom.balancika.com.android_pos.screen.product;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class ProductActivity$$ViewBinder<T extends ProductActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ProductActivity> implements Unbinder {
        protected T target;

        /**
         * The two clickable views are held here so that unbind can still detach their listeners
         * after the target's fields are nulled.
         */
        private View view2131361970;

        private View view2131361965;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // findRequiredView fails when the id is absent from the source. The string describes
            // the field and method for that failure message.
            view = finder.findRequiredView(source, R.id.btn_product, "field 'btnProduct' and method 'clickDineIn'");
            target.btnProduct = finder.castView(view, R.id.btn_product, "field 'btnProduct'");
            view2131361970 = view;
            // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks. btn_product calls
            // clickDineIn, and btn_order_items calls clickTakeAway.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.clickDineIn();
                }
            });
            view = finder.findRequiredView(source, R.id.btn_order_items, "field 'btnOrderItem' and method 'clickTakeAway'");
            target.btnOrderItem = finder.castView(view, R.id.btn_order_items, "field 'btnOrderItem'");
            view2131361965 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.clickTakeAway();
                }
            });
            // The container and count label need no listener, so each is found and cast in one
            // step.
            target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
            target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a repeat call throws instead of touching
            // views that were already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.btnProduct = null;
            target.btnOrderItem = null;
            target.container = null;
            target.tvCount = null;

            // Clearing the listeners stops the views from holding the anonymous listeners, which
            // reference the activity.
            view2131361970.setOnClickListener(null);
            view2131361970 = null;
            view2131361965.setOnClickListener(null);
            view2131361965 = null;

            this.target = null;
        }
    }
}
