/*
 * Offers the units of measure as a single-choice radio list, checks the first unit by default and
 * passes the chosen unit's price to OptionsFragment.updatePrice. The check field starts as "first"
 * and switches to "selectItem" after any click or a setCheck call. Only while it is "first" does
 * binding row 0 force that unit checked. The checked state itself lives in each UOMs item's flag,
 * and a click clears all flags, sets one and redraws every row.
 */
package ecom.balancika.com.android_pos.screen.addon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.addon.OptionsFragment;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.UOMs;

import java.util.List;

public class UOMAdapter extends RecyclerView.Adapter<UOMAdapter.ViewHolder>{
    private List<UOMs> listUOM;
    private Context context;
    private RadioButton selectedRadioButton;
    private OptionsFragment fragment;
    private String check = "first";

    public UOMAdapter(List<UOMs> listUOM, Context context, OptionsFragment fragment){
        this.listUOM = listUOM;
        this.context = context;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public UOMAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UOMAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cu_order_product_option_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.optionItem.setText(listUOM.get(position).getKey());
        // While no choice has been made, binding position 0 marks the first unit as checked in the
        // data, so the default survives the isCheck read below. For example, a fresh list of three
        // units shows the first one checked.
        if(check.equals("first") && position == 0) {
            listUOM.get(0).setCheck(true);
            holder.optionItem.setChecked(true);
        }
        RadioButton radioButton = holder.optionItem;
        radioButton.setChecked(listUOM.get(position).isCheck());
        holder.optionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButton.setChecked(false);
                for (UOMs data : listUOM) data.setCheck(false);
                listUOM.get(position).setCheck(true);
                if (selectedRadioButton != null) {
                    if(!v.equals(selectedRadioButton))selectedRadioButton.setChecked(false);
                }
                selectedRadioButton = (RadioButton) v;
                selectedRadioButton.setChecked(true);
                check = "selectItem";
                notifyDataSetChanged();
                // The price is sent after the redraw is requested, so the fragment receives the
                // newly chosen unit's price.
                fragment.updatePrice(listUOM.get(position).getPrice());
            }
        });
    }

    /**
     * Ends the default checking of row 0 on later binds without needing a click, leaving the
     * items' own flags in charge.
     */
    public void setCheck(){
       check = "selectItem";
    }
    @Override
    public int getItemCount() {
        return listUOM.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton optionItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
