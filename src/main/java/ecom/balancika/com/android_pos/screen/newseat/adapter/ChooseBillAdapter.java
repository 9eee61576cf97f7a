/*
 * Shows one button per bill number in a RecyclerView, labelled "Bill N" and filled with the
 * configured color code. Tapping a button passes its row position back to the hosting
 * NewSeatActivity through getBillTransfer. The context given to the constructor must be that
 * activity.
 */
package ecom.balancika.com.android_pos.screen.newseat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.newseat.NewSeatActivity;
import ecom.balancika.com.android_pos.util.ConfigManager;

import java.util.ArrayList;

public class ChooseBillAdapter extends RecyclerView.Adapter<ChooseBillAdapter.ViewHolder> {
    private ArrayList<Integer> arrayList;
    private Context context;
    private NewSeatActivity newSeatActivity;
    /**
     * Every bound button shares this one drawable, and each bind resets its radius and color, so
     * all buttons show the color set by the latest bind.
     */
    private GradientDrawable shape = new GradientDrawable();


    public ChooseBillAdapter(Context context, ArrayList<Integer> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        // The cast throws ClassCastException if the context is not a NewSeatActivity.
        newSeatActivity = (NewSeatActivity) context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.cu_transfer_bill_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The label shows the stored value, not the position: the list [3, 5] gives "Bill 3" and
        // "Bill 5".
        viewHolder.btn_bill.setText("Bill " + String.valueOf(arrayList.get(i)));
        ConfigManager configManager = ConfigManager.getInstance(context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        shape.setCornerRadius(20);
        shape.setColor(Color.parseColor(configManager.getColorCode()));
        viewHolder.btn_bill.setBackground(shape);
        viewHolder.btn_bill.setOnClickListener(view -> {
            // The activity receives the row index, for example 1 for "Bill 5" above, not the bill
            // number itself.
            newSeatActivity.getBillTransfer(i);
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_bill)
        Button btn_bill;


        ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
