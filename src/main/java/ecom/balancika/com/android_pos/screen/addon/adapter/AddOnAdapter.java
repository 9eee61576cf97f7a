/*
 * Shows a list of add-on items as rows with a picture, name and price, and tells the owning
 * AddOnFragment which row was tapped. The adapter keeps the list reference it was given, so
 * changes the fragment makes to that list appear once the adapter is notified. Each holder binds
 * its views through ButterKnife when it is created, and onBindViewHolder fills them for a
 * position. The click listener is set once per holder and reports the holder's current adapter
 * position.
 */
package ecom.balancika.com.android_pos.screen.addon.adapter;

import android.content.Context;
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

public class AddOnAdapter extends RecyclerView.Adapter<AddOnAdapter.ViewHolder> {

    private Context context;
    private AddOnFragment fragment;
    private List<AddOnItem> listData;

    public AddOnAdapter(Context context, List<AddOnItem> data, AddOnFragment fragment) {
        this.context = context;
        listData = data;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public AddOnAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddOnAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cu_add_on_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //setting Image
        if(!listData.get(position).getItemImg().equals("")) {
            Picasso.get()
                    .load(listData.get(position).getItemImg())
                    .resize(100, 100)
                    .placeholder(R.drawable.pic_default)
                    .into(holder.productImg);
        } else {
            Picasso.get().cancelRequest(holder.productImg);
            holder.productImg.setImageResource(R.drawable.pic_default);
        }

        holder.tvAddOnName.setText(listData.get(position).getItemName());
        // The price text is the currency from Constant, a space, then the item price formatted to
        // the decimal count that Constant.getDecimal gives for amounts.
        holder.tvPrice.setText(Constant.getCurrency(context) + " " + Constant.setDecimal(listData.get(position).getItemPrice(), Constant.getDecimal(context).getDecAmt()));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView productImg;
        TextView tvAddOnName;
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time.
                    // NO_POSITION means the holder is not currently tied to an item, so the click
                    // is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    fragment.selectAddOn(getAdapterPosition());
                }
            });
        }
    }
}
