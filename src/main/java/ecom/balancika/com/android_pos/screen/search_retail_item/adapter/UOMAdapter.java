/*
 * Lists the units of measure available for one item, each row showing the unit key and its
 * currency-prefixed price in the configured theme colour. The constructor decides who receives a
 * choice: the SearchRetailItemActivity context when no fragment is given, otherwise a
 * ListProductByGroupFragement. Tapping a row writes that unit's key, price and currency into the
 * shared Item and hands the Item to the chosen receiver's getUOM.
 */
package ecom.balancika.com.android_pos.screen.search_retail_item.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.Item;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.UOMs;
import ecom.balancika.com.android_pos.screen.retail.fragment.ListProductByGroupFragement;
import ecom.balancika.com.android_pos.screen.search_retail_item.SearchRetailItemActivity;
import ecom.balancika.com.android_pos.util.ConfigManager;

import java.util.List;

public class UOMAdapter extends RecyclerView.Adapter<UOMAdapter.ViewHolder> {

    /**
     * When true only activity is set, and when false only listProductByGroupFragement is set. The
     * click handler reads this flag to pick the one that is set.
     */
    private boolean isActivity;

    private Item item;

    private SearchRetailItemActivity activity;

    private ListProductByGroupFragement listProductByGroupFragement;

    private Context context;
    private List<UOMs> listData;

    private ConfigManager configManager;

    /**
     * With a null fragment the context must be a SearchRetailItemActivity; otherwise the fragment
     * must be a ListProductByGroupFragement. Either wrong type fails here with a
     * ClassCastException.
     */
    public UOMAdapter(Context context , List<UOMs> listData , Item item,Fragment fragment) {
        this.listData = listData;
        this.context = context;
        // Without a fragment the hosting context is the search activity
        if(fragment == null) {
            this.activity = (SearchRetailItemActivity) context;
            isActivity = true;
        }else {
            this.listProductByGroupFragement = (ListProductByGroupFragement) fragment;
            isActivity = false;
        }
        // This Item is changed in place on every click, so the receiver gets the same object each
        // time, holding the latest chosen unit.
        this.item = item;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG",Context.MODE_PRIVATE);
        // The instance is fetched again for each new holder. onBindViewHolder reads its colour
        // code, so binding relies on a holder having been created first.
        configManager = ConfigManager.getInstance(sharedPreferences);
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cu_uom_layout,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.tvUom.setText(  listData.get(i).getKey());
        viewHolder.tvPrice.setText(listData.get(i).getCurrency()+" " +listData.get(i).getPrice());
        // Color.parseColor throws IllegalArgumentException if the stored colour code is not a
        // colour string it can parse.
        viewHolder.tvPrice.setTextColor(Color.parseColor(configManager.getColorCode()));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_uom)
        TextView tvUom;

        @BindView(R.id.tv_price)
        TextView tvPrice;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The unit key, price and currency are copied into the Item before the
                    // receiver is called, so the receiver sees the new values.
                    item.setUomId(listData.get(getAdapterPosition()).getKey());
                    item.setItemPrice(listData.get(getAdapterPosition()).getPrice());
                    item.setCurrency(listData.get(getAdapterPosition()).getCurrency());
                    if(isActivity)
                        activity.getUOM(item);
                    else {
                        listProductByGroupFragement.getUOM(item);
                    }
                }
            });
        }
    }
}
