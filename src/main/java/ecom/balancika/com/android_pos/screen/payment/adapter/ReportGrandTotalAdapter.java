/*
 * Supplies a list view with one row per grand-total entry. Each row shows a "Grand Total
 * (currency)" label and the amount, formatted with that currency's number of decimal places. Every
 * row is inflated from the cash-item layout. The row's currency id is matched against the decimal
 * settings that DataCheckoutManager loads from the DATACHECKOUT preferences, and the matched count
 * builds a DecimalFormat pattern. The constructor keeps the caller's list object itself, so count
 * and rows follow later changes to it.
 */
package ecom.balancika.com.android_pos.screen.payment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.Data;
import ecom.balancika.com.android_pos.screen.payment.entity.reportbill.GrandTotalItem;
import ecom.balancika.com.android_pos.util.DataCheckoutManager;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ReportGrandTotalAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<GrandTotalItem> grandTotalItems;

    public ReportGrandTotalAdapter(ArrayList<GrandTotalItem> grandTotalReportItems, Context context) {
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
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflate layout from XML
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The recycled view argument is ignored, so each call builds a fresh row; passing parent
        // with false only supplies layout parameters without attaching the row.
        View rowView = inflater.inflate(R.layout.cu_report_cash_item, parent, false);

        // Find Views
        TextView cashType = (TextView) rowView.findViewById(R.id.cash_type);
        TextView total = (TextView) rowView.findViewById(R.id.total);

        // Set content
        GrandTotalItem grandTotalReportItem = grandTotalItems.get(position);

        // Decimal settings are read again for every row rather than once per adapter.
        DataCheckoutManager dataCheckoutManager = DataCheckoutManager.getInstance(
                context.getSharedPreferences("DATACHECKOUT", Context.MODE_PRIVATE));

        Data data = dataCheckoutManager.getDecimal();
        int decAmount = 0;
        // Every entry is scanned and the last one matching the currency wins; with no match,
        // decAmount stays 0 and the amount prints without a fraction.
        for (int j = 0; j < data.getDecimal().size(); j++) {
            if (data.getDecimal().get(j).getCurId().equals(grandTotalReportItem.getCurId())) {
                decAmount = data.getDecimal().get(j).getDecAmt();
            }
        }

        String mask;

        // Example: decAmount 2 builds "#,##0.00", so 1234.5 shows as 1,234.50, while 0 builds
        // "#,##0" and rounds to whole units.
        if (decAmount != 0) {
            mask = "#,##0.";
            for (int i = 0; i < decAmount; i++) {
                mask += "0";
            }
        } else {
            mask = "#,##0";
        }

        cashType.setText("Grand Total" + " (" + grandTotalReportItem.getCurId() + ")");

        DecimalFormat formatter = new DecimalFormat(mask);

        // The symbol is prefixed with no space, e.g. "$" and 1,234.50 give "$1,234.50".
        total.setText(grandTotalReportItem.getSymbol() + formatter.format(grandTotalReportItem.getAmount()));

        return rowView;
    }
}
