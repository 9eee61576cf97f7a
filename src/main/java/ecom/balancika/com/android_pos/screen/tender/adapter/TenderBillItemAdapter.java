/*
 * Lists the order lines of a bill with image, name, unit id, quantity and a currency-prefixed net
 * amount. onCreateViewHolder reads the config, user and checkout singletons and builds the amount
 * pattern from the decimal count of the configured currency; onBindViewHolder reads those fields,
 * so it depends on a holder having been created first. Item images load through Picasso over a
 * default picture.
 */
package ecom.balancika.com.android_pos.screen.tender.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.BaseOrderDetails;
import ecom.balancika.com.android_pos.entity.Data;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.DataCheckoutManager;
import ecom.balancika.com.android_pos.util.UserManager;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class TenderBillItemAdapter  extends RecyclerView.Adapter<TenderBillItemAdapter.ViewHolder>{
    private ArrayList<BaseOrderDetails> billItemArrayList;
    private Context context;
    private UserManager userManager;
    private ConfigManager configManager;
    private DataCheckoutManager checkoutManager;
    /**
     * Decimal count of the configured currency; if no entry matches, it keeps its previous value,
     * 0 at first.
     */
    private int amtDecimal=0;
    private String decimal="#.";
    public TenderBillItemAdapter(ArrayList<BaseOrderDetails>billItemArrayList,
                                 Context context){
        this.billItemArrayList=billItemArrayList;
        this.context=context;
    }
    @Override
    public TenderBillItemAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        configManager= ConfigManager.getInstance(context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        userManager= UserManager.getInstance(context.getSharedPreferences("USER", Context.MODE_PRIVATE));
        checkoutManager=DataCheckoutManager.getInstance(context.getSharedPreferences("DATACHECKOUT",Context.MODE_PRIVATE));
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cu_tender_bill_item,viewGroup,false);
        Data list=checkoutManager.getDecimal();
        // The loop does not stop at a match, so if several entries share the currency id, the last
        // one wins.
        for(int index=0;index<list.getDecimal().size();index++){
            if (configManager.getCurrency().equals(list.getDecimal().get(index).getCurId())){
                amtDecimal=list.getDecimal().get(index).getDecCost();
            }
        }
        // The pattern is rebuilt from scratch on every holder creation so zeros are not appended
        // twice. With amtDecimal 2 the pattern is "#,##0.00" and 1234.5 shows as "1,234.50"; with
        // 0 it is "#,##0" and 1234.56 shows as "1,235".
        decimal="#,##0.";
        if(amtDecimal!=0){
            for(int j=0;j<amtDecimal;j++){
                decimal=decimal+"0";
            }
        }else {
            decimal="#,##0";
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TenderBillItemAdapter.ViewHolder holder, int i) {
        BaseOrderDetails orderDetails= billItemArrayList.get(i);
        // The default picture is set first, so a recycled row never shows the previous item's
        // image while the new one loads.
        holder.img.setImageResource(R.drawable.pic_default);
        holder.product_name.setText(orderDetails.getItemName());
        holder.product_id.setText(orderDetails.getUomId());
        // Concatenating with "" gives setText a CharSequence, so the quantity is shown as text and
        // never taken as a resource id.
        holder.product_qty.setText(""+orderDetails.getQty());

        DecimalFormat decim=new DecimalFormat(decimal);
        String amt=decim.format(orderDetails.getNet());
        // The text "empty" marks that the user has no chosen currency; the configured currency
        // code then prefixes the amount.
        if(userManager.getNewCurrency().equals("empty")) {
            holder.product_price.setText(configManager.getCurrency()+" "+amt);
        }else{
            holder.product_price.setText(userManager.getNewCurrency()+" "+amt);
        }
        // For an item with no image path, any pending Picasso load into this recycled ImageView is
        // cancelled, so an earlier row's picture cannot arrive later.
        if(orderDetails.getItemImg().equals("")){
            Picasso.get().cancelRequest(holder.img);
            holder.img.setImageResource(R.drawable.pic_default);
        }else{
            Picasso.get().
                    load(orderDetails.getItemImg()).
                    placeholder(R.drawable.pic_default).
                    into(holder.img);
        }
    }
    @Override
    public int getItemCount() {
        return billItemArrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView img;
        TextView product_name;
        TextView product_id;
        TextView product_price;
        TextView product_qty;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
