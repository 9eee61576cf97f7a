/*
 * Shows one row per Currency as "name (symbol)". The selected row is drawn in the theme colour
 * with white text, and the others in grey with black text. A tap makes that row the only selected
 * one, redraws the whole list, and passes its position to CloseShiftActivity so the activity can
 * show that currency's notes. The Currency objects in listData are changed directly, so anything
 * holding the same list sees the new selection.
 */
package ecom.balancika.com.android_pos.screen.close_shift.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.close_shift.CloseShiftActivity;
import ecom.balancika.com.android_pos.screen.close_shift.response.Currency;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.List;

/**
 * The shift's currencies. Tapping one marks it selected and shows its notes for counting.
 */
public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.ViewHolder> {
    private Context context;
    /**
     * Not copied: the selected flags are written straight into these objects.
     */
    private List<Currency> listData;

    /**
     * context is the CloseShiftActivity that shows the notes of the tapped currency.
     */
    public CurrencyAdapter(Context context, List<Currency> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_close_shift_currency_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Currency currency = listData.get(position);
        holder.tvCurrency.setText(Constant.checkString(currency.getCurrency()) + " (" + Constant.checkString(currency.getSymbol()) + ")");
        if (currency.isSelected()) {
            // The highlight is taken from the Currency flag on every bind, so recycled rows never
            // keep an old highlight.
            holder.tvCurrency.setBackground(Constant.getBackgroundRadius(5, Constant.getBaseColor(context)));
            holder.tvCurrency.setTextColor(Color.WHITE);
        } else {
            holder.tvCurrency.setBackground(Constant.getBackgroundRadius(5, "#EEEEEE"));
            holder.tvCurrency.setTextColor(Color.BLACK);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Non-static, so its click handler can reach listData and the adapter's notify methods.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCurrency;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCurrency = itemView.findViewById(R.id.tv_currency_name);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // A row that is being removed or is not laid out yet has no position. The tap is
                // ignored instead of indexing with -1.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Every other flag is cleared, so at most one currency is selected. For example,
                // tapping row 2 of 4 leaves the flags false, false, true, false.
                for (int i = 0; i < listData.size(); i++) {
                    listData.get(i).setSelected(i == position);
                }
                // The whole list is redrawn because the previously selected row changes too. This
                // happens before the activity swaps in the notes of the new currency.
                notifyDataSetChanged();
                ((CloseShiftActivity) context).setListCurrencyItem(position);
            });
        }
    }
}
