/*
 * Shows search results for one criterion (customers, items or transaction ids) as centered text
 * rows in a RecyclerView and reports taps to the host. The criterion string given at construction
 * is compared with string resources on every bind. That comparison decides which entity type each
 * element is cast to and which name is shown. The Context passed in must also implement
 * `ItemClick`, because it is cast once in the constructor and then receives each tapped element.
 */
package ecom.balancika.com.android_pos.screen.search_criteria.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.callback.ItemClick;
import ecom.balancika.com.android_pos.entity.criteria_response.CustomerRes;
import ecom.balancika.com.android_pos.entity.criteria_response.ItemResponse;
import ecom.balancika.com.android_pos.entity.criteria_response.TransacIDResponse;

import java.util.List;

public class SearchCriteriaAdapter extends RecyclerView.Adapter<SearchCriteriaAdapter.ViewHolder> {
    private Context context;
    private List<Object> listData;
    private ItemClick itemClick;
    private String identifier;

    public SearchCriteriaAdapter(Context context, List<Object> list, String criteria) {
        this.context = context;
        // The caller's list is stored by reference, so later changes to it show up here once the
        // adapter is notified.
        this.listData = list;
        this.identifier = criteria;
        // Throws `ClassCastException` at construction if the context does not implement
        // `ItemClick`.
        itemClick = (ItemClick) context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_search_criteria_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvCusName.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        // If `identifier` matches none of the three resource strings, `setText` is not called for
        // the row. If the identifier and the element type disagree, the cast throws.
        if (identifier.equals(context.getResources().getString(R.string.customer))) {
            CustomerRes.Customer customer = (CustomerRes.Customer) listData.get(position);
            holder.tvCusName.setText(customer.getCustomerName());
        }
        if(identifier.equals(context.getResources().getString(R.string.item))){
            ItemResponse.Item i = (ItemResponse.Item) listData.get(position);
            holder.tvCusName.setText(i.getItemName());
        }
        if(identifier.equals(context.getResources().getString(R.string.transaction_id))) {
            TransacIDResponse.TransactionIdItem tr =(TransacIDResponse.TransactionIdItem) listData.get(position);
            holder.tvCusName.setText(tr.getTransactionIdName());
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.report_main_category)
        TextView tvCusName;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // `getAdapterPosition` returns `NO_POSITION` while the row is being removed or
                    // a layout is pending. The tap is then dropped rather than reading `listData`
                    // at -1.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    // The raw element is passed on, so the receiver has to cast it to the type
                    // matching the criterion.
                    itemClick.clickItem(listData.get(pos));
                }
            });
        }
    }
}
