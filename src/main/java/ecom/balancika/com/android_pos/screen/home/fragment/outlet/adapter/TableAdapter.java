/*
 * Shows each TableItem as a tile with its name, start date and a footer. The tile's corner radius
 * comes from the screen size class, and its height from the display width. Items whose
 * getTableBusy is 0 get white header panels and an empty grey footer. All others get grey header
 * panels and a footer in the configured colour showing the customer count. A tap sends the row
 * index to the fragment's getTableId and redraws every tile.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.outlet.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.OutLetFragment;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.table.TableItem;
import ecom.balancika.com.android_pos.util.ConfigManager;

import java.util.ArrayList;

public class TableAdapter extends RecyclerView.Adapter<TableAdapter.TableViewHolder> {
    private ArrayList<TableItem> tableItemArrayList;
    private OutLetFragment fragment;
    private Context context;
    /**
     * Corner radius in pixels, recomputed on every bind, so the initial 21 only matters before the
     * first bind.
     */
    private int padding = 21;


    public TableAdapter(Context context, ArrayList<TableItem> tableItemArrayList, OutLetFragment fragment) {
        this.tableItemArrayList = tableItemArrayList;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public TableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_table_list_item, parent, false);
        return new TableViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TableViewHolder holder, final int position) {
        final TableItem tableItem = tableItemArrayList.get(position);
        holder.tableNo.setText(tableItem.getOtlName());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment is called only when the list has items.
                if (tableItemArrayList.size() != 0) {
                    fragment.getTableId(position);
                    notifyDataSetChanged();
                }
            }
        });
        // The masked size class picks the radius: LARGE gives 14, XLARGE gives 10, NORMAL gives
        // 19, and SMALL or undefined gives 21.
        if ((context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            padding = 14;
        } else if ((context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            padding = 10;
        } else if ((context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            padding = 19;
        } else {
            padding = 21;
        }

        GradientDrawable shape1 = new GradientDrawable();
        shape1.setCornerRadius(padding);
        shape1.setColor(context.getResources().getColor(R.color.stroke));
        holder.layout.setBackground(shape1);

        int width = context.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params1 = holder.layout.getLayoutParams();

        // width / 2 is integer division before the subtraction. Example: width 1080 gives 540 -
        // 108.0 = 432, and width 1081 gives 540 - 108.1 = 431.9, cast to 431.
        params1.height = (int) ((double) (width / 2) - (double) width * 0.1);
        if (tableItemArrayList.get(position).getTableBusy() == 0) {
            GradientDrawable shape2 = new GradientDrawable();
            // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left. Here
            // only the top corners are rounded, while shape3 rounds only the bottom ones.
            shape2.setCornerRadii(new float[]{padding, padding, padding, padding, 0, 0, 0, 0});
            shape2.setColor(context.getResources().getColor(R.color.white));
            holder.tableNo.setBackground(shape2);
            holder.datetime.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.datetime.setText(tableItem.getDateStart());
            GradientDrawable shape3 = new GradientDrawable();
            shape3.setCornerRadii(new float[]{0, 0, 0, 0, padding, padding, padding, padding});
            shape3.setColor(Color.parseColor("#D4D4D4"));
            holder.amount.setText("");
            holder.amount.setBackground(shape3);
        } else {
            GradientDrawable shape2 = new GradientDrawable();
            shape2.setCornerRadii(new float[]{padding, padding, padding, padding, 0, 0, 0, 0});
            shape2.setColor(Color.parseColor("#D4D4D4"));
            holder.tableNo.setBackground(shape2);
            holder.datetime.setBackgroundColor(Color.parseColor("#D4D4D4"));
            holder.datetime.setText(tableItem.getDateStart() + "");
            // The footer colour string is read from the "CONFIG" preferences. Color.parseColor
            // throws IllegalArgumentException if it is not a valid colour.
            ConfigManager configManager = ConfigManager.getInstance(context.getSharedPreferences(
                    "CONFIG", Context.MODE_PRIVATE));
            GradientDrawable shape3 = new GradientDrawable();
            shape3.setCornerRadii(new float[]{0, 0, 0, 0, padding, padding, padding, padding});
            shape3.setColor(Color.parseColor(configManager.getColorCode()));
            // Example: a getCusCount of 3 shows "3 Persons".
            holder.amount.setText(tableItem.getCusCount() + " Persons");
            holder.amount.setBackground(shape3);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return tableItemArrayList != null ? tableItemArrayList.size() : 0;
    }

    class TableViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cu_table)
        RelativeLayout layout;
        @BindView(R.id.cus_amount)
        TextView amount;
        @BindView(R.id.table_date)
        TextView datetime;
        @BindView(R.id.table_number)
        TextView tableNo;

        TableViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
