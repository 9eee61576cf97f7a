/*
 * Lists the add-ons already chosen, each with its quantity, line price and buttons to change the
 * quantity or remove the item. onBindViewHolder writes quantity changes straight into the shared
 * AddOnItem list and then redraws all rows with notifyDataSetChanged. Each rebind recomputes the
 * line price from the stored quantity. Removing a row and opening the custom quantity dialog are
 * handed to the AddOnFragment with the bound position.
 */
package ecom.balancika.com.android_pos.screen.addon.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.addon.AddOnFragment;
import ecom.balancika.com.android_pos.screen.addon.entity.AddOnItem;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.List;

public class AddOnSelectedAdapter extends RecyclerView.Adapter<AddOnSelectedAdapter.ViewHolder> {

    private Context context;
    private AddOnFragment fragment;
    private List<AddOnItem> listData;

    public AddOnSelectedAdapter(Context context, List<AddOnItem> data, AddOnFragment fragment) {
        this.context = context;
        listData = data;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public AddOnSelectedAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddOnSelectedAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cu_selected_add_on_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        /*default quantity to 1 when none is set*/
        listData.get(position).setQty(Constant.convertDouble(listData.get(position).getQty() == 0? "1" : ""+listData.get(position).getQty()));
        holder.tvName.setText(listData.get(position).getItemName());
        holder.edQTY.setText(Constant.setDecimal(listData.get(position).getQty(), Constant.getDecimal(context).getDecQty()));
        // The line price is the unit price times the quantity parsed back from edQTY, which was
        // just formatted with the quantity decimals. For example, price 2.5 and quantity 3 give
        // 7.5 before formatting to the amount decimals.
        holder.tvPrice.setText(Constant.getCurrency(context) + " " + Constant.setDecimal(listData.get(position).getItemPrice()*  Double.parseDouble(holder.edQTY.getText().toString()), Constant.getDecimal(context).getDecAmt()));
        holder.tvPrice.setTextColor(Color.parseColor(Constant.getBaseColor(context)));

        if(!listData.get(position).getItemImg().equals("")) {
            Picasso.get()
                    .load(listData.get(position).getItemImg())
                    .placeholder(R.drawable.pic_default)
                    .into(holder.productImg);
        } else {
            Picasso.get().cancelRequest(holder.productImg);
            holder.productImg.setImageResource(R.drawable.pic_default);
        }

        //set while click increase qty button
        holder.btnSum.setBackground(Constant.getBackgroundRadius(10, Constant.getBaseColor(context)));
        holder.btnSum.setOnClickListener(view -> {
            // Adds 1 to the shown value, so 2.0 becomes 3.0, then copies that value to the item
            // and redraws all rows so the price and the quantity formatting are refreshed.
            holder.edQTY.setText(""+(Double.parseDouble(holder.edQTY.getText().toString()) + 1));
            listData.get(position).setQty(Double.parseDouble(holder.edQTY.getText().toString()));
            notifyDataSetChanged();
        });

        //set while click decrease qty button
        holder.btnMinus.setOnClickListener(view -> {
            // A shown quantity of exactly 1 stays 1. Any other value drops by 1, but not below 1,
            // and a value already under 1 stays as it is.
            double shown = Double.parseDouble(holder.edQTY.getText().toString());
            if(shown != 1) holder.edQTY.setText(""+Math.max(Math.min(shown, 1), shown - 1));
            else holder.edQTY.setText("1");
            listData.get(position).setQty(Double.parseDouble(holder.edQTY.getText().toString()));
            notifyDataSetChanged();
        });

        //set while click show qty button
        holder.edQTY.setOnClickListener(view -> {
            // The quantity dialog gets the fragment, this row's position and the current shown
            // quantity, so the fragment applies the new value rather than this adapter.
            Constant.customQuantityDialog(context, fragment, position, Double.parseDouble(holder.edQTY.getText().toString()), 0.0);
        });

        holder.btnClose.setOnClickListener(view -> {
            // Removal goes through the fragment, using the position captured when this row was
            // last bound.
            fragment.removeSelectedAddOn(position);
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView productImg;
        TextView tvName;
        TextView tvPrice;
        ImageView btnClose;
        ImageView btnMinus;
        ImageView btnSum;
        TextView edQTY;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
