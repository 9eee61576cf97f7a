/*
 * Shows the products of one group as tiles for ListProductByGroupFragement, each with an image, a
 * name and a price. onCreateViewHolder loads the color configuration and the decimal setting that
 * onBindViewHolder then uses to style and format the price. Binding also sizes the image from the
 * screen width and loads it through Picasso. A tap hands the Item at the holder's current position
 * to the fragment's getSelectedItem.
 */
package ecom.balancika.com.android_pos.screen.retail.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.Decimal;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.Item;
import ecom.balancika.com.android_pos.screen.retail.fragment.ListProductByGroupFragement;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    public List<Item> listData;
    public Context context;
    public ListProductByGroupFragement fragment;
    /**
     * This field and decimal are assigned only in onCreateViewHolder. Binding depends on that
     * order, which RecyclerView keeps by creating each holder before binding it.
     */
    private ConfigManager configManager;
    private Decimal decimal;

    public ItemAdapter(List<Item> listData, Context context, ListProductByGroupFragement fragment) {
        this.listData = listData;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public ItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        configManager = ConfigManager.getInstance(context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        decimal = Constant.getDecimal(context);
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cu_order_sub_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Item item = listData.get(position);
        GradientDrawable gd = new GradientDrawable();
        // Radii come as x/y pairs in the order top-left, top-right, bottom-right, bottom-left, so
        // only the bottom-left corner is rounded, by 10.
        gd.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 10, 10});
        // Color.parseColor throws IllegalArgumentException if getColorCode does not return a valid
        // color string.
        gd.setColor(Color.parseColor(configManager.getColorCode()));
        holder.tvName.setText(item.getString_name());

        int width = context.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = holder.productImage.getLayoutParams();
        // width / 2 is integer division before the result widens to double, so an odd width loses
        // half a pixel.
        double a = width / 2;
        double b = (double) width;
        // The height comes out at about a quarter of the screen width. For example, 1080 px gives
        // 540 - 270 = 270.
        params.height = (int) (a - b * 0.25);

        // The price is rounded to decimal.decAmt places, passed through checkKhmerCurrency, and
        // prefixed with the currency and a space.
        holder.tvPrice.setText(Constant.getCurrency(context) + " " + Constant.checkKhmerCurrency(Constant.setDecimal(item.getItemPrice(), decimal.decAmt)));
        holder.tvPrice.setBackground(gd);
        // The name gets a white background rounded by 10 at both bottom corners only.
        holder.tvName.setBackground(Constant.getBGRadii("#FFFFFF", new float[]{
                0, 0, 0, 0, 10, 10, 10, 10
        }));
        // As in the group tiles, an empty image string cancels any pending load before the default
        // is set, so a recycled holder shows no stale image.
        if (item.getStringImg().equals("")) {
            Picasso.get().cancelRequest(holder.productImage);
            holder.productImage.setImageResource(R.drawable.pic_default);
        } else {
            Picasso.get().load(item.getStringImg()).resize(400, 400)
                    .placeholder(R.drawable.pic_default).into(holder.productImage);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_img)
        ImageView productImage;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.productName)
        TextView tvName;
        @BindView(R.id.parentLayout)
        LinearLayout parentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is read at tap time. A tap while the holder is being removed gives
            // NO_POSITION and is skipped.
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    fragment.getSelectedItem(listData.get(position));
                }
            });
        }
    }

}
