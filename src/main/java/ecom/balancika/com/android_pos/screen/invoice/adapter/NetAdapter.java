/*
 * Shows one row per currency with the invoice's net total converted into that currency and rounded
 * to that currency's decimal places. Each bind reads the net value and a multiplier from the
 * hosting InvoiceActivity. It reads the decimal places from DataCheckoutManager, and the text
 * colour and base currency from ConfigManager. Both managers are assigned in onCreateViewHolder,
 * which RecyclerView calls before binding any holder, so onBindViewHolder can use them.
 */
package ecom.balancika.com.android_pos.screen.invoice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.Data;
import ecom.balancika.com.android_pos.screen.invoice.InvoiceActivity;
import ecom.balancika.com.android_pos.screen.invoice.entity.currency.CurrencyItem;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.DataCheckoutManager;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class NetAdapter extends RecyclerView.Adapter<NetAdapter.ViewHolder> {
    private ArrayList<CurrencyItem> netItemArrayList;
    private Context context ;
    private InvoiceActivity invoiceActivity;
    private ConfigManager configManager;
    private DataCheckoutManager checkoutManager;
    /**
     * This is only scratch space for one bind: it is reset to 0 at the start of each
     * onBindViewHolder.
     */
    private int amtDecimal = 0;

    public NetAdapter(ArrayList<CurrencyItem> netAmountList, Context context) {
        this.netItemArrayList = netAmountList;
        this.context = context;
        // The context must be an InvoiceActivity, or this cast throws ClassCastException and the
        // adapter is never built. The activity supplies getNetValue and getCur to every bind.
        this.invoiceActivity = (InvoiceActivity)context;
    }

    @Override
    public NetAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // These are assigned here rather than in the constructor, so they stay null until the
        // first holder is created.
        configManager = ConfigManager.getInstance(context.getSharedPreferences(
                "CONFIG", Context.MODE_PRIVATE));
        checkoutManager = DataCheckoutManager.getInstance(context.getSharedPreferences("DATACHECKOUT", Context.MODE_PRIVATE));
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_net_item, parent, false);
        return new NetAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NetAdapter.ViewHolder holder, final int position) {
        CurrencyItem netItem = netItemArrayList.get(position);
        holder.net_amount.setText(netItem.getCurName());
        holder.type.setText(netItem.getCurId());
        // getColorCode must return a string that Color.parseColor accepts, such as "#RRGGBB", or
        // the bind throws IllegalArgumentException.
        holder.price.setTextColor(Color.parseColor(configManager.getColorCode()));
        Data dataCheckout = checkoutManager.getDecimal();
        amtDecimal = 0;
        // The loop checks every decimal setting. If several match the row's currency id, the last
        // one wins. If none match, amtDecimal stays 0 and the amount shows no fraction digits.
        for (int i = 0; i < dataCheckout.getDecimal().size(); i++) {
            if (dataCheckout.getDecimal().get(i).getCurId().equals(netItem.getCurId()))
                amtDecimal = dataCheckout.getDecimal().get(i).getDecAmt();
        }
        String getDecimal = "";
        // Builds the DecimalFormat pattern from the decimal count. For example, 2 gives "#,##0.00"
        // and 0 gives "#,##0", so no trailing point appears.
        if (amtDecimal!=0){
            getDecimal = "#,##0.";
            for (int i = 0; i < amtDecimal; i++) {
                getDecimal+="0";
            }
        }else {
            getDecimal = "#,##0";
        }
        // A currency other than the configured base is converted as net value × getCur ÷ curRate.
        // For example, net 10, getCur 4000 and curRate 100 give 400.
        if(!netItem.getCurId().equals(configManager.getCurrency())){
            double total = invoiceActivity.getNetValue() * invoiceActivity.getCur();
            double pay = total / netItem.getCurRate();
            holder.price.setText(new DecimalFormat(getDecimal).format(pay));
        }else {
            double total = invoiceActivity.getNetValue();
            holder.price.setText(new DecimalFormat(getDecimal).format(total));
        }
    }

    @Override
    public int getItemCount() {
        return netItemArrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.currency)
        TextView net_amount;
        @BindView(R.id.currency_type)
        TextView type;
        @BindView(R.id.price)
        TextView price;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
