/*
 * Lists the OtlGroupItem entries as rows showing their names and paints one selected row grey and
 * the rest white. The selected index lives in the field position, which both binding and the click
 * listener read and write. A tap first reports the row index to the fragment's getGroupId, then
 * stores it as the selection and redraws every row. refreshFloor moves the selection back to the
 * first row without telling the fragment.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.outlet.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.home.callback.TableCallback;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.OutLetFragment;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.floor.OtlGroupItem;

import java.util.ArrayList;

public class FloorAdapter extends RecyclerView.Adapter<FloorAdapter.FloorViewHolder> {

    private ArrayList<OtlGroupItem> floorArrayList;
    private OutLetFragment outLetFragment;
    /**
     * Index of the selected row, starting at 0 so the first row is highlighted before any tap. It
     * differs from the position parameter of onBindViewHolder, which is why the class refers to it
     * as this.position.
     */
    private int position = 0;

    private TableCallback callback;

    public FloorAdapter(ArrayList<OtlGroupItem> floorArrayList, OutLetFragment outLetFragment) {
        this.floorArrayList = floorArrayList;
        this.outLetFragment = outLetFragment;
        Log.e("oooooooooooooooERR",position + "worklllll");
    }

    @Override
    public FloorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_floor_list_item, parent, false);
        return new FloorViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FloorViewHolder holder, final int position) {
        Log.e("oooooooooooooooERR", this.position+"");

        OtlGroupItem otlGroupItem = floorArrayList.get(position);
        holder.floorNo.setText(otlGroupItem.getOtlName());

        // A new listener is set on every bind and captures the position of that bind.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The fragment is told first. Redrawing all rows is what clears the grey from the
               // row that was selected before.
               outLetFragment.getGroupId(position);
                FloorAdapter.this.position = position;
                notifyDataSetChanged();
            }
        });
        // Example: after a tap on row 2, position is 2, so rows 0 and 1 get white and row 2 gets
        // grey.
        if (this.position == position) {
            holder.layout.setBackgroundColor(Color.parseColor("#E2E2E2"));
        } else {
            holder.layout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public int getItemCount() {
        // floorArrayList must be non-null here, unlike in TableAdapter.
        return floorArrayList.size();
    }

    class FloorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_floor)
        RelativeLayout layout;
        @BindView(R.id.txt_floor)
        TextView floorNo;
        @BindView(R.id.container)
        ConstraintLayout cardView;
        FloorViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Selects row 0 again and redraws all rows, but does not call getGroupId.
     */
    public void refreshFloor() {
        this.position = 0;
        notifyDataSetChanged();
    }
}
