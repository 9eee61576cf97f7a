/*
 * Lets the user pick one option type from a list of radio buttons. The checked state is kept in
 * each OptionType's check flag. A click clears every flag, sets the tapped one and redraws all
 * rows, and the selectedRadioButton field holds the last clicked button so it can be unchecked at
 * once. Unlike the price code and unit adapters, a click here calls nothing on OptionsFragment, so
 * the choice is recorded only in the OptionType flags.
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
import ecom.balancika.com.android_pos.screen.addon.entity.customresponse.OptionType;

import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder>{
    private List<OptionType> listType;
    private Context context;
    private RadioButton selectedRadioButton;
    private OptionsFragment fragment;
    private String check = "first";

    public TypeAdapter(List<OptionType> listType, Context context, OptionsFragment fragment){
        this.listType = listType;
        this.context = context;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public TypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TypeAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cu_order_product_option_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An empty label is shown as the none string resource.
        holder.optionItem.setText(listType.get(position).getLabel().equals("") ? context.getString(R.string.none) : listType.get(position).getLabel());
        RadioButton radioButton = holder.optionItem;
        // Setting the check from the item on each bind stops a recycled button from keeping
        // another row's state.
        radioButton.setChecked(listType.get(position).isCheck());
        holder.optionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButton.setChecked(false);
                // Only the tapped item stays flagged, so at most one option type is checked after
                // the redraw.
                for (OptionType data : listType) data.setCheck(false);
                listType.get(position).setCheck(true);
                if (selectedRadioButton != null) {
                    // The previously clicked button is unchecked only when it is a different view,
                    // and the tapped view is checked again just below.
                    if(!v.equals(selectedRadioButton))selectedRadioButton.setChecked(false);
                }
                selectedRadioButton = (RadioButton) v;
                selectedRadioButton.setChecked(true);
                check = "selectItem";
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listType.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton optionItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
