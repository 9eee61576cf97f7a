/*
 * Shows one button per split bill in a RecyclerView and keeps exactly one of them highlighted. The
 * highlighted row index lives in pos. A tap stores the tapped index, redraws every row, then asks
 * the hosting SplitBillActivity to load that bill's items through getItemByBill. changeselected
 * moves the highlight without that callback. The context passed in must be that activity, because
 * the constructor casts it and a different type throws ClassCastException.
 */
package ecom.balancika.com.android_pos.screen._bill.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen._bill.SplitBillActivity;
import ecom.balancika.com.android_pos.screen._bill.entity.Data;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.List;

public class BillAdapter extends RecyclerView.Adapter<BillAdapter.ViewHolder> {

    private Context context;

    private List<Data> listData;
    private SplitBillActivity activity;
    /**
     * Starts at 0, so the first bill is highlighted until another is chosen.
     */
    private int pos = 0;

    public BillAdapter(Context context, List<Data> listData) {
        this.context = context;
        this.listData = listData;
        activity = (SplitBillActivity) context;
    }

    @Override
    public BillAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_bill, parent, false));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.btBill.setText(context.getResources().getString(R.string.bill) + " " + listData.get(position).getBillId());
        holder.btBill.setOnClickListener(view -> {
            // Redrawing all rows is what clears the old highlight, since only the row whose
            // position equals pos gets the filled style.
            pos = position;
            notifyDataSetChanged();
            activity.getItemByBill(position);
        });

        // The selected row gets a filled shape in the base colour with white text. Other rows get
        // a white fill, a 1px grey border and black text. Both use corner radius 5.
        if (position == pos) {
            holder.btBill.setBackground(Constant.getBackgroundRadius(5, Constant.getBaseColor(context)));
            holder.btBill.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setStroke(1, Color.parseColor("#707070"));
            drawable.setCornerRadius(5);
            drawable.setColor(Color.parseColor("#ffffff"));
            holder.btBill.setBackground(drawable);
            holder.btBill.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * For example, changeselected(2) highlights the third bill on the redraw and does not call
     * getItemByBill.
     */
    public void changeselected(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView btBill;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
