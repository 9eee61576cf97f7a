/*
 * Lists the items of an invoice in a RecyclerView, one labelled card per sold item. Each bind
 * writes fixed English labels before the values. Amounts are formatted with the decimal count
 * Constant gives for the base currency and followed by the currency code. Holders only bind their
 * views and have no click handlers.
 */
package ecom.balancika.com.android_pos.screen.list_invoice.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.close_shift.response.Item_sold;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    private List<Item_sold> listData;
    private Context context;
    private String baseCurrency;

    /**
     * The list is stored, not copied, so later changes show only after the owner notifies the
     * adapter.
     */
    public ItemAdapter(Context context, List<Item_sold> list, String baseCurrency) {
        this.context = context;
        this.listData = list;
        this.baseCurrency = baseCurrency;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cu_item_invoice_layout, parent, false);

        return new ViewHolder(view);
    }

    /**
     * The lint warning is suppressed because the labels are literal text joined to values instead
     * of string resources.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText("Name: " + Constant.checkString(listData.get(position).getItemName()));
        // Appending an empty string turns the quantity into a String before it is checked, so a
        // quantity of 3 goes in as the text 3.
        holder.tvQty.setText("QTY: " + Constant.checkString(listData.get(position).getQty()+""));
        // With baseCurrency "USD" this line reads "Discount: ", then the amount formatted to that
        // currency's decimal count, then " USD". VAT, Total and Net Total follow the same pattern.
        holder.tvDiscount.setText("Discount: " + Constant.setDecimal(listData.get(position).getDiscount(), Constant.getDecimalByCurrency(context, baseCurrency).getDecAmt()) + " " + baseCurrency);
        holder.tvVat.setText("VAT: " + Constant.setDecimal(listData.get(position).getVat(), Constant.getDecimalByCurrency(context, baseCurrency).getDecAmt()) + " " + baseCurrency);
        holder.tvCode.setText("Code: " + Constant.checkString(listData.get(position).getItemId()));
        holder.tvUom.setText("UOM: " + Constant.checkString(listData.get(position).getItemUom()));
        holder.tvTotal.setText("Total: " + Constant.setDecimal(listData.get(position).getTotal(), Constant.getDecimalByCurrency(context, baseCurrency).getDecAmt()) + " " + baseCurrency);
        holder.tvNetTotal.setText("Net Total: " + Constant.setDecimal(listData.get(position).getNet(), Constant.getDecimalByCurrency(context, baseCurrency).getDecAmt()) + " " + baseCurrency);

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvQty;
        TextView tvDiscount;
        TextView tvVat;
        TextView tvCode;
        TextView tvUom;
        TextView tvTotal;
        TextView tvNetTotal;

        public ViewHolder(final View itemView) {
            super(itemView);
            // After this call all eight TextView fields are set, which onBindViewHolder relies on.
            ButterKnife.bind(this, itemView);

        }
    }
}
