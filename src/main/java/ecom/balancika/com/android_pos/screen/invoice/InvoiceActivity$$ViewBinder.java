/*
 * Connects the views of the invoice screen's layout to the fields of an InvoiceActivity and later
 * releases them, following ButterKnife's ViewBinder and Unbinder contracts. bind creates an
 * InnerUnbinder, whose constructor looks up each of the seventeen views by id in the given source
 * and assigns it to the matching field. unbind sets those same fields back to null. The unbinder's
 * only state is the target, so bind must come first and unbind may run just once.
 */
package ecom.balancika.com.android_pos.screen.invoice;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class InvoiceActivity$$ViewBinder<T extends InvoiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The target and source are passed straight to the unbinder, whose constructor does all the
    // lookups, so the fields are set by the time this returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target so that unbind can reach the same fields that were set at bind time.
   */
  protected static class InnerUnbinder<T extends InvoiceActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup requires the view to exist with the given type; the quoted field description
      // is what ButterKnife reports in the error when one is missing or of another type.
      target.back = finder.findRequiredViewAsType(source, R.id.invoice_back, "field 'back'", Button.class);
      target.next = finder.findRequiredViewAsType(source, R.id.invoice_next, "field 'next'", Button.class);
      target.total = finder.findRequiredViewAsType(source, R.id.txt_total, "field 'total'", TextView.class);
      target.total_price = finder.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
      target.total_currency = finder.findRequiredViewAsType(source, R.id.total_currnecy, "field 'total_currency'", TextView.class);
      target.txt_discount = finder.findRequiredViewAsType(source, R.id.txt_discount, "field 'txt_discount'", TextView.class);
      target.discount_price = finder.findRequiredViewAsType(source, R.id.discount_price, "field 'discount_price'", TextView.class);
      target.discount_currency = finder.findRequiredViewAsType(source, R.id.discount_currency, "field 'discount_currency'", TextView.class);
      target.txt_tax = finder.findRequiredViewAsType(source, R.id.txt_tax, "field 'txt_tax'", TextView.class);
      target.tax_price = finder.findRequiredViewAsType(source, R.id.tax_price, "field 'tax_price'", TextView.class);
      target.tax_currency = finder.findRequiredViewAsType(source, R.id.tax_currency, "field 'tax_currency'", TextView.class);
      target.txt_service = finder.findRequiredViewAsType(source, R.id.txt_service, "field 'txt_service'", TextView.class);
      target.service_price = finder.findRequiredViewAsType(source, R.id.service_price, "field 'service_price'", TextView.class);
      target.service_currency = finder.findRequiredViewAsType(source, R.id.service_currency, "field 'service_currency'", TextView.class);
      target.recycler_view_net = finder.findRequiredViewAsType(source, R.id.recycler_view_net_amount, "field 'recycler_view_net'", RecyclerView.class);
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progress_bar_net, "field 'progressBar'", ProgressBar.class);
      target.tip = finder.findRequiredViewAsType(source, R.id.txt_tip, "field 'tip'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails here instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.back = null;
      target.next = null;
      target.total = null;
      target.total_price = null;
      target.total_currency = null;
      target.txt_discount = null;
      target.discount_price = null;
      target.discount_currency = null;
      target.txt_tax = null;
      target.tax_price = null;
      target.tax_currency = null;
      target.txt_service = null;
      target.service_price = null;
      target.service_currency = null;
      target.recycler_view_net = null;
      target.progressBar = null;
      target.tip = null;

      // Dropping the reference releases the activity and marks the bindings as cleared for the
      // check above.
      this.target = null;
    }
  }
}
