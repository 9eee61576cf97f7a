/*
 * Shows product Items as search results in a RecyclerView and sends taps back to SearchActivity.
 * Each row shows the item name, a Picasso-loaded image, and a price prefixed by a currency code.
 * The code is the user's chosen currency, or the configured currency when the user's value is the
 * "empty" marker, and the decimal places come from Constant.getDecimalByCurrency for that code. A
 * row tap calls searchActivity.showProductDialog with the item's id and its adapter position. The
 * ConfigManager and UserManager fields are filled in onCreateViewHolder, and onBindViewHolder
 * relies on that having run first.
 */
package ecom.balancika.com.android_pos.screen.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.Item;
import ecom.balancika.com.android_pos.screen.search.SearchActivity;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.UserManager;

import java.util.ArrayList;

public class SearchProductAdapter extends RecyclerView.Adapter<SearchProductAdapter.ViewHolder>
{
    private ArrayList<Item> productItemArrayList;
    private Context context;
    private ConfigManager configManager;
    private SearchActivity searchActivity;
    private UserManager userManager;

    /**
     * One drawable is shared by every price label, so each bind resets its radii and colour for
     * all rows at once.
     */
    private GradientDrawable shape = new GradientDrawable();

    public SearchProductAdapter(ArrayList<Item> productItemArrayList, Context context,SearchActivity searchActivity) {
        this.productItemArrayList = productItemArrayList;
        this.context = context;
        this.searchActivity = searchActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // onBindViewHolder reads both managers without a null check. That works because
        // RecyclerView always creates a holder before it binds one.
        configManager = ConfigManager.getInstance(context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        userManager = UserManager.getInstance(context.getSharedPreferences("USER", Context.MODE_PRIVATE));

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cu_order_sub_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Item item = productItemArrayList.get(position);
        // "empty" means the user picked no currency, so the configured one is used. Either branch
        // builds the code, a space, and then the price formatted with that currency's decimal
        // count.
        if (userManager.getNewCurrency().equals("empty")){
            holder.product_price.setText(configManager.getCurrency()+ " " +
                    Constant.setDecimal(item.getItemPrice(),
                            Constant.getDecimalByCurrency(context,
                                    configManager.getCurrency()).getDecAmt()));

        }else {
            holder.product_price.setText(userManager.getNewCurrency()+ " " +
                    Constant.setDecimal(item.getItemPrice(),
                            Constant.getDecimalByCurrency(context,
                                    userManager.getNewCurrency()).getDecAmt()));

        }
        holder.product_name.setText(item.getString_name());
        String imageUrl = item.getStringImg();
        // For a recycled row with no image, any pending Picasso load is cancelled so an older
        // item's picture cannot replace the default picture.
        if (item.getStringImg().equals("")){
            Picasso.get().cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.pic_default);
        }else {
            Picasso.get()
                    .load(imageUrl)
                    .placeholder(R.drawable.pic_default)
                    .resize(300, 300)
                    .into(holder.image);
        }

        // This local shadows the field of the same name and is used only for the colour below.
        ConfigManager configManager = ConfigManager.getInstance(context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));

        // GradientDrawable takes x/y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners. Here only the bottom-left corner is rounded, by 10 px.
        shape.setCornerRadii(new float[] { 0, 0, 0, 0,  0, 0, 10, 10});
        shape.setColor(Color.parseColor(configManager.getColorCode()));

        holder.product_name.setBackground(Constant.getBGRadii("#FFFFFF", new float[] { 0, 0, 0, 0,  10, 10, 10, 10}));
        holder.product_price.setBackground(shape);

        int width = context.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        // Integer width/3 minus 10% of the width: for a 1080 px screen, 360 − 108.0 gives an image
        // height of 252.
        params.height = (int) ((width/3) - (width * 0.10));
    }

    @Override
    public int getItemCount() {
        return productItemArrayList.size();
    }


    /**
     * An inner (non-static) class, so the click listener can reach the adapter's list and
     * searchActivity.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_img)
        ImageView image;
        @BindView(R.id.productName)
        TextView product_name;
        @BindView(R.id.tvPrice)
        TextView product_price;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // The position is NO_POSITION while the holder is being removed or the data is
                // pending layout. The guard stops a get(-1) lookup.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                searchActivity.showProductDialog(productItemArrayList.get(position).getItemId(), position);
            });
        }
    }
}
