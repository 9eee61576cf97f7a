/*
 * Feeds a ListView of per-currency change amounts, one row per CurrencyItem showing its name and
 * its stored change formatted to that currency's decimal count. The decimal count comes from
 * checkout data in the DATACHECKOUT preferences and is fetched again on every getView call. When
 * the list passes in a recycled row, that row is reused.
 */
package ecom.balancika.com.android_pos.screen.payment.adapter;

import android.content.Context;
import android.icu.text.DecimalFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.Data;
import ecom.balancika.com.android_pos.screen.invoice.entity.currency.CurrencyItem;
import ecom.balancika.com.android_pos.util.DataCheckoutManager;

import java.util.List;

public class DialogChangeAdapter extends BaseAdapter {
    private List<CurrencyItem> itemList;
    private Context context;

    public DialogChangeAdapter(List<CurrencyItem> mList, Context context) {
        this.itemList = mList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int i) {
        return itemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.cu_report_cash_item, viewGroup, false);
        }

        TextView cash_type = (TextView) view.findViewById(R.id.cash_type);

        TextView total = (TextView) view.findViewById(R.id.total);

        CurrencyItem mType = itemList.get(i);
        Data data = DataCheckoutManager.getInstance(context.getSharedPreferences("DATACHECKOUT", Context.MODE_PRIVATE)).getDecimal();
        int mAm = 0;
        // Scans all decimal entries. If several share the currency id the last one wins, and if
        // none match the count stays 0.
        for (int d = 0; d < data.getDecimal().size(); d++) {
            if (data.getDecimal().get(d).getCurId().equals(mType.getCurId())) {
                mAm = data.getDecimal().get(d).getDecAmt();
            }
        }
        String deci = "";
        // The count becomes that many zeros after the point: 2 gives "#,##0.00", so 1234.5 shows
        // as 1,234.50. A count of 0 gives "#,##0", and 1234.5 rounds to a whole number.
        if (mAm != 0) {
            deci = "#,##0.";
            for (int c = 0; c < mAm; c++) {
                deci = deci + "0";

            }

        } else {
            deci = "#,##0";
        }
        cash_type.setTextSize(16);
        total.setTextSize(16);

        cash_type.setText(mType.getCurName());
        total.setText("" + new DecimalFormat(deci).format(mType.getChangeAmount()));

        return view;
    }
}
