/*
 * Shows the current order's lines in a RecyclerView, one cu_order_item row per BaseOrderDetails,
 * and forwards each row action to the OrderFragment by adapter position. onBindViewHolder fills
 * image, name, unit, note, net price, add-on count and quantity, tints controls with the base
 * color, and wires the quantity, delete, discount, edit and change-item buttons to fragment
 * methods. The transfer flag is state shared with the caller's list: a long press sets it on the
 * item, a plain click clears it, and each bind redraws the row grey or white from it. Every
 * listener captures the position passed to the bind call that set it.
 */
package ecom.balancika.com.android_pos.screen.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.BaseOrderDetails;
import ecom.balancika.com.android_pos.screen.product.OrderFragment;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, so the transfer flag written here is seen by whoever else holds this
     * list.
     */
    private List<BaseOrderDetails> listData;
    private OrderFragment fragment;


    public OrderAdapter(Context context, List<BaseOrderDetails> listData, OrderFragment fragment) {
        this.context = context;
        this.listData = listData;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_order_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (!listData.get(position).getItemImg().equals("")) {
            Picasso.get().load(listData.get(position).getItemImg())
                    .resize(200, 200)
                    .placeholder(R.drawable.pic_default)
                    .into(holder.productImg);
        } else {
            // Cancelling matters for recycled holders: an earlier load for another item could
            // otherwise finish and overwrite the default picture.
            Picasso.get().cancelRequest(holder.productImg);
            holder.productImg.setImageResource(R.drawable.pic_default);
        }
        holder.tvItemName.setText(listData.get(position).getItemName());
        holder.tvUom.setText(context.getResources().getString(R.string.uom) + ": " + listData.get(position).getUomId());
        holder.tvNote.setText(context.getResources().getString(R.string.notes) + ": " + listData.get(position).getDesc());
        // The price line is the label, the currency, then the net value run through
        // Constant.setDecimal with the decimal count from Constant.getDecimal(context).
        holder.tvPrice.setText(context.getResources().getString(R.string.price) + " " + Constant.getCurrency(context) + " " + Constant.setDecimal(listData.get(position).getNet(), Constant.getDecimal(context).getDecAmt()));
        holder.tvUom.setText(context.getResources().getString(R.string.uom) + " " + listData.get(position).getUomId());
        holder.tvAddon.setText(context.getResources().getString(R.string.add_on) + ": " + listData.get(position).getAddons().size());
        holder.btnSum.setBackground(Constant.getBackgroundRadius(10, Constant.getBaseColor(context)));
        holder.view.setBackground(Constant.getBGRadii(Constant.getBaseColor(context), new float[]{20, 20, 0, 0
                , 0, 0, 20, 20}));
        // The plus and minus buttons parse this text back with Double.parseDouble, so it must stay
        // a numeric string.
        holder.edQty.setText("" + listData.get(position).getQty());
        holder.btnChangeItem.setBackground(Constant.getBackgroundRadius(5, Constant.getBaseColor(context)));
        // The marker is shown while not every unit of the item has been printed
        holder.view.setVisibility(listData.get(position).getPrint() != listData.get(position).getQty() ? View.VISIBLE : View.GONE);

        // Redrawn on every bind so a recycled row never keeps the grey transfer look of the item
        // it showed before.
        holder.container.setBackground(listData.get(position).isTransfer() ?
                Constant.getStrokeRadius(10, "#E2E2E2", 1, context.getColor(R.color.backgroundLayout)) :
                Constant.getStrokeRadius(10, "#FFFFFF", 1, context.getColor(R.color.backgroundLayout)));


        holder.btnSum.setOnClickListener(v -> {
            // The new quantity comes from the shown text, not the list, e.g. text "2.0" sends 3.0
            // to fragment.addQty.
            fragment.addQty(position, Double.parseDouble(holder.edQty.getText().toString()) + 1.0);

        });

        holder.btnMinus.setOnClickListener(v -> {
            // Quantity never drops below 1, and a value already under 1 stays as it is
            double shown = Double.parseDouble(holder.edQty.getText().toString());
            // Traced: 3 gives max(1, 2) = 2; 1.5 gives max(1, 0.5) = 1; 0.5 gives max(0.5, -0.5) =
            // 0.5; exactly 1 stays 1.
            double number = shown != 1 ? Math.max(Math.min(shown, 1), shown - 1) : 1;
            fragment.addQty(position, number);
        });

        holder.edQty.setOnClickListener(v -> {
            // The dialog gets the quantity and printed count from the list item, not from the
            // displayed text.
            Constant.customQuantityDialog(context, fragment, position, listData.get(position).getQty(), listData.get(position).getPrint());
        });

        holder.btnDelete.setOnClickListener(v -> {
            // Deletion is left to the fragment; this adapter never removes from listData itself.
            fragment.delete(position);
        });

        holder.btnDiscount.setOnClickListener(v -> fragment.showDiscountDialog(position));

        holder.btnEdit.setOnClickListener(v -> {
            fragment.editItem(position);
        });

        // Every button hands over only the captured position, leaving the fragment to look up the
        // item.
        holder.btnChangeItem.setOnClickListener(v -> fragment.changeItem(position));

        // Long press marks the item for transfer, a plain click unmarks it
        holder.container.setOnLongClickListener(v -> {
            // The grey background is set at once so the mark shows without waiting for a rebind.
            holder.container.setBackground(Constant.getStrokeRadius(10, "#E2E2E2", 1, context.getColor(R.color.backgroundLayout)));
            listData.get(position).setTransfer(true);
            // Returning true consumes the long press, so the click listener below does not also
            // fire and undo the mark.
            return true;
        });

        holder.container.setOnClickListener(v -> {
            // A click on an unmarked row does nothing.
            if (listData.get(position).isTransfer()) {
                holder.container.setBackground(Constant.getStrokeRadius(10, "#FFFFFF", 1, context.getColor(R.color.backgroundLayout)));
                listData.get(position).setTransfer(false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_img)
         ImageView productImg;
        @BindView(R.id.tv_item_name)
         TextView tvItemName;
        @BindView(R.id.tv_uom)
         TextView tvUom;
        @BindView(R.id.tv_note)
         TextView tvNote;
        @BindView(R.id.tv_price)
         TextView tvPrice;
        @BindView(R.id.tv_add_on)
        TextView tvAddon;
        @BindView(R.id.btn_edit)
         ImageView btnEdit;
        @BindView(R.id.btn_discount)
         ImageView btnDiscount;
        @BindView(R.id.btn_delete)
         ImageView btnDelete;
        @BindView(R.id.btn_minus)
         ImageView btnMinus;
        @BindView(R.id.btn_sum)
         ImageView btnSum;
        @BindView(R.id.ed_qty)
         TextView edQty;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.btn_change_item)
        ImageView btnChangeItem;

        @BindView(R.id.container)
        ConstraintLayout container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set before onBindViewHolder first
            // uses this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
