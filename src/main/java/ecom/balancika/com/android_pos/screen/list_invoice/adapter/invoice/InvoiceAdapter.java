/*
 * Feeds a list widget with one row per invoice from a close-shift response. getView inflates or
 * reuses a cu_list_invoice_item row, then writes the invoice id, date, subtotal and discount into
 * it. Both amounts are formatted with the Decimal that Constant.getDecimalByCurrency gives for the
 * base currency passed to the constructor, so every row shares one precision. The constructor
 * keeps the caller's list reference rather than a copy, so later changes to that list appear once
 * the widget redraws.
 */
package ecom.balancika.com.android_pos.screen.list_invoice.adapter.invoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.Decimal;
import ecom.balancika.com.android_pos.screen.close_shift.response.Invoices;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.List;

public class InvoiceAdapter extends BaseAdapter {
    private Context context;
    private List<Invoices> listData;
    private String base_currency;

    public InvoiceAdapter(Context context, List<Invoices> listData, String base_currency) {
        this.context = context;
        this.listData = listData;
        this.base_currency = base_currency;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an id stays tied to an invoice only while the
        // list order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A non-null view is a recycled row of this layout, so it is reused and every text is
        // overwritten below. attachToRoot is false because the parent adds the row itself.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cu_list_invoice_item, viewGroup, false);
        }

        TextView invoiceNo = (TextView) view.findViewById(R.id.invoice_no);
        TextView invoiceDate = (TextView) view.findViewById(R.id.invoice_date);
        TextView invoiceTotal = (TextView) view.findViewById(R.id.invoice_total);
        TextView invoiceDisc = (TextView) view.findViewById(R.id.invoice_Disc);

        invoiceNo.setText(listData.get(position).getInvId());
        invoiceDate.setText(listData.get(position).getDate());

        // The total column is filled from getSubTotal, and the discount is shown beside it rather
        // than subtracted.
        double amountTotal = listData.get(position).getSubTotal();
        Decimal decimalAmountTotal = Constant.getDecimalByCurrency(context, base_currency);
        String totalAmount = Constant.setDecimal(amountTotal, decimalAmountTotal.decAmt);

        invoiceTotal.setText(totalAmount);

        double amountDisc = listData.get(position).getDiscount();
        Decimal decimalAmountTotalDisc = Constant.getDecimalByCurrency(context, base_currency);
        String totalDiscAmount = Constant.setDecimal(amountDisc, decimalAmountTotalDisc.decAmt);
        invoiceDisc.setText(totalDiscAmount);
        return view;
    }
}
