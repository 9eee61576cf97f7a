/*
 * Looks up four views of the add-on screen by id in the bound source, assigns them to the
 * fragment's fields, and sets them back to null on unbind.
 */
package ecom.balancika.com.android_pos.screen.addon;

import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class AddOnFragment$$ViewBinder<T extends AddOnFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AddOnFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when an id is missing or has the wrong view type; the quoted
      // field name appears in that failure message.
      target.rvAddOn = finder.findRequiredViewAsType(source, R.id.rv_add_on, "field 'rvAddOn'", RecyclerView.class);
      target.rvSelectedAddOn = finder.findRequiredViewAsType(source, R.id.rv_add_on_item, "field 'rvSelectedAddOn'", RecyclerView.class);
      target.edSearch = finder.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
      target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one sets target to null below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rvAddOn = null;
      target.rvSelectedAddOn = null;
      target.edSearch = null;
      target.nestedScrollView = null;

      // Dropping the reference lets the fragment be collected and marks this binder as already
      // used.
      this.target = null;
    }
  }
}
