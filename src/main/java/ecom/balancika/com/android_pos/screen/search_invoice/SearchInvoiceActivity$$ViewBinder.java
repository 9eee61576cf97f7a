/*
 * Binds the search-invoice screen's views and back button through ButterKnife's Finder. bind
 * creates an InnerUnbinder, whose constructor looks up four required views by ID, stores them in
 * the target's fields, and attaches a back-button listener that calls backScreen. unbind undoes
 * all of this and nulls the target, so a second call throws.
 */
package ecom.balancika.com.android_pos.screen.search_invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class SearchInvoiceActivity$$ViewBinder<T extends ecom.balancika.com.android_pos.screen.search_invoice.SearchInvoiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ecom.balancika.com.android_pos.screen.search_invoice.SearchInvoiceActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the listener from the same view it was attached to.
     */
    private View viewBtnBack;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A missing ID or a view of the wrong type fails here, and the quoted string names the field
      // in that error.
      target.edSearch = finder.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
      target.rvInvoice = finder.findRequiredViewAsType(source, R.id.rv_invoices, "field 'rvInvoice'", RecyclerView.class);
      target.tvNoItem = finder.findRequiredViewAsType(source, R.id.tv_no_item, "field 'tvNoItem'", TextView.class);
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      view = finder.findRequiredView(source, R.id.btn_back, "method 'backScreen'");
      viewBtnBack = view;
      // The debouncing listener drops rapid repeat clicks, so a double tap runs backScreen once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.backScreen();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.edSearch = null;
      target.rvInvoice = null;
      target.tvNoItem = null;
      target.toolbar = null;

      viewBtnBack.setOnClickListener(null);
      viewBtnBack = null;

      this.target = null;
    }
  }
}
