/*
 * Backs a receipt list view with one row per change entry, labelled "Change (currency)" and
 * showing the symbol followed by the amount. Rows reuse the cash-item layout. Decimal places come
 * from Constant.getDecimalByCurrency for each row's own currency, so entries in different
 * currencies can show different precision on the same receipt.
 */
package ecom.balancika.com.android_pos.screen.payment.adapter.receipt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptChangeItem;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.ArrayList;

public class LvChangeAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ReceiptChangeItem> changeItems;

    public LvChangeAdapter(ArrayList<ReceiptChangeItem> changeReportItems, Context context) {
        this.changeItems = changeReportItems;
        this.context = context;
    }

    @Override
    public int getCount() {
        return changeItems.size();
    }

    @Override
    public Object getItem(int position) {
        return changeItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflate layout from XML
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each call inflates a fresh row and ignores the recycled view argument.
        View rowView = inflater.inflate(R.layout.cu_report_cash_item, parent, false);

        // Find Views
        TextView cashType = (TextView) rowView.findViewById(R.id.cash_type);
        TextView total = (TextView) rowView.findViewById(R.id.total);

        // Set content
        ReceiptChangeItem changeItem = changeItems.get(position);

        cashType.setText("Change" + " (" + changeItem.getCur() + ")");
        // The decimal count is looked up by this row's currency, so a row in another currency is
        // rounded by its own setting rather than a shared one.
        total.setText(changeItem.getSymbol() + Constant.setDecimal(changeItem.getAmount(), Constant.getDecimalByCurrency(context, changeItem.getCur()).getDecAmt()));

        return rowView;
    }
}
