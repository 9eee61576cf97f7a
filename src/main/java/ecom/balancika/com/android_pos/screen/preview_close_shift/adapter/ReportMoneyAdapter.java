/*
 * Builds one block per Currency for the close-shift report: a table of the denominations that were
 * counted, then a total line. getView turns the currency's Notes into MoneyType rows, summing
 * their totals as it goes. It hands those rows to a fresh ReportMoneyItemAdapter inside a
 * MyListView. A currency with no counted notes has its table, total block and container hidden.
 */
package ecom.balancika.com.android_pos.screen.preview_close_shift.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.close_shift.response.Currency;
import ecom.balancika.com.android_pos.screen.close_shift.response.Notes;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.MoneyType;
import ecom.balancika.com.android_pos.util.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ReportMoneyAdapter extends BaseAdapter {
    private List<Currency> listData;
    private Context context;

    public ReportMoneyAdapter(Context context, List<Currency> listData) {
        this.listData = listData;
        this.context = context;
    }

    @Override
    public int getCount() {
        Log.e("ooooooooooooooo", listData.size() + "");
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

        List<MoneyType> moneyTypes = new ArrayList<>();
        // Row 0 is a header whose type slot holds the currency code. ReportMoneyItemAdapter reads
        // that code back to choose decimal places for every other row.
        moneyTypes.add(new MoneyType(listData.get(i).getCurrency(), "Count", "Amount", ""));
        double total = 0;
        for (Notes notes : listData.get(i).getNotes()) {

            // Notes with a zero count are left out of both the table and the total. For example,
            // counts 2, 0 and 1 give two data rows, and only those two totals are summed.
            if (notes.getCount() != 0) {
                moneyTypes.add(new MoneyType(notes.getName(), notes.getCount() + "", notes.getTotal() + "", listData.get(i).getSymbol()));
                total += notes.getTotal();
            }
        }


        // A recycled view keeps its old inner adapter and visibility. Both are therefore set again
        // below on every call, not only after inflation.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            view = inflater.inflate(R.layout.cu_main_table_layout, viewGroup, false);
        }
        MyListView listView = view.findViewById(R.id.lv_money_item);
        TextView tvLabel = view.findViewById(R.id.total_cash_out_label);
        TextView tvValue = view.findViewById(R.id.total_cash_out_value);
        LinearLayout blockTotal = view.findViewById(R.id.block_total);
        ConstraintLayout container = view.findViewById(R.id.container);

        tvLabel.setText("Total (" + listData.get(i).getCurrency() + ")");
        // Unlike the cash-in row, no space separates the symbol from the total. The sum is
        // formatted with the currency's decimal count.
        tvValue.setText(listData.get(i).getSymbol() + Constant.setDecimal(total,
                Constant.getDecimalByCurrency(context, listData.get(i).getCurrency()).getDecAmt()));

        ReportMoneyItemAdapter moneyItemAdapter = new ReportMoneyItemAdapter(context, moneyTypes);

        listView.setAdapter(moneyItemAdapter);

        // A size of 1 means only the header was added, because every note had count zero or the
        // currency had no notes. The else branch shows the parts again for a recycled view that
        // was hidden before.
        if (moneyTypes.size() == 1) {
            listView.setVisibility(View.GONE);
            blockTotal.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            blockTotal.setVisibility(View.VISIBLE);
            container.setVisibility(View.VISIBLE);
        }

        return view;
    }

}
