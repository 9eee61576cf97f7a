/*
 * Backs a receipt list view with one row per grand-total entry, each giving the currency label and
 * the symbol-prefixed amount. For every row the adapter reads the client id from the CONFIG
 * preferences through ConfigManager to choose the label wording. Amounts are rounded by
 * Constant.setDecimal with the decimal count that Constant.getDecimalByCurrency returns for that
 * row's currency.
 */
package ecom.balancika.com.android_pos.screen.payment.adapter.receipt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptGrandTotalItem;
import ecom.balancika.com.android_pos.util.COMPANYID;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.ArrayList;

public class LvGrandTotalAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ReceiptGrandTotalItem> grandTotalItems;

    public LvGrandTotalAdapter(ArrayList<ReceiptGrandTotalItem> grandTotalReportItems, Context context) {
        this.grandTotalItems = grandTotalReportItems;
        this.context = context;
    }

    @Override
    public int getCount() {
        return grandTotalItems.size();
    }

    @Override
    public Object getItem(int position) {
        return grandTotalItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // Configuration is fetched on every getView call, so a client id change shows up in rows
        // built afterwards.
        ConfigManager configManager = ConfigManager.getInstance(
                context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));

        // Inflate layout from XML
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A new row is inflated for every position; the recycled view parameter is not used.
        View rowView = inflater.inflate(R.layout.cu_report_cash_item, parent, false);

        // Find Views
        TextView cashType = (TextView) rowView.findViewById(R.id.cash_type);
        TextView total = (TextView) rowView.findViewById(R.id.total);

        // Set content
        ReceiptGrandTotalItem grandTotalReportItem = grandTotalItems.get(position);

        // Only the label depends on the client id: for COMPANYID.YZ it says VAT is included, and
        // the amount line is formatted identically in both branches.
        if (configManager.getClientId().equals(COMPANYID.YZ)) {
            cashType.setText("Grand Total Included VAT (" + grandTotalReportItem.getCur() + ")");
        } else {
            cashType.setText("Grand Total (" + grandTotalReportItem.getCur() + ")");
        }

        // Rounding uses the row's own currency, so totals in two currencies can carry different
        // decimal places.
        total.setText(grandTotalReportItem.getSymbol() + Constant.setDecimal(grandTotalReportItem.getAmount(), Constant.getDecimalByCurrency(context, grandTotalReportItem.getCur()).getDecAmt()));

        return rowView;
    }
}
