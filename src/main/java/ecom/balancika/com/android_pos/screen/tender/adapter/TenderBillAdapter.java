/*
 * Shows bill labels as tappable buttons, and exactly one of them, the one at index position, is
 * drawn highlighted. Tapping a row stores its index, rebinds every row so the old highlight is
 * redrawn plain, then reports the index to the hosting TenderActivity through getBillId. The
 * Context given to the constructor must be that TenderActivity.
 */
package ecom.balancika.com.android_pos.screen.tender.adapter;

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
import ecom.balancika.com.android_pos.screen.tender.TenderActivity;
import ecom.balancika.com.android_pos.util.ConfigManager;

import java.util.ArrayList;

public class TenderBillAdapter  extends RecyclerView.Adapter<TenderBillAdapter.ViewHolder>{
    private ArrayList<String> billArrayList;
    private Context context;
    /**
     * Index of the highlighted bill, shared by all rows; it starts at 0, so the first bill is
     * highlighted before any tap.
     */
    private int position=0;
    private TenderActivity tenderActivity;

    public TenderBillAdapter(ArrayList<String>billArrayList,Context context){
        this.billArrayList=billArrayList;
        this.context=context;
        // The cast throws ClassCastException if the adapter is built with any Context that is not
        // a TenderActivity.
        this.tenderActivity=(TenderActivity) this.context;

    }
    @Override
    public TenderBillAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cu_bill,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TenderBillAdapter.ViewHolder holder, final int i) {
        // getColorCode must return text Color.parseColor accepts, or highlighting the selected row
        // throws IllegalArgumentException.
        ConfigManager configManager= ConfigManager.getInstance(context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        String s=billArrayList.get(i);
        holder.btBill.setText(s);

        // A new drawable for every bind, so rows never share one mutable background.
        GradientDrawable shape =  new GradientDrawable();
        holder.btBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is stored before notifyDataSetChanged, so the rebind of every row sees
                // the new selection and the old row loses its fill.
                position=i;
                notifyDataSetChanged();
                tenderActivity.getBillId(i);
            }
        });
        // Selected row: filled with the configured colour, white text, corner radius 20; any other
        // row: white fill, 1px grey stroke, black text, radius 10.
        if(position == i){
            shape.setColor(Color.parseColor(configManager.getColorCode()));
            shape.setCornerRadius(20f);
            holder.btBill.setTextColor(Color.parseColor("#ffffff"));
            holder.btBill.setBackground(shape);
        }else{
            shape.setStroke(1,Color.parseColor("#707070"));
            shape.setCornerRadius(10f);
            shape.setColor(Color.parseColor("#ffffff"));
            holder.btBill.setTextColor(Color.parseColor("#000000"));
            holder.btBill.setBackground(shape);
        }
    }

    @Override
    public int getItemCount() {return billArrayList.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView btBill;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
