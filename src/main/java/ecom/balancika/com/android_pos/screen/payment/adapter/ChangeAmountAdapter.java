/*
 * Lists the change due back to the customer in each currency. For every row it computes change as
 * received minus total from the hosting PaymentActivity, converts it for rows not in the customer
 * currency, stores it on the CurrencyItem and shows it rounded to that currency's decimals. When
 * the change is nonzero it passes the whole list to the activity's PaymentCallback. The context
 * must be a PaymentActivity that also implements PaymentCallback, or the constructor's casts throw
 * ClassCastException.
 */
package ecom.balancika.com.android_pos.screen.payment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.Data;
import ecom.balancika.com.android_pos.screen.invoice.entity.currency.CurrencyItem;
import ecom.balancika.com.android_pos.screen.payment.PaymentActivity;
import ecom.balancika.com.android_pos.screen.payment.callback.PaymentCallback;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.DataCheckoutManager;

import java.util.ArrayList;

public class ChangeAmountAdapter extends RecyclerView.Adapter<ChangeAmountAdapter.ViewHolder> {
    private ArrayList<CurrencyItem> netItemArrayList;

    private Context context;
    private PaymentActivity paymentActivity;
    private PaymentCallback callback;
    private double amountChange;
    private int amtDecimal = 0;
    private double amountChangeDif;
    private ConfigManager configManager;
    private Data data;

    public ChangeAmountAdapter(ArrayList<CurrencyItem> netItemArrayList, Context context) {
        this.netItemArrayList = netItemArrayList;
        this.context = context;
        paymentActivity = (PaymentActivity) context;
        callback = (PaymentCallback) context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        configManager = ConfigManager.getInstance(context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        DataCheckoutManager checkoutManager = DataCheckoutManager.getInstance(context.getSharedPreferences("DATACHECKOUT", Context.MODE_PRIVATE));
        data = checkoutManager.getDecimal();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_change_amount_item, parent, false);
        return new ChangeAmountAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ChangeAmountAdapter.ViewHolder holder, int position) {
        holder.currency.setText(netItemArrayList.get(position).getCurName());
        // This is recomputed on every bind from the activity's current totals; for example, 120
        // received against 100 due gives 20.
        amountChange = paymentActivity.getTotalReceive() - paymentActivity.getTotal();
        if (netItemArrayList.get(position).getCurId().equals(paymentActivity.getCustomerCurrency())) {
            netItemArrayList.get(position).setChangeAmount(amountChange);
            holder.price.setText(Constant.setDecimal(netItemArrayList.get(position).getChangeAmount(),Constant.getDecimal(context).decAmt));

        } else {
            // Other currencies scale by the activity's own rate over the row's rate: with change
            // 20, own rate 4000 and row rate 4, the row gets 20 × 4000 / 4 = 20000.
            amountChangeDif = amountChange * paymentActivity.getOwnCurRate() / netItemArrayList.get(position).getCurRate();
            netItemArrayList.get(position).setChangeAmount(amountChangeDif);
            holder.price.setText(Constant.setDecimal(amountChangeDif,Constant.getDecimalByCurrency(context,netItemArrayList.get(position).getCurId()).decAmt));
        }
        // A zero change, such as an exact payment, skips the callback. Otherwise the callback
        // fires once per bound row with the full list, not just this item.
        if (netItemArrayList.get(position).getChangeAmount() != 0) {
            callback.parseChange(netItemArrayList);
        }
    }

    public double getAmountChangeDif() {
        // Holds the value from the most recently bound row outside the customer currency, not from
        // any particular row.
        return amountChangeDif;
    }

    public double getAmountChange() {
        // Likewise reflects the last bind, computed from the totals at that moment.
        return amountChange;

    }


    @Override
    public int getItemCount() {
        return netItemArrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.change_amount_currency)
        TextView currency;
        @BindView(R.id.change_amount_price)
        TextView price;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
