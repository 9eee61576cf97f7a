/*
 * Connects the views of a ProductFragment layout to its fields and click methods, and later undoes
 * that link. bind passes the work to InnerUnbinder, whose constructor finds each view by id in
 * source through the Finder, stores it in the fragment's package-visible fields, and wires four
 * buttons to fragment methods through debouncing listeners. The clicked views are kept in the
 * unbinder's own fields so unbind can detach their listeners. unbind must follow the constructor
 * and can run only once.
 */
package ecom.balancika.com.android_pos.screen.product;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class ProductFragment$$ViewBinder<T extends ProductFragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The constructor does all the binding, so the returned unbinder is the only handle the
        // caller needs to undo it.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ProductFragment>
            implements Unbinder {
        protected T target;

        /**
         * Holds the search button so unbind can remove its listener; the next three fields do the
         * same for the edit, close-change-mode and back buttons.
         */
        private View view2131361976;

        private View view2131361950;

        private View view2131361935;

        private View view2131361926;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            // target is kept for unbind, which also uses it as the marker of whether bindings are
            // still in place.
            this.target = target;
            // findRequiredViewAsType looks up the id in source and casts the view to the given
            // class; the description string names the field in the error reported when the view is
            // absent.
            target.rvProductGroup = finder.findRequiredViewAsType(source, R.id.rv_product_group, "field 'rvProductGroup'", RecyclerView.class);
            target.rvProduct = finder.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
            target.tvOTLID = finder.findRequiredViewAsType(source, R.id.tv_otl_id, "field 'tvOTLID'", TextView.class);
            target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
            target.swSplit = finder.findRequiredViewAsType(source, R.id.sw_split, "field 'swSplit'", Switch.class);
            target.tvMenu = finder.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
            target.changeItemModeContainer = finder.findRequiredViewAsType(source, R.id.change_item_mode_container, "field 'changeItemModeContainer'", ConstraintLayout.class);
            View view;
            view = finder.findRequiredView(source, R.id.btn_search, "method 'gotoSearch'");
            view2131361976 = view;
            // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does
            // not open the search screen twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.gotoSearch();
                } });
            view = finder.findRequiredView(source, R.id.btn_edit, "method 'gotoEdit'");
            view2131361950 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.gotoEdit();
                } });
            view = finder.findRequiredView(source, R.id.btn_close_change_mode, "method 'closeChangMode'");
            view2131361935 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.closeChangMode();
                } });
            view = finder.findRequiredView(source, R.id.btn_back, "method '_clickBack'");
            view2131361926 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target._clickBack();
                } });
        }

        @Override
        public void unbind() {
            // target is nulled at the end of this method, so a second call throws here instead of
            // writing into a fragment that was already cleared.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target.rvProductGroup = null;
            this.target.rvProduct = null;
            this.target.tvOTLID = null;
            this.target.tvNoData = null;
            this.target.swSplit = null;
            this.target.tvMenu = null;
            this.target.changeItemModeContainer = null;

            // Each listener is removed before its view reference is dropped, so the buttons no
            // longer call back into the fragment.
            view2131361976.setOnClickListener(null);
            view2131361976 = null;
            view2131361950.setOnClickListener(null);
            view2131361950 = null;
            view2131361935.setOnClickListener(null);
            view2131361935 = null;
            view2131361926.setOnClickListener(null);
            view2131361926 = null;

            this.target = null;
        }
    }
}
