/*
 * Fills a receipt list view with one row per purchased item, showing name, unit of measure,
 * quantity, unit price and line amount. Each getView call inflates a fresh order-item row and
 * reads the item at that position. It also reads the CONFIG preferences through ConfigManager, and
 * the client id chosen there decides whether the item's VAT value is added to the price. Price and
 * amount are rounded by Constant.setDecimal with the decimal count from
 * Constant.getDecimal(context).
 */
package ecom.balancika.com.android_pos.screen.payment.adapter.receipt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.Data;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptItem;
import ecom.balancika.com.android_pos.util.COMPANYID;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.DataCheckoutManager;

import java.util.ArrayList;

public class LvItemAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ReceiptItem> receiptItems;

    public LvItemAdapter(ArrayList<ReceiptItem> receiptItems, Context context) {
        this.receiptItems = receiptItems;
        this.context = context;
    }

    @Override
    public int getCount() {
        return receiptItems.size();
    }

    @Override
    public Object getItem(int position) {
        return receiptItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflate layout from XML
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The recycled view argument is ignored, so every call builds a new row.
        View rowView = inflater.inflate(R.layout.cu_report_order_item, parent, false);

        // Find views
        TextView itemName = (TextView) rowView.findViewById(R.id.itemName);
        TextView itemUom = (TextView) rowView.findViewById(R.id.itemUom);
        TextView itemQty = (TextView) rowView.findViewById(R.id.itemQty);
        TextView itemPrice = (TextView) rowView.findViewById(R.id.itemPrice);
        TextView itemAmount = (TextView) rowView.findViewById(R.id.itemAmount);

        // setMaxWidth is in pixels, so these limits stay fixed in pixels across screen densities.
        itemName.setMaxWidth(65);
        itemAmount.setMaxWidth(20);

        // Set content
        ReceiptItem billItem = receiptItems.get(position);

        DataCheckoutManager dataCheckoutManager = DataCheckoutManager.getInstance(
                context.getSharedPreferences("DATACHECKOUT", Context.MODE_PRIVATE));

        // The same ConfigManager instance supplies the currency for the decimal lookup and the
        // client id for the VAT branch.
        ConfigManager configManager = ConfigManager.getInstance(
                context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));

        Data data = dataCheckoutManager.getDecimal();
        int decAmount = 0;
        for (int j = 0; j < data.getDecimal().size(); j++) {
            if (data.getDecimal().get(j).getCurId().equals(configManager.getCurrency())) {
                decAmount = data.getDecimal().get(j).getDecAmt();
            }
        }

        String mask;
        if (decAmount != 0) {
            mask = "#,##0.";
            for (int i = 0; i < decAmount; i++)
                mask += "0";
        }

        itemName.setText(billItem.getItemName());
        itemUom.setText(billItem.getUomId());
        // The quantity becomes text through empty-string concatenation, in its default string
        // form.
        itemQty.setText(billItem.getQty() + "");

        // For COMPANYID.YZ, the item's VAT value is added to the unit price before display and
        // before multiplying by quantity. Example: price 10, VAT 1 and quantity 2 show a price of
        // 11 and an amount of 22.
        if (configManager.getClientId().equals(COMPANYID.YZ)) {
            itemPrice.setText("" + Constant.setDecimal(billItem.getPrice() + billItem.getVatDol(), Constant.getDecimal(context).decAmt));
            itemAmount.setText(Constant.setDecimal((billItem.getPrice() + billItem.getVatDol()) * billItem.getQty(), Constant.getDecimal(context).decAmt));
        } else {
            // Other clients see the price without VAT, and the line amount is price times
            // quantity, e.g. 10 and 2 give 20.
            itemPrice.setText(Constant.setDecimal(billItem.getPrice(), Constant.getDecimal(context).getDecAmt()) + "");
            itemAmount.setText(Constant.setDecimal(billItem.getPrice() * billItem.getQty(), Constant.getDecimal(context).getDecAmt()));
        }

        return rowView;
    }
}
