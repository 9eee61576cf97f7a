/*
 * Shows a list of StaffItem rows, each with name, id, position text and a checkbox.
 * onCreateViewHolder inflates the row and lets StaffViewHolder bind its views through ButterKnife;
 * onBindViewHolder fills them from the item at that position. The shared staffArrayList is both
 * the data source and where checkbox changes are stored, so each item's check flag outlives row
 * recycling.
 */
package ecom.balancika.com.android_pos.screen.staff.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.staff.entity.StaffItem;
import ecom.balancika.com.android_pos.util.ConfigManager;

import java.util.ArrayList;

public class StaffAdapter extends RecyclerView.Adapter<StaffAdapter.StaffViewHolder> {
    /**
     * The caller's list; its size drives getItemCount and its items are mutated in place when a
     * checkbox is clicked.
     */
    private ArrayList<StaffItem> staffArrayList;
    private Context context;
    private GradientDrawable shape = new GradientDrawable();

    public StaffAdapter(ArrayList<StaffItem> staffArrayList, Context context) {
        this.staffArrayList = staffArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public StaffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_staff_item, parent, false);
        return new StaffViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final StaffViewHolder holder, final int position) {
        final StaffItem staffItem = staffArrayList.get(position);

        holder.staff.setText(staffItem.getEmpName());
        holder.staff_id.setText(staffItem.getEmpId());
        holder.staff_function.setText(staffItem.getPosition());

        // The theme colour is read from the "CONFIG" preferences on every bind.
        ConfigManager configManager = ConfigManager.getInstance(context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        shape.setColor(Color.parseColor(configManager.getColorCode()));
        shape.setCornerRadius(20);

        // The row shows the item's stored check state, so a recycled row does not keep the
        // previous item's tick.
        holder.checkBox.setChecked(staffItem.isCheck());

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.checkBox.isChecked()) {
                    staffArrayList.get(position).setCheck(true);
                } else {
                    staffArrayList.get(position).setCheck(false);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return staffArrayList.size();
    }

    class StaffViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_staff)
        TextView staff;
        @BindView(R.id.txt_staff_id)
        TextView staff_id;
        @BindView(R.id.txt_funtion)
        TextView staff_function;
        @BindView(R.id.checkbox_staff)
        CheckBox checkBox;

        StaffViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; a missing view id fails here, when the
            // holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
