/*
 * Shows a retail cart received as a serialized order master, lets the cashier edit, split, delete,
 * clear or apply a bill discount to lines, and then hands the result to payment or back to the
 * caller. listData is a new list holding the master's detail items, and the adapter displays it.
 * Every editing callback rewrites entries in it, notifies the adapter and calls getTotal to
 * refresh the net total on screen. checkout sums line amounts into the master, derives rate
 * percentages and starts PaymentActivity, while back navigation returns the master with the
 * current list as the activity result. Delete and clear share one confirm dialog, whose positive
 * callback acts on confirmType and pos stored just before it opened.
 */
package ecom.balancika.com.android_pos.screen.confirm_item_retail;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.callback.ConfirmDialog;
import ecom.balancika.com.android_pos.callback.ItemCallback;
import ecom.balancika.com.android_pos.entity.BaseOrderDetails;
import ecom.balancika.com.android_pos.entity.Decimal;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutOrderMaster;
import ecom.balancika.com.android_pos.screen.payment.PaymentActivity;
import ecom.balancika.com.android_pos.screen.retail.fragment.adapter.ListProductAdapter;
import ecom.balancika.com.android_pos.util.CalculateData;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.UserManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ConfirmItemRetail extends AppCompatActivity implements ItemCallback, ConfirmDialog {

    @BindView(R.id.rv_retail_item)
    RecyclerView rvRetailItem;

    @BindView(R.id.cutomer_id)
    TextView tvCustomerId;
    @BindView(R.id.tv_current_date)
    TextView tvCurrentDate;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_finish)
    TextView btnConfirm;
    @BindView(R.id.error_msg)
    TextView errorMsg;
    private ListProductAdapter adapter;
    /**
     * Lines shown and edited on this screen; every change to it must be followed by
     * adapter.notifyDataSetChanged and getTotal to keep the list and total in sync.
     */
    private List<BaseOrderDetails> listData = new ArrayList<>();
    private ConfigManager configManager;
    private UserManager userManager;
    /**
     * Set to "DELETE" or "CLEAR" before the confirm dialog opens; positive() reads it to choose
     * between removing one line and clearing all of them.
     */
    private String confirmType;
    /**
     * Index of the line a pending delete targets, recorded by deleteItem for positive().
     */
    private int pos;

    /**
     * Bill discount percent and amount while the discount dialog is open, kept in step with each
     * other through calculateDisDol and calculateTotalDisPer, both relative to totalBillSub.
     */
    private double totalBillDisPer;
    private double totalBillDisDol;
    /**
     * Sum of line subtotals captured by setDataToDialog; it is the base for percent/amount
     * conversion and the upper limit for the discount amount.
     */
    double totalBillSub;

    /**
     * color is set when the discount dialog opens and is reused by its notice dialogs; cursor
     * names the field that last gained focus ("disPer" or "disDol"), so only that field's watcher
     * recomputes the other and the two watchers do not trigger each other in a loop.
     */
    String color,cursor = "disPer";
    private Decimal decimal;
    private CheckoutOrderMaster checkoutOrderMaster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_item_retail);
        ButterKnife.bind(this);
        getSupportActionBar();
        configManager = ConfigManager.getInstance(getSharedPreferences("CONFIG", MODE_PRIVATE));
        userManager = UserManager.getInstance(getSharedPreferences("USER", MODE_PRIVATE));
        // Expects a CheckoutOrderMaster in the "MASTER" extra; its detail items are added to this
        // activity's own list, so the item objects are shared but the list is not.
        checkoutOrderMaster = (CheckoutOrderMaster) getIntent().getSerializableExtra("MASTER");
        listData.addAll(checkoutOrderMaster.getOrderDetails());
        decimal = Constant.getDecimal(ConfirmItemRetail.this);
        Constant.getCurrency(ConfirmItemRetail.this);
        tvCustomerId.setBackground(Constant.getBackgroundRadius(5, configManager.getColorCode()));
        btnConfirm.setBackground(Constant.getBackgroundRadius(5, configManager.getColorCode()));
        tvTotalPrice.setTextColor(Color.parseColor(configManager.getColorCode()));
        tvCustomerId.setText(getResources().getString(R.string.customer) + " :" + Constant.cusId);
        // The timestamp is taken once, when the screen is created, and is not refreshed
        // afterwards.
        tvCurrentDate.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(Calendar.getInstance().getTime()));
        adapter = new ListProductAdapter(ConfirmItemRetail.this, listData, null);
        rvRetailItem.setLayoutManager(new LinearLayoutManager(ConfirmItemRetail.this, LinearLayoutManager.VERTICAL, false));
        rvRetailItem.setAdapter(adapter);
        // Shows the initial net total of the received lines.
        getTotal();
    }

    @OnClick(R.id.btn_discount)
    public void getDiscount() {
        // The discount dialog opens only when there is at least one line to discount.
        if (listData.size() != 0) {
            customerDiscountDialog();
        }
    }

    @OnClick(R.id.btn_clear_all)
    public void clearAll() {
        // Set before the dialog so positive() clears the whole list instead of deleting one line.
        confirmType = "CLEAR";
        if (listData.size() != 0)
            Constant.confirmDialog(ConfirmItemRetail.this, null, getResources().getString(R.string.confirm)
                    , getResources().getString(R.string.are_sure_to_clear_all_item), getResources().getString(R.string.clear)
                    , getResources().getString(R.string.cancel));
    }

    @OnClick(R.id.btn_finish)
    public void checkout() {
        // Checkout requires an open shift: an empty shift string shows the error banner instead,
        // and an empty cart does nothing at all.
        if (!userManager.getShift().equals("")) {
            if (listData.size() != 0) {
                checkoutOrderMaster.setCardId(Constant.getCurrency(ConfirmItemRetail.this));
                checkoutOrderMaster.setOtlId(checkoutOrderMaster.getOtlId());
                // OtlId must hold a numeric string, otherwise Integer.parseInt throws
                // NumberFormatException here and again in the loop.
                checkoutOrderMaster.setBillId(Integer.parseInt(checkoutOrderMaster.getOtlId()));
                checkoutOrderMaster.setType("Retails");
                checkoutOrderMaster.setLocid("");

                // Accumulates each line's amounts and renumbers lines from 1 in list order,
                // stamping each one with the master's OtlId and bill id.
                int lineItem = 1;
                double sTaxTotal = 0, taxTotal = 0, disTotal = 0, net = 0, sub = 0, svc = 0;
                for (int i = 0; i < listData.size(); i++) {
                    BaseOrderDetails items = new BaseOrderDetails();
                    disTotal += listData.get(i).getDisDol();
                    net += listData.get(i).getNet();
                    sub += listData.get(i).getSub();
                    svc += listData.get(i).getSvcDol();
                    taxTotal += listData.get(i).getTaxDol();
                    sTaxTotal += listData.get(i).getTaxDol1();
                    listData.get(i).setLine(lineItem);
                    listData.get(i).setOtlId(checkoutOrderMaster.getOtlId() + "");
                    listData.get(i).setBillId(Integer.parseInt(checkoutOrderMaster.getOtlId()));
                    listData.get(i).setLocid("");
                    lineItem++;
                }
                checkoutOrderMaster.setDisDol(disTotal);
                checkoutOrderMaster.setNet(net);
                checkoutOrderMaster.setSub(sub);
                checkoutOrderMaster.setSvcDol(svc);
                checkoutOrderMaster.setTaxDol(taxTotal);
                checkoutOrderMaster.setTaxDol1(sTaxTotal);

                // Rates are derived from the totals: discount over subtotal, service and TaxPer1
                // over the discounted subtotal, and TaxPer over the discounted subtotal plus the
                // second tax. For example, sub 100, discount 10, sTaxTotal 9 and taxTotal 9.9 give
                // DisPer 10, TaxPer1 10 and TaxPer 10.
                if (sub > 0) {
                    checkoutOrderMaster.setDisPer((disTotal * 100) / sub);
                    // When the discount equals the subtotal, the discounted base is zero, so these
                    // rates are set to 0 to avoid dividing by zero.
                    if (sub != disTotal) {
                        checkoutOrderMaster.setSvcPer((svc * 100) / (sub - disTotal));
                        checkoutOrderMaster.setTaxPer((taxTotal * 100) / ((sub - disTotal) + sTaxTotal));
                        checkoutOrderMaster.setTaxPer1((sTaxTotal * 100) / (sub - disTotal));
                    } else {
                        checkoutOrderMaster.setSvcPer(0);
                        checkoutOrderMaster.setTaxPer(0);
                        checkoutOrderMaster.setTaxPer1(0);
                    }
                } else {
                    checkoutOrderMaster.setSvcPer(0);
                    checkoutOrderMaster.setDisPer(0);
                    checkoutOrderMaster.setTaxPer(0);
                    checkoutOrderMaster.setTaxPer1(0);
                }
                checkoutOrderMaster.setTip(0);
                checkoutOrderMaster.setType("Retails");
                checkoutOrderMaster.setOrderDetails(listData);
                Intent i = new Intent(ConfirmItemRetail.this, PaymentActivity.class);
                // PaymentActivity gets the summed net under "TOTAL", the filled master, the
                // currency and the "retail" type.
                i.putExtra("TOTAL", net);
                i.putExtra("MASTER", checkoutOrderMaster);
                i.putExtra("cur", Constant.getCurrency(this));
                i.putExtra("type","retail");
                startActivity(i);
            }

        } else {
            showErrorMsg(getResources().getString(R.string.please_open_shift_before_tender));
        }
    }


    @Override
    public void updateQty(int pos, CalculateData calculateData) {
        // Copies the caller's already computed amounts onto the item at pos; the item is changed
        // in place, so set stores the same object back.
        BaseOrderDetails items = listData.get(pos);
        items.setSub(calculateData.getSubTotal());
        items.setQty(calculateData.getQty());
        items.setDisDol(calculateData.getDisDol());
        items.setTaxDol1(calculateData.getsTaxDol());
        items.setTaxDol(calculateData.getVatDol());
        items.setSvcDol(calculateData.getSvcDol());
        items.setNet(calculateData.getNetTotal());
        listData.set(pos, items);
        adapter.notifyDataSetChanged();
        getTotal();
    }

    @Override
    public void deleteItem(int pos) {
        this.pos = pos;
        confirmType = "DELETE";
        Constant.confirmDialog(ConfirmItemRetail.this, null, getResources().getString(R.string.confirm)
                , getResources().getString(R.string.your_item_will_deleted), getResources().getString(R.string.delete)
                , getResources().getString(R.string.cancel));

    }

    @Override
    public void breakItem(int pos, BaseOrderDetails itemsModel) {
        // Splits one line into (int) qty lines, each carrying qty / newQty. For example, qty 3
        // gives three lines of 1, and qty 2.5 gives two lines of 1.25.
        List<BaseOrderDetails> cartItem = new ArrayList<>();
        int newQty = (int) itemsModel.getQty();
        for (int i = 0; i < newQty; i++) {
            BaseOrderDetails items = new BaseOrderDetails();
            CalculateData calculateData;
            // When isIncludeTax is false, TaxPer is passed as 0; in both cases the fifth argument
            // is 0 and the line's discount percent is kept.
            if (!itemsModel.isIncludeTax())
                calculateData = CalculateData.formulaData(itemsModel.getPrice(), itemsModel.getQty() / newQty, itemsModel.getTaxPer1(), 0,
                        0, itemsModel.getDisPer());
            else
                calculateData = CalculateData.formulaData(itemsModel.getPrice(), itemsModel.getQty() / newQty, itemsModel.getTaxPer1(), itemsModel.getTaxPer(),
                        0, itemsModel.getDisPer());
            items.setItemName(itemsModel.getItemName());
            items.setAfterDis(itemsModel.getAfterDis());
            items.setTaxPer1(itemsModel.getTaxPer1());
            items.setLineDgv(itemsModel.getLineDgv());
            items.setItemImg(itemsModel.getItemImg());
            items.setTaxPer(itemsModel.getTaxPer());
            items.setSvcPer(itemsModel.getSvcPer());
            items.setItemId(itemsModel.getItemId());
            items.setDisPer(itemsModel.getDisPer());
            items.setBillId(itemsModel.getBillId());
            items.setUomId(itemsModel.getUomId());
            items.setPrice(itemsModel.getPrice());
            items.setOtlId(itemsModel.getOtlId());
            items.setLine(itemsModel.getLine());
            items.setDesc(itemsModel.getDesc());
            items.setFoc(itemsModel.getFoc());
            items.setIncludeTax(itemsModel.isIncludeTax());
            // Each copy keeps the original's identifiers and rates, is marked not split with print
            // flag 1, and takes its amounts from the per-copy calculation.
            items.setSplit(false);
            items.setSub(calculateData.getSubTotal());
            items.setQty(itemsModel.getQty() / newQty);
            items.setDisDol(calculateData.getDisDol());
            items.setTaxDol1(calculateData.getsTaxDol());
            items.setTaxDol(calculateData.getVatDol());
            items.setSvcDol(calculateData.getSvcDol());
            items.setNet(calculateData.getNetTotal());
            items.setPrint(1);
            cartItem.add(items);

        }
        // The original line is removed and the copies are appended at the end of the list rather
        // than at pos, so line order changes.
        listData.remove(pos);
        listData.addAll(cartItem);
        adapter.notifyDataSetChanged();
        getTotal();

    }

    @Override
    public void updateTax(int pos, BaseOrderDetails model) {
        // Recomputes the line's amounts from its own price, quantity and rates, choosing the tax
        // arguments the same way breakItem does.
        CalculateData calculateData;
        if (!model.isIncludeTax())
            calculateData = CalculateData.formulaData(model.getPrice(), model.getQty(), model.getTaxPer1(), 0,
                    0, model.getDisPer());
        else
            calculateData = CalculateData.formulaData(model.getPrice(), model.getQty(), model.getTaxPer1(), model.getTaxPer(),
                    0, model.getDisPer());
        // model itself is updated, not a copy; set then stores it at pos.
        BaseOrderDetails items = model;
        items.setSub(calculateData.getSubTotal());
        items.setQty(model.getQty());
        items.setDisDol(calculateData.getDisDol());
        items.setTaxDol1(calculateData.getsTaxDol());
        items.setTaxDol(calculateData.getVatDol());
        items.setSvcDol(calculateData.getSvcDol());
        items.setNet(calculateData.getNetTotal());
        listData.set(pos, items);
        adapter.notifyDataSetChanged();
        getTotal();
    }

    public void getTotal() {
        // Sums line nets and formats the result with the currency and decAmt decimals; an empty
        // list shows 0 in the same format.
        if (listData.size() != 0) {
            double net = 0;
            for (int i = 0; i < listData.size(); i++)
                net += listData.get(i).getNet();
            tvTotalPrice.setText(Constant.getCurrency(ConfirmItemRetail.this) + " " + Constant.setDecimal(net, decimal.decAmt));


        } else {
            tvTotalPrice.setText(Constant.getCurrency(ConfirmItemRetail.this) + " " + Constant.setDecimal(0, decimal.decAmt));
        }
    }
    public void customerDiscountDialog() {
        // Builds a full-width dialog with linked percent and amount fields; setDataToDialog runs
        // before any listener is attached, so totalBillSub and the current discount are loaded
        // first.
        Dialog dialog = new Dialog(ConfirmItemRetail.this);
        dialog.setContentView(R.layout.cu_customer_discount_dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Button btnDone = dialog.findViewById(R.id.btnDoneDiscount);
        EditText edDisPer = dialog.findViewById(R.id.edDisPer);
        EditText edDisDol = dialog.findViewById(R.id.edDisDol);
        ImageView btnCancel = dialog.findViewById(R.id.btn_cancel);
        TextView lbDiscount = dialog.findViewById(R.id.lbDiscount);
        setDataToDialog(edDisPer, edDisDol);
        // The "empty" value means no new currency is set, so the configured currency labels the
        // amount field.
        if (userManager.getNewCurrency().equals("empty"))
            lbDiscount.setText(getResources().getString(R.string.discount_) + " " + configManager.getCurrency());
        else
            lbDiscount.setText(getResources().getString(R.string.discount_) + " " + userManager.getNewCurrency());
        color = configManager.getColorCode();
        GradientDrawable g = new GradientDrawable();
        g.setCornerRadius(10);
        g.setColor(Color.parseColor(color));
        btnDone.setBackground(g);
        // Focus starts in the percent field, which matches cursor's initial "disPer".
        edDisPer.requestFocus();
        // Losing focus recomputes the amount from the final percent text, and gaining focus makes
        // this field the one that drives the other.
        edDisPer.setOnFocusChangeListener((view, b) -> {
            if (!b){
                totalBillDisPer = Constant.convertDouble(edDisPer.getText().toString().equals("") ? "0.0" : edDisPer.getText().toString());
                calculateDisDol(totalBillDisPer, edDisPer, edDisDol);
            }else {
                cursor = "disPer";
            }
        });

        edDisDol.setOnFocusChangeListener((view, b) -> {
            if (!b){
                totalBillDisDol = Constant.convertDouble(edDisDol.getText().toString().equals("") ? "0.0" : edDisDol.getText().toString());
                calculateTotalDisPer(totalBillDisDol,edDisPer,edDisDol);
            }else {
                cursor = "disDol";
            }
        });
        edDisPer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When calculateDisDol writes into edDisDol, that field's watcher sees cursor
                // "disPer" and does nothing, so the update does not bounce back.
                if (cursor.equals("disPer")) {
                    if (editable.length() != 0) {
                        totalBillDisPer = Constant.convertDouble(edDisPer.getText().toString().equals("") ? "0.0" : edDisPer.getText().toString());
                        calculateDisDol(totalBillDisPer,edDisPer,edDisDol);
                    } else {
                        // Clearing the percent field sets the amount to zero.
                        calculateDisDol(0,edDisPer,edDisDol);
                    }
                }
            }
        });
        edDisDol.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (cursor.equals("disDol")) {
                    if (editable.length() != 0) {
                        totalBillDisDol = Constant.convertDouble(edDisDol.getText().toString().equals("") ? "0.0" : edDisDol.getText().toString());
                        calculateTotalDisPer(totalBillDisDol,edDisPer,edDisDol);
                    } else {
                        calculateTotalDisPer(0,edDisPer,edDisDol);
                    }
                }
            }
        });
        // Pressing Enter in the amount field applies it at once and consumes the key.
        edDisDol.setOnKeyListener((view, i, keyEvent) -> {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                switch (i) {
                    case KeyEvent.KEYCODE_ENTER:
                        totalBillDisDol = Constant.convertDouble(edDisDol.getText().toString().equals("") ? "0.0" : edDisDol.getText().toString());
                        calculateTotalDisPer(totalBillDisDol,edDisPer,edDisDol);
                        return true;
                }
            }
            return false;
        });



        // With both fields blank, Done only closes the dialog. Otherwise both fields are
        // re-synced, percent first and then amount, so the amount wins when both are filled. The
        // discount is then checked against the limits, percent at most 100 and amount at most
        // totalBillSub, and the percent is applied to every line. For example, totalBillSub 200
        // with an amount of 30 gives 15 percent, and each line is recalculated with DisPer 15.
        btnDone.setOnClickListener(view -> {
            if (edDisDol.getText().toString().equals("") && edDisPer.getText().toString().equals(""))
                dialog.dismiss();
            else {
                if (!edDisPer.getText().toString().equals(""))
                    calculateDisDol(Constant.convertDouble(edDisPer.getText().toString()),edDisPer,edDisDol);
                if (!edDisDol.getText().toString().equals(""))
                    calculateTotalDisPer(Constant.convertDouble(edDisDol.getText().toString()),edDisPer,edDisDol);

                if (Constant.convertDouble(edDisPer.getText().toString()) <= 100.0 && Constant.convertDouble(edDisDol.getText().toString()) <= totalBillSub) {
                    for (int index = 0; index < listData.size(); index++) {
                        CalculateData calculateData;
                        if (!listData.get(index).isIncludeTax())
                            calculateData = CalculateData.formulaData(listData.get(index).getPrice(), listData.get(index).getQty(), listData.get(index).getTaxPer1(), 0, 0,
                                    Constant.convertDouble(edDisPer.getText().toString()));
                        else
                            calculateData = CalculateData.formulaData(listData.get(index).getPrice(), listData.get(index).getQty(), listData.get(index).getTaxPer1(), listData.get(index).getTaxPer(), 0,
                                    Constant.convertDouble(edDisPer.getText().toString()));

                        BaseOrderDetails items = listData.get(index);
                        items.setDisPer(Constant.convertDouble(edDisPer.getText().toString()));
                        items.setSub(calculateData.getSubTotal());
                        items.setQty(listData.get(index).getQty());
                        items.setDisDol(calculateData.getDisDol());
                        items.setTaxDol1(calculateData.getsTaxDol());
                        items.setTaxDol(calculateData.getVatDol());
                        items.setSvcDol(calculateData.getSvcDol());
                        items.setNet(calculateData.getNetTotal());
                        listData.set(index, items);
                        // The adapter notify and total refresh run after each line, so the final
                        // display reflects the last line processed.
                        adapter.notifyDataSetChanged();
                        getTotal();
                    }
                    dialog.dismiss();
                } else {
                    // An out-of-range discount shows a toast and leaves the dialog open for
                    // correction.
                    Toast.makeText(ConfirmItemRetail.this, getResources().getString(R.string.discount_amout_invalid), Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnCancel.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    public void setDataToDialog(EditText edDisPer, EditText edDisAmt) {
        // Loads the current bill discount from the lines. For example, subtotals 120 and 80 with
        // discounts 10 and 10 give sub 200, amount 20 and percent 10; a zero sub gives percent 0
        // instead of dividing by zero.
        totalBillSub = 0;
        double totalBillDisDol = 0;
        for (int i = 0; i < listData.size(); i++) {
            totalBillSub += listData.get(i).getSub();
            totalBillDisDol += listData.get(i).getDisDol();
        }
        this.totalBillDisDol = totalBillDisDol;
        totalBillDisPer = totalBillSub != 0 ? (totalBillDisDol * 100) / totalBillSub : 0;
        Log.e("ooooooooopp", this.totalBillDisDol + " " + totalBillDisPer);
        // Zero values leave the fields blank rather than writing a zero.
        if (totalBillDisPer != 0.0)
            edDisPer.setText(Constant.setDecimal(totalBillDisPer, decimal.getDecPer()));
        if (this.totalBillDisDol != 0.0)
            edDisAmt.setText(Constant.setDecimal(this.totalBillDisDol, decimal.getDecAmt()));

        // Formatted text starting with "." gets a leading 0, so ".5" becomes "0.5".
        if (edDisAmt.getText().toString().startsWith("."))
            edDisAmt.setText("0" + edDisAmt.getText().toString());
        if (edDisPer.getText().toString().startsWith("."))
            edDisPer.setText("0" + edDisPer.getText().toString());
    }

    public void calculateTotalDisPer(double dol,EditText edDisPer,EditText edDisDol) {
        // An amount within the subtotal converts to a percent, so 30 of 200 gives 15, and a zero
        // subtotal gives 0. A larger amount opens a notice whose button resets the amount to
        // "0.00"; with cursor on "disDol", that reset runs the watcher and sets the percent to 0.
        if (dol <= totalBillSub) {
            totalBillDisPer = totalBillSub != 0 ? (dol * 100) / totalBillSub : 0;
            edDisPer.setText(Constant.setDecimal((totalBillDisPer), decimal.getDecPer()));
        } else {
            Dialog dialog = new Dialog(ConfirmItemRetail.this);
            dialog.setContentView(R.layout.cu_dialog);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView text = dialog.findViewById(R.id.text);
            text.setText(getResources().getString(R.string.mount_can_apply));
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor(color));
            drawable.setCornerRadius(10);
            TextView btnYes = dialog.findViewById(R.id.yes);
            btnYes.setBackground(drawable);
            btnYes.setOnClickListener(view -> {
                edDisDol.setText("0.00");
                dialog.dismiss();
            });
            dialog.show();
            dialog.getWindow().setAttributes(lp);
        }
    }

    public void calculateDisDol(double percent,EditText edDisPer,EditText edDisDol) {
        // A percent up to 100 converts to an amount, so 15 percent of 200 gives 30. Above 100, a
        // notice opens whose button resets the percent to zero formatted with decPer.
        if (percent <= 100.0) {
            totalBillDisDol = (totalBillSub * percent) / 100;
            edDisDol.setText(Constant.setDecimal(totalBillDisDol, decimal.getDecAmt()));
        } else {
            Dialog dialog = new Dialog(ConfirmItemRetail.this);
            dialog.setContentView(R.layout.cu_dialog);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView text = dialog.findViewById(R.id.text);
            text.setText(getResources().getString(R.string.mount_can_apply));

            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor(color));
            drawable.setCornerRadius(10);

            TextView btnYes = dialog.findViewById(R.id.yes);
            btnYes.setBackground(drawable);
            btnYes.setOnClickListener(view -> {
                edDisPer.setText(Constant.setDecimal(00.00, decimal.getDecPer()));
                dialog.dismiss();
            });
            dialog.show();
            dialog.getWindow().setAttributes(lp);
        }
    }

    public void showErrorMsg(String msg) {
        errorMsg.setText(msg);
        errorMsg.setVisibility(View.VISIBLE);
        // The banner hides itself 2000 ms later through a Handler on the current thread's looper.
        new Handler().postDelayed(() -> errorMsg.setVisibility(View.GONE), 2000);
    }

    public void getBack() {
        Intent data = new Intent();
        // Returns the master with the edited list under "MyData" and RESULT_OK; both the system
        // back key and the toolbar back button come through here.
        checkoutOrderMaster.setOrderDetails(listData);
        data.putExtra("MyData", checkoutOrderMaster);
        setResult(RESULT_OK, data);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        getBack();
    }

    @OnClick(R.id.btn_back)
    public void eventBack() {
        getBack();
    }

    @Override
    public void positive() {
        // "DELETE" removes the line at the pos saved by deleteItem; any other confirm type clears
        // the whole list.
        if (confirmType.equals("DELETE"))
            listData.remove(pos);
        else
            listData.clear();
        adapter.notifyDataSetChanged();
        getTotal();
    }

    /**
     * Cancelling the confirm dialog leaves the list unchanged.
     */
    @Override
    public void negative() {

    }
}
