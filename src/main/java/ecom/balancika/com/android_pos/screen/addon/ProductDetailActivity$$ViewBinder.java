/*
 * Connects the four buttons of ProductDetailActivity to its fields and click handlers, and can
 * later undo that wiring. bind hands off to an InnerUnbinder, whose constructor looks up each view
 * by id in source through the Finder. It casts three of the views into the activity's Button
 * fields and gives all four debouncing listeners that call clickOption, clickAddOn, addItem and
 * close. The unbinder keeps every view it wired, so unbind can detach the listeners and drop the
 * target.
 */
package ecom.balancika.com.android_pos.screen.addon;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The returned unbinder holds the only references to the wired views; the target keeps its
        // Button fields until unbind runs.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ProductDetailActivity> implements Unbinder {
        /**
         * A non-null target means the bindings are live; unbind sets it to null.
         */
        protected T target;

        /**
         * The views are kept here as well as in the target's fields because btn_close has no
         * field, and unbind must reach all four views to clear their listeners.
         */
        private View view2131361963;

        private View view2131361925;

        private View view2131361945;

        private View view2131361934;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // findRequiredView fails with the quoted description when the id is absent from the
            // layout, so a missing button stops binding instead of leaving a null field.
            view = finder.findRequiredView(source, R.id.btn_options, "field 'btnOptions' and method 'clickOption'");
            target.btnOptions = (Button) finder.castView(view, R.id.btn_options, "field 'btnOptions'");
            view2131361963 = view;
            // The debouncing listener drops a click that comes right after another one, so a fast
            // double tap does not fire the handler twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickOption();
                }
            });
            view = finder.findRequiredView(source, R.id.btn_add_on, "field 'btnAddOn' and method 'clickAddOn'");
            target.btnAddOn = (Button) finder.castView(view, R.id.btn_add_on, "field 'btnAddOn'");
            view2131361925 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickAddOn();
                }
            });
            view = finder.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'addItem'");
            target.btnDone = (Button) finder.castView(view, R.id.btn_done, "field 'btnDone'");
            view2131361945 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.addItem();
                }
            });
            // btn_close is looked up only for its listener, so no target field is set for it.
            view2131361934 = finder.findRequiredView(source, R.id.btn_close, "method 'close'");
            view2131361934.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.close();
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind on the same binding throws instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.btnOptions = null;
            target.btnAddOn = null;
            target.btnDone = null;

            // Clearing each listener releases the anonymous listener, which captures target, so
            // the views no longer keep the activity reachable.
            view2131361963.setOnClickListener(null);
            view2131361963 = null;
            view2131361925.setOnClickListener(null);
            view2131361925 = null;
            view2131361945.setOnClickListener(null);
            view2131361945 = null;
            view2131361934.setOnClickListener(null);
            view2131361934 = null;

            this.target = null;
        }
    }
}
