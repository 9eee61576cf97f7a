/*
 * Shows search results for retail items as a list of rows, each with code, name, unit, formatted
 * price and an optional picture loaded by Picasso. The constructor takes the hosting
 * SearchRetailItemActivity from the context. onCreateViewHolder inflates a row and refreshes the
 * shared ConfigManager that onBindViewHolder later reads for the price badge colour. A tap on a
 * row hides the soft keyboard and passes that row's Item back to the activity through getItem.
 */
package ecom.balancika.com.android_pos.screen.search_retail_item.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.Item;
import ecom.balancika.com.android_pos.screen.search_retail_item.SearchRetailItemActivity;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.List;

public class SearchRetailItemAdapter extends RecyclerView.Adapter<SearchRetailItemAdapter.ViewHolder> {
	private SearchRetailItemActivity activity;
	private Context context;
	private List<Item> listData;
	private ConfigManager configManager;

	public SearchRetailItemAdapter(Context context, List<Item> listData) {
		this.context = context;
		this.listData = listData;
		// The context must be a SearchRetailItemActivity, or construction fails with a
		// ClassCastException; this is the object that receives tapped items.
		this.activity = (SearchRetailItemActivity) context;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"CONFIG", Context.MODE_PRIVATE);
		// configManager is reassigned every time a holder is created, and onBindViewHolder depends
		// on it being set. RecyclerView always creates a holder before binding one, so the field
		// is set before its first use.
		configManager = ConfigManager.getInstance(sharedPreferences);
		return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.cu_search_retail_item, viewGroup, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int i) {
		viewHolder.tvItemCode
				.setText(Constant.checkString(listData.get(i).getItemId()));
		viewHolder.tvItemName.setText(Constant
				.checkString(listData.get(i).getString_name()));

		viewHolder.tvItemUOM
				.setText(Constant.checkString(listData.get(i).getUomId()));

		// The price shows the currency, a space, then the item price formatted by
		// Constant.setDecimal using the decAmt value returned by Constant.getDecimal.
		viewHolder.tvItemPrice.setText(Constant.getCurrency(context) + " "
				+ Constant.setDecimal(listData.get(i).getItemPrice(),
                Constant.getDecimal(context).decAmt));

		// An empty image string means the item has no picture. The string itself is assumed to be
		// non-null.
		if (!listData.get(i).getStringImg().equals("")) {
			Picasso.get().load(listData.get(i).getStringImg())
					.resize(300, 300)
					.placeholder(R.drawable.pic_default)
					.into(viewHolder.productImage);
		} else {
			// Holders are recycled, so a Picasso load still pending from an earlier row is
			// cancelled here. Otherwise it could finish after the default picture is set and show
			// the wrong image for this row.
			Picasso.get().cancelRequest(viewHolder.productImage);
			viewHolder.productImage.setImageResource(R.drawable.pic_default);
		}

		viewHolder.tvItemPrice.setBackground(Constant.getBackgroundRadius(5,configManager.getColorCode()));

	}

	@Override
	public int getItemCount() {
		return listData.size();
	}

	
	/**
	 * An inner, non-static class, so its click handler can reach the adapter's context, activity
	 * and listData.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_item_code)
		TextView tvItemCode;

		@BindView(R.id.tv_item_name)
		TextView tvItemName;

		@BindView(R.id.tv_item_uom)
		TextView tvItemUOM;

		@BindView(R.id.tv_item_price)
		TextView tvItemPrice;
		
		@BindView(R.id.product_image)
		ImageView productImage;

		ViewHolder(@NonNull final View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Hide the keyboard before handing the selected item back to the activity
					InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Activity.INPUT_METHOD_SERVICE);
					inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
					// getAdapterPosition returns NO_POSITION while the holder is detached or the
					// data is changing, and such taps are ignored.
					int position = getAdapterPosition();
					if (position == RecyclerView.NO_POSITION) {
						return;
					}
					activity.getItem(listData.get(position));
				}
			});
		}
	}
}
