/*
 * Wires DiscountActivity's views when binding: the returned InnerUnbinder looks up four required
 * views into the activity's fields and puts a debounced click listener on the back button that
 * calls onBack. Its unbind clears those fields and the listener again, and a binding can be
 * unbound only once.
 */
package ecom.balancika.com.android_pos.screen.discount;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class DiscountActivity$$ViewBinder<T extends DiscountActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DiscountActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back button so unbind can detach its click listener.
     */
    private View view2131361904;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.btnSave = finder.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", TextView.class);
      target.btnSelectCustomer = finder.findRequiredViewAsType(source, R.id.btnSelectCustomer, "field 'btnSelectCustomer'", Button.class);
      target.edNumCustomer = finder.findRequiredViewAsType(source, R.id.edNumCustomer, "field 'edNumCustomer'", EditText.class);
      target.btnCreateCustomer = finder.findRequiredViewAsType(source, R.id.btn_create_customer, "field 'btnCreateCustomer'", TextView.class);
      // The description string labels this binding in the error raised when R.id.btnBack is absent
      // from the layout.
      view = finder.findRequiredView(source, R.id.btnBack, "method 'onBack'");
      view2131361904 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBack();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding is cleared at most
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnSave = null;
      target.btnSelectCustomer = null;
      target.edNumCustomer = null;
      target.btnCreateCustomer = null;

      view2131361904.setOnClickListener(null);
      view2131361904 = null;

      this.target = null;
    }
  }
}
