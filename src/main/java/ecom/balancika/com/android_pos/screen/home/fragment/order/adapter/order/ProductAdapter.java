/*
 * Shows a list of products in a RecyclerView, each row with a name, a price with its currency
 * label, an image and a height derived from the screen width. Tapping a row passes that item's id
 * and adapter position to the OrderFragment, which opens its product dialog. onCreateViewHolder
 * fetches the checkout, config and user managers from their preferences and stores them in adapter
 * fields. onBindViewHolder then reads these fields, which works because RecyclerView always
 * creates a holder before it binds one.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.order.adapter.order;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.home.fragment.order.OrderFragment;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.Item;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.DataCheckoutManager;
import ecom.balancika.com.android_pos.util.UserManager;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {
    /**
     * Held by reference, not copied. Positions index straight into it, and the click handler reads
     * it at click time, so changes to the list must be followed by the matching notify call.
     */
    private List<Item> listData;
    /**
     * Parsed with Color.parseColor on every bind, so it must be a colour string that method
     * accepts, such as "#RRGGBB". Otherwise each bind throws IllegalArgumentException.
     */
    private String baseColor;
    private String decimal = "#.";
    private OrderFragment orderFragment;
    private Context context;

    private ConfigManager configManager;
    private DataCheckoutManager checkoutManager;
    private UserManager userManager;

    private int unitPriceDecimal;

    public ProductAdapter(List<Item> listData, String baseColor, OrderFragment orderFragment, Context context) {
        this.listData = listData;
        this.baseColor = baseColor;
        this.orderFragment = orderFragment;
        this.context = context;
    }

    @NonNull
    @Override
    public ProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_order_sub_category, parent, false);

        // The managers are fetched again for every holder created and overwrite the same fields.
        // Binding only needs them to be set at least once.
        SharedPreferences setDecimalPrefs_ = context.getSharedPreferences("DATACHECKOUT", android.content.Context.MODE_PRIVATE);
        checkoutManager = DataCheckoutManager.getInstance(setDecimalPrefs_);

        SharedPreferences configPrefs = context.getSharedPreferences("CONFIG", android.content.Context.MODE_PRIVATE);
        configManager = ConfigManager.getInstance(configPrefs);

        SharedPreferences userPrefs = context.getSharedPreferences("USER", android.content.Context.MODE_PRIVATE);
        userManager = UserManager.getInstance(userPrefs);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductAdapter.ViewHolder holder, int position) {
        Item item = listData.get(position);
        GradientDrawable shape = new GradientDrawable();
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the bottom-left corner of the price label is rounded, by 10 px.
        shape.setCornerRadii(new float[] {0, 0, 0, 0, 0, 0, 10, 10});
        shape.setColor(Color.parseColor(baseColor));

        holder.tvName.setText(item.getString_name());

        int width = context.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = holder.parentLayout.getLayoutParams();
        // width / 2 is integer division done before widening to double. For example, width 1081
        // gives 540 minus 108.1, which is 431.9, cast down to a height of 431 px, about 40% of the
        // screen width.
        double widthScreen = width / 2;
        double widthProduct = (double) width;
        params.height = (int) (widthScreen - (widthProduct * 0.1));

        // The literal "empty" means the user has chosen no currency of their own, so the
        // configured currency is used. In both branches the decimal places come from the same
        // currency as the label, so the symbol and the precision always match.
        if (userManager.getNewCurrency().equals("empty")) {
            holder.tvPrice.setText(configManager.getCurrency() + " " + Constant.setDecimal(item.getItemPrice(), Constant.getDecimalByCurrency(context, configManager.getCurrency()).getDecAmt()));
        } else {
            holder.tvPrice.setText(userManager.getNewCurrency() + " " + Constant.setDecimal(item.getItemPrice(), Constant.getDecimalByCurrency(context, userManager.getNewCurrency()).getDecAmt()));
        }

        // A new drawable is built on every bind, so recycled rows never share one shape instance.
        holder.tvPrice.setBackground(shape);

        // Recycled views may still have a Picasso load running for an earlier item. Cancelling it
        // stops that old image from replacing the default picture set here.
        if (item.getStringImg().equals("")) {
            Picasso.get().cancelRequest(holder.productImage);
            holder.productImage.setImageResource(R.drawable.pic_default);
        } else {
            // Decodes at 200×200 to limit memory use, and shows the default picture until the load
            // finishes or fails.
            Picasso.get().load(item.getStringImg()).resize(200, 200).placeholder(R.drawable.pic_default).into(holder.productImage);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * An inner, non-static class, so the click listener can reach listData and orderFragment of
     * the owning adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_img) ImageView productImage;
        @BindView(R.id.tvPrice) TextView tvPrice;
        @BindView(R.id.productName) TextView tvName;
        @BindView(R.id.parentLayout) LinearLayout parentLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, not when the row is bound,
                    // because rows can move after binding. NO_POSITION, for example for a row
                    // being removed, makes the click do nothing.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    orderFragment.showProductDialog(listData.get(position).getItemId(), position);
                }
            });
        }
    }
}
