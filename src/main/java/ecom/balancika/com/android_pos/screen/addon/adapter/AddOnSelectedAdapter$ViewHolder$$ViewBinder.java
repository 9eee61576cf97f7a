/*
 * Attaches the seven views of a selected add-on row (picture, name, price, close, minus, plus and
 * quantity) to an AddOnSelectedAdapter.ViewHolder, and detaches them on unbind. bind returns an
 * InnerUnbinder that does the lookups by id in its constructor. Each lookup is a required one, so
 * a missing id or a view of the wrong type makes the bind fail at that lookup.
 */
package ecom.balancika.com.android_pos.screen.addon.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class AddOnSelectedAdapter$ViewHolder$$ViewBinder<T extends AddOnSelectedAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AddOnSelectedAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.productImg = finder.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_add_on_name, "field 'tvName'", TextView.class);
      target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_add_on_price, "field 'tvPrice'", TextView.class);
      target.btnClose = finder.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
      target.btnMinus = finder.findRequiredViewAsType(source, R.id.btn_minus, "field 'btnMinus'", ImageView.class);
      target.btnSum = finder.findRequiredViewAsType(source, R.id.btn_sum, "field 'btnSum'", ImageView.class);
      // The quantity field is bound as a TextView, and the adapter only sets its text, reads it
      // back and listens for clicks on it.
      target.edQTY = finder.findRequiredViewAsType(source, R.id.ed_qty, "field 'edQTY'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws if unbind runs twice, since target was nulled the first time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.productImg = null;
      target.tvName = null;
      target.tvPrice = null;
      target.btnClose = null;
      target.btnMinus = null;
      target.btnSum = null;
      target.edQTY = null;

      this.target = null;
    }
  }
}
