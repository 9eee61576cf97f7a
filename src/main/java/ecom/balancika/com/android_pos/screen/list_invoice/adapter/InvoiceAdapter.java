/*
 * Shows one card per invoice in a RecyclerView and lets the user ask for an invoice to be printed.
 * onBindViewHolder formats each invoice's amounts with the decimal count the Constant helpers give
 * for the base currency, and tints the header with the app's base colour. The print icon's
 * listener is set once per holder; it reads the holder's current position and hands that invoice's
 * id to the owning InvoiceFragment. The list is kept by reference, so whoever changes it must
 * notify the adapter before the cards reflect it.
 */
package ecom.balancika.com.android_pos.screen.list_invoice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.close_shift.response.Invoices;
import ecom.balancika.com.android_pos.screen.list_invoice.fragment.InvoiceFragment;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.ViewHolder> {

    private List<Invoices> listData;
    private Context context;
    private InvoiceFragment invoiceFragment;
    private String baseCurrency;

    /**
     * The context is used for the currency decimal and base colour lookups, not for inflating
     * rows.
     */
    public InvoiceAdapter(Context context, List<Invoices> list, String baseCurrency, InvoiceFragment invoiceFragment) {
        this.context = context;
        this.listData = list;
        this.baseCurrency = baseCurrency;
        this.invoiceFragment = invoiceFragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cu_list_invoice_item_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvInvoiceId.setText(Constant.checkString(listData.get(position).getInvId()));
        holder.tvCustomerName.setText(Constant.checkString(listData.get(position).getCust()));
        // Each amount line repeats the decimal lookup for baseCurrency, and all six use the same
        // count. A currency configured with two decimals therefore shows every amount on this card
        // with two.
        holder.tvDiscount.setText(Constant.setDecimal(listData.get(position).getDiscount(), Constant.getDecimalByCurrency(context, baseCurrency).getDecAmt()));
        holder.tvST.setText(Constant.setDecimal(listData.get(position).getSt(), Constant.getDecimalByCurrency(context, baseCurrency).getDecAmt()));
        holder.tvVAT.setText(Constant.setDecimal(listData.get(position).getVat(), Constant.getDecimalByCurrency(context, baseCurrency).getDecAmt()));
        holder.tvSVC.setText(Constant.setDecimal(listData.get(position).getSvc(), Constant.getDecimalByCurrency(context, baseCurrency).getDecAmt()));
        holder.tvTotal.setText(Constant.setDecimal(listData.get(position).getSubTotal(), Constant.getDecimalByCurrency(context, baseCurrency).getDecAmt()));
        holder.tvNetTotal.setText(Constant.setDecimal(listData.get(position).getNetTotal(), Constant.getDecimalByCurrency(context, baseCurrency).getDecAmt()));
        // Color.parseColor throws IllegalArgumentException if the base colour string is not a
        // colour it can parse, which would stop the bind.
        holder.tvHeader.setBackgroundColor(Color.parseColor(Constant.getBaseColor(context)));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Non-static so the click listener can read the adapter's listData and invoiceFragment.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvInvoiceId;
        TextView tvCustomerName;
        TextView tvDiscount;
        TextView tvST;
        TextView tvVAT;
        TextView tvSVC;
        TextView tvTotal;
        TextView tvNetTotal;
        ImageView btnPrintInvoice;
        LinearLayout tvHeader;

        public ViewHolder(final View itemView) {
            super(itemView);
            // Binding must come before the listener is set, since btnPrintInvoice is null until
            // then.
            ButterKnife.bind(this, itemView);

            btnPrintInvoice.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind time, because a
                // recycled holder shows different invoices over its life. NO_POSITION appears
                // while the item is being removed or a layout is pending, and the click is then
                // ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                invoiceFragment.getInvoiceById(listData.get(position).getInvId());
            });
        }
    }
}
