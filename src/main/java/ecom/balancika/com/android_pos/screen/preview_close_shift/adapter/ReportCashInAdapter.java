/*
 * Feeds a list widget one row per Currency in the close-shift preview, each showing that
 * currency's cash-in amount. The list given to the constructor is kept by reference and read on
 * every getCount and getView call. The context is used only to look up how many decimal places a
 * currency takes.
 */
package ecom.balancika.com.android_pos.screen.preview_close_shift.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.close_shift.response.Currency;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.List;

public class ReportCashInAdapter extends BaseAdapter {
    private List<Currency> arrayList;
    private Context context;

    public ReportCashInAdapter(Context context, List<Currency> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }


    @Override
    public int getCount() {
        Log.e("oooooooooca", arrayList.size() + "");
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused when the list passes one, so inflation happens only on null.
        // Inflating with attach off leaves adding the row to the list widget.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            view = inflater.inflate(R.layout.cu_cash_in_layout, viewGroup, false);
        }

        TextView tvLabel = view.findViewById(R.id.tv_cash_in_label);
        TextView tvValue = view.findViewById(R.id.tv_cash_in_value);

        tvLabel.setText("Cash In (" + arrayList.get(i).getCurrency() + ")");
        // The amount is formatted with the decimal count that Constant.getDecimalByCurrency
        // returns for this currency code. The symbol and a single space come before it.
        tvValue.setText(arrayList.get(i).getSymbol() + " " + Constant.setDecimal(arrayList.get(i).getCashIn(),
                Constant.getDecimalByCurrency(context, arrayList.get(i).getCurrency()).getDecAmt()));

        return view;
    }


}
