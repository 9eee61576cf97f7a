/*
 * Shows a list of customers in a RecyclerView, one row per item with its id, name and second
 * telephone number. Each holder binds its views when it is created and installs two click
 * handlers, one on the whole row and one on the edit icon. Both look up the customer at the
 * holder's current adapter position and pass it to the listener registered through
 * setOnItemClickListener. The listener field is read at click time, so it may be set after rows
 * exist.
 */
package ecom.balancika.com.android_pos.screen.ordercustomer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.customer.entity.CustomersItem;

import java.util.ArrayList;

public class ListCustomerAdapter extends RecyclerView.Adapter<ListCustomerAdapter.CustomerViewHolder> {

    private ArrayList<CustomersItem> customerArrayList;
    private OnItemClickListener listener;

    public ListCustomerAdapter(ArrayList<CustomersItem> customerArrayList) {
        this.customerArrayList = customerArrayList;
    }

    class CustomerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_customerId)
        TextView customerId;
        @BindView(R.id.txt_customer)
        TextView customerName;
        @BindView(R.id.txt_customer_tel)
        TextView customerTel;
        @BindView(R.id.btn_edit)
        ImageView btnEdit;
        CustomerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current position is used instead of a captured one, so the right
                    // customer is reported after the list shifts. NO_POSITION (a row being removed
                    // or not yet laid out) and an unset listener both make the tap do nothing.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(customerArrayList.get(position));
                    }
                }
            });
           btnEdit.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   int position = getAdapterPosition();
                   if (listener != null && position != RecyclerView.NO_POSITION) {
                       listener.onEditItem(customerArrayList.get(position));
                   }
               }
           });

        }
    }
    @NonNull
    @Override
    public CustomerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_list_customer,parent,false);
        return new CustomerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerViewHolder holder, int position) {
        CustomersItem currentItem = customerArrayList.get(position);
        holder.customerId.setText(currentItem.getCusId());
        holder.customerName.setText(currentItem.getCusName());
        holder.customerTel.setText(currentItem.getTel2());

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return customerArrayList != null ? customerArrayList.size() : 0;
    }
    public interface OnItemClickListener{
        /**
         * Edit-icon taps arrive through onEditItem and row taps through onItemClick; both receive
         * the whole CustomersItem despite the parameter name.
         */
        void onEditItem(CustomersItem customerId);
        void onItemClick(CustomersItem customerId);
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }


}
