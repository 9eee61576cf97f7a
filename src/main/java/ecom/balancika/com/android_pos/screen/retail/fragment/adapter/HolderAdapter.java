/*
 * Lists CheckoutOrderMaster entries as chips labelled with their otlId, styled by each entry's
 * check flag. The constructor picks one of two host fragments by type and records the choice in
 * isScan. A tap passes the chip's current adapter position to that host's getHolderId. Checked
 * chips use the color from ConfigManager, unchecked ones a fixed grey.
 */
package ecom.balancika.com.android_pos.screen.retail.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutOrderMaster;
import ecom.balancika.com.android_pos.screen.retail.fragment.ListProductByGroupFragement;
import ecom.balancika.com.android_pos.screen.retail.fragment.ListProductFragment;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.List;

public class HolderAdapter extends RecyclerView.Adapter<HolderAdapter.ViewHolder> {
    private Context context;
    private List<CheckoutOrderMaster> listData;
    private ListProductFragment fragment;
    private ConfigManager configManager;
    /**
     * This is true when the host is a ListProductFragment. It selects which of the two host fields
     * a tap uses, and only that field is set.
     */
    private boolean isScan;
    private ListProductByGroupFragement listProductByGroupFragement;

    public HolderAdapter(Context context, List<CheckoutOrderMaster> listData, Fragment fragment) {
        this.context = context;
        this.listData = listData;
        // Any host that is not a ListProductFragment is cast to ListProductByGroupFragement. Any
        // other Fragment type therefore throws ClassCastException here.
        if (fragment instanceof ListProductFragment) {
            this.fragment = (ListProductFragment) fragment;
            isScan = true;
        } else {
            listProductByGroupFragement = (ListProductByGroupFragement) fragment;
            isScan = false;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // configManager is set on each holder creation. onBindViewHolder relies on it, which works
        // because RecyclerView creates a holder before its first bind.
        configManager = ConfigManager.getInstance(context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.holder_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        viewHolder.tvTbl.setText(listData.get(position).getOtlId());
        // Both branches set the background and the text color, so a recycled chip never keeps the
        // other state's look.
        if (!listData.get(position).isCheck()) {
            viewHolder.tvTbl.setBackground(Constant.getBackgroundRadius(5, "#E2E2E2"));
            viewHolder.tvTbl.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            // The checked chip keeps the same corner radius of 5 but takes the configured color
            // with white text.
            viewHolder.tvTbl.setBackground(Constant.getBackgroundRadius(5, configManager.getColorCode()));
            viewHolder.tvTbl.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tbl)
        TextView tvTbl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time. It returns RecyclerView.NO_POSITION
                    // (-1) while the holder is being removed, and such a tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // isScan was fixed in the constructor, so the branch taken always matches the
                    // host field that was assigned.
                    if (isScan) {
                        fragment.getHolderId(getAdapterPosition());
                    } else {
                        listProductByGroupFragement.getHolderId(getAdapterPosition());
                    }
                }
            });
        }
    }
}
