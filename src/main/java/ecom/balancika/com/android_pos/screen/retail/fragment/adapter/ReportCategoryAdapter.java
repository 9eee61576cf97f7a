/*
 * Lists the sub-menu entries of one main report menu and opens a report screen when a row is
 * tapped. The constructor fixes posMain, the index into listData of the main menu shown. Item
 * count, each row's label and each click all read listData.get(posMain).getSubMenu(), so that list
 * must exist and posMain must be in range before the RecyclerView asks for items. A tap on a row's
 * btnRow view starts an activity chosen by the main menu name and passes it the sub-menu entry,
 * its mode name and the main menu name.
 */
package ecom.balancika.com.android_pos.screen.retail.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.pos_membership_card.POSMembershipCardActivity;
import ecom.balancika.com.android_pos.screen.report.PointOfSaleReportActivity;
import ecom.balancika.com.android_pos.screen.retail.entity.Data;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.ReportEnum;

import java.io.Serializable;
import java.util.List;

public class ReportCategoryAdapter extends RecyclerView.Adapter<ReportCategoryAdapter.ViewHolder> {

    /**
     * Index of the shown main menu in listData. It is set only in the constructor, so every row of
     * this adapter belongs to the same main menu.
     */
    private int posMain = 0;

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvReportCategory;

        ConstraintLayout btnRow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(v.getContext(), "" + getAdapterPosition(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public Context context;
    private List<Data> listData;

    public ReportCategoryAdapter(Context context, List<Data> listData, int posMain) {
        this.context = context;
        this.listData = listData;
        this.posMain = posMain;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cu_report_category_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvReportCategory.setText(Constant.checkString(listData.get(posMain).getSubMenu().get(position).getModeName()));

        // Color.parseColor throws IllegalArgumentException if the stored base color string cannot
        // be parsed, so that value must be a valid color string.
        holder.tvReportCategory.setTextColor(Color.parseColor(Constant.getBaseColor(context)));

        holder.btnRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pick the report screen from the main menu name; unknown menus open nothing
                int menuIndex = -1;
                // A switch on a String throws NullPointerException when the main menu name is
                // null. Names must match exactly, case included, so "Point of Sales" falls through
                // with menuIndex left at -1.
                switch (listData.get(posMain).getMainMenu()) {
                    case "Point Of Sales":
                        menuIndex = 0;
                        break;
                    case "POS Membership Card":
                        menuIndex = 1;
                        break;
                }
                switch (menuIndex) {
                    case 0:
                        Intent intent = new Intent(context, PointOfSaleReportActivity.class);
                        // The sub-menu entry is cast to Serializable so it can travel in the
                        // Intent; the cast throws ClassCastException if its class does not
                        // implement Serializable.
                        intent.putExtra(ReportEnum.ReportIntentKey.SUB_MENU.toString(), (Serializable) listData.get(posMain).getSubMenu().get(position));
                        intent.putExtra(ReportEnum.ReportIntentKey.MODE_NAME.toString(), listData.get(posMain).getSubMenu().get(position).getModeName());
                        intent.putExtra(ReportEnum.ReportIntentKey.MAIN_MENU.toString(), listData.get(posMain).getMainMenu());
                        context.startActivity(intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(context, POSMembershipCardActivity.class);
                        intent1.putExtra(ReportEnum.ReportIntentKey.SUB_MENU.toString(), (Serializable) listData.get(posMain).getSubMenu().get(position));
                        intent1.putExtra(ReportEnum.ReportIntentKey.MODE_NAME.toString(), listData.get(posMain).getSubMenu().get(position).getModeName());
                        intent1.putExtra(ReportEnum.ReportIntentKey.MAIN_MENU.toString(), listData.get(posMain).getMainMenu());
                        context.startActivity(intent1);
                        break;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is the shown main menu's sub-menu size. An empty sub-menu shows no rows, and
        // an out-of-range posMain throws IndexOutOfBoundsException.
        return listData.get(posMain).getSubMenu().size();
    }


}
