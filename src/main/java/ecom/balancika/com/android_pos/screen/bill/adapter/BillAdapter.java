/*
 * Shows a list of bill labels as buttons in a RecyclerView and highlights the one whose position
 * equals the bill index saved in UserManager. onBindViewHolder reads that saved index each time a
 * row is bound. A click saves the tapped position, calls notifyDataSetChanged so every visible row
 * restyles itself, and then reports the position to the owning AddBillActivity through billClick.
 * The constructor casts the Context to AddBillActivity, so any other Context fails with a
 * ClassCastException.
 */
package ecom.balancika.com.android_pos.screen.bill.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.bill.AddBillActivity;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.UserManager;

import java.util.ArrayList;

public class BillAdapter extends RecyclerView.Adapter<BillAdapter.ViewHolder> {
    private Context context;
    private ArrayList<String> billArrayList;
    private UserManager userManager;
   private AddBillActivity addBillActivity;

    public BillAdapter(ArrayList<String> billArrayList, Context context) {
        this.billArrayList = billArrayList;
        this.context = context;
        addBillActivity = (AddBillActivity) context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_bill, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        userManager = UserManager.getInstance(context.getSharedPreferences("USER", Context.MODE_PRIVATE));
        ConfigManager  configManager = ConfigManager.getInstance(context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        final String bill = billArrayList.get(position);
        holder.btBill.setText(bill);
        GradientDrawable shape = new GradientDrawable();
        holder.btBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The save must come before the redraw, because each rebind compares its position
                // with getBill(); saved first, the new choice is the row that gets highlighted.
                userManager.saveBill(position);
                notifyDataSetChanged();
                addBillActivity.billClick(position);
            }
        });
        // The selected row gets the configured theme colour as fill, radius 20 and white text. Any
        // other row gets a 1px grey outline, radius 10, white fill and black text. A new
        // GradientDrawable per bind keeps rows from sharing one background object.
        if (userManager.getBill() == position) {
            shape.setColor(Color.parseColor(configManager.getColorCode()));
            shape.setCornerRadius(20);
            holder.btBill.setTextColor(Color.parseColor("#ffffff"));
            holder.btBill.setBackground(shape);
        } else {
            shape.setStroke(1, Color.parseColor("#707070"));
            shape.setCornerRadius(10);
            shape.setColor(Color.parseColor("#ffffff"));
            holder.btBill.setTextColor(Color.parseColor("#000000"));
            holder.btBill.setBackground(shape);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btBill)
        TextView btBill;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return billArrayList.size();
    }
}
