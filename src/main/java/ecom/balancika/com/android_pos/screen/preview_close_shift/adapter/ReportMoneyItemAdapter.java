/*
 * Renders the rows of one currency's denomination table built by ReportMoneyAdapter, in type,
 * count and amount columns. Row 0 is the header, and its type field carries the currency code that
 * sets the decimal places for every later amount.
 */
package ecom.balancika.com.android_pos.screen.preview_close_shift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.MoneyType;

import java.util.List;

class ReportMoneyItemAdapter extends BaseAdapter {
    private Context context;
    private List<MoneyType> listData;

    public ReportMoneyItemAdapter(Context context, List<MoneyType> listData) {
        this.context = context;
        this.listData = listData;
    }


    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int i) {
        return listData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            view = inflater.inflate(R.layout.cu_table_money_layout, viewGroup, false);
        }

        TextView tvType = view.findViewById(R.id.tv_money_type);
        TextView tvCount = view.findViewById(R.id.tv_money_count);
        TextView tvAmount = view.findViewById(R.id.tv_money_amount);

        tvType.setText(listData.get(i).getType());
        tvCount.setText(listData.get(i).getCount() + "");
        // Data rows store the amount as text, so it is parsed back to a double before formatting.
        // The decimal count always comes from row 0's type, not from the row itself; for example,
        // row 3 uses the header's currency code.
        if (i != 0) {
            tvAmount.setText(listData.get(i).getSymbol() + getDecimal(Double.parseDouble(listData.get(i).getAmount()), listData.get(0).getType()));
        } else {
            // In the header the amount and count hold column titles, so they are shown unchanged.
            tvAmount.setText(listData.get(i).getAmount() + "");
        }

        return view;
    }

    /**
     * Resolves the decimal count for the currency code through the held context and formats the
     * amount with it.
     */
    public String getDecimal(double amount, String currency) {
        return Constant.setDecimal(amount,
                Constant.getDecimalByCurrency(context, currency).getDecAmt());
    }
}
