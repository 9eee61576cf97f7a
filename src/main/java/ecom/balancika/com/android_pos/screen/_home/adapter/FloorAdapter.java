/*
 * Lists floors as selectable tabs for DineInFragment and highlights the chosen one. The position
 * field holds the selected row index and starts at 0, so the first floor is highlighted before any
 * tap. Tapping a row's label stores its index, asks the fragment for that floor's tables with
 * getTableByFloorId and redraws every row so the old highlight is cleared. Row views are bound
 * through ButterKnife in ViewHolder.
 */
package ecom.balancika.com.android_pos.screen._home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen._home.DineInFragment;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.floor.OtlGroupItem;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.List;

public class FloorAdapter extends RecyclerView.Adapter<FloorAdapter.ViewHolder> {
    public DineInFragment fragment;
    private List<OtlGroupItem> listData;
    private Context context;
    /**
     * This is the index of the highlighted floor, not a floor id. It is not checked against the
     * list size, so if the list shrinks below it no row is highlighted.
     */
    private int position = 0;

    public FloorAdapter(Context context, List<OtlGroupItem> listData, DineInFragment fragment) {
        this.context = context;
        this.listData = listData;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cu_floor_item_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvTableName.setText(listData.get(position).getOtlName());
        // For example, with three floors and position 1, row 1 gets the base colour for both
        // background and text, and rows 0 and 2 get grey #E2E2E2 with the label colour.
        if (this.position == position) {
            holder.container.setBackground(Constant.getBackgroundRadius(10, Constant.getBaseColor(context)));
            holder.tvTableName.setTextColor(Color.parseColor(Constant.getBaseColor(context)));
        } else {
            holder.container.setBackground(Constant.getBackgroundRadius(10, "#E2E2E2"));
            holder.tvTableName.setTextColor(context.getColor(R.color.label));
        }

        // The listener is set again on every bind, so it carries the index from that row's latest
        // bind. Only the label text is clickable, not the whole row.
        holder.tvTableName.setOnClickListener(view -> {
            this.position = position;
            fragment.getTableByFloorId(listData.get(position).getOtlId());
            // A full redraw is needed because the previously highlighted row also has to be
            // rebound to turn grey.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTableName;
        ConstraintLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
