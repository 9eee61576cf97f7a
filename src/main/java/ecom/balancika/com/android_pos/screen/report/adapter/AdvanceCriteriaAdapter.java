/*
 * Shows a list of ReportCriteria names as single-select rows. A click marks only the tapped item
 * as selected, passes its name to the CriteriaCallback and redraws every row so the colours follow
 * the selection. The selection flag is stored on the ReportCriteria objects in the list passed to
 * the constructor, which the adapter keeps by reference.
 */
package ecom.balancika.com.android_pos.screen.report.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.report.callback.CriteriaCallback;
import ecom.balancika.com.android_pos.screen.report.entity.adavance_search.ReportCriteria;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.List;

public class AdvanceCriteriaAdapter extends RecyclerView.Adapter<AdvanceCriteriaAdapter.ViewHolder> {
    private List<ReportCriteria> listData;
    private Context context;
    private CriteriaCallback callback;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCriteria;

        public ViewHolder(View view) {
            super(view);
            // Fills tvCriteria from the inflated row through the matching ViewBinder.
            ButterKnife.bind(this, view);
        }
    }

    public AdvanceCriteriaAdapter(List<ReportCriteria> listData, Context context, CriteriaCallback callback) {
        this.listData = listData;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_report_main_category, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.tvCriteria.setText(listData.get(position).getCriteriaName());
        viewHolder.tvCriteria.setGravity(Gravity.CENTER);

        // The listener captures the position at bind time. Because notifyDataSetChanged rebinds
        // every row after a click, the captured positions are renewed.
        viewHolder.tvCriteria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the tapped index to true and every other item to false. Tapping row 2 in a
                // list of 4 leaves items 0, 1 and 3 false.
                for (int i = 0; i < listData.size(); i++) {
                    if (position == i)
                        listData.get(i).setSelected(true);
                    else
                        listData.get(i).setSelected(false);
                }
                callback.onCriteriaSelected(listData.get(position).getCriteriaName());
                // Rebinds all rows so the previously selected row goes back to the unselected
                // colours.
                notifyDataSetChanged();
            }
        });

        // The selected row has a base-colour background with white text. Other rows reverse the
        // scheme, with base-colour text on a light grey background.
        if (listData.get(position).isSelected()) {
            viewHolder.tvCriteria.setBackgroundColor(Color.parseColor(Constant.getBaseColor(context)));
            viewHolder.tvCriteria.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            viewHolder.tvCriteria.setBackgroundColor(Color.parseColor("#f5f5f5"));
            viewHolder.tvCriteria.setTextColor(Color.parseColor(Constant.getBaseColor(context)));
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
}
