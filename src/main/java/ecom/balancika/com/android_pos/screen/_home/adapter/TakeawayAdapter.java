/*
 * Shows take-away orders in the grid of TakeAwayFragment, each card with customer name, start time
 * and a label built from the outlet name. Row 0 is the blank new-order entry that the fragment
 * always inserts, and it is marked by the plus icon. A tap sends the tapped row's otlId and
 * otlName to fragment.getBill(String, String); there an empty id opens a new order and any other
 * id fetches that bill. listData is the same list the fragment clears and refills.
 */
package ecom.balancika.com.android_pos.screen._home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen._home.TakeAwayFragment;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.table.TableItem;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.List;

public class TakeawayAdapter extends RecyclerView.Adapter<TakeawayAdapter.ViewHolder> {
    private List<TableItem> listData;
    private Context context;
    private TakeAwayFragment fragment;

    public TakeawayAdapter(Context context, List<TableItem> listData, TakeAwayFragment fragment) {
        this.context = context;
        this.listData = listData;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cu_take_away_item_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The plus icon is turned on for row 0, the blank new-order entry, and off for a reused row.
        holder.btnPlus.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.tvName.setText(listData.get(position).getCustName());
        holder.tvTime.setText(listData.get(position).getDateStart());
        // The queue label shows the item's otlName, the same value passed on as the outlet name
        // when the row is tapped.
        holder.tvQUE.setText(listData.get(position).getOtlName());
        holder.btnPlus.setBackground(Constant.getBackgroundRadius(10, "#FFFFFF"));
        holder.tvName.setBackground(Constant.getBGRadii("#FFFFFF", new float[]{10, 10, 10, 10, 0, 0, 0, 0}));
        // Unlike TableAdapter, the queue label always uses the base colour, whatever the table's
        // busy state.
        holder.tvQUE.setBackground(Constant.getBGRadii(Constant.getBaseColor(context), new float[]{0, 0, 0, 0, 10, 10, 10, 10}));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * The class is non-static so the click listener can read the adapter's listData and fragment.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTime;
        TextView tvQUE;
        ImageView btnPlus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                int pos = getAdapterPosition();
                // This guards against taps on a row that has been removed but not yet laid out
                // again, where NO_POSITION would be an invalid index into listData.
                if (pos == RecyclerView.NO_POSITION) return;
                // The item is read from listData at tap time, so the tap follows the list's
                // current contents. For row 0, the blank entry, this sends an empty id and starts
                // a new order.
                fragment.getBill(listData.get(pos).getOtlId(), listData.get(pos).getOtlName());
            });
        }
    }
}
