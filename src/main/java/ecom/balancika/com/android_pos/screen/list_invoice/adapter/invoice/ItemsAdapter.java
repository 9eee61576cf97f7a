/*
 * Feeds a list widget with one row per sold item: name, quantity, total, discount and the amount
 * after discount. getView inflates or reuses a cu_all_item_invoice row and fills each text from
 * the item at that position. Every amount goes through Constant.setDecimal with the decAmt of the
 * base currency's Decimal, then through Constant.checkString before it is shown. The list is kept
 * by reference, not copied.
 */
package ecom.balancika.com.android_pos.screen.list_invoice.adapter.invoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.Decimal;
import ecom.balancika.com.android_pos.screen.close_shift.response.Item_sold;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.List;

public class ItemsAdapter extends BaseAdapter {
    private Context context;
    private List<Item_sold> listData;
    private String base_currency;

    public ItemsAdapter(Context context, List<Item_sold> listData, String base_currency) {
        this.context = context;
        this.listData = listData;
        this.base_currency = base_currency;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they carry no meaning beyond the current list order.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Recycled rows are reused as they are, and all five texts are rewritten so no value
            // from an earlier item remains.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cu_all_item_invoice, viewGroup, false);
        }
        TextView textItemName = (TextView) view.findViewById(R.id.itemName);
        TextView textQty = (TextView) view.findViewById(R.id.itemQty);
        TextView textItemTotal = (TextView) view.findViewById(R.id.itemTotal);
        TextView textItemDisc = (TextView) view.findViewById(R.id.itemDisc);
        TextView textItemAfterDis = (TextView) view.findViewById(R.id.itemAfterDis);

        // item name
        textItemName.setText(Constant.checkString(listData.get(position).getItemName()));
        // item qty
        textQty.setText(Constant.checkString(listData.get(position).getQty() + ""));
        // item Total
        double totalItem = listData.get(position).getTotal();
        // Each amount column looks up the currency's Decimal on its own, with the same context and
        // currency each time.
        Decimal decimalTotalItem = Constant.getDecimalByCurrency(context, base_currency);
        String amountTotalItem = Constant.setDecimal(totalItem, decimalTotalItem.decAmt);
        textItemTotal.setText(Constant.checkString(amountTotalItem) );
        // item discount
        double disc = listData.get(position).getDiscount();
        Decimal decimalDisc = Constant.getDecimalByCurrency(context, base_currency);
        String amountDisc = Constant.setDecimal(disc, decimalDisc.decAmt);
        textItemDisc.setText(Constant.checkString(amountDisc));

        // item After Discount
        double afterDisc = listData.get(position).getTotal() - listData.get(position).getDiscount();
        Decimal decimalAfterDisc = Constant.getDecimalByCurrency(context, base_currency);
        String amountAfterDisc = Constant.setDecimal(afterDisc, decimalAfterDisc.decAmt);
        textItemAfterDis.setText(Constant.checkString(amountAfterDisc));

        return view;
    }
}
