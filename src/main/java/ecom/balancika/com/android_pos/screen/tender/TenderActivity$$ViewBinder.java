/*
 * Binds the seven views of TenderActivity, namely two lists, confirm and price text, a progress
 * bar, a close icon and a no-data label, and clears them again. bind returns an InnerUnbinder that
 * finds each view by id through the Finder and stores it in the activity field of the same name;
 * unbind nulls them all. unbind must run after bind and only once.
 */
package ecom.balancika.com.android_pos.screen.tender;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class TenderActivity$$ViewBinder<T extends TenderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TenderActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required and typed, so a missing id or a view of another class fails during
     * binding, before the activity uses the field.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredViewAsType(source, R.id.recyclerView_bill, "field 'recyclerView_bill'", RecyclerView.class);
      target.recyclerView_bill = (RecyclerView) view;
      view = finder.findRequiredViewAsType(source, R.id.recyclerView_bill_item, "field 'recyclerView_billItem'", RecyclerView.class);
      target.recyclerView_billItem = (RecyclerView) view;
      view = finder.findRequiredViewAsType(source, R.id.confirm_tender, "field 'confirm'", TextView.class);
      target.confirm = (TextView) view;
      view = finder.findRequiredViewAsType(source, R.id.tender_price, "field 'price'", TextView.class);
      target.price = (TextView) view;
      view = finder.findRequiredViewAsType(source, R.id.tender_progress, "field 'progressBar'", ProgressBar.class);
      target.progressBar = (ProgressBar) view;
      view = finder.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
      target.close = (ImageView) view;
      view = finder.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
      target.no_data = (TextView) view;
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, since the target is nulled at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.recyclerView_bill = null;
      target.recyclerView_billItem = null;
      target.confirm = null;
      target.price = null;
      target.progressBar = null;
      target.close = null;
      target.no_data = null;

      // Dropping the target reference lets the activity be collected and marks these bindings as
      // cleared.
      this.target = null;
    }
  }
}
