/*
 * Lists main report menus and highlights the selected one. A tap on a row passes its index to the
 * owning ReportFragment through listSubCategory. It then sets the seleted flag to true on that
 * Data item and to false on every other item, and redraws all rows. onBindViewHolder turns the
 * flag into colors: white text on the configured color code for a flagged row, and black text on
 * white otherwise.
 */
package ecom.balancika.com.android_pos.screen.retail.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.retail.entity.Data;
import ecom.balancika.com.android_pos.screen.retail.fragment.ReportFragment;
import ecom.balancika.com.android_pos.util.ConfigManager;

import java.util.ArrayList;
import java.util.List;

public class ReportMainCategoryAdapter extends RecyclerView.Adapter<ReportMainCategoryAdapter.ViewHolder> {

    /**
     * Set in onCreateViewHolder from the CONFIG shared preferences. onBindViewHolder can read it
     * because RecyclerView creates a holder before binding it.
     */
    private ConfigManager configManager;


    private ReportFragment fragment;

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvMainCategory;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1); such a tap is
                    // ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    fragment.listSubCategory(getAdapterPosition());

                    // Example: with four menus and a tap on row 2, items 0, 1 and 3 get false and
                    // item 2 gets true, which clears any earlier selection.
                    for (int i =0; i< listData.size();i++){
                        if (getAdapterPosition() == i){
                            listData.get(i).setSeleted(true);
                        }else {
                            listData.get(i).setSeleted(false);
                        }
                    }
                    // A full refresh is needed because the previously selected row, wherever it
                    // is, must also be rebound to lose its highlight.
                    notifyDataSetChanged();
                }
            });
        }
    }

    private Context context;
    /**
     * The empty list is replaced by the constructor argument, which the adapter shares with its
     * caller rather than copying.
     */
    private List<Data> listData = new ArrayList<>();

    public ReportMainCategoryAdapter(Context context, List<Data> listData, ReportFragment fragment) {
        this.context = context;
        this.listData = listData;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        configManager = ConfigManager.getInstance(context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cu_report_main_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvMainCategory.setText(listData.get(position).getMainMenu());

        if (listData.get(position).isSeleted()) {
            // Color.parseColor throws IllegalArgumentException if the configured color code is not
            // a valid color string.
            holder.tvMainCategory.setBackgroundColor(Color.parseColor(configManager.getColorCode()));
            holder.tvMainCategory.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            holder.tvMainCategory.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tvMainCategory.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


}
