/*
 * Renders each BaseOrderDetails in the checkout list as a row, and sends every row action to the
 * CheckOutFragment passed in. Plus, minus, typed and dialog quantities are turned into new amounts
 * by formulaData before updateItem is called. Discount edits write percentages onto the item and
 * call updateTax. The ViewHolder constructor fills adapter-wide state that onBindViewHolder reads:
 * userManager, configManager, the color code and the four GradientDrawables shared by every row.
 * Binding therefore relies on at least one holder having been created first, which RecyclerView
 * guarantees.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.checkout.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.squareup.picasso.Picasso;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.BaseOrderDetails;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.CheckOutFragment;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.callback.CheckoutCallback;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.UserManager;

import java.util.ArrayList;

import static ecom.balancika.com.android_pos.util.CalculateData.formulaData;
import static ecom.balancika.com.android_pos.util.Constant.getBGRadii;
import static ecom.balancika.com.android_pos.util.Constant.getCurrency;
import static ecom.balancika.com.android_pos.util.Constant.getDecimal;
import static ecom.balancika.com.android_pos.util.Constant.getDecimalByCurrency;
import static ecom.balancika.com.android_pos.util.Constant.setDecimal;

public class CheckOutAdapter extends RecyclerView.Adapter<CheckOutAdapter.ViewHolder> {

    /**
     * Kept by reference, so getItemCount and the dialogs see the fragment's changes to the same
     * list.
     */
    private ArrayList<BaseOrderDetails> checkoutArrayList;
    private Context context;
    /**
     * Holds the same object as checkOutFragment; through this interface only getStaff is called,
     * and the concrete fragment is used for every other action.
     */
    private CheckoutCallback callback;
    /**
     * One drawable per adapter, set as the background of every holder's views, so recoloring it
     * affects all rows that use it.
     */
    private GradientDrawable shape = new GradientDrawable();
    private GradientDrawable shapeN = new GradientDrawable();
    private GradientDrawable shapeAdd = new GradientDrawable();
    private GradientDrawable shapeMinus = new GradientDrawable();
    /**
     * Theme color code, read from config in each ViewHolder constructor and reused for the stripe
     * of items that have been sent.
     */
    private String color;
    private ConfigManager configManager;
    /**
     * Only assigned in the ViewHolder constructor; onBindViewHolder reads it, which works because
     * binding always follows holder creation.
     */
    private UserManager userManager;
    private CheckOutFragment checkOutFragment;

    public CheckOutAdapter(ArrayList<BaseOrderDetails> checkoutArrayList, Context context, CheckOutFragment callback) {
        this.checkoutArrayList = checkoutArrayList;
        this.context = context;
        this.callback = callback;
        this.checkOutFragment = callback;
    }
    /**
     * Inflates one row without attaching it to the parent, and refreshes configManager for the
     * price formatting in onBindViewHolder.
     */
    @NonNull
    @Override
    public CheckOutAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_checkout_item, parent, false);
        configManager = ConfigManager.getInstance(context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final CheckOutAdapter.ViewHolder holder, final int position) {
        // The lambdas below capture this position and item at bind time; only the quantity click
        // set up in ViewHolder looks up its position when clicked.
        BaseOrderDetails checkout = checkoutArrayList.get(position);

        holder.product_name.setText(checkout.getItemName());
        // The string "empty" means no alternative currency is stored, so the configured currency
        // and its decimal places are used; otherwise the user's currency and its own decimals
        // format the net amount.
        if (userManager.getNewCurrency().equals("empty")) {
            holder.price.setText(configManager.getCurrency() + " " + setDecimal(checkout.getNet(), getDecimalByCurrency(context, configManager.getCurrency()).getDecAmt()));
        }else{
            holder.price.setText(userManager.getNewCurrency() + " " + setDecimal(checkout.getNet(), getDecimalByCurrency(context, userManager.getNewCurrency()).getDecAmt()));
        }
        // Quantity is formatted with the quantity decimal count, and later handlers parse this
        // text back as the current quantity.
        holder.quantity.setText(""+setDecimal(checkout.getQty(),getDecimal(context).getDecQty()));
        holder.product_uom.setText(context.getResources().getString(R.string.uom) + " : "+ checkout.getUomId());

        // Removes only the first literal "/n" (slash and n), so a description of exactly "/n" is
        // treated as empty and hidden.
        if(checkout.getDesc().replaceFirst("/n","").equals("")){
            holder.tvDescription.setVisibility(View.GONE);
        }else {
            holder.tvDescription.setVisibility(View.VISIBLE);
            holder.tvDescription.setText(context.getResources().getString(R.string.des) + " : "+checkout.getDesc());
        }

        // Measures the displayed text, which includes the "des : " label. Over 40 characters, both
        // the row and the stripe are set to 300 px. Otherwise both get back the heights captured
        // when the holder was created, which is needed because recycled holders keep the last
        // height set.
        if (holder.tvDescription.getText().length() > 40) {
            holder.relativeLayout.getLayoutParams().height = 300;
            holder.view.getLayoutParams().height = 300;
        } else {
            holder.relativeLayout.getLayoutParams().height = holder.defaultLayoutHeight;
            holder.view.getLayoutParams().height = holder.defaultViewHeight;
        }
        // An empty image path shows pic_default without loading. Otherwise Picasso shows
        // pic_default and scales to 200x200.
        if (!checkout.getItemImg().equals("")) {
            Picasso.get()
                    .load(checkout.getItemImg())
                    .placeholder(R.drawable.pic_default)
                    .resize(200, 200)
                    .into(holder.img);
        } else {
            // Cancelling keeps a pending load from an earlier binding of this recycled holder from
            // replacing the default image.
            Picasso.get().cancelRequest(holder.img);
            holder.img.setImageResource(R.drawable.pic_default);
        }

        // Together with the next block, the row is grey when the item is either changed or split,
        // and white only when neither flag is set.
        if (checkout.isChange()){
            holder.checkoutLayout.setBackgroundColor(Color.parseColor("#E2E2E2"));
        } else {
            holder.checkoutLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        if (checkout.isSplitTable()){
            holder.checkoutLayout.setBackgroundColor(Color.parseColor("#E2E2E2"));
        } else {
            // Without this guard, a changed but unsplit item would be reset to white.
            if (!checkout.isChange()) {
                holder.checkoutLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }

        holder.edit.setOnClickListener(v -> {
            checkOutFragment.updateUOM(checkout.getItemId(), position);
        });

        holder.discount.setOnClickListener(v -> {createDiscountDialog(checkout , position);});

        holder.delete_checkout.setOnClickListener(v -> {
            // A print quantity of zero means nothing has been sent yet, so the item may be
            // deleted; otherwise only an alert is shown.
            if(checkout.getPrint() == 0.0){
                checkOutFragment.deleteItem(position);
            } else {
                new SweetAlertDialog(context)
                    .setContentText(context.getString(R.string.item_already_sent))
                    .show();
            }
        });

        holder.assignStaff.setOnClickListener(v -> callback.getStaff(position));

        holder.btnSum.setOnClickListener(v -> {
            // Reads the on-screen text rather than the model, so quick taps build on each other
            // before a rebind. For example, "2" becomes 3, is reformatted, then parsed again and
            // passed to formulaData with the item's price and its tax, service and discount rates.
            double qty = Double.parseDouble(holder.quantity.getText().toString()) + 1;
            holder.quantity.setText(""+setDecimal(qty,getDecimal(context).getDecQty()));

            checkOutFragment.updateItem(position, formulaData(checkout.getPrice(),
                    Double.parseDouble(holder.quantity.getText().toString()),
                    checkout.getTaxPer1(),
                    checkout.getTaxPer(),
                    checkout.getSvcPer(),
                    checkout.getDisPer()));

        });

        holder.btnMinus.setOnClickListener(v -> {
            double qty = Double.parseDouble(holder.quantity.getText().toString());

            // Quantities of 1 or less stay as they are but are still pushed. Above 1, the quantity
            // never drops below the sent amount: with print 2, a quantity of 2 stays 2 and a
            // quantity of 3 becomes 2.
            if (qty > 1) {
                if (qty <= checkout.getPrint()) {
                    qty = checkout.getPrint();
                } else {
                    qty = qty - 1;
                }
            }
            holder.quantity.setText(""+setDecimal(qty,getDecimal(context).getDecQty()));

            checkOutFragment.updateItem(position, formulaData(checkout.getPrice(),
                    Double.parseDouble(holder.quantity.getText().toString()),
                    checkout.getTaxPer1(),
                    checkout.getTaxPer(),
                    checkout.getSvcPer(),
                    checkout.getDisPer()));

        });

        holder.btnBreak.setOnClickListener(v -> {
            // Breaking up an item is only offered for a quantity above 1.
            if(checkout.getQty() > 1){
                checkOutFragment.breakItem(position, checkout);
            }
        });

        holder.btnChangeItem.setOnClickListener(v -> {
            checkOutFragment.changeItem(position);
        });

        // Returning true consumes the long press, so the plain click listener below does not also
        // fire; the boolean tells splitTable which gesture was used.
        holder.checkoutLayout.setOnLongClickListener(view -> {
            checkOutFragment.splitTable(position, true);
            return true;
        });

        holder.checkoutLayout.setOnClickListener(view -> {
            checkOutFragment.splitTable(position, false);
        });

        holder.quantity.setOnEditorActionListener((v, actionId, event) -> {
            // Responds to a hardware Enter key or the IME Done action.
            if (((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                // Only empty, "0" or "1" is normalised to 1 and pushed here; other typed values
                // are not sent by this handler.
                if(holder.quantity.getText().toString().equals("")||
                        holder.quantity.getText().toString().equals("0") ||
                        holder.quantity.getText().toString().equals("1")){
                    holder.quantity.setText("1");
                    checkOutFragment.updateItem(position, formulaData(checkout.getPrice(),
                            Integer.parseInt(holder.quantity.getText().toString()),
                            checkout.getTaxPer1(),
                            checkout.getTaxPer(),
                            checkout.getSvcPer(),
                            checkout.getDisPer()));
                }
            }
            // Returning false leaves the event unconsumed, so the default editor handling still
            // runs.
            return false;
        });
        holder.quantity.setOnFocusChangeListener((v, hasFocus) -> {
            // On losing focus, an empty or "0" quantity is reset to 1 and pushed, so the item is
            // not left without a quantity.
            if (!hasFocus) {
                if (holder.quantity.getText().toString().equals("") ||
                        holder.quantity.getText().toString().equals("0")) {
                    holder.quantity.setText("1");
                    checkOutFragment.updateItem(position, formulaData(checkout.getPrice(),
                            Integer.parseInt(holder.quantity.getText().toString()),
                            checkout.getTaxPer1(),
                            checkout.getTaxPer(),
                            checkout.getSvcPer(),
                            checkout.getDisPer()));
                }
            }
        });
        // The stripe is grey for unsent items (print 0) and in the theme color once any quantity
        // has been sent.
        if (checkout.getPrint() == 0.0) {
            holder.view.setBackground(getBGRadii("#E2E2E2", new float[]{10f, 10f, 0f, 0f, 0f, 0f, 10f, 10f}));
        } else {
            holder.view.setBackground(getBGRadii(color, new float[]{10f, 10f, 0f, 0f, 0f, 0f, 10f, 10f}));
        }
    }

    @Override
    public int getItemCount() {
        return checkoutArrayList.size();
    }

    /**
     * Non-static so that it can write the adapter's shared fields and open customQuantityDialog.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView product_name, product_uom, price;
        private ImageView img, delete_checkout, edit, discount;
        private ImageView assignStaff;
        private TextView amount_staff, quantity;
        private ImageView btnSum, btnMinus, btnBreak, btnChangeItem;
        private RelativeLayout checkoutLayout;
        private TextView tvDescription;
        private RelativeLayout relativeLayout;
        private LinearLayout view;
        private int defaultLayoutHeight, defaultViewHeight;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.line_view);
            img = itemView.findViewById(R.id.product_image);
            delete_checkout = itemView.findViewById(R.id.delete_checkout);
            product_name = itemView.findViewById(R.id.product_name);
            product_uom = itemView.findViewById(R.id.product_id);
            price = itemView.findViewById(R.id.product_price);
            edit = itemView.findViewById(R.id.edit);
            discount = itemView.findViewById(R.id.discount);
            assignStaff = itemView.findViewById(R.id.assign_staff);
            amount_staff = itemView.findViewById(R.id.txt_amount_staff);
            quantity = itemView.findViewById(R.id.tv_qty);
            btnSum = itemView.findViewById(R.id.plus);
            btnMinus = itemView.findViewById(R.id.minus);
            btnBreak = itemView.findViewById(R.id.btnBreak);
            btnChangeItem = itemView.findViewById(R.id.btnChangItem);
            // layout_parent is looked up twice, so checkoutLayout and relativeLayout are the same
            // view: height changes and background color apply to one layout.
            checkoutLayout = itemView.findViewById(R.id.layout_parent);
            tvDescription = itemView.findViewById(R.id.description);
            relativeLayout = itemView.findViewById(R.id.layout_parent);
            // Captured from the inflated layout before any binding changes it, so onBindViewHolder
            // can restore short rows.
            defaultLayoutHeight = relativeLayout.getLayoutParams().height;
            defaultViewHeight = view.getLayoutParams().height;

            // Each new holder reloads config and user state and restyles the shared drawables; an
            // unparseable color code makes Color.parseColor throw here.
            configManager = ConfigManager.getInstance(context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
            userManager = UserManager.getInstance(context.getSharedPreferences("USER", Context.MODE_PRIVATE));
            color = configManager.getColorCode();
            shape.setColor(Color.parseColor(color));
            amount_staff.setBackground(shape);
            view.setBackgroundColor(Color.parseColor(color));

            shapeAdd.setCornerRadius(10f);
            shapeAdd.setColor(Color.parseColor(color));
            btnSum.setBackground(shapeAdd);
            shapeMinus.setCornerRadius(10f);
            shapeMinus.setStroke(1, Color.parseColor("#E6E5E5"));
            shapeMinus.setColor(Color.parseColor("#ffffff"));
            btnMinus.setBackground(shapeMinus);

            // The eight values are the x/y radius pairs for the four corners.
            shapeN.setCornerRadii(new float[]{10f, 10f, 10f, 10f, 0, 0, 10f, 10f});
            shapeN.setColor(Color.parseColor(color));
            btnChangeItem.setBackground(shapeN);

            quantity.setOnClickListener(v -> {
                // A holder that is being removed or not yet laid out reports NO_POSITION, so no
                // dialog is opened for it.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                customQuantityDialog(getAdapterPosition());
            });
        }
    }

    /**
     * Opens a quantity editor for the item at position. OK writes through updateItem and Cancel
     * discards the input.
     */
    public void customQuantityDialog(int position) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.quantity_dialog);
        // Integer arithmetic: on a 1080 px wide screen this gives 6480 / 7 = 925 px.
        int widthLcl = context.getResources().getDisplayMetrics().widthPixels * 6 / 7;
        dialog.getWindow().setLayout(widthLcl, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Shows the soft keyboard right away so a quantity can be typed.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);
        btnCancel.setBackgroundColor(Color.parseColor(configManager.getColorCode()));
        btnOk.setBackgroundColor(Color.parseColor(configManager.getColorCode()));

        final EditText editText = dialog.findViewById(R.id.ed_quantity);

        editText.setText(""+setDecimal(checkoutArrayList.get(position).getQty(),getDecimal(context).getDecQty()));
        // Puts the cursor after the prefilled quantity so typing adds to the end.
        editText.setSelection(editText.getText().length());


        btnOk.setOnClickListener(view -> {
            // A lone "." would not parse as a number, so it is rejected together with empty input.
            if (!editText.getText().toString().equals("") && !editText.getText().toString().equals(".")) {
                // Any text that parses to zero becomes 1.
                double count = Double.parseDouble(editText.getText().toString()) == 0 ? 1 : Double.parseDouble(editText.getText().toString());

                // quantity cannot drop below what has already been sent
                if(count <= checkoutArrayList.get(position).getPrint()){
                    // Example: with print 3 and input 2, count becomes 3 and the toast ends with
                    // "3.0", because a double is concatenated.
                    count =  checkoutArrayList.get(position).getPrint() ;
                    Toast.makeText(context, context.getString(R.string.item_already_checkout_in_quantity) + count, Toast.LENGTH_SHORT).show();
                }

                double qty = count;


                // Price and rates are read from the list at click time, so changes made after the
                // dialog opened are included.
                checkOutFragment.updateItem(position, formulaData(checkoutArrayList.get(position).getPrice(),
                        qty,
                        checkoutArrayList.get(position).getTaxPer1(),
                        checkoutArrayList.get(position).getTaxPer(),
                        checkoutArrayList.get(position).getSvcPer(),
                        checkoutArrayList.get(position).getDisPer()));
                dialog.dismiss();

            } else {
                // Empty input or a lone "." keeps the dialog open.
                Toast.makeText(context, R.string.please_input_qty, Toast.LENGTH_SHORT).show();
            }
        });


        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Edits the discount, tax and service percentages of one item and applies them through
     * updateTax. Zero rates are left blank, and nonzero ones are prefilled with the percentage
     * decimals of the current currency.
     */
    private void createDiscountDialog(BaseOrderDetails checkout, int position){

        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.discount_dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        // Full-width window; the transparent background lets the layout's own shape show.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Button btn_done = dialog.findViewById(R.id.btn_done_discount);
        ImageView btn_cancel = dialog.findViewById(R.id.btn_cancel);
        EditText edt_discount = dialog.findViewById(R.id.edDisPer);
        EditText edt_tax = dialog.findViewById(R.id.edit_tax);
        EditText edt_charge_service = dialog.findViewById(R.id.edt_charge_service);
        TextView product_name = dialog.findViewById(R.id.lbproduct_name);
        TextView product_id = dialog.findViewById(R.id.product_id);
        product_name.setText(checkout.getItemName());
        product_id.setText(checkout.getItemId());
        edt_discount.requestFocus();

        // Replaces the shared shape field with a rounded one, so holders created after this point
        // style their staff badge with the new drawable, while existing holders keep the old one.
        configManager = ConfigManager.getInstance(context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        color = configManager.getColorCode();
        shape = new GradientDrawable();
        shape.setCornerRadius(10f);
        shape.setColor(Color.parseColor(color));
        btn_done.setBackground(shape);

        if(checkout.getDisPer() != 0 )
            edt_discount.setText(setDecimal( checkout.getDisPer(), getDecimalByCurrency(context, getCurrency(context)).getDecPer() ));
        if (checkout.getTaxPer() != 0) {
            edt_tax.setText(setDecimal(checkout.getTaxPer(), getDecimalByCurrency(context,getCurrency(context)).getDecPer()));
        }
        if (checkout.getSvcPer() != 0 ) {
            edt_charge_service.setText(setDecimal(checkout.getSvcPer(), getDecimalByCurrency(context,getCurrency(context)).getDecPer()));
        }

        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        btn_done.setOnClickListener(view -> {

            // A blank field counts as 0, and the other texts are converted by
            // Constant.convertDouble.
            double disPer = edt_discount.getText().toString().equals("") ? 0 : Constant.convertDouble(edt_discount.getText().toString());
            double taxPer = edt_tax.getText().toString().equals("") ? 0 : Constant.convertDouble(edt_tax.getText().toString());
            double svcPer = edt_charge_service.getText().toString().equals("") ? 0 : Constant.convertDouble(edt_charge_service.getText().toString());

            // All three values must be at most 100. For example, 10, 5 and 110 only show a toast,
            // nothing is changed, and the dialog stays open.
            if(disPer <= 100 && taxPer <= 100 && svcPer <= 100){
                // Writes onto the item object held in the list before telling the fragment, so the
                // fragment receives the already updated item; unlike the quantity paths,
                // formulaData is not called here.
                checkout.setDisPer(disPer);
                checkout.setTaxPer(taxPer);
                checkout.setSvcPer(svcPer);
                checkOutFragment.updateTax(position, checkout);
                dialog.dismiss();
            } else {
                Toast.makeText(context, R.string.percentage_must_less_100, Toast.LENGTH_SHORT).show();
            }

        });
        dialog.show();
    }

}
