/*
 * Lists the order lines of a bill with image, name, unit, quantity, net amount and a split
 * checkbox, and reports checkbox clicks to the owning AddBillActivity. Besides inflating the row,
 * onCreateViewHolder reads the decimal settings from DataCheckoutManager and the currency from
 * ConfigManager, and builds the DecimalFormat pattern kept in the decimal field. onBindViewHolder
 * formats each net amount with that pattern and prefixes configManager's currency, so binding
 * relies on a holder having been created first. The Context must be an AddBillActivity, because
 * the constructor casts it.
 */
package ecom.balancika.com.android_pos.screen.bill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.BaseOrderDetails;
import ecom.balancika.com.android_pos.entity.Data;
import ecom.balancika.com.android_pos.screen.bill.AddBillActivity;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.DataCheckoutManager;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BillItemAdapter extends RecyclerView.Adapter<BillItemAdapter.ViewHolder> {
    private ArrayList<BaseOrderDetails> billItemArrayList;
    private AddBillActivity addBillActivity;
    private Context context;
    private String decimal = "#.";
    private int unitPriceDecimal;
    private ConfigManager configManager;
    public BillItemAdapter(ArrayList<BaseOrderDetails> billItemArrayList, Context context) {
        this.billItemArrayList = billItemArrayList;
        addBillActivity = (AddBillActivity) context;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DataCheckoutManager dataCheckoutManager = DataCheckoutManager.getInstance(context.getSharedPreferences("DATACHECKOUT", Context.MODE_PRIVATE));
        configManager = ConfigManager.getInstance(context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_bill_item, parent, false);
        Data data = dataCheckoutManager.getDecimal();
        // Takes the cost decimals of the entry whose currency id equals the configured currency.
        // If several entries match, the last one wins. If none match, unitPriceDecimal keeps the
        // value it already held, which is 0 on the first call.
        for ( int i = 0; i < data.getDecimal().size(); i++){
            if (configManager.getCurrency().equals(data.getDecimal().get(i).getCurId())){
                unitPriceDecimal =  data.getDecimal().get(i).getDecCost();
            }
        }
        decimal = "#.";
        // Example: 3 decimals give "#.000", so 12.5 prints as "12.500". 0 decimals fall back to
        // "#.00", so 12.5 prints as "12.50".
        if (unitPriceDecimal != 0) {
            for (int i = 0; i < unitPriceDecimal; i++) {
                decimal = decimal + "0";
            }
        }else {
            decimal = "#.00";
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        final BaseOrderDetails billItem = billItemArrayList.get(i);
        viewHolder.img.setImageResource(R.drawable.pic_default);
        viewHolder.product_name.setText(billItem.getItemName());
        viewHolder.product_id.setText(billItem.getUomId());
        viewHolder.product_qty.setText(billItem.getQty() + "");
        DecimalFormat decimalFormat;
        decimalFormat = new DecimalFormat(decimal);
        String money = decimalFormat.format(billItem.getNet());
        // The currency code is joined to the amount with no space, e.g. "USD" and "12.50" give
        // "USD12.50".
        viewHolder.product_price.setText(configManager.getCurrency() + money);
        if (billItem.isSplit()) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }
        // The listener passes the row index and the checkbox's state after the click has toggled
        // it to billItemCheck. The setChecked call above only mirrors the item's isSplit flag and
        // does not fire this listener.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewHolder.checkBox.isChecked()) {
                    addBillActivity.billItemCheck(i, true);
                } else {
                    addBillActivity.billItemCheck(i, false);
                }
            }
        });
        // An empty image path cancels any pending Picasso load for this recycled ImageView, so an
        // image requested for an earlier row cannot land here, and the default picture is shown.
        // Otherwise Picasso loads the path and shows the default picture as a placeholder until
        // the image arrives.
        if (billItem.getItemImg().equals("")) {
            Picasso.get().cancelRequest(viewHolder.img);
            viewHolder.img.setImageResource(R.drawable.pic_default);
        } else {
            Picasso.get().
                    load(billItem.getItemImg())
                    .placeholder(R.drawable.pic_default)
                    .into(viewHolder.img);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.bill_product_name)
        TextView product_name;
        @BindView(R.id.bill_product_id)
        TextView product_id;
        @BindView(R.id.bill_product_price)
        TextView product_price;
        @BindView(R.id.confirm_qty_amount)
        TextView product_qty;
        @BindView(R.id.checkBox_product)
        CheckBox checkBox;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return billItemArrayList.size();
    }
}
