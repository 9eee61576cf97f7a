/*
 * Shows a grid of Item tiles from cu_order_sub_category, each with an image, a name and a price in
 * the current currency. onBindViewHolder sizes the image from the screen width, loads it with
 * Picasso or falls back to the default picture, and styles the price and name labels. A tap on a
 * tile's parent layout hands that Item itself to ProductFragment.getProductDetail.
 */
package ecom.balancika.com.android_pos.screen.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.Item;
import ecom.balancika.com.android_pos.screen.product.ProductFragment;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {
    private Context context;
    private List<Item> listData;
    private ProductFragment fragment;

    public ProductAdapter(Context context, List<Item> listData, ProductFragment fragment) {
        this.context = context;
        this.listData = listData;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_order_sub_category, parent, false);
        return new ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Screen width in pixels, read on every bind.
        int width = context.getResources().getDisplayMetrics().widthPixels;

        // Image height is a quarter of the screen width
        ViewGroup.LayoutParams params = holder.productImage.getLayoutParams();
        // width / 2 is integer division before widening, e.g. 1081 gives 540, minus 270.25 leaves
        // 269.75, cast down to 269; for 1080 the result is 270.
        double d = width / 2;
        double b = 0.25 * width;
        double value = d - b;
        params.height = (int) value;

        holder.tvPrice.setBackground(Constant.getBGRadii(Constant.getBaseColor(context),
                new float[]{0, 0, 10, 10, 0, 0, 10, 10}));

        // An empty image string means no picture, and the cancel stops a recycled holder's earlier
        // load from replacing the default.
        if (listData.get(position).getStringImg().equals("")) {
            Picasso.get().cancelRequest(holder.productImage);
            holder.productImage.setImageResource(R.drawable.pic_default);
        }

        else
                Picasso.get().load(listData.get(position).getStringImg())
                        .resize(300, 300)
                        .placeholder(R.drawable.pic_default)
                        .into(holder.productImage);

        holder.tvName.setText(Constant.checkString(listData.get(position).getString_name()));
        // Decimals come from Constant.getDecimalByCurrency for the current currency, which is read
        // twice here.
        holder.tvPrice.setText(Constant.getCurrency(context) + " " + Constant.setDecimal(listData.get(position).getItemPrice(), Constant.getDecimalByCurrency(context, Constant.getCurrency(context)).getDecAmt()));

        holder.tvName.setBackground(Constant.getBGRadii("#FFFFFF",
                new float[]{0, 0, 0, 0, 10, 10, 10, 10}));

        holder.parentLayout.setOnClickListener(v -> {
            // The listener passes the Item object taken from the list at tap time using the
            // captured position.
            fragment.getProductDetail(listData.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_img)
        ImageView productImage;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.productName)
        TextView tvName;
        @BindView(R.id.parentLayout)
        LinearLayout parentLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
