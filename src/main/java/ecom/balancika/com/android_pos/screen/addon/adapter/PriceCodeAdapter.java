/*
 * Shows price codes as a single-choice list of radio buttons and reports the chosen index to
 * OptionsFragment. Which row is checked lives in each Lists item's check flag, not in the buttons.
 * A click clears every flag, sets the tapped one, redraws all rows and then calls changePriceCode.
 * The selectedRadioButton field keeps the last clicked button so it can be unchecked directly
 * before the redraw.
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
import ecom.balancika.com.android_pos.screen.addon.entity.customresponse.Lists;

import java.util.List;

public class PriceCodeAdapter extends RecyclerView.Adapter<PriceCodeAdapter.ViewHolder>{
    private List<Lists> listPriceCode;
    private Context context;
    private RadioButton selectedRadioButton;
    private OptionsFragment fragment;
    private String check = "first";

    public PriceCodeAdapter(List<Lists> listPriceCode, Context context, OptionsFragment fragment){
        this.listPriceCode = listPriceCode;
        this.context = context;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public PriceCodeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PriceCodeAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cu_order_product_option_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Items with empty text are labelled with the none string resource.
        holder.optionItem.setText(listPriceCode.get(position).getText().equals("") ? context.getString(R.string.none) : listPriceCode.get(position).getText());
        RadioButton radioButton = holder.optionItem;
        // Restoring the checked state from the item on every bind keeps a recycled button from
        // carrying the check of a row it showed earlier.
        radioButton.setChecked(listPriceCode.get(position).isCheck());
        holder.optionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioButton.setChecked(false);
                // Clearing all flags before setting one keeps at most one item checked, and the
                // following notifyDataSetChanged rebinds every row from these flags.
                for (Lists data : listPriceCode) data.setCheck(false);
                listPriceCode.get(position).setCheck(true);
                if (selectedRadioButton != null) {
                    if(!v.equals(selectedRadioButton))selectedRadioButton.setChecked(false);
                }
                selectedRadioButton = (RadioButton) v;
                selectedRadioButton.setChecked(true);
                check = "selectItem";
                notifyDataSetChanged();
                // The fragment is told after the flags and views are updated, and it receives the
                // position this row had when it was last bound.
                fragment.changePriceCode(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listPriceCode.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton optionItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
