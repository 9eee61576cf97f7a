/*
 * Binds the category tiles, each with a name and an image, and tracks the highlighted index in the
 * field position, which starts at 0. A tap stores the tapped index, asks OrderFragment to load
 * that group, and redraws every tile. After the redraw, only the stored index has the rounded
 * base-colour frame and the half-transparent cover. Images load through Picasso, resized to 400 by
 * 400 with a placeholder.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.order.adapter.order;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.home.fragment.order.OrderFragment;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.MainCategoryData;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.List;

/**
 * Category tiles of the order tab with one highlighted category. The first tile is highlighted
 * before any tap, matching the first category that OrderFragment loads.
 */
public class MainCategoryAdapter extends RecyclerView.Adapter<MainCategoryAdapter.ViewHolder> {
    /**
     * The index of the highlighted tile; it stays the same number if listData changes.
     */
    private int position;
    private List<MainCategoryData> listData;
    /**
     * Receives the tapped group's id through getItemByCategory.
     */
    private OrderFragment fragment;
    private Context context;

    public MainCategoryAdapter(List<MainCategoryData> listData, OrderFragment fragment, Context context) {
        this.listData = listData;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cu_order_main_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MainCategoryData data = listData.get(position);

        holder.tvCateName.setText(data.getGroupName());
        // An empty image URL shows the default picture instead of a download.
        if (data.getGroupImg().equals("")) {
            // A recycled holder may still have a pending load from an earlier row, which would
            // otherwise replace the default picture when it finishes.
            Picasso.get().cancelRequest(holder.mainImg);
            holder.mainImg.setImageResource(R.drawable.pic_default);
        } else {
            // The placeholder shows until the download finishes.
            Picasso.get().load(data.getGroupImg()).resize(400, 400)
                    .placeholder(R.drawable.pic_default).into(holder.mainImg);
        }

        // A tap loads that category's products from page 1 and moves the highlight.
        holder.itemView.setOnClickListener(view -> {
            // The qualified name sets the field, since the parameter of the same name shadows it;
            // the value is the position captured when the tile was bound.
            MainCategoryAdapter.this.position = position;
            fragment.getItemByCategory(listData.get(position).getGroupId());
            // A full refresh is needed because the previously highlighted tile must also be
            // redrawn without its frame.
            notifyDataSetChanged();
        });

        // Both branches set the frame, text colour and cover, because a recycled holder keeps
        // whatever the last row gave it.
        if (this.position == position) {
            holder.container.setBackground(Constant.getBackgroundRadius(20, Constant.getBaseColor(context)));
            holder.tvCateName.setTextColor(Color.parseColor(Constant.getBaseColor(context)));
            holder.imageCover.setVisibility(View.VISIBLE);
            holder.imageCover.setAlpha(0.5f);
        } else {
            holder.tvCateName.setTextColor(context.getResources().getColor(R.color.label));
            holder.imageCover.setVisibility(View.GONE);
            // A plain white background replaces the rounded frame of a tile that was highlighted
            // before.
            holder.container.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCateName;
        ImageView mainImg;
        LinearLayout imageCover;
        FrameLayout container;

        ViewHolder(View itemView) {
            super(itemView);
            tvCateName = itemView.findViewById(R.id.tvMainCate);
            mainImg = itemView.findViewById(R.id.mainCateImg);
            imageCover = itemView.findViewById(R.id.img_cover);
            container = itemView.findViewById(R.id.container);
        }
    }
}
