/*
 * Shows assigned staff in a RecyclerView, one row per StaffItem with name, id and function, plus a
 * delete button. It holds the caller's list by reference rather than a copy, so removals made here
 * are seen by the owner, and the owner's own changes show after it calls notifyDataSetChanged.
 */
package ecom.balancika.com.android_pos.screen.assignstaff.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.staff.entity.StaffItem;

import java.util.ArrayList;

public class AssignStaffAdapter extends RecyclerView.Adapter<AssignStaffAdapter.AssignStaffViewHolder> {

    private ArrayList<StaffItem> mData;

    class AssignStaffViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.txt_staff)
        TextView staff;

        @BindView(R.id.txt_staff_id)
        TextView staff_id;

        @BindView(R.id.txt_funtion)
        TextView staff_function;

        @BindView(R.id.delete)
        Button delete;

        AssignStaffViewHolder(View itemView) {
            super(itemView);

            // Fills the BindView fields from the inflated row; they are unset until this runs.
            ButterKnife.bind(this,itemView);
        }
    }

    public AssignStaffAdapter(ArrayList<StaffItem> mData) {
        this.mData = mData;
    }

    @Override
    public AssignStaffViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView can attach the row itself while the
        // parent still supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_assign_staff_item,parent,false);
        return new AssignStaffViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AssignStaffViewHolder holder, final int position) {

        StaffItem staffItem = mData.get(position);
        holder.staff.setText(staffItem.getEmpName());
        holder.staff_id.setText(staffItem.getEmpId());
        holder.staff_function.setText(staffItem.getPosition());

        // The listener captures the position at bind time and is replaced each time the holder is
        // rebound.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes this row from the shared list, which the activity also reads when done
                // is pressed.
                mData.remove(position);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

}
