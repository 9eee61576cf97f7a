/*
 * Lists the notes of one currency, each with a name, an editable count and a line total formatted
 * with that currency's decimal places. Each row's TextWatcher writes typed counts back into the
 * Notes objects of listData, then asks CloseShiftActivity to add up the cash again. A per-holder
 * binding flag keeps text set in code from doing the same. context must be a CloseShiftActivity,
 * because the watcher casts it.
 */
package ecom.balancika.com.android_pos.screen.close_shift.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.close_shift.CloseShiftActivity;
import ecom.balancika.com.android_pos.screen.close_shift.response.Notes;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.List;

/**
 * The notes of one currency. Typing a count sets the note's count and total (count x value) and
 * makes CloseShiftActivity add up the cash again.
 */
public class CurrencyItemAdapter extends RecyclerView.Adapter<CurrencyItemAdapter.ViewHolder> {
    private Context context;
    private List<Notes> listData;
    /**
     * Currency code appended to each total and used to look up how many decimals to show.
     */
    private String currency;

    public CurrencyItemAdapter(Context context, List<Notes> listData, String currency) {
        this.context = context;
        this.listData = listData;
        this.currency = currency;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_close_shift_note_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Notes notes = listData.get(position);
        // The watcher ignores the text set here; only typing changes the counts.
        holder.binding = true;
        holder.tvName.setText(Constant.checkString(notes.getName()));
        // A count of 0 shows as an empty field rather than "0", and an empty field parses back to
        // 0.
        holder.edCount.setText(notes.getCount() == 0 ? "" : notes.getCount() + "");
        holder.tvTotal.setText(getAmount(notes.getTotal()));
        // Reset only once every view is filled, so the next keystroke in this row is handled.
        holder.binding = false;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Appends a space and the currency code to the amount that Constant.setDecimal formats with
     * the currency's getDecAmt value.
     */
    private String getAmount(double amount) {
        return Constant.setDecimal(amount, Constant.getDecimalByCurrency(context, currency).getDecAmt()) + " " + currency;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        EditText edCount;
        TextView tvTotal;
        /**
         * True only while onBindViewHolder is filling this row.
         */
        boolean binding;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_note_name);
            edCount = itemView.findViewById(R.id.ed_note_count);
            tvTotal = itemView.findViewById(R.id.tv_note_total);
            // One watcher per holder, added once when the holder is created. It looks up the row's
            // current position on each change, because the holder is recycled across different
            // notes.
            edCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int position = getAdapterPosition();
                    // Skips text set during binding and rows that have no adapter position.
                    if (binding || position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Notes notes = listData.get(position);
                    // A blank field counts as 0.
                    int count = (int) Constant.convertDouble(s.toString());
                    notes.setCount(count);
                    // The total is recomputed from count and note value; for example, 3 notes of
                    // value 5000 give 15000.
                    notes.setTotal(count * notes.getValue());
                    // Sets the total view directly instead of notifying the adapter, which would
                    // rebind the row and set the text of the field being edited.
                    tvTotal.setText(getAmount(notes.getTotal()));
                    ((CloseShiftActivity) context).setTotal();
                }
            });
        }
    }
}
