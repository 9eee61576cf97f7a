/*
 * Shows the product groups as a selectable list of cu_product_group_layout rows, each with a name
 * and an image. Tapping a row's image stores its index in the position field, asks
 * ProductFragment.getProductByGroupId for that index, and rebinds every row. Each bind compares
 * the row's position with that field to draw the selected row in the base color and all others in
 * white and black, so the first group is highlighted before any tap.
 */
package ecom.balancika.com.android_pos.screen.product.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.MainCategoryData;
import ecom.balancika.com.android_pos.screen.product.ProductFragment;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.List;

public class ProductGroupAdapter extends RecyclerView.Adapter<ProductGroupAdapter.ViewHolder> {
    private Context context;
    private List<MainCategoryData> listData;
    private ProductFragment fragment;
    // Index of the currently selected group
    private int position = 0;

    public ProductGroupAdapter(Context context, List<MainCategoryData> listData, ProductFragment fragment) {
        this.context = context;
        this.listData = listData;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_product_group_layout,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The name goes through Constant.checkString before display.
        holder.tvProductGroupName.setText(Constant.checkString(listData.get(position).getGroupName()));

        // No image string: cancel any earlier load on this recycled view and show the default
        // picture.
        if (listData.get(position).getGroupImg().equals("")) {
            Picasso.get().cancelRequest(holder.imgProduct);
            holder.imgProduct.setImageResource(R.drawable.pic_default);
        } else {

            Picasso.get().load(listData.get(position).getGroupImg())
                    .resize(300, 300)
                    .placeholder(R.drawable.pic_default)
                    .into(holder.imgProduct, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            holder.imgProduct.setImageResource(R.drawable.pic_default);
                        }
                    });
        }

        holder.imgProduct.setOnClickListener(v -> {
            // The bind parameter position shadows the field, so this.position is the stored
            // selection and the bare name is the tapped row.
            this.position = position;
            fragment.getProductByGroupId(position);
            // Rebinding all rows is what removes the highlight from the previously selected group.
            notifyDataSetChanged();
        });

        // Selected row: base-color background with radius 20 and base-color text; other rows:
        // white background with radius 10 and black text.
        if (this.position == position) {
            holder.container.setBackground(Constant.getBackgroundRadius(20, Constant.getBaseColor(context)));
            holder.tvProductGroupName.setTextColor(Color.parseColor(Constant.getBaseColor(context)));
        } else {
            holder.tvProductGroupName.setTextColor(Color.parseColor("#000000"));
            holder.container.setBackground(Constant.getBackgroundRadius(10, "#FFFFFF"));
        }
        // Alpha 128 of 255 leaves the label's background about half transparent.
        holder.tvProductGroupName.getBackground().setAlpha(128);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Unlike the other adapters' holders this one is an inner, non-static class, so each holder
     * keeps a reference to its adapter.
     */
    public class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        @BindView(R.id.mainCateImg)
        ImageView imgProduct;
        @BindView(R.id.product_group)
        TextView tvProductGroupName;
        @BindView(R.id.container)
        FrameLayout container;

        public ViewHolder(@NonNull View view) {
            super(view);
            // ButterKnife fills the three @BindView fields before the holder is first bound.
            ButterKnife.bind(this, view);
        }
    }
}
