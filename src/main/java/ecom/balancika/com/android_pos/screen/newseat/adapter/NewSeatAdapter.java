/*
 * Lists outlet tables as buttons in a RecyclerView so the user can pick a destination table in
 * NewSeatActivity. Busy tables get a filled background in the configured color with white text,
 * and free tables get a gray outline. A tap compares the table's id with the table id saved in the
 * user preferences, and only a different table is passed on to getTableId by its position. The
 * context must be the NewSeatActivity, which the constructor casts.
 */
package ecom.balancika.com.android_pos.screen.newseat.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.table.TableItem;
import ecom.balancika.com.android_pos.screen.newseat.NewSeatActivity;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.UserManager;

import java.util.ArrayList;

public class NewSeatAdapter extends RecyclerView.Adapter<NewSeatAdapter.NewSeatViewHolder> {

    private ArrayList<TableItem> tableItemArrayList;
    private Context context;
    private NewSeatActivity newSeatActivity;
    private Dialog dialog;
    private UserManager userManager;
    /**
     * Each of these two drawables is shared by every button of its kind: shapeN by free tables and
     * shape by busy ones. Restyling one drawable changes every button that uses it.
     */
    private GradientDrawable shapeN = new GradientDrawable();
    private GradientDrawable shape = new GradientDrawable();


    public NewSeatAdapter(ArrayList<TableItem> tableItemArrayList, Context context) {
        this.tableItemArrayList = tableItemArrayList;
        this.context = context;
        newSeatActivity = (NewSeatActivity) context;
        dialog = new Dialog(context);
    }


    @NonNull
    @Override
    public NewSeatViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.cu_newseat_item, viewGroup, false);
        return new NewSeatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewSeatViewHolder newSeatViewHolder, int i) {
        TableItem item = tableItemArrayList.get(i);
        newSeatViewHolder.btn_table.setText(item.getOtlName());
        newSeatViewHolder.btn_table.setOnClickListener(view -> {
            // The saved table id is read on each tap, not at bind time, so it reflects the
            // preferences at the moment of the click.
            userManager = UserManager.getInstance(context.getSharedPreferences("USER", Context.MODE_PRIVATE));
            // If the ids are equal, the tap only shows a toast. Otherwise the activity gets the
            // row position i, not the table id.
            if (userManager.getTableId().equals(tableItemArrayList.get(i).getOtlId())) {
                Toast.makeText(newSeatActivity, "Please Choose other table", Toast.LENGTH_SHORT).show();
            } else {
                newSeatActivity.getTableId(i);
            }
        });
        // A busy value of 0 takes the outlined branch. Any other value, such as 1 or 2, takes the
        // filled branch.
        if (tableItemArrayList.get(i).getTableBusy() == 0) {
            shapeN.setStroke(1, Color.parseColor("#707070"));
            shapeN.setCornerRadius(20);
            newSeatViewHolder.btn_table.setBackground(shapeN);
            newSeatViewHolder.btn_table.setTextColor(context.getResources().getColor(R.color.label));
        } else {
            ConfigManager configManager = ConfigManager.getInstance(context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
            shape.setCornerRadius(20);
            shape.setColor(Color.parseColor(configManager.getColorCode()));
            newSeatViewHolder.btn_table.setBackground(shape);
            newSeatViewHolder.btn_table.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return tableItemArrayList.size();
    }

    static class NewSeatViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_table)
        Button btn_table;

        NewSeatViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
