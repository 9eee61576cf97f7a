/*
 * Fills a list view with one row per bill line on the order report, showing name, unit of measure,
 * quantity, unit price and line amount. Each getView call inflates a new row from the order-item
 * layout and reads the item at that position from the list given to the constructor. Both price
 * and line amount are rounded by Constant.setDecimal, using the decimal count returned by
 * Constant.getDecimal(context) rather than a per-item value.
 */
package ecom.balancika.com.android_pos.screen.payment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.payment.entity.reportbill.ReportBillItem;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.ArrayList;

public class ReportOrderAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ReportBillItem> billItemArrayList;

    public ReportOrderAdapter(ArrayList<ReportBillItem> billItemArrayList, Context context) {
        this.billItemArrayList = billItemArrayList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return billItemArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return billItemArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflate layout from XML
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A new row is inflated on every call; the recycled view parameter is not used.
        View rowView = inflater.inflate(R.layout.cu_report_order_item, parent, false);

        // Find views
        TextView itemName = (TextView) rowView.findViewById(R.id.itemName);
        TextView itemUom = (TextView) rowView.findViewById(R.id.itemUom);
        TextView itemQty = (TextView) rowView.findViewById(R.id.itemQty);
        TextView itemPrice = (TextView) rowView.findViewById(R.id.itemPrice);
        TextView itemAmount = (TextView) rowView.findViewById(R.id.itemAmount);

        // TextView.setMaxWidth takes pixels, so these caps stay fixed in pixels across screen
        // densities.
        itemName.setMaxWidth(65);
        itemAmount.setMaxWidth(20);

        // Set content
        ReportBillItem billItem = billItemArrayList.get(position);

        int decAmount = (int) billItem.getDecimalAmt();
        String mask;
        if (decAmount != 0) {
            mask = "#,##0.";
            for (int i = 0; i < decAmount; i++)
                mask += "0";
        }

        itemName.setText(billItem.getItemName());
        itemUom.setText(billItem.getUomId());
        // Concatenating with an empty string turns the quantity into its default string form.
        itemQty.setText(billItem.getQty() + "");
        // Unit price is rounded to the decimal count from Constant.getDecimal before display.
        itemPrice.setText(Constant.setDecimal(billItem.getPrice(), Constant.getDecimal(context).getDecAmt()) + "");
        // The line amount is price times quantity, multiplied before rounding; e.g. price 2.5 and
        // quantity 3 give 7.5, which then goes through setDecimal.
        itemAmount.setText(Constant.setDecimal(billItem.getPrice() * billItem.getQty(), Constant.getDecimal(context).getDecAmt()));

        return rowView;
    }
}
