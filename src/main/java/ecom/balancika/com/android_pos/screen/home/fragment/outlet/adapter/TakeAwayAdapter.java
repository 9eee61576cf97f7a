/*
 * Lists take-away TableItems, with row 0 used as an add control instead of an item. Every other
 * row hides that control and shows the item's customer name, phone, id, start date and address,
 * each passed through Constant.checkString. A tap on any row, row 0 included, sends its current
 * adapter position to the fragment's getTableId. The click listener is attached once per holder in
 * its constructor rather than on each bind.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.outlet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.OutLetFragment;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.table.TableItem;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.List;

public class TakeAwayAdapter extends RecyclerView.Adapter<TakeAwayAdapter.ViewHolder> {
    private Context context;
    /**
     * listTakeAway must be non-null, because getItemCount reads its size directly.
     */
    private List<TableItem> listTakeAway;
    private OutLetFragment outLetFragment;


    public TakeAwayAdapter(Context context, List<TableItem> listTakeAway, OutLetFragment outLetFragment) {
        this.context = context;
        this.listTakeAway = listTakeAway;
        this.outLetFragment = outLetFragment;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.take_away_item_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Row 0 does not read its list entry and sets none of the text fields.
        if (position == 0) {
            holder.btnAdd.setVisibility(View.VISIBLE);
        } else {
            // The add control is hidden on every other row, since recycled holders may come from
            // row 0 where it was made visible.
            holder.btnAdd.setVisibility(View.GONE);
            holder.tvCustomerName.setText(Constant.checkString(listTakeAway.get(position).getCustName()));
            holder.custTel.setText(Constant.checkString(listTakeAway.get(position).getTel()));
            holder.custNo.setText(Constant.checkString(listTakeAway.get(position).getOtlId()));
            holder.custDate.setText(Constant.checkString(listTakeAway.get(position).getDateStart()));
            holder.custLocation.setText(Constant.checkString(listTakeAway.get(position).getAddr()));
        }
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size, so n items give n rows, and the item at index 0 is never
        // shown as data.
        return listTakeAway.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cover_add)
        ConstraintLayout btnAdd;
        @BindView(R.id.cust_name)
        TextView tvCustomerName;
        @BindView(R.id.cust_tel)
        TextView custTel;
        @BindView(R.id.cust_no)
        TextView custNo;
        @BindView(R.id.cust_date)
        TextView custDate;
        @BindView(R.id.cust_location)
        TextView custLocation;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder. getAdapterPosition is read at click time, so it stays correct
            // after recycling. It is -1 (NO_POSITION) while the holder is not bound to a current
            // position; such a tap is ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Position 0 is passed too, so the fragment receives 0 for a tap on the add
                    // row.
                    outLetFragment.getTableId(getAdapterPosition());
                }
            });
        }

    }
}
