/*
 * Shows dine-in tables as cards for DineInFragment, each with the table name, start time, guest
 * count and a busy colour. A tap on a card sends the row's adapter position, not a table id, to
 * fragment.getBill(int), so the fragment must index the same list this adapter was given. The list
 * is held by reference, so whoever owns it must call a notify method after changing it.
 */
package ecom.balancika.com.android_pos.screen._home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen._home.DineInFragment;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.table.TableItem;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.List;

public class TableAdapter extends RecyclerView.Adapter<TableAdapter.ViewHolder> {
    private DineInFragment fragment;
    private List<TableItem> listData;
    private Context context;

    public TableAdapter(Context context, List<TableItem> listData, DineInFragment fragment) {
        this.context = context;
        this.listData = listData;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cu_table_item_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvGf.setText(listData.get(position).getOtlName());
        holder.tvTime.setText(listData.get(position).getDateStart());
        // A count of 0 is shown as "1 Persons", and any other value is shown as it is; for
        // example, 4 gives "4 Persons".
        holder.tvPeople.setText(listData.get(position).getCusCount() == 0 ? "1 Persons" : listData.get(position).getCusCount() + " Persons");
        // The radius arrays mirror each other: the name label takes nonzero values in the first
        // four entries, and the guest label takes them in the last four.
        holder.tvGf.setBackground(Constant.getBGRadii("#FFFFFF", new float[]{10, 10, 10, 10, 0, 0, 0, 0}));
        // Only a tableBusy value of exactly 1 colours the guest label with the base colour. Every
        // other value leaves it white.
        if (listData.get(position).getTableBusy() == 1) {
            holder.tvPeople.setBackground(Constant.getBGRadii(Constant.getBaseColor(context), new float[]{0, 0, 0, 0, 10, 10, 10, 10}));
        } else {
            holder.tvPeople.setBackground(Constant.getBGRadii("#FFFFFF", new float[]{0, 0, 0, 0, 10, 10, 10, 10}));
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * The class is non-static so the click listener can reach the adapter's fragment field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvGf;
        TextView tvTime;
        TextView tvPeople;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> {
                int pos = getAdapterPosition();
                // getAdapterPosition returns NO_POSITION when the row has been removed but not yet
                // laid out again, and passing that on would hand the fragment an invalid index.
                if (pos == RecyclerView.NO_POSITION) return;
                fragment.getBill(pos);
            });
        }
    }
}
