/*
 * Connects ScanProductActivity's three view fields to their views and its back button to
 * backScreen, in the form ButterKnife uses for a $$ViewBinder class. bind returns an InnerUnbinder
 * whose constructor does every lookup at once, and the Unbinder it returns later undoes them.
 */
package ecom.balancika.com.android_pos.screen.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class ScanProductActivity$$ViewBinder<T extends ScanProductActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ScanProductActivity> implements Unbinder {
    protected T target;

    private View viewBtnBack;

    protected InnerUnbinder(final T target, Finder finder, final Object source) {
      this.target = target;

      // findRequiredViewAsType throws when the id is absent from the layout or the view is of
      // another class; the quoted text only labels the member in that error.
      target.productImage = finder.findRequiredViewAsType(source, R.id.product_img, "field 'productImage'", ImageView.class);
      target.productName = finder.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
      target.productPrice = finder.findRequiredViewAsType(source, R.id.tvPrice, "field 'productPrice'", TextView.class);
      viewBtnBack = finder.findRequiredView(source, R.id.btn_back, "method 'backScreen'");
      // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
      // calls backScreen once.
      viewBtnBack.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.backScreen();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag: null means unbind already ran, so a second call fails
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.productImage = null;
      target.productName = null;
      target.productPrice = null;

      // Detaching the listener stops the button from keeping the activity reachable through the
      // anonymous class after unbinding.
      viewBtnBack.setOnClickListener(null);
      viewBtnBack = null;

      this.target = null;
    }
  }
}
