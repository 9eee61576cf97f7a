/*
 * Binds three views of ListInvoiceActivity and routes the back and print buttons to its backScreen
 * and clickPrint methods through an InnerUnbinder. bind() only creates the unbinder, and that
 * constructor does every lookup and listener setup. unbind() reverses all of it and can run once,
 * because it clears target and a second call throws.
 */
package ecom.balancika.com.android_pos.screen.list_invoice;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;

import ecom.balancika.com.android_pos.R;

public class ListInvoiceActivity$$ViewBinder<T extends ListInvoiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ListInvoiceActivity> implements Unbinder {
    protected T target;

    /**
     * The two button views are kept in fields so unbind can detach their listeners later; the
     * activity itself holds no reference to them.
     */
    private View backButton;

    private View printButton;

    /**
     * Each findRequired call fails with an exception naming the field or method when the id is
     * absent from the layout, so a layout change that drops one of these ids breaks binding at
     * once.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
      target.imageView = finder.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
      backButton = finder.findRequiredView(source, R.id.btn_back, "method 'backScreen'");
      backButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.backScreen();
        }
      });
      printButton = finder.findRequiredView(source, R.id.btn_print, "method 'clickPrint'");
      printButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.clickPrint();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A cleared target marks the bindings as already undone, so a repeated unbind fails here
      // instead of dereferencing the nulled button fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tabLayout = null;
      target.viewPager = null;
      target.imageView = null;

      backButton.setOnClickListener(null);
      backButton = null;
      printButton.setOnClickListener(null);
      printButton = null;

      // Clearing target last lets the null check above detect any later call.
      this.target = null;
    }
  }
}
