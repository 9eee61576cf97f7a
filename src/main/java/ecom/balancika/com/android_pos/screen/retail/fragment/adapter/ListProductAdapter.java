/*
 * Shows the items of a retail order in a RecyclerView and lets each row change an item's quantity,
 * split it, delete it, or open a dialog to edit its price, quantity, discount and tax. Colour,
 * currency and decimal settings come from the CONFIG and USER shared preferences, read when a
 * holder is created. Quantity changes are priced through CalculateData.formulaData and passed to
 * the ItemCallback, which also receives delete, break and tax updates. The edit dialog previews
 * subtotal and net total through calculateSubTotal on every edit and focus gain, and writes the
 * new values into the list item only when Done is pressed.
 */
package ecom.balancika.com.android_pos.screen.retail.fragment.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.callback.ItemCallback;
import ecom.balancika.com.android_pos.entity.BaseOrderDetails;
import ecom.balancika.com.android_pos.entity.Decimal;
import ecom.balancika.com.android_pos.util.CalculateData;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.UserManager;

import java.util.List;

public class ListProductAdapter extends RecyclerView.Adapter<ListProductAdapter.ViewHolder> {


    /**
     * Used for resources, shared preferences, dialogs and toasts; it may also be the ItemCallback.
     */
    private Context context;
    /**
     * The order lines shown, indexed by adapter position; the edit dialog writes into these items
     * directly.
     */
    private List<BaseOrderDetails> listData;
    private UserManager userManager;
    private ItemCallback itemCallback;
    private ConfigManager configManager;
    /**
     * Decimal places for price, percentage and amount, read from Constant.getDecimal.
     */
    private Decimal decimal;


    /**
     * The callback is the fragment when one is given, otherwise the context; whichever is used
     * must implement ItemCallback, or the cast throws ClassCastException.
     */
    public ListProductAdapter(Context context, List<BaseOrderDetails> listData, Fragment fragment) {
        this.context = context;
        this.listData = listData;
        if (fragment != null) {
            this.itemCallback = (ItemCallback) fragment;
        } else {
            this.itemCallback = (ItemCallback) context;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onBindViewHolder and both dialogs read these three fields, and they are set only here,
        // so they are filled once the first holder has been created.
        configManager = ConfigManager.getInstance(context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        userManager = UserManager.getInstance(context.getSharedPreferences("USER", Context.MODE_PRIVATE));
        decimal = Constant.getDecimal(context);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cu_retail_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.lineView.setBackground(Constant.getBGRadii(configManager.getColorCode(), new float[]{10f, 10f, 0f, 0f, 0f, 0f, 10f, 10f}));
        holder.btnChangeItem.setBackground(Constant.getBGRadii("#2196F3", new float[]{10f, 10f, 10f, 10f, 0f, 0f, 10f, 10f}));
        holder.btnPlus.setBackground(Constant.getBackgroundRadius(7, "#2196F3"));

        holder.productName.setText(Constant.checkString(listData.get(position).getItemName()));
        holder.tvUnitPrice.setText(this.context.getResources().getString(R.string.unit_price) + ": " + Constant.getCurrency(context) + " " + Constant.setDecimal(listData.get(position).getPrice(), decimal.getDecPrice()));
        holder.tvDiscount.setText(this.context.getResources().getString(R.string.discount_) + " :" + Constant.setDecimal(listData.get(position).getDisPer(), decimal.getDecPer()) + " %");
        holder.tvTax.setText(this.context.getResources().getString(R.string.tax) + " :" + Constant.setDecimal(listData.get(position).getTaxPer1(), decimal.getDecPer()) + " %");
        // When the stored new customer id is the string "empty", the total shows the currency from
        // CONFIG; otherwise it shows the currency saved with the user.
        if (userManager.getNewCusId().equals("empty")) {
            configManager.getCurrency();
            holder.productPrice.setText(Constant.checkString(this.context.getResources().getString(R.string.total) + ": " + configManager.getCurrency() + " " + Constant.setDecimal(listData.get(position).getNet(), decimal.getDecAmt())));
        } else {
            holder.productPrice.setText(Constant.checkString(Constant.checkString(this.context.getResources().getString(R.string.total) + ": " + userManager.getNewCurrency() + " " + Constant.setDecimal(listData.get(position).getNet(), decimal.getDecAmt()))));
            userManager.getNewCurrency();
        }
        // Quantity places come from the decimal settings of the current currency, not from the
        // cached decimal field.
        holder.tvQty.setText(Constant.setDecimal(listData.get(position).getQty(), Constant.getDecimalByCurrency(context, Constant.getCurrency(context)).decQty));
        // The image path is compared with "" and must not be null; a non-empty path is loaded at
        // 500×500 with the default picture while it loads.
        if (!listData.get(position).getItemImg().equals("")) {
            Picasso.get()
                    .load(listData.get(position).getItemImg())
                    .resize(500, 500)
                    .placeholder(R.drawable.pic_default)
                    .into(holder.productImage);
        } else {
            // Cancelling matters for recycled rows: without it, a load started for an earlier item
            // could still fill this view after the default picture is set.
            Picasso.get().cancelRequest(holder.productImage);
            holder.productImage.setImageResource(R.drawable.pic_default);
        }

        holder.btnPlus.setBackground(Constant.getBackgroundRadius(10, configManager.getColorCode()));

        // Every listener below uses the position passed to this bind call.
        holder.tvQty.setOnClickListener(view -> customQuantityDialog(position));
        holder.btnPlus.setOnClickListener(view -> {
            // Plus reads the quantity shown in the row, adds one and writes it back formatted. The
            // callback then gets the re-parsed text, so the value sent is the rounded one; for
            // example, "2" becomes 3.
            double qty = Double.parseDouble(holder.tvQty.getText().toString()) + 1;
            holder.tvQty.setText(Constant.setDecimal(qty, Constant.getDecimalByCurrency(context, Constant.getCurrency(context)).decQty));

            // Tax-excluded items pass 0 as the fourth argument, and tax-included items pass
            // getTaxPer(); getTaxPer1() is always passed third.
            if (!listData.get(position).isIncludeTax()) {
                itemCallback.updateQty(position, CalculateData.formulaData(
                        listData.get(position).getPrice(),
                        Double.parseDouble(holder.tvQty.getText().toString()), listData.get(position).getTaxPer1(), 0d, 0d, listData.get(position).getDisPer()));
            } else {
                itemCallback.updateQty(position, CalculateData.formulaData(
                        listData.get(position).getPrice(),
                        Double.parseDouble(holder.tvQty.getText().toString()), listData.get(position).getTaxPer1(), listData.get(position).getTaxPer(), 0d, listData.get(position).getDisPer()));
            }
        });
        holder.btnMinus.setOnClickListener(view -> {
            double qty = Double.parseDouble(holder.tvQty.getText().toString());
            // Only values above 1 are lowered, so 1 stays 1 and 1.5 becomes 0.5. updateQty is
            // still called when the value did not change.
            if (qty > 1) {
                qty = qty - 1;
            }
            holder.tvQty.setText(Constant.setDecimal(qty, Constant.getDecimalByCurrency(context, Constant.getCurrency(context)).decQty));
            if (!listData.get(position).isIncludeTax()) {
                itemCallback.updateQty(position, CalculateData.formulaData(
                        listData.get(position).getPrice(),
                        Double.parseDouble(holder.tvQty.getText().toString()), listData.get(position).getTaxPer1(), 0d, 0d, listData.get(position).getDisPer()));
            } else {
                itemCallback.updateQty(position, CalculateData.formulaData(
                        listData.get(position).getPrice(),
                        Double.parseDouble(holder.tvQty.getText().toString()), listData.get(position).getTaxPer1(), listData.get(position).getTaxPer(), 0d, listData.get(position).getDisPer()));
            }
        });
        holder.btnDelete.setOnClickListener(view -> itemCallback.deleteItem(position));
        holder.btnBreak.setOnClickListener(view -> {
            // Splitting only happens when the stored quantity is above 1; at 1 the tap does
            // nothing.
            if (listData.get(position).getQty() > 1) {
                itemCallback.breakItem(position, listData.get(position));
            }
        });
        // The dialog gets the list item itself, not a copy of it, so its setters change this row's
        // entry.
        holder.btnDiscount.setOnClickListener(view -> createDiscountDialog(listData.get(position), position));
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list directly; the caller must notify the adapter when
        // that list changes.
        return listData.size();
    }

    /**
     * ButterKnife.bind fills these fields through the matching view binder, which uses the same
     * ids and field names.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line_view)
        LinearLayout lineView;
        @BindView(R.id.btnChangItem)
        ImageView btnChangeItem;
        @BindView(R.id.plus)
        ImageView btnPlus;
        @BindView(R.id.minus)
        ImageView btnMinus;
        @BindView(R.id.img_product)
        ImageView productImage;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.tv_product_price)
        TextView productPrice;
        @BindView(R.id.tv_qty)
        TextView tvQty;
        @BindView(R.id.tv_unit_price)
        TextView tvUnitPrice;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.tv_tax)
        TextView tvTax;
        @BindView(R.id.delete_checkout)
        ImageView btnDelete;
        @BindView(R.id.btnBreak)
        ImageView btnBreak;
        @BindView(R.id.discount)
        ImageView btnDiscount;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Edits one item's quantity and prices it with the same formulaData arguments the plus and
     * minus buttons use.
     */
    public void customQuantityDialog(final int pos) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.quantity_dialog);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // The dialog takes six sevenths of the screen width in integer pixels; for example, a
        // width of 1080 gives 6480 / 7 = 925.
        dialog.getWindow().setLayout(6 * width / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        Button btnOk = dialog.findViewById(R.id.btn_ok);
        btnCancel.setBackgroundColor(Color.parseColor(configManager.getColorCode()));
        btnOk.setBackgroundColor(Color.parseColor(configManager.getColorCode()));

        final EditText edQuantity = dialog.findViewById(R.id.ed_quantity);
        // The field starts with the stored quantity, rounded to the quantity places of
        // Constant.getDecimal, and the cursor is placed at its end.
        edQuantity.setText(Constant.setDecimal(listData.get(pos).getQty(), Constant.getDecimal(context).decQty));
        edQuantity.setSelection(edQuantity.getText().length());
        btnOk.setOnClickListener(view -> {
            if (!edQuantity.getText().toString().equals("")) {
                double quantity = 1;
                // Any text that parses to zero is replaced by 1, and text that does not parse is
                // treated like empty input.
                try {
                    quantity = Double.parseDouble(edQuantity.getText().toString());
                } catch (NumberFormatException e) {
                    // Returning here keeps the dialog open so the user can correct the text.
                    Toast.makeText(context, "Please input quantity", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (quantity == 0) {
                    quantity = 1;
                }
                if (!listData.get(pos).isIncludeTax()) {
                    itemCallback.updateQty(pos, CalculateData.formulaData(
                            listData.get(pos).getPrice(),
                            quantity, listData.get(pos).getTaxPer1(), 0d, 0d, listData.get(pos).getDisPer()));
                } else {
                    itemCallback.updateQty(pos, CalculateData.formulaData(
                            listData.get(pos).getPrice(),
                            quantity, listData.get(pos).getTaxPer1(), listData.get(pos).getTaxPer(), 0d, listData.get(pos).getDisPer()));
                }
                // The dialog closes only after a quantity has been sent to the callback.
                dialog.dismiss();
            } else {
                Toast.makeText(context, "Please input quantity", Toast.LENGTH_SHORT).show();
            }
        });

        btnCancel.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Edits an item's price, quantity, discount and tax. Every field change refreshes the preview
     * through calculateSubTotal, while only Done writes the values into data and calls updateTax.
     */
    private void createDiscountDialog(BaseOrderDetails data, int position) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.retail_item_detail_dialog);
        // Copying the current attributes before setting the width keeps the window's other
        // settings, and the dialog then spans the full width on a transparent background.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        Button btnDone = dialog.findViewById(R.id.btn_done_discount);
        ImageView btnCancel = dialog.findViewById(R.id.btn_cancel);
        TextView itemName = dialog.findViewById(R.id.lbproduct_name);
        EditText priceEdit = dialog.findViewById(R.id.edit_price);
        EditText qtyEdit = dialog.findViewById(R.id.edit_qty);
        EditText disPerEdit = dialog.findViewById(R.id.edDisPer);
        EditText taxEdit = dialog.findViewById(R.id.edit_tax);
        TextView subTotalView = dialog.findViewById(R.id.tv_sub);
        TextView totalView = dialog.findViewById(R.id.tv_item_net_total);
        CheckBox chTax = dialog.findViewById(R.id.ch_tax);
        CheckBox chSTax = dialog.findViewById(R.id.ch_stax);

        itemName.setText(data.getItemName());
        priceEdit.requestFocus();
        priceEdit.setText("" + Constant.setDecimal(data.getPrice(), decimal.getDecPrice()));

        // The quantity is shown through string concatenation, not setDecimal, so a stored 2.0
        // appears as "2.0".
        qtyEdit.setText("" + data.getQty());
        priceEdit.setSelection(priceEdit.getText().length());

        // The config manager is fetched again here, and its colour is used for the Done button.
        configManager = ConfigManager.getInstance(context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        String colorCode = configManager.getColorCode();

        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(10);
        gd.setColor(Color.parseColor(colorCode));

        btnDone.setBackground(gd);
        // A zero discount or tax leaves its field empty; both the preview and Done read an empty
        // field as 0.
        if (data.getDisPer() != 0) {
            disPerEdit.setText("" + data.getDisPer());
        }
        if (data.getTaxPer() != 0) {
            taxEdit.setText("" + data.getTaxPer());
        }

        // Snapshot of the include-tax flag, because the checkbox writes to the item right away:
        // both the close button and a cancel of the dialog put this value back.
        final boolean includeTax = data.isIncludeTax();
        btnCancel.setOnClickListener(view -> {
            data.setIncludeTax(includeTax);
            dialog.dismiss();
        });
        dialog.setOnCancelListener(dialogInterface -> data.setIncludeTax(includeTax));

        // First preview; when tax is not included, "0" is passed, and calculateSubTotal would zero
        // the tax for that item anyway.
        if (data.isIncludeTax()) {
            chTax.setChecked(true);
            calculateSubTotal(priceEdit.getText().toString(), qtyEdit.getText().toString(), disPerEdit.getText().toString(), taxEdit.getText().toString(), subTotalView, totalView, position);
        } else {
            chTax.setChecked(false);
            calculateSubTotal(priceEdit.getText().toString(), qtyEdit.getText().toString(), disPerEdit.getText().toString(), "0", subTotalView, totalView, position);
        }

        // This listener calls onPriceFocusChange with these same views and the position.
        priceEdit.setOnFocusChangeListener(new ListProductAdapterFocusListener(this, priceEdit, qtyEdit, disPerEdit, taxEdit, subTotalView, totalView, position));

        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied price field previews as a price of 0.
                if (editable.length() != 0) {
                    calculateSubTotal(priceEdit.getText().toString(), qtyEdit.getText().toString(), disPerEdit.getText().toString(), taxEdit.getText().toString(), subTotalView, totalView, position);
                } else {
                    calculateSubTotal("0", qtyEdit.getText().toString(), disPerEdit.getText().toString(), taxEdit.getText().toString(), subTotalView, totalView, position);
                }

            }
        });

        // Leaving an empty quantity field writes "1", and that write fires the text watcher below,
        // which recalculates.
        qtyEdit.setOnFocusChangeListener((view, b) -> {
            if (b) {
                calculateSubTotal(priceEdit.getText().toString(), qtyEdit.getText().toString(), disPerEdit.getText().toString(), taxEdit.getText().toString(), subTotalView, totalView, position);
            } else {
                if (qtyEdit.getText().toString().equals("")) {
                    qtyEdit.setText("1");
                }
            }
        });

        qtyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() != 0) {
                    calculateSubTotal(priceEdit.getText().toString(), qtyEdit.getText().toString(), disPerEdit.getText().toString(), taxEdit.getText().toString(), subTotalView, totalView, position);
                } else {
                    // The "1" here matters, because calculateSubTotal itself would read an empty
                    // quantity as 0 and preview zero totals.
                    calculateSubTotal(priceEdit.getText().toString(), "1", disPerEdit.getText().toString(), taxEdit.getText().toString(), subTotalView, totalView, position);
                }

            }
        });

        disPerEdit.setOnFocusChangeListener((view, b) -> {
            if (b) {
                calculateSubTotal(priceEdit.getText().toString(), qtyEdit.getText().toString(), disPerEdit.getText().toString(), taxEdit.getText().toString(), subTotalView, totalView, position);
            } else {
                // Leaving an empty discount field writes "0", which the watcher then turns into a
                // fresh preview.
                if (disPerEdit.getText().toString().equals("")) {
                    disPerEdit.setText("0");
                }
            }
        });

        disPerEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() != 0) {
                    calculateSubTotal(priceEdit.getText().toString(), qtyEdit.getText().toString(), disPerEdit.getText().toString(), taxEdit.getText().toString(), subTotalView, totalView, position);
                } else {
                    // An emptied discount field previews as 0 percent.
                    calculateSubTotal(priceEdit.getText().toString(), qtyEdit.getText().toString(), "0", taxEdit.getText().toString(), subTotalView, totalView, position);
                }
            }
        });


        taxEdit.setOnFocusChangeListener((view, b) -> {
            if (b) {
                calculateSubTotal(priceEdit.getText().toString(), qtyEdit.getText().toString(), disPerEdit.getText().toString(), taxEdit.getText().toString(), subTotalView, totalView, position);
            } else {
                // Leaving an empty tax field writes "0", which the watcher then turns into a fresh
                // preview.
                if (taxEdit.getText().toString().equals("")) {
                    taxEdit.setText("0");
                }
            }
        });

        taxEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() != 0) {
                    calculateSubTotal(priceEdit.getText().toString(), qtyEdit.getText().toString(), disPerEdit.getText().toString(), taxEdit.getText().toString(), subTotalView, totalView, position);
                } else {
                    // An emptied tax field previews as 0 percent.
                    calculateSubTotal(priceEdit.getText().toString(), qtyEdit.getText().toString(), disPerEdit.getText().toString(), "0", subTotalView, totalView, position);
                }
            }
        });


        // The include-tax flag is written to the item as soon as the box changes, not on Done, and
        // it is restored if the dialog is cancelled.
        chTax.setOnCheckedChangeListener((compoundButton, b) -> {
            // The flag is set before calculateSubTotal runs because that method reads
            // isIncludeTax() from the list item; with the box unchecked it also gets "0" for tax.
            if (b) {
                data.setIncludeTax(true);
                calculateSubTotal(priceEdit.getText().toString(), qtyEdit.getText().toString(), disPerEdit.getText().toString(), taxEdit.getText().toString(), subTotalView, totalView, position);
            } else {
                data.setIncludeTax(false);
                calculateSubTotal(priceEdit.getText().toString(), qtyEdit.getText().toString(), disPerEdit.getText().toString(), "0", subTotalView, totalView, position);
            }
        });

        // Done turns each field into a number: empty price, discount and tax become 0, and
        // quantity falls back to 1.
        btnDone.setOnClickListener(view -> {
            double price;
            double discountPer;
            double taxPer = 0;
            double quantity = 1;
            if (priceEdit.getText().toString().equals("")) {
                price = 0;
            } else {
                price = Constant.convertDouble(priceEdit.getText().toString());
            }
            // An empty quantity or a lone "." is saved as 1, as the quantity watcher previews an empty field.
            if (qtyEdit.getText().toString().equals("") || qtyEdit.getText().toString().equals(".")) {
                quantity = 1;
            } else {
                quantity = Double.parseDouble(qtyEdit.getText().toString());
            }
            if (disPerEdit.getText().toString().equals("")) {
                discountPer = 0;
            } else {
                discountPer = Constant.convertDouble(disPerEdit.getText().toString());
            }
            if (!taxEdit.getText().toString().equals("")) {
                taxPer = Constant.convertDouble(taxEdit.getText().toString());
            }

            // Values are saved only when both percentages are at most 100; for example, a 100.5
            // discount shows the toast and leaves the dialog open with the item unchanged. The
            // include-tax flag keeps whatever the checkbox set.
            if (discountPer <= 100 && taxPer <= 100) {
                // The item is updated before updateTax, so the callback sees the new price,
                // quantity, discount and tax.
                data.setDisPer(discountPer);
                data.setTaxPer(taxPer);
                data.setPrice(price);
                data.setQty(quantity);
                itemCallback.updateTax(position, data);
                dialog.dismiss();
            } else {
                Toast.makeText(context, "Percentage can't more than 100%", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();

    }

    /** The price field's focus listener in the discount dialog (ListProductAdapterFocusListener): gaining focus recomputes the totals, leaving an empty price writes "0.00". */
    void onPriceFocusChange(EditText priceEdit, EditText qtyEdit, EditText disPerEdit, EditText taxEdit, TextView subTotalView, TextView totalView, int position, View view, boolean hasFocus) {
        // Setting "0.00" fires the price watcher, which recalculates the preview with a price of
        // 0.
        if (hasFocus) {
            calculateSubTotal(priceEdit.getText().toString(), qtyEdit.getText().toString(), disPerEdit.getText().toString(), taxEdit.getText().toString(), subTotalView, totalView, position);
        } else if (priceEdit.getText().toString().equals("")) {
            priceEdit.setText("0.00");
        }
    }

    /**
     * Empty strings, and a lone "." quantity, count as 0. Quantity goes through Double.parseDouble, the other fields through
     * Constant.convertDouble.
     */
    private void calculateSubTotal(String price, String qty, String disPer, String tax, TextView subTotal, TextView total, int position) {
        // Parses the dialog texts and writes the rounded subtotal and net total into the two
        // views.
        double mPrice;
        double discountPer;
        double taxPer;
        double quantity;
        if (price.equals("")) {
            mPrice = 0;
        } else {
            mPrice = Constant.convertDouble(price);

        }
        if (qty.equals("") || qty.equals(".")) {
            quantity = 0;
        } else {
            quantity = Double.parseDouble(qty);
        }
        if (disPer.equals("")) {
            discountPer = 0;
        } else {
            discountPer = Constant.convertDouble(disPer);
        }
        if (tax.equals("")) {
            taxPer = 0;
        } else {
            taxPer = Constant.convertDouble(tax);
        }

        // The typed tax is dropped when the item is not tax-inclusive, so unchecking the box
        // zeroes the tax at once even with a rate in the field.
        if (!listData.get(position).isIncludeTax()) {
            taxPer = 0;
        }
        // The third argument is getTaxPer1(), as the row buttons pass it.
        CalculateData data = CalculateData.formulaData(mPrice, quantity, listData.get(position).getTaxPer1(), taxPer, 0, discountPer);
        // Both results are rounded to the amount places of the cached decimal settings.
        subTotal.setText("" + Constant.setDecimal(data.getSubTotal(), decimal.getDecAmt()));
        total.setText("" + Constant.setDecimal(data.getNetTotal(), decimal.getDecAmt()));
    }
}
