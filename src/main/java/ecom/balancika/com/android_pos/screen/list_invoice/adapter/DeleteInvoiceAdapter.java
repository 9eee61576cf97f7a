/*
 * Lists invoices as cards showing the id, the customer and six amounts. Each amount is formatted
 * with the decimal places set for the base currency passed in. Binding reads the invoice at the
 * given position from listData. Tapping a card's print button asks the owning
 * DeleteInvoiceFragment to load that invoice by its id. The click listener is attached once per
 * holder and works out the row when the click happens, so it stays correct as holders are
 * recycled.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.close_shift.response.Invoices;
import ecom.balancika.com.android_pos.screen.list_invoice.fragment.DeleteInvoiceFragment;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.List;

public class DeleteInvoiceAdapter extends RecyclerView.Adapter<DeleteInvoiceAdapter.ViewHolder> {
    private Context context;
    /**
     * The list is stored as given and not copied, so the caller's later changes appear after the
     * adapter is notified.
     */
    private List<Invoices> listData;
    private String baseCurrency;
    /**
     * Only getInvoiceById is called on the fragment, and only from the print button.
     */
    private DeleteInvoiceFragment fragment;

    public DeleteInvoiceAdapter(Context context, List<Invoices> listData, String baseCurrency, DeleteInvoiceFragment fragment) {
        this.context = context;
        this.listData = listData;
        this.baseCurrency = baseCurrency;
        this.fragment = fragment;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cu_list_invoice_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Id and customer go through Constant.checkString. The six amounts below go through
        // setDecimal, which uses the decimal count looked up for baseCurrency.
        holder.tvInvoiceId.setText(Constant.checkString(listData.get(position).getInvId()));
        holder.tvCustomerName.setText(Constant.checkString(listData.get(position).getCust()));
        // getDecimalByCurrency is called again for each amount, six times per bind, with the same
        // currency, so all six amounts share one decimal count.
        holder.tvDiscount.setText(Constant.setDecimal(listData.get(position).getDiscount(), Constant.getDecimalByCurrency(context, baseCurrency).getDecAmt()));
        holder.tvST.setText(Constant.setDecimal(listData.get(position).getSt(), Constant.getDecimalByCurrency(context, baseCurrency).getDecAmt()));
        holder.tvVAT.setText(Constant.setDecimal(listData.get(position).getVat(), Constant.getDecimalByCurrency(context, baseCurrency).getDecAmt()));
        holder.tvSVC.setText(Constant.setDecimal(listData.get(position).getSvc(), Constant.getDecimalByCurrency(context, baseCurrency).getDecAmt()));
        holder.tvTotal.setText(Constant.setDecimal(listData.get(position).getSubTotal(), Constant.getDecimalByCurrency(context, baseCurrency).getDecAmt()));
        holder.tvNetTotal.setText(Constant.setDecimal(listData.get(position).getNetTotal(), Constant.getDecimalByCurrency(context, baseCurrency).getDecAmt()));
        // Every card's header gets the same fixed colour string rather than one from
        // configuration.
        holder.tvHeader.setBackgroundColor(Color.parseColor("#ED1F24"));

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_invoice_id)
        TextView tvInvoiceId;
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.tv_st)
        TextView tvST;
        @BindView(R.id.tv_vat)
        TextView tvVAT;
        @BindView(R.id.tv_svc)
        TextView tvSVC;
        @BindView(R.id.tv_item_total)
        TextView tvTotal;
        @BindView(R.id.tv_item_net_total)
        TextView tvNetTotal;
        @BindView(R.id.header)
        LinearLayout tvHeader;
        @BindView(R.id.btn_print_invoice)
        ImageView btnPrintInvoice;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
            // The listener is attached once when the holder is created, not in onBindViewHolder,
            // so recycling never adds a second listener.
            btnPrintInvoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getAdapterPosition();
                    // The adapter position is NO_POSITION when the row has been removed or the
                    // data changed before the next layout pass. Returning here avoids calling
                    // listData.get with -1.
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The invoice id is read from listData when the click happens, so it matches
                    // whatever invoice now sits at that position.
                    fragment.getInvoiceById(listData.get(pos).getInvId());

                }
            });
        }
    }
}
