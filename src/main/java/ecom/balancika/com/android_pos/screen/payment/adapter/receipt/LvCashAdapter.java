package ecom.balancika.com.android_pos.screen.payment.adapter.receipt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiveInItem;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.ArrayList;

/**
 * Receipt adapter that shows one row per amount received, named as the payment screen lists the method.
 */
public class LvCashAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ReceiveInItem> cashItems;

    public LvCashAdapter(ArrayList<ReceiveInItem> receiveInItems, Context context) {
        this.cashItems = receiveInItems;
        this.context = context;
    }

    @Override
    public int getCount() {
        return cashItems.size();
    }

    @Override
    public Object getItem(int position) {
        return cashItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rowView = inflater.inflate(R.layout.cu_report_receive_item, parent, false);

        TextView cashType = (TextView) rowView.findViewById(R.id.cash_type);
        TextView total = (TextView) rowView.findViewById(R.id.total);

        ReceiveInItem receiveInItem = cashItems.get(position);

        // The method's name already carries its currency, as the payment screen lists it.
        cashType.setText(Constant.checkString(receiveInItem.getCashType()));
        // Rounded to the decimal places of the item's own currency, like the change rows.
        total.setText(receiveInItem.getSymbol() + Constant.setDecimal(receiveInItem.getAmount(), Constant.getDecimalByCurrency(context, receiveInItem.getCur()).getDecAmt()));

        return rowView;
    }
}
