/*
 * ButterKnife ViewBinder for MainActivity. The InnerUnbinder constructor finds the required views
 * in source, writes them into the activity's package-private fields and wires three click
 * handlers, and unbind reverses all of it. btn_dine_in and btn_take_away are stored in fields and
 * also get click handlers. btn_profile only gets a handler that calls openDrawer, so MainActivity
 * has no field for it. btnShift is not bound here.
 */
package ecom.balancika.com.android_pos.screen._home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.navigation.NavigationView;

import ecom.balancika.com.android_pos.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
        protected T target;

        /**
         * The three views that get click listeners. They are kept so unbind can remove those
         * listeners, and they are cleared there too.
         */
        private View view2131296315;
        private View view2131296316;
        private View view2131296320;

        /**
         * target is final so the anonymous listeners can call back into it.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // findRequiredView throws if the id is missing, and the quoted text names both the
            // field and the method for that error. castView then casts the view to the field's
            // type, throwing if it does not fit.
            view = finder.findRequiredView(source, R.id.btn_dine_in, "field 'btnDineIn' and method 'clickDineIn'");
            target.btnDineIn = finder.castView(view, R.id.btn_dine_in, "field 'btnDineIn'");
            view2131296315 = view;
            // DebouncingOnClickListener ignores further clicks until the main thread has handled
            // the first one. A fast double tap therefore calls clickDineIn only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickDineIn();
                }
            });
            view = finder.findRequiredView(source, R.id.btn_take_away, "field 'btnTakeAway' and method 'clickTakeAway'");
            target.btnTakeAway = finder.castView(view, R.id.btn_take_away, "field 'btnTakeAway'");
            view2131296316 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickTakeAway();
                }
            });
            target.drawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
            target.navigationView = finder.findRequiredViewAsType(source, R.id.navigation, "field 'navigationView'", NavigationView.class);
            target.tvUsername = finder.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
            target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
            target.btnLogout = finder.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", TextView.class);
            view = finder.findRequiredView(source, R.id.btn_profile, "method 'openDrawer'");
            view2131296320 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.openDrawer();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Calling unbind twice throws, since the first call sets target to null at its end.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.btnDineIn = null;
            target.btnTakeAway = null;
            target.drawerLayout = null;
            target.navigationView = null;
            target.tvUsername = null;
            target.container = null;
            target.btnLogout = null;

            // The listeners are removed before the references are dropped. After that, the views
            // no longer hold the activity through their anonymous handlers.
            view2131296315.setOnClickListener(null);
            view2131296315 = null;
            view2131296316.setOnClickListener(null);
            view2131296316 = null;
            view2131296320.setOnClickListener(null);
            view2131296320 = null;

            this.target = null;
        }
    }
}
