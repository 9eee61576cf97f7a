/*
 * Connects an OptionsFragment to its layout views. bind hands back an InnerUnbinder, whose
 * constructor finds each of the thirteen required views in source by resource id and stores it in
 * the matching fragment field; unbind later clears those same fields. The fields written here are
 * the package-private @BindView fields of OptionsFragment, so the ids and view types must match
 * both that class and its layout.
 */
package ecom.balancika.com.android_pos.screen.addon;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class OptionsFragment$$ViewBinder<T extends OptionsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  /**
   * Holds the fragment between bind and unbind; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends OptionsFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType casts the found view to the given class. The quoted field name is
      // the label ButterKnife puts in its error when the id is absent or the type differs, so a
      // layout change that drops one of these ids fails here, at bind time.
      target.productImg = finder.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
      target.tvProductName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'tvProductName'", TextView.class);
      target.edQty = finder.findRequiredViewAsType(source, R.id.ed_qty, "field 'edQty'", EditText.class);
      target.btnSum = finder.findRequiredViewAsType(source, R.id.btn_sum, "field 'btnSum'", ImageView.class);
      target.btnMinus = finder.findRequiredViewAsType(source, R.id.btn_minus, "field 'btnMinus'", ImageView.class);
      target.edPrice = finder.findRequiredViewAsType(source, R.id.ed_price, "field 'edPrice'", EditText.class);
      target.rvOptionItem = finder.findRequiredViewAsType(source, R.id.rv_option_item, "field 'rvOptionItem'", RecyclerView.class);
      target.rvType = finder.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
      target.rvPriceCode = finder.findRequiredViewAsType(source, R.id.rv_price_code, "field 'rvPriceCode'", RecyclerView.class);
      target.tvPriceBg = finder.findRequiredViewAsType(source, R.id.tvPriceBackground, "field 'tvPriceBg'", LinearLayout.class);
      target.edNote = finder.findRequiredViewAsType(source, R.id.ed_note, "field 'edNote'", EditText.class);
      target.blType = finder.findRequiredViewAsType(source, R.id.bl_type, "field 'blType'", LinearLayout.class);
      target.blPriceCode = finder.findRequiredViewAsType(source, R.id.bl_price_code, "field 'blPriceCode'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call lands here because the target was nulled by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.productImg = null;
      target.tvProductName = null;
      target.edQty = null;
      target.btnSum = null;
      target.btnMinus = null;
      target.edPrice = null;
      target.rvOptionItem = null;
      target.rvType = null;
      target.rvPriceCode = null;
      target.tvPriceBg = null;
      target.edNote = null;
      target.blType = null;
      target.blPriceCode = null;

      // Dropping the reference releases the fragment and arms the check above for any later call.
      this.target = null;
    }
  }
}
