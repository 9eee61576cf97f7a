/*
 * Binds the seven views MainActivity needs onto its fields by resource id, and clears them again.
 * bind() hands off to InnerUnbinder: its constructor does every lookup and keeps the activity, and
 * unbind() nulls each field and then the stored target.
 */
package ecom.balancika.com.android_pos.screen.home;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.home.entity.NonSwipeViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }
  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    protected T target;
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      // findRequiredViewAsType fails when the id is missing from source or the view is not of the
      // given class. The quoted text names the field in that failure message.
      target.btnOutlet = finder.findRequiredViewAsType(source, R.id.btnOutlet, "field 'btnOutlet'", Button.class);
      target.btnOrder = finder.findRequiredViewAsType(source, R.id.btnOrder, "field 'btnOrder'", Button.class);
      target.btnCheckout = finder.findRequiredViewAsType(source, R.id.btnCheckout, "field 'btnCheckout'", Button.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NonSwipeViewPager.class);
      target.tvCount = finder.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
      target.layoutCheckout = finder.findRequiredViewAsType(source, R.id.layout_checkout, "field 'layoutCheckout'", FrameLayout.class);
      target.tvInternet = finder.findRequiredViewAsType(source, R.id.tv_internet, "field 'tvInternet'", TextView.class);
    }
    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.btnOutlet = null;
      target.btnOrder = null;
      target.btnCheckout = null;
      target.viewPager = null;
      target.tvCount = null;
      target.layoutCheckout = null;
      target.tvInternet = null;
      // Dropping the reference last means the check above catches any later call.
      this.target = null;
    }
  }
}
