/*
 * Lists the order lines of one split bill. Each row shows an image, name, unit id, quantity, a
 * price in the configured currency and decimals, and a checkbox. The checked state lives in each
 * OrderDetails, not in the view. Binding copies it into the checkbox and reports it to the host
 * SplitBillActivity through updateCheckItem. A tap writes it back to the model, then asks the
 * activity to refresh through updateSelectAll. The constructor casts the context, so it must be
 * that activity.
 */
package ecom.balancika.com.android_pos.screen._bill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.Decimal;
import ecom.balancika.com.android_pos.screen._bill.SplitBillActivity;
import ecom.balancika.com.android_pos.screen._bill.entity.OrderDetails;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.List;

public class ItemByBillAdapter extends RecyclerView.Adapter<ItemByBillAdapter.ViewHolder> {

    private Context context;

    private List<OrderDetails> listData;
    private SplitBillActivity activity;

    public ItemByBillAdapter(Context context, List<OrderDetails> listData) {
        this.context = context;
        this.listData = listData;
        activity = (SplitBillActivity) context;
    }

    @Override
    public ItemByBillAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_bill_item, parent, false));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Resets a recycled row's image first, so the previous item's picture is not left showing.
        holder.img.setImageResource(R.drawable.pic_default);

        holder.product_name.setText(listData.get(position).getItemName());
        holder.product_id.setText(listData.get(position).getUomId());
        holder.product_qty.setText("" + listData.get(position).getQty());
        Decimal decimal = Constant.getDecimal(context);
        // The price column shows the line's net amount, not its unit price. It is formatted by
        // Constant.setDecimal with the configured decimal count and prefixed by the currency text
        // and a space.
        holder.product_price.setText(Constant.getCurrency(context) + " " + Constant.setDecimal(listData.get(position).getNet(), decimal.getDecAmt()));

        // This runs on every bind, so scrolling a row back into view repeats the updateCheckItem
        // report with the stored state.
        if (listData.get(position).isCheck()) {
            holder.checkBox.setChecked(true);
            activity.updateCheckItem(position, true);
        } else {
            holder.checkBox.setChecked(false);
            activity.updateCheckItem(position, false);
        }


        // The checkbox has already toggled when the click listener runs, so its new state is what
        // gets copied into the model.
        holder.checkBox.setOnClickListener(view -> {
            if (holder.checkBox.isChecked()) {
                listData.get(position).setCheck(true);
            } else {
                listData.get(position).setCheck(false);
            }
            activity.updateSelectAll();
        });

        // itemImg must be non-null because equals is called on it. An empty value cancels any
        // pending load for this recycled ImageView, so an earlier request cannot later replace the
        // default picture.
        if (listData.get(position).getItemImg().equals("")) {
            Picasso.get().cancelRequest(holder.img);
            holder.img.setImageResource(R.drawable.pic_default);
        } else {
            Picasso.get().load(listData.get(position).getItemImg()).placeholder(R.drawable.pic_default).into(holder.img);
        }
    }

    public void setOnclick(boolean b) {

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        TextView product_name;
        TextView product_id;
        TextView product_price;
        TextView product_qty;
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
