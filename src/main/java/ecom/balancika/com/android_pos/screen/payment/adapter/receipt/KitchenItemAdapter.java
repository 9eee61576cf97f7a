/*
 * Backs a list of kitchen-ticket items with one row per item, inflated from cu_kitchen_item. It
 * keeps the list reference passed to the constructor, so it always shows that list's current
 * contents.
 */
package ecom.balancika.com.android_pos.screen.payment.adapter.receipt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.payment.entity.kitchen.Item;

import java.util.List;

/**
 * Kitchen ticket adapter that shows one row per item: name, unit of measure and quantity.
 */
public class KitchenItemAdapter extends BaseAdapter {

    /**
     * Stored but not used for inflation; getView takes its inflater from the parent's context.
     */
    private Context context;
    private List<Item> items;

    public KitchenItemAdapter(Context context, List<Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The list must not be null, or this size call throws.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's place in the list, not the
        // item.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflate layout from XML
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A new row is inflated on every call and the recycled view argument is ignored. With
        // attachToRoot set to false, the ListView adds the row itself.
        View rowView = inflater.inflate(R.layout.cu_kitchen_item, parent, false);

        // Find Views
        TextView itemName = (TextView) rowView.findViewById(R.id.itemName);
        TextView itemUom = (TextView) rowView.findViewById(R.id.itemUom);
        TextView itemQty = (TextView) rowView.findViewById(R.id.itemQty);

        // Set content
        Item item = items.get(position);

        itemName.setText(item.getItemName());
        itemUom.setText(item.getItemUom());
        // Concatenating with an empty string turns the quantity into a String, so setText shows it
        // as text.
        itemQty.setText(item.getItemQty() + "");

        return rowView;
    }
}
