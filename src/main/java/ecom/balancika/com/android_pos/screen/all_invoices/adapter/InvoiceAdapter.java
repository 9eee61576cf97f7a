/*
 * Shows a list of invoices in a RecyclerView, one inflated row per Invoice, and sends a tap on a
 * row's print button back to the hosting screen. The constructor keeps the caller's list by
 * reference. It uses the same Context both for resources and as the ReprintCallback, so the host
 * must implement that interface. onCreateViewHolder inflates a row and lets the holder bind its
 * views. onBindViewHolder then fills those views from listData at the given position, and
 * getItemCount reports the list's size.
 */
package ecom.balancika.com.android_pos.screen.all_invoices.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.callback.ReprintCallback;
import ecom.balancika.com.android_pos.screen.all_invoices.entity.Invoice;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.ViewHolder> {

    private Context context;
    private List<Invoice> listData;
    private ReprintCallback callback;


    public InvoiceAdapter(Context context, List<Invoice> listData) {
        this.context = context;
        this.listData = listData;
        // The cast throws ClassCastException here, at construction, if the context does not
        // implement ReprintCallback.
        callback = (ReprintCallback) context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_list_invoice_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        Log.e("ooooooooooooooItem", position+"");
        // Color.parseColor throws IllegalArgumentException if the stored base color string is not
        // a color it can parse.
        holder.header.setBackgroundColor(Color.parseColor(Constant.getBaseColor(context)));

        holder.tvInvoiceId.setText(Constant.checkString(listData.get(position).getInvId()));
        holder.tvCustomerName.setText(Constant.checkString(listData.get(position).getCust()));
        // Each amount is formatted with the decimal count that Constant.getDecimalByCurrency
        // returns for this invoice's own currency, so rows in different currencies can show
        // different numbers of decimals.
        holder.tvDiscount.setText(Constant.setDecimal(listData.get(position).getDisDol(),Constant.getDecimalByCurrency(context,listData.get(position).getCurrency()).getDecAmt()));
        holder.tvST.setText(Constant.setDecimal(listData.get(position).getSt(),Constant.getDecimalByCurrency(context,listData.get(position).getCurrency()).getDecAmt()));
        holder.tvVAT.setText(Constant.setDecimal(listData.get(position).getVat(),Constant.getDecimalByCurrency(context,listData.get(position).getCurrency()).getDecAmt()));
        holder.tvSVC.setText(Constant.setDecimal(listData.get(position).getSvc(),Constant.getDecimalByCurrency(context,listData.get(position).getCurrency()).getDecAmt()));
        holder.tvTotal.setText(Constant.setDecimal(listData.get(position).getSubAmount(),Constant.getDecimalByCurrency(context,listData.get(position).getCurrency()).getDecAmt()));
        holder.tvNetTotal.setText(Constant.setDecimal(listData.get(position).getNetAmount(),Constant.getDecimalByCurrency(context,listData.get(position).getCurrency()).getDecAmt()));
        // Tapping print asks the host to reprint this row's invoice, passing its invId and otlId.
        holder.btnPrintInvoice.setOnClickListener(view -> {
                    callback.getRePrintInvoice(listData.get(position).getInvId(),listData.get(position).getOtlId());
                });


    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        // Views are bound by InvoiceAdapter$ViewHolder$$ViewBinder
        LinearLayout header;
        TextView tvInvoiceId;
        TextView tvCustomerName;
        TextView tvTotal;
        TextView tvNetTotal;
        ImageView btnPrintInvoice;
        TextView tvDiscount;
        TextView tvST;
        TextView tvVAT;
        TextView tvSVC;


        public ViewHolder(View view) {
            super(view);
            // Fills the fields above from view; this must happen before onBindViewHolder touches
            // them.
            ButterKnife.bind(this, view);

        }

    }
}
