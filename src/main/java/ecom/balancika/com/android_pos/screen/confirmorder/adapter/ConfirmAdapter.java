/*
 * Lists the order lines of a bill being confirmed, showing each item's name, unit-of-measure id,
 * quantity, net price with a currency prefix, and picture. The settings come from singleton
 * managers over the CONFIG, USER and DATACHECKOUT shared preferences. These managers are fetched
 * in onCreateViewHolder, so a holder must be created before onBindViewHolder can use configManager
 * and userManager. Pictures are loaded with Picasso.
 */
package ecom.balancika.com.android_pos.screen.confirmorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.BaseOrderDetails;
import ecom.balancika.com.android_pos.entity.Data;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.DataCheckoutManager;
import ecom.balancika.com.android_pos.util.UserManager;

import java.util.ArrayList;

public class ConfirmAdapter extends RecyclerView.Adapter<ConfirmAdapter.ViewHolder> {
    private Context context;
    private ArrayList<BaseOrderDetails> billItemArrayList;
    private ConfigManager configManager;
    private UserManager userManager;
    /**
     * Set in onCreateViewHolder from the decCost of the configured currency; it stays 0 when no
     * entry matches.
     */
    private int amtDecimal = 0;
    private String decimal = "#.";

    public ConfirmAdapter(Context context, ArrayList<BaseOrderDetails> billItemArrayList) {
        this.context = context;
        this.billItemArrayList = billItemArrayList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.confirm_bill_product_name)
        TextView product_name;
        @BindView(R.id.confirm_bill_product_id)
        TextView product_id;
        @BindView(R.id.confirm_bill_product_price)
        TextView product_price;
        @BindView(R.id.qty_amount)
        TextView product_qty;
        @BindView(R.id.img_confirm_bill)
        ImageView product_img;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The managers are fetched again for each new row view, supplying the configured currency,
        // the override currency and the checkout decimal list.
        configManager = ConfigManager.getInstance(context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        userManager = UserManager.getInstance(context.getSharedPreferences("USER", Context.MODE_PRIVATE));
        DataCheckoutManager dataCheckoutManager = DataCheckoutManager.getInstance(context.getSharedPreferences("DATACHECKOUT", Context.MODE_PRIVATE));
        View list = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_confirm_bill_item, parent, false);
        Data data = dataCheckoutManager.getDecimal();
        // The loop never breaks, so the last entry whose curId equals the configured currency
        // wins. For example, with currency "USD" and a USD entry with decCost 2, amtDecimal
        // becomes 2.
        for (int i = 0; i < data.getDecimal().size(); i++) {
            if (configManager.getCurrency().equals(data.getDecimal().get(i).getCurId())) {
                amtDecimal = data.getDecimal().get(i).getDecCost();
            }
        }
        return new ViewHolder(list);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BaseOrderDetails billItem = billItemArrayList.get(position);
        holder.product_name.setText(billItem.getItemName());
        holder.product_id.setText(billItem.getUomId());
        holder.product_qty.setText(billItem.getQty() + "");
        // The literal "empty" means no override currency is set. In that case the configured
        // currency both prefixes the price and selects its decimal places; otherwise the override
        // currency does both. For example, with "USD" the text is "USD " followed by the net
        // amount, formatted by Constant.setDecimal using that currency's decAmt.
        if (userManager.getNewCurrency().equals("empty")) {
            holder.product_price.setText(configManager.getCurrency() + " " + Constant.setDecimal(billItem.getNet(), Constant.getDecimalByCurrency(context, configManager.getCurrency()).getDecAmt()));
        } else {
            holder.product_price.setText(userManager.getNewCurrency() + " " + Constant.setDecimal(billItem.getNet(), Constant.getDecimalByCurrency(context, userManager.getNewCurrency()).getDecAmt()));
        }

        // A recycled row may still have a Picasso load pending for an earlier item. That load is
        // cancelled first, so it cannot later replace the default picture set here.
        if (billItem.getItemImg().equals("")) {
            Picasso.get().cancelRequest(holder.product_img);
            holder.product_img.setImageResource(R.drawable.pic_default);
        } else {
            // The default picture shows until the remote image arrives, and the image is scaled to
            // 400 by 400 pixels.
            Picasso.get().load(billItem.getItemImg()).placeholder(R.drawable.pic_default).resize(400, 400).into(holder.product_img);
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read without a check.
        return billItemArrayList.size();
    }
}
