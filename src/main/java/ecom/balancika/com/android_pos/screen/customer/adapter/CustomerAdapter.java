/*
 * Shows a list of CustomersItem rows in a RecyclerView and reports taps to one optional listener.
 * Each row is inflated from cu_customer_item, and its holder gets its TextViews through
 * ButterKnife. onBindViewHolder then copies the name, currency, id and price code from the item at
 * that position. The holder is an inner class, so its click handler reads the adapter's current
 * listener and list.
 */
package ecom.balancika.com.android_pos.screen.customer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.customer.entity.CustomersItem;

import java.util.ArrayList;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.CustomerViewHolder> {
    /**
     * Kept by reference, not copied. Size and rows are read from it on each call, so the caller's
     * changes appear once the adapter is notified.
     */
    private ArrayList<CustomersItem> customerArrayList;
    private OnItemClickListener listener;

    public CustomerAdapter(ArrayList<CustomersItem> customerArrayList) {
        this.customerArrayList = customerArrayList;
    }

    @Override
    public CustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself, and parent only
        // supplies the layout params.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_customer_item,parent,false);
        CustomerViewHolder customerViewHolder= new CustomerViewHolder(v);
        return customerViewHolder;
    }

    @Override
    public void onBindViewHolder(CustomerViewHolder holder, int position) {
        CustomersItem customer = customerArrayList.get(position);
        holder.customer.setText(customer.getCusName());
        holder.currency.setText(customer.getCurrency());
        holder.customerId.setText(customer.getCusId());
        holder.priceCode.setText(customer.getPriCode());
    }

    @Override
    public int getItemCount() {
        return customerArrayList.size();
    }

    class CustomerViewHolder extends RecyclerView.ViewHolder {
        // Bound by CustomerAdapter$CustomerViewHolder$$ViewBinder
        TextView priceCode;
        TextView customer;
        TextView customerId;
        TextView currency;

        CustomerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION is returned while a row is being removed or is awaiting layout.
                    // Those taps, and any tap made before a listener is set, are dropped.
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(customerArrayList.get(position));
                    }
                }
            });
        }

    }
    public interface   OnItemClickListener {
        void onItemClick(CustomersItem  customer);
    }

    /**
     * The listener can be set or replaced at any time, and passing null turns click reporting off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
