/*
 * Binds and releases the four views of a TableAdapter.TableViewHolder. bind creates an
 * InnerUnbinder, whose constructor finds each view by id in the source and assigns it to the
 * matching holder field; findRequiredViewAsType fails if an id is missing or has the wrong type.
 * unbind sets all four fields back to null.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.outlet.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ecom.balancika.com.android_pos.R;

public class TableAdapter$TableViewHolder$$ViewBinder<T extends TableAdapter.TableViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TableAdapter.TableViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.layout = finder.findRequiredViewAsType(source, R.id.cu_table, "field 'layout'", RelativeLayout.class);
      target.amount = finder.findRequiredViewAsType(source, R.id.cus_amount, "field 'amount'", TextView.class);
      target.datetime = finder.findRequiredViewAsType(source, R.id.table_date, "field 'datetime'", TextView.class);
      target.tableNo = finder.findRequiredViewAsType(source, R.id.table_number, "field 'tableNo'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind throws, since target is already null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.layout = null;
      target.amount = null;
      target.datetime = null;
      target.tableNo = null;

      this.target = null;
    }
  }
}
