/*
 * RecyclerView adapter that shows product groups as image tiles for ListProductByGroupFragement,
 * with one tile highlighted at a time. The field position holds the highlighted index. Tapping a
 * tile's image stores its index there, asks the fragment for that group's items and redraws all
 * rows. Group images load through Picasso, with a default drawable used when a group has no image
 * URL.
 */
package ecom.balancika.com.android_pos.screen.retail.fragment.adapter;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.MainCategoryData;
import ecom.balancika.com.android_pos.screen.retail.fragment.ListProductByGroupFragement;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.List;

public class GroupItemAdapter extends RecyclerView.Adapter<GroupItemAdapter.ViewHolder> {
    /**
     * This is the highlighted index, separate from the position parameters of the bind methods.
     * Its default of 0 highlights the first group before any tap.
     */
    int position;
    List<MainCategoryData> listData;
    Context context;
    ListProductByGroupFragement fragment;

    public GroupItemAdapter(List<MainCategoryData> listData, Context context, ListProductByGroupFragement fragment) {
        this.listData = listData;
        this.context = context;
        this.fragment = fragment;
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
        // getGroupImg must not be null. Cancelling the pending Picasso request keeps a recycled
        // holder from later receiving an image loaded for its previous row.
        if (data.getGroupImg().equals("")) {
            Picasso.get().cancelRequest(holder.mainImg);
            holder.mainImg.setImageResource(R.drawable.pic_default);
        } else {
            // Images are resized to 400x400, and the default drawable shows while they load.
            Picasso.get().load(data.getGroupImg()).resize(400, 400)
                    .placeholder(R.drawable.pic_default).into(holder.mainImg);
        }

        // The listener sits only on the image, so a tap on the name does nothing.
        holder.mainImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The highlight is stored before the fragment is called, so the redraw below uses
                // the new index.
                GroupItemAdapter.this.position = position;
                fragment.getItemByCategory(listData.get(position).getGroupId());
                // A full refresh rebinds every row. For example, a tap on index 2 while 0 is
                // highlighted restyles both tiles.
                notifyDataSetChanged();

            }
        });
        // Both branches set the text color, cover visibility and background, because recycled
        // holders would otherwise keep the previous row's styling.
        if (this.position == position) {
            // The highlighted tile gets a background rounded to 20 in the base color, text in that
            // color, and the cover shown at half opacity.
            holder.container.setBackground(Constant.getBackgroundRadius(20, Constant.getBaseColor(context)));
            holder.tvCateName.setTextColor(Color.parseColor(Constant.getBaseColor(context)));
            holder.imageCover.setVisibility(View.VISIBLE);
            holder.imageCover.setAlpha(0.5f);
        } else {
            holder.tvCateName.setTextColor(context.getResources().getColor(R.color.label));
            holder.imageCover.setVisibility(View.GONE);
            holder.container.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMainCate)
        TextView tvCateName;
        @BindView(R.id.mainCateImg)
        ImageView mainImg;
        @BindView(R.id.img_cover)
        LinearLayout imageCover;
        @BindView(R.id.container)
        FrameLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
