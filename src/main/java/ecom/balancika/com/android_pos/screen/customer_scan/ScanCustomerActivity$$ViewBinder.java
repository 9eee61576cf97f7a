/*
 * Binds ScanCustomerActivity's name label and three button fields from its layout, and wires four
 * views to its click methods. The constructor does every lookup immediately. The stored view
 * fields let unbind detach those listeners again when it clears the activity's fields.
 */
package ecom.balancika.com.android_pos.screen.customer_scan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class ScanCustomerActivity$$ViewBinder<T extends ScanCustomerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ScanCustomerActivity> implements Unbinder {
    protected T target;

    /**
     * These four fields hold the clickable views themselves, including the back button, which has
     * no activity field. unbind needs them to remove the listeners.
     */
    private View view2131361951;

    private View view2131361939;

    private View view2131361974;

    private View view2131361926;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvCustomerName = finder.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
      // One lookup serves both the btnExited field and the selectCustomer click, and the
      // description names both uses for the missing-view error. castView then fails if the view is
      // not a TextView.
      view = finder.findRequiredView(source, R.id.btn_exitedCustomer, "field 'btnExited' and method 'selectCustomer'");
      target.btnExited = (TextView) finder.castView(view, R.id.btn_exitedCustomer, "field 'btnExited'");
      view2131361951 = view;
      // DebouncingOnClickListener ignores repeat clicks until the main thread has processed the
      // previous one. A fast double tap therefore runs selectCustomer once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.selectCustomer();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_create_customer, "field 'btnCreate' and method 'createCustomer'");
      target.btnCreate = (TextView) finder.castView(view, R.id.btn_create_customer, "field 'btnCreate'");
      view2131361939 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.createCustomer();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'saveCustomer'");
      target.btnSave = (TextView) finder.castView(view, R.id.btn_save, "field 'btnSave'");
      view2131361974 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.saveCustomer();
        }
      });
      // The back button is looked up only for its click, and no field of the activity receives it.
      view = finder.findRequiredView(source, R.id.btn_back, "method 'backScreen'");
      view2131361926 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.backScreen();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws because the first one set target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvCustomerName = null;
      target.btnExited = null;
      target.btnCreate = null;
      target.btnSave = null;

      // Listeners are removed as well as fields nulled, so these views no longer call into the
      // activity.
      view2131361951.setOnClickListener(null);
      view2131361951 = null;
      view2131361939.setOnClickListener(null);
      view2131361939 = null;
      view2131361974.setOnClickListener(null);
      view2131361974 = null;
      view2131361926.setOnClickListener(null);
      view2131361926 = null;

      this.target = null;
    }
  }
}
