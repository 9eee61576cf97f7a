/*
 * Runs the payment step of a checkout. It shows the order totals passed in the intent, collects an
 * amount for each payment method, and posts an invoice once enough has been received. Loading goes
 * through the presenter in a chain: onCreate asks for payment methods, onSuccess fills the method
 * grid and then asks for currency rates, and onChangeAmountSuccess fills the change grid and
 * records the rate of the current currency. The adapters report entered amounts through
 * setTotalReceive, which keeps totalReceive and the per-method totals that payment() later sends.
 * After a successful invoice the receipt is drawn into an off-screen layout, turned into a bitmap
 * and printed. The confirm dialog's positive and negative callbacks then reprint it or leave the
 * screen, while the report and kitchen buttons have their own request, render and print paths
 * through printInvoice.
 */
package ecom.balancika.com.android_pos.screen.payment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.callback.ConfirmDialog;
import ecom.balancika.com.android_pos.callback.InvoiceCallback;
import ecom.balancika.com.android_pos.entity.Data;
import ecom.balancika.com.android_pos.entity.Decimal;
import ecom.balancika.com.android_pos.print.AidlUtil;
import ecom.balancika.com.android_pos.print.BaseActivity;
import ecom.balancika.com.android_pos.print.BluetoothUtil;
import ecom.balancika.com.android_pos.print.BytesUtil;
import ecom.balancika.com.android_pos.screen._home.MainActivity;
import ecom.balancika.com.android_pos.screen._home.entity.BillResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutOrderMaster;
import ecom.balancika.com.android_pos.screen.invoice.entity.currency.CurrencyItem;
import ecom.balancika.com.android_pos.screen.invoice.entity.currency.CurrencyResponse;
import ecom.balancika.com.android_pos.screen.payment.adapter.ChangeAmountAdapter;
import ecom.balancika.com.android_pos.screen.payment.adapter.DialogChangeAdapter;
import ecom.balancika.com.android_pos.screen.payment.adapter.PaymentAdapter;
import ecom.balancika.com.android_pos.screen.payment.adapter.ReportGrandTotalAdapter;
import ecom.balancika.com.android_pos.screen.payment.adapter.ReportOrderAdapter;
import ecom.balancika.com.android_pos.screen.payment.adapter.receipt.KitchenItemAdapter;
import ecom.balancika.com.android_pos.screen.payment.adapter.receipt.LvCashAdapter;
import ecom.balancika.com.android_pos.screen.payment.adapter.receipt.LvChangeAdapter;
import ecom.balancika.com.android_pos.screen.payment.adapter.receipt.LvGrandTotalAdapter;
import ecom.balancika.com.android_pos.screen.payment.adapter.receipt.LvItemAdapter;
import ecom.balancika.com.android_pos.screen.payment.callback.PaymentCallback;
import ecom.balancika.com.android_pos.screen.payment.entity.invoice.AddInvoice;
import ecom.balancika.com.android_pos.screen.payment.entity.invoice.Invoice;
import ecom.balancika.com.android_pos.screen.payment.entity.invoice.InvoiceDetailItem;
import ecom.balancika.com.android_pos.screen.payment.entity.invoice.PaymentMethsItem;
import ecom.balancika.com.android_pos.screen.payment.entity.kitchen.KitchenResponse;
import ecom.balancika.com.android_pos.screen.payment.entity.payment.PaymentItem;
import ecom.balancika.com.android_pos.screen.payment.entity.payment.PaymentResponse;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptChangeItem;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptGrandTotalItem;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptItem;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptResponse;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiveInItem;
import ecom.balancika.com.android_pos.screen.payment.entity.reportbill.ReportBillItem;
import ecom.balancika.com.android_pos.screen.payment.entity.reportbill.ReportBillResponse;
import ecom.balancika.com.android_pos.screen.payment.mvp.PaymentContract;
import ecom.balancika.com.android_pos.screen.payment.mvp.PaymentPresenterImp;
import ecom.balancika.com.android_pos.screen.retail.RetailActivity;
import ecom.balancika.com.android_pos.util.COMPANYID;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.CustomDialog;
import ecom.balancika.com.android_pos.util.DataCheckoutManager;
import ecom.balancika.com.android_pos.util.INVOICE;
import ecom.balancika.com.android_pos.util.MyListView;
import ecom.balancika.com.android_pos.util.UserManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PaymentActivity extends BaseActivity implements PaymentContract.PaymentView, PaymentCallback, ConfirmDialog, InvoiceCallback {
    @BindView(R.id.tv_item_total)
    TextView tvTotal;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_tax)
    TextView tvTax;
    @BindView(R.id.grand_total)
    TextView grandTotal;
    @BindView(R.id.back_pay)
    Button back;
    /**
     * Rounded background in the theme colour for the pay button; showDialog builds a separate
     * shape for its own button.
     */
    private GradientDrawable shape = new GradientDrawable();
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.recycler_view_payment)
    RecyclerView recyclerView;
    private PaymentAdapter adapter;
    @BindView(R.id.txt_total)
    TextView txt_total;
    @BindView(R.id.total_payment)
    TextView price;
    @BindView(R.id.recycler_view_change_amount)
    RecyclerView recycler_view_change_amount;
    @BindView(R.id.progress_bar_payment)
    ProgressBar progressBar;
    /**
     * Payment methods shown in the grid; setTotalReceive writes each row's entered amount back
     * into these items, and payment() turns each one into a PaymentMethsItem.
     */
    private ArrayList<PaymentItem> itemArrayList = new ArrayList<>();
    /**
     * Currencies with their rates, read by the change grid, the change dialog and getCur;
     * parseChange replaces it with a new list.
     */
    private ArrayList<CurrencyItem> currencyItemArrayList = new ArrayList<>();
    private ChangeAmountAdapter amountAdapter;
    private PaymentContract.PaymentPresenter presenter;
    /**
     * Sum received across all methods; only setTotalReceive sets it, and the pay button compares
     * it with totalPrice before opening the dialog.
     */
    private double totalReceive = 0;
    @BindView(R.id.total)
    TextView total;
    private Data data;
    /**
     * Amount due, the intent's TOTAL plus TIP, e.g. 10.50 + 1.00 = 11.50.
     */
    private double totalPrice;
    @BindView(R.id.btnPrint)
    ImageView printReport;
    @BindView(R.id.image_print)
    ImageView image;
    /**
     * Order being paid; onCreate replaces it with the serialized MASTER extra, whose fields feed
     * both the on-screen totals and the invoice.
     */
    private CheckoutOrderMaster checkoutOrderMaster = new CheckoutOrderMaster();
    private List<InvoiceDetailItem> invoiceDetailItemList = new ArrayList<>();
    private List<PaymentMethsItem> paymentMethsItemList = new ArrayList<>();
    private ArrayList<ReportBillItem> reportBillItems = new ArrayList<>();
    private String color;
    private Decimal decimal;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    private UserManager userManager;
    private double tip;
    /**
     * Decimal places for the selected currency; it keeps its previous value (0 at start) when no
     * entry in the decimal list matches.
     */
    private int amtDecimal = 0;
    private ConfigManager configManager;
    /**
     * Rate of the customer's or configured currency, taken from the first matching entry in
     * onChangeAmountSuccess and sent as the invoice rate.
     */
    private double ownCurRate;
    DataCheckoutManager checkoutManager;
    /**
     * Overwritten in setTotalReceive with each row's total in turn, so it ends holding the last
     * row's.
     */
    private PaymentItem paymentItem = new PaymentItem();
    /**
     * Last rate found by getCur, which is also what getCur returns when no currency matches.
     */
    private double cur;
    private String currency = "";
    @BindView(R.id.blc_service_charge)
    LinearLayout blcServiceCharge;
    @BindView(R.id.tv_svc)
    TextView tvSvc;
    /**
     * Last receipt response; eventPrint and both confirm-dialog callbacks read it, so it must be
     * set before any of them runs.
     */
    private ReceiptResponse response;
    /**
     * Set by getBillKitchen before printInvoiceToKitchen reads it.
     */
    private KitchenResponse kitchenResponse;
    /**
     * Last receipt bitmap sent to the printer, kept so positive() can print the same image again.
     */
    private Bitmap bitmap;
    @BindView(R.id.btn_kitchen)
    ImageView btnKitchen;

    @BindView(R.id.msg_error)
    TextView tvError;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);

        // The theme colour comes from the CONFIG preferences; a code not listed below leaves the
        // status bar at its default colour.
        configManager = ConfigManager.getInstance(getSharedPreferences("CONFIG", MODE_PRIVATE));
        color = configManager.getColorCode();


        // darker status bar shade for each theme colour
        switch (color) {
            case "#E70A09":
                getWindow().setStatusBarColor(Color.parseColor("#8B0000"));
                break;
            case "#5A91CC":
                getWindow().setStatusBarColor(Color.parseColor("#3d628a"));
                break;
            case "#00BA32":
                getWindow().setStatusBarColor(Color.parseColor("#014d15"));
                break;
            case "#F59000":
                getWindow().setStatusBarColor(Color.parseColor("#b56b02"));
                break;
            case "#3C4752":
                getWindow().setStatusBarColor(Color.parseColor("#252c33"));
                break;
            case "#814015":
                getWindow().setStatusBarColor(Color.parseColor("#5c2502"));
                break;
        }
        Log.e("oooooooooooooooClie", configManager.getClientId());
        // The caller must pass a type extra; for "retail" the bill-report and kitchen print
        // buttons are hidden.
        if (getIntent().getStringExtra("type").equals("retail")) {
            printReport.setVisibility(View.GONE);
            btnKitchen.setVisibility(View.GONE);
        }
        presenter = new PaymentPresenterImp(this);

        // Starts the loading chain; onSuccess then calls getNetAmount, so currencies are requested
        // only after payment methods arrive.
        presenter.getPaymentMethod();
        adapter = new PaymentAdapter(itemArrayList, this);
        GridLayoutManager glm = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(glm);
        recyclerView.setAdapter(adapter);

        amountAdapter = new ChangeAmountAdapter(currencyItemArrayList, this);
        GridLayoutManager glms = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recycler_view_change_amount.setLayoutManager(glms);
        recycler_view_change_amount.setAdapter(amountAdapter);

        // Lets the change grid scroll with the outer NestedScrollView rather than on its own.
        recycler_view_change_amount.setNestedScrollingEnabled(false);

        back.setOnClickListener(v -> finish());

        decimal = Constant.getDecimal(this);
        checkoutManager = DataCheckoutManager.getInstance(getSharedPreferences("DATACHECKOUT", MODE_PRIVATE));
        userManager = UserManager.getInstance(getSharedPreferences("USER", MODE_PRIVATE));

        shape.setCornerRadius(15);
        shape.setColor(Color.parseColor(color));
        pay.setBackground(shape);
        txt_total.setBackgroundColor(Color.parseColor(color));
        price.setBackgroundColor(Color.parseColor(color));
        // The tip is added here, so the displayed total and the pay check include it; the invoice
        // also carries it separately through setTip.
        totalPrice = getIntent().getDoubleExtra("TOTAL", 0) + getIntent().getDoubleExtra("TIP", 0);
        currency = getIntent().getStringExtra("cur");
        // The MASTER extra must be a serialized CheckoutOrderMaster; every label below and every
        // invoice field is read from it.
        checkoutOrderMaster = (CheckoutOrderMaster) getIntent().getExtras().getSerializable("MASTER");
        tip = getIntent().getDoubleExtra("TIP", 0.0);
        // These five labels use the app's default currency and decimal places, not those of the
        // cur extra chosen below.
        tvTotal.setText(Constant.getCurrency(this) + " " + Constant.setDecimal(checkoutOrderMaster.getSub(), Constant.getDecimal(this).decAmt));
        tvDiscount.setText(Constant.getCurrency(this) + " " + Constant.setDecimal(checkoutOrderMaster.getDisDol(), Constant.getDecimal(this).decAmt));
        tvTax.setText(Constant.getCurrency(this) + " " + Constant.setDecimal(checkoutOrderMaster.getTaxDol(), Constant.getDecimal(this).decAmt));
        grandTotal.setText(Constant.getCurrency(this) + " " + Constant.setDecimal(checkoutOrderMaster.getNet(), Constant.getDecimal(this).decAmt));
        tvSvc.setText(Constant.getCurrency(this) + " " + Constant.setDecimal(checkoutOrderMaster.getSvcDol(), Constant.getDecimal(this).decAmt));
        data = checkoutManager.getDecimal();

        // Picks the decimal places for the cur extra; if the id appears more than once, the last
        // entry wins.
        for (int a = 0; a < data.getDecimal().size(); a++) {
            if (data.getDecimal().get(a).getCurId().equals(currency)) {
                amtDecimal = data.getDecimal().get(a).getDecAmt();
            }
        }

        total.setText(getResources().getText(R.string.total) + ": " + Constant.getCurrency(this) + " " + Constant.setDecimal(totalPrice, decimal.getDecAmt()));
        // Pay opens the confirm dialog only when the received sum covers the amount due, e.g.
        // 12.00 against 11.50; otherwise the error text shows for 2000 ms and hides again.
        pay.setOnClickListener(v -> {
            if (totalReceive >= totalPrice) {
                showDialog();
            } else if (totalReceive < totalPrice) {
                tvError.setVisibility(View.VISIBLE);
                new Handler().postDelayed(() -> {
                    tvError.setVisibility(View.GONE);
                }, 2000);
            }
        });

        printReport.setOnClickListener(v -> {
            // Bill reports print only on the built-in printer; any other printer setting just
            // shows a toast.
            if (configManager.getPrinter().equals("innerPrinter")) {
                presenter.getBillReport(checkoutOrderMaster.getBillId(), checkoutOrderMaster.getOtlId());

            } else {
                Toast.makeText(this, "No Inner Printer", Toast.LENGTH_SHORT).show();
            }
        });
        // Placeholder shown until the first setTotalReceive call.
        price.setText("0.00");

    }

    /**
     * Shows the change breakdown for the current currency list; its Done button is the only place
     * that calls payment().
     */
    private void showDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.cu_pay_dialog);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(15);
        shape.setColor(Color.parseColor(color));
        Button btnDone = dialog.findViewById(R.id.btn_complete);
        btnDone.setBackground(shape);
        ImageView imageCancel = dialog.findViewById(R.id.close_pay);
        ListView listView = dialog.findViewById(R.id.list_view_change);
        // Built from currencyItemArrayList at the moment the dialog opens, so it reflects the
        // latest parseChange.
        DialogChangeAdapter changeAdapter = new DialogChangeAdapter(currencyItemArrayList, this);
        listView.setAdapter(changeAdapter);
        // The dialog closes right after the request starts, before the result reaches
        // addInvoiceSuccess or addInvoiceFail.
        btnDone.setOnClickListener(v -> {
            payment();
            dialog.dismiss();
        });

        imageCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
        // The copied attributes, with full width, are applied after show(), so the dialog spans
        // the screen width.
        dialog.getWindow().setAttributes(layoutParams);
    }

    private void payment() {
        // Both lists are reused across attempts; clearing them stops a second Done from sending
        // the previous lines again.
        paymentMethsItemList.clear();
        invoiceDetailItemList.clear();

        AddInvoice addInvoice = new AddInvoice();
        Invoice invoice = new Invoice();
        invoice.setBillId(checkoutOrderMaster.getBillId());
        // Change comes from the change adapter, while paid is the total received across all
        // methods.
        invoice.setChange(amountAdapter.getAmountChange());
        // Falls back to the app's default currency when the order has none.
        invoice.setCur(checkoutOrderMaster.getCurrency() == null ? Constant.getCurrency(this) : checkoutOrderMaster.getCurrency());
        invoice.setCusCount(userManager.getNumCustomer());
        invoice.setCusId(checkoutOrderMaster.getCusId());
        invoice.setDisDol(checkoutOrderMaster.getDisDol());
        invoice.setDisPer(checkoutOrderMaster.getDisPer());
        invoice.setEmpId(userManager.getEmpId());
        invoice.setNet(checkoutOrderMaster.getNet());
        invoice.setOtlid(checkoutOrderMaster.getOtlId());
        invoice.setPaid(totalReceive);
        invoice.setPriceCode(checkoutOrderMaster.getPriCode());
        invoice.setSub(checkoutOrderMaster.getSub());
        invoice.setSvcDol(checkoutOrderMaster.getSvcDol());
        invoice.setSvcPer(checkoutOrderMaster.getSvcPer());
        invoice.setTaxPer(checkoutOrderMaster.getTaxPer());
        invoice.setTaxPer1(checkoutOrderMaster.getTaxPer1());
        invoice.setTaxDol(checkoutOrderMaster.getTaxDol());
        invoice.setTaxDol1(checkoutOrderMaster.getTaxDol1());
        invoice.setType(checkoutOrderMaster.getType());
        invoice.setTip(tip);
        invoice.setLocId(configManager.getLocationId());
        invoice.setDatefrom(checkoutOrderMaster.getDateTime());
        invoice.setShiftId(userManager.getShift());
        // Rate recorded by onChangeAmountSuccess; it is 0 if currencies have not loaded yet.
        invoice.setRate(ownCurRate);

        // One detail line per order line, copying its amounts; the free-of-charge, VAT and
        // withholding fields are always sent as 0.
        for (int a = 0; a < checkoutOrderMaster.getOrderDetails().size(); a++) {
            InvoiceDetailItem invoiceDetailItem = new InvoiceDetailItem();
            invoiceDetailItem.setDesc(checkoutOrderMaster.getOrderDetails().get(a).getDesc());
            invoiceDetailItem.setDisDol(checkoutOrderMaster.getOrderDetails().get(a).getDisDol());
            invoiceDetailItem.setDisPer(checkoutOrderMaster.getOrderDetails().get(a).getDisPer());
            invoiceDetailItem.setFoc(0);
            invoiceDetailItem.setItemId(checkoutOrderMaster.getOrderDetails().get(a).getItemId());
            invoiceDetailItem.setLine(checkoutOrderMaster.getOrderDetails().get(a).getLine());
            invoiceDetailItem.setNet(checkoutOrderMaster.getOrderDetails().get(a).getNet());
            invoiceDetailItem.setPrice(checkoutOrderMaster.getOrderDetails().get(a).getPrice());
            invoiceDetailItem.setQty(checkoutOrderMaster.getOrderDetails().get(a).getQty());
            invoiceDetailItem.setSub(checkoutOrderMaster.getOrderDetails().get(a).getSub());
            invoiceDetailItem.setSvcDol(checkoutOrderMaster.getOrderDetails().get(a).getSvcDol());
            invoiceDetailItem.setSvcPer(checkoutOrderMaster.getOrderDetails().get(a).getSvcPer());
            invoiceDetailItem.setTaxDol(checkoutOrderMaster.getOrderDetails().get(a).getTaxDol());
            invoiceDetailItem.setTaxDol1(checkoutOrderMaster.getOrderDetails().get(a).getTaxDol1());
            invoiceDetailItem.setTaxPer(checkoutOrderMaster.getOrderDetails().get(a).getTaxPer());
            invoiceDetailItem.setTaxPer1(checkoutOrderMaster.getOrderDetails().get(a).getTaxPer1());
            invoiceDetailItem.setUomId(checkoutOrderMaster.getOrderDetails().get(a).getUomId());
            invoiceDetailItem.setLocId(configManager.getLocationId());
            invoiceDetailItem.setVat(0);
            invoiceDetailItem.setWht(0.0);
            invoiceDetailItemList.add(invoiceDetailItem);
        }
        invoice.setInvoiceDetail(invoiceDetailItemList);

        // Every payment method row is sent, including rows whose amount is 0. The amounts are the
        // totals that setTotalReceive copied into the items.
        for (int a = 0; a < itemArrayList.size(); a++) {
            PaymentMethsItem paymentMethsItem = new PaymentMethsItem();
            paymentMethsItem.setCur(itemArrayList.get(a).getPayCur());
            paymentMethsItem.setSalId(userManager.getEmpId());
            paymentMethsItem.setTotal(0.0);
            paymentMethsItem.setSetId(itemArrayList.get(a).getPayId());
            paymentMethsItem.setAmt(itemArrayList.get(a).getTotal());
            paymentMethsItemList.add(paymentMethsItem);
        }
        addInvoice.setInvoice(invoice);
        addInvoice.setPaymentMeths(paymentMethsItemList);
        // An empty shift id blocks the request and only shows a toast; nothing is sent until a
        // shift is open.
        if(!userManager.getShift().equals("")){
            presenter.addInvoice(addInvoice);
        }else{
            Toast.makeText(baseApp, "Please open shift before tender!", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public <E> void onSuccess(E response) {
        // Response to getPaymentMethod; an empty method list leaves the grid unchanged, but the
        // currency request still goes out.
        PaymentResponse paymentResponse = (PaymentResponse) response;
        if (paymentResponse.getData().getPayment().size() != 0) {
            itemArrayList.addAll(paymentResponse.getData().getPayment());
            adapter.notifyDataSetChanged();
        }
        presenter.getNetAmount();
    }

    @Override
    public void onError(String msg) {
        // Posted to the main thread, so the toast works whichever thread reports the error.
        runOnUiThread(() -> {
            Toast.makeText(this, R.string.operation_faied, Toast.LENGTH_SHORT).show();
        });

    }

    @Override
    public void onShowLoading() {
        CustomDialog.showLoading(this);
    }

    @Override
    public void onHideLoading() {
        CustomDialog.hideLoading();
    }

    @Override
    public <E> void onChangeAmountSuccess(E response) {


        CurrencyResponse currencyResponse = (CurrencyResponse) response;
        String currId;
        // A new customer id of "empty" means no customer currency is set, so the configured
        // currency is used; negative() resets the id to this value after a retail sale.
        if (userManager.getNewCusId().equals("empty")) {
            currId = configManager.getCurrency();
        } else {
            currId = userManager.getNewCurrency();
        }

        // Takes the first matching rate and stops; if none matches, ownCurRate keeps its earlier
        // value.
        for (int a = 0; a < currencyResponse.getData().getCurrencyItems().size(); a++) {
            if (currId.equals(currencyResponse.getData().getCurrencyItems().get(a).getCurId())) {
                ownCurRate = currencyResponse.getData().getCurrencyItems().get(a).getCurRate();
                break;
            }
        }
        // Currencies are appended to whatever the list already holds.
        if (currencyResponse.getData().getCurrencyItems().size() != 0) {
            currencyItemArrayList.addAll(currencyResponse.getData().getCurrencyItems());
            amountAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public <E> void addInvoiceSuccess(E response) {
        Log.e("oooooooooooooPrint", "Response succes");
        // With the built-in printer the receipt is printed, using a separate layout for one client
        // id, and leaving the screen then waits for the confirm dialog.
        if (configManager.getPrinter().equals("innerPrinter")) {


            if (configManager.getClientId().equals(COMPANYID.YZ)) {
                INVOICE.getInvoiceYZ(response, this);
            } else {
                getInvoiceLayout(response);
            }
        } else {


            // With any other printer nothing is printed, and the screen moves on at once.
            this.response = (ReceiptResponse) response;
            onHideLoading();
            // A non-zero bill count on the first receipt means bills remain, so the next bill is
            // fetched and getBill closes this screen; otherwise the user goes to the main or
            // retail screen according to the type extra.
            if (this.response.getReceipt().getMainReceipts().get(0).getBillCounts() != 0) {
                presenter.getBill(getIntent().getStringExtra("otlID"));
            } else if (!getIntent().getStringExtra("type").equals("retail")) {
                startActivity(new Intent(PaymentActivity.this, MainActivity.class));
            } else {
                startActivity(new Intent(PaymentActivity.this, RetailActivity.class));
            }
        }

    }

    /**
     * Fills the off-screen receipt layout from the response and prints it once the logo, if there
     * is one, has finished loading.
     */
    public <E> void getInvoiceLayout(E response) {
        Log.e("oooooooooooooPrint", "Start layout");
        ArrayList<ReceiptItem> items = new ArrayList<>();
        ArrayList<ReceiptGrandTotalItem> grandTotal = new ArrayList<>();
        ArrayList<ReceiptChangeItem> changes = new ArrayList<>();
        ArrayList<ReceiveInItem> cashes = new ArrayList<>();


        this.response = (ReceiptResponse) response;
        if (this.response.getReceipt().getItems().size() != 0) {
            items.addAll(this.response.getReceipt().getItems());
        }

        if (this.response.getReceipt().getChange().size() != 0) {
            changes.addAll(this.response.getReceipt().getChange());
        }
        if (this.response.getReceipt().getGrandTotal().size() != 0) {
            grandTotal.addAll(this.response.getReceipt().getGrandTotal());
        }
        // Only received-in lines with a non-zero amount are printed, so a method with 0.00
        // received is left off the receipt.
        if (this.response.getReceipt().getReceiveIn().size() != 0) {
            for (int a = 0; a < this.response.getReceipt().getReceiveIn().size(); a++) {
                if (this.response.getReceipt().getReceiveIn().get(a).getAmount() != 0) {
                    cashes.add(this.response.getReceipt().getReceiveIn().get(a));
                }
            }
        }

        LayoutInflater inflater = getLayoutInflater();
        View view2 = inflater.inflate(R.layout.cu_payment_report, null);
        ConstraintLayout receiptView = view2.findViewById(R.id.receipt);
        ImageView logo = receiptView.findViewById(R.id.logo_image);
        TextView tvNameAddress = receiptView.findViewById(R.id.tv_address_name);
        TextView tvAddress = receiptView.findViewById(R.id.tvAddress);
        TextView txt_phone = receiptView.findViewById(R.id.txt_phone);
        TextView txt_cashier = receiptView.findViewById(R.id.txt_cashier);
        TextView txt_start_time = receiptView.findViewById(R.id.txt_start_time);
        TextView txt_end_time = receiptView.findViewById(R.id.txt_end_time);
        TextView txt_customer_name = receiptView.findViewById(R.id.txt_customer_name);
        TextView txt_table_num = receiptView.findViewById(R.id.txt_table_num);
        TextView txt_date = receiptView.findViewById(R.id.txt_date);
        MyListView lv_receipt_item = receiptView.findViewById(R.id.lv_receipt_item);
        TextView txt_subtotal = receiptView.findViewById(R.id.txt_subtotal);
        TextView txt_discount = receiptView.findViewById(R.id.txt_discount);
        TextView txt_specific_tax = receiptView.findViewById(R.id.txt_specific_tax);
        TextView txt_vat = receiptView.findViewById(R.id.txt_vat);
        TextView txt_service_charge = receiptView.findViewById(R.id.txt_service_charge);
        MyListView lv_grand_total = receiptView.findViewById(R.id.lv_grand_total);
        MyListView lv_cash = receiptView.findViewById(R.id.lv_cash);
        TextView txt_change = receiptView.findViewById(R.id.txt_total_receive);
        MyListView lv_change = receiptView.findViewById(R.id.lv_change);
        TextView thank = receiptView.findViewById(R.id.thank);
        TextView wifi = receiptView.findViewById(R.id.wifi);
        TextView tvfooter = receiptView.findViewById(R.id.footer);
        LinearLayout specificLayout = receiptView.findViewById(R.id.bl_specific_tax);
        LinearLayout vatLayout = receiptView.findViewById(R.id.bl_vat_tax);
        LinearLayout serviceChargeLayout = receiptView.findViewById(R.id.bl_service_charge);
        LinearLayout thankLine = receiptView.findViewById(R.id.thank_line);
        LinearLayout wifiLine = receiptView.findViewById(R.id.wifi_line);
        LinearLayout time = receiptView.findViewById(R.id.bl_start_time);
        LinearLayout endtime = receiptView.findViewById(R.id.bl_end_time);
        TextView boldReceiptId = receiptView.findViewById(R.id.txt_receipt);


        // Picks the decimal places again for the receipt's own currency, which may differ from the
        // cur extra; without a match the value from onCreate stays.
        for (int a = 0; a < data.getDecimal().size(); a++) {
            if (data.getDecimal().get(a).getCurId().equals(this.response.getReceipt().getMainReceipts().get(0).getCur())) {
                amtDecimal = data.getDecimal().get(a).getDecAmt();
            }
        }

        // Only the first title entry and the first main receipt entry are used.
        tvNameAddress.setText(this.response.getReceipt().getTittle().get(0).getAddrNameEng());
        tvAddress.setText(this.response.getReceipt().getTittle().get(0).getAddr());
        // Joins the two phone numbers and trims a separator left by an empty one: "012" and ""
        // become "012/", then "012"; "" and "098" become "/098", then "098"; two empty numbers
        // give an empty line.
        String tel = this.response.getReceipt().getTittle().get(0).getTel1() + "/" + this.response.getReceipt().getTittle().get(0).getTel2();
        if (tel.startsWith("/")) {
            tel = this.response.getReceipt().getTittle().get(0).getTel1() + "/" + this.response.getReceipt().getTittle().get(0).getTel2();
            tel = tel.substring(1);
        } else {
            tel = this.response.getReceipt().getTittle().get(0).getTel1() + "/" + this.response.getReceipt().getTittle().get(0).getTel2();
        }

        if (tel.endsWith("/")) {
            tel = tel.substring(0, tel.length() - 1);
        }
        txt_phone.setText(tel);

        Log.e("oooooooooPhone", txt_phone.getText().toString());
        boldReceiptId.setText(this.response.getReceipt().getMainReceipts().get(0).getReceiptId());
        txt_customer_name.setText(Constant.checkString(this.response.getReceipt().getMainReceipts().get(0).getCusName()));
        txt_date.setText(this.response.getReceipt().getMainReceipts().get(0).getDate());
        txt_cashier.setText(userManager.getUsername());
        txt_start_time.setText(Constant.checkString(this.response.getReceipt().getMainReceipts().get(0).getStartTime()));
        txt_end_time.setText(Constant.checkString(this.response.getReceipt().getMainReceipts().get(0).getEndTime()));
        txt_table_num.setText("Table No:" + Constant.checkString(this.response.getReceipt().getMainReceipts().get(0).getTableId()));
        txt_subtotal.setText(this.response.getReceipt().getMainReceipts().get(0).getSymbol() + Constant.setDecimal(this.response.getReceipt().getMainReceipts().get(0).getSubTotal(), amtDecimal));
        txt_discount.setText(this.response.getReceipt().getMainReceipts().get(0).getSymbol() + Constant.setDecimal(this.response.getReceipt().getMainReceipts().get(0).getTotalDisDol(), amtDecimal));
        txt_specific_tax.setText(this.response.getReceipt().getMainReceipts().get(0).getSymbol() + Constant.setDecimal(this.response.getReceipt().getMainReceipts().get(0).getSpecificTaxDol(), amtDecimal));
        txt_vat.setText(this.response.getReceipt().getMainReceipts().get(0).getSymbol() + Constant.setDecimal(this.response.getReceipt().getMainReceipts().get(0).getVatDol(), amtDecimal));
        txt_service_charge.setText(this.response.getReceipt().getMainReceipts().get(0).getSymbol() + Constant.setDecimal(this.response.getReceipt().getMainReceipts().get(0).getServiceChargeDol(), amtDecimal));
        // This label shows the paid amount; the change lines go to lv_change.
        txt_change.setText(this.response.getReceipt().getMainReceipts().get(0).getSymbol() + Constant.setDecimal(this.response.getReceipt().getMainReceipts().get(0).getPaid(), amtDecimal));
        thank.setText(this.response.getReceipt().getTittle().get(0).getInvFooter());
        wifi.setText("WIFI :" + this.response.getReceipt().getTittle().get(0).getWifi());

        // The tax, VAT and service-charge rows are hidden when their amount is exactly 0.
        if (this.response.getReceipt().getMainReceipts().get(0).getSpecificTaxDol() == 0) {
            specificLayout.setVisibility(View.GONE);
        }
        if (this.response.getReceipt().getMainReceipts().get(0).getVatDol() == 0) {
            vatLayout.setVisibility(View.GONE);
        }
        if (this.response.getReceipt().getMainReceipts().get(0).getServiceChargeDol() == 0) {
            serviceChargeLayout.setVisibility(View.GONE);
        }
        // The footer and wifi lines, with their separators, are hidden when their text is empty.
        if (this.response.getReceipt().getTittle().get(0).getInvFooter().equals("")) {
            thank.setVisibility(View.GONE);
            thankLine.setVisibility(View.GONE);
        }
        if (this.response.getReceipt().getTittle().get(0).getWifi().equals("")) {
            wifi.setVisibility(View.GONE);
            wifiLine.setVisibility(View.GONE);
        }



        // Retail receipts drop the table and time rows and show the end time beside the date
        // instead.
        if (configManager.getRetail() == 1) {
            txt_table_num.setVisibility(View.GONE);
            time.setVisibility(View.GONE);
            endtime.setVisibility(View.GONE);
            txt_date.setText(this.response.getReceipt().getMainReceipts().get(0).getDate() + " " + this.response.getReceipt().getMainReceipts().get(0).getEndTime());
        }

        Log.e("oooooooooooooPrint", "middle Start layout");

        LvItemAdapter itemAdapter = new LvItemAdapter(items, this);
        lv_receipt_item.setAdapter(itemAdapter);
        LvGrandTotalAdapter grandTotalAdapter = new LvGrandTotalAdapter(grandTotal, this);
        lv_grand_total.setAdapter(grandTotalAdapter);
        LvCashAdapter cashAdapter = new LvCashAdapter(cashes, this);
        lv_cash.setAdapter(cashAdapter);
        LvChangeAdapter changeAdapter = new LvChangeAdapter(changes, this);
        lv_change.setAdapter(changeAdapter);
        Log.e("oooooooooooooPrint", "last Start layout");

        // Without a logo URL the bitmap is taken at once. Otherwise it waits until Picasso has
        // loaded or failed, so the logo is either drawn or hidden in the image.
        if (this.response.getReceipt().getTittle().get(0).getInvLogo().equals("")) {
            Log.e("oooooooooooooPrint", "no image");
            Bitmap bitmap = INVOICE.generateBitmap(receiptView);
            eventPrint(bitmap, this.response);
        } else {
            Log.e("oooooooooooooPrint", "image loading " + this.response.getReceipt().getTittle().get(0).getInvLogo());
            Picasso.get().load(this.response.getReceipt().getTittle().get(0).getInvLogo()).resize(300, 300).into(logo, new Callback() {
                @Override
                public void onSuccess() {
                    Log.e("oooooooooooooPrint", "image success");
                    Bitmap bit = INVOICE.generateBitmap(receiptView);
                    eventPrint(bit, PaymentActivity.this.response);
                }

                @Override
                public void onError(Exception e) {
                    // A failed logo is hidden so its empty space is not printed.
                    logo.setVisibility(View.GONE);
                    Log.e("oooooooooooooPrint", "image faild");
                    Bitmap bit = INVOICE.generateBitmap(receiptView);
                    eventPrint(bit, PaymentActivity.this.response);
                }
            });
        }
    }

    @Override
    public <E> void eventPrint(Bitmap bit, E response) {
        this.bitmap = bit;
        this.response = (ReceiptResponse) response;
        // Does nothing when the printer setting is not the built-in printer.
        if (configManager.getPrinter().equals("innerPrinter")) {

            if (baseApp.isAidl()) {
                Log.e("oooooooooooooPrint", "event print");
                // Sets centre alignment before the bitmap is sent.
                sendData(BytesUtil.alignCenter());
                AidlUtil.getInstance().printBitmap(bit, 0);
                // The confirm dialog appears 2000 ms after the print is sent, and the loading
                // indicator is hidden at the same moment.
                new Handler().postDelayed(() -> {
                    onHideLoading();
                    Constant.confirmDialog(this, null, getResources().getString(R.string.confirm), getString(R.string.print_again_finish), getString(R.string.print_again), getString(R.string.finish));
                }, 2000);

            } else {
                // Without the AIDL printer service the user still gets the confirm dialog, so they
                // can retry or finish.
                Toast.makeText(baseApp, "Error Printer....", Toast.LENGTH_SHORT).show();
                onHideLoading();
                Constant.confirmDialog(this, null, getResources().getString(R.string.confirm), getString(R.string.print_again_finish), getString(R.string.print_again), getString(R.string.finish));
            }

        }
    }

    /**
     * The result of this request arrives in getBillKitchen, which starts the printing.
     */
    public void printToKitchen() {
        presenter.getBillKitchen(checkoutOrderMaster.getOtlId());
    }

    /**
     * Prints one slip for each entry in the kitchen response, each with its own item list;
     * kitchenResponse must already be set.
     */
    public void printInvoiceToKitchen() {
        for (int a = 0; a < kitchenResponse.getData().size(); a++) {
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.cu_kitchen_invoice_layout, null);
            ConstraintLayout layout = view.findViewById(R.id.receipt);
            TextView tvDate = layout.findViewById(R.id.tv_date);
            TextView tvOutletGroup = layout.findViewById(R.id.tv_outlet_group);
            TextView tvOutlet = layout.findViewById(R.id.tv_outlet);
            TextView tvCashier = layout.findViewById(R.id.tv_cashier);

            MyListView listView = layout.findViewById(R.id.item_list);
            // "HH" is a 24-hour clock, so 14:05:00 prints as 14:05:00.
            CharSequence date = DateFormat.format("dd/MM/yyyy HH:mm:ss", new Date().getTime());
            tvDate.setText(date);
            // The outlet-group label shows the order's outlet id, and the outlet label shows the
            // stored table.
            tvOutletGroup.setText(checkoutOrderMaster.getOtlId());
            tvOutlet.setText(userManager.getTable());
            tvCashier.setText(userManager.getUsername());


            KitchenItemAdapter adapter = new KitchenItemAdapter(this, kitchenResponse.getData().get(a).getItem());
            listView.setAdapter(adapter);


            // Each slip is rendered and printed as soon as it is filled, one after another.
            printInvoice(layout);

        }
    }

    @Override
    public void addInvoiceFail(String msg) {
        Toast.makeText(baseApp, getString(R.string.operation_faied), Toast.LENGTH_SHORT).show();
    }

    @Override
    public <E> void getReportBillSuccess(E response) {
        ReportBillResponse reportBillResponse = (ReportBillResponse) response;
        // Cleared first, so a repeated report does not append to the previous items.
        reportBillItems.clear();
        reportBillItems.addAll(reportBillResponse.getReport().getItems());
        ArrayList billGrandTotalItems = new ArrayList<>(reportBillResponse.getReport().getGrandTotal());
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.cu_report_bill, null);
        ConstraintLayout layout = view.findViewById(R.id.bill_report);
        MyListView lv_report = layout.findViewById(R.id.lv_report_item);
        MyListView lv_grand_total = layout.findViewById(R.id.lv_grand_total);
        TextView wifi = layout.findViewById(R.id.wifi);
        TextView tel = layout.findViewById(R.id.txt_phone);
        TextView nameAddress = layout.findViewById(R.id.tv_address_name);
        TextView address = layout.findViewById(R.id.tvAddress);
        TextView thank = layout.findViewById(R.id.thank);
        TextView txt_customer_name = layout.findViewById(R.id.txt_customer_name);
        TextView txt_table_num = layout.findViewById(R.id.txt_table_num);
        TextView txt_date = layout.findViewById(R.id.txt_date);
        TextView txt_start_time = layout.findViewById(R.id.txt_start_time);
        TextView txt_end_time = layout.findViewById(R.id.txt_end_time);
        TextView txt_bill = layout.findViewById(R.id.txt_bill);
        TextView txt_subtotal = layout.findViewById(R.id.txt_subtotal);
        TextView txt_specific_tax = layout.findViewById(R.id.txt_specific_tax);
        TextView txt_vat = layout.findViewById(R.id.txt_vat);
        TextView txt_service_charge = layout.findViewById(R.id.txt_service_charge);
        TextView txt_discount = layout.findViewById(R.id.txt_discount);
        TextView tvfooter = layout.findViewById(R.id.footer);
        ImageView logo = layout.findViewById(R.id.logo_image);
        LinearLayout specificTaxLayout = layout.findViewById(R.id.bl_specific_tax);
        LinearLayout vatLayout = layout.findViewById(R.id.bl_vat_tax);
        LinearLayout serviceChargeLayout = layout.findViewById(R.id.bl_service_charge);
        LinearLayout thankLine = layout.findViewById(R.id.thank_line);
        LinearLayout wifiLine = layout.findViewById(R.id.wifi_line);


        ReportOrderAdapter itemAdapter = new ReportOrderAdapter(reportBillItems, this);
        lv_report.setAdapter(itemAdapter);

        ReportGrandTotalAdapter grandTotalAdapter = new ReportGrandTotalAdapter(billGrandTotalItems, this);
        lv_grand_total.setAdapter(grandTotalAdapter);



        data = checkoutManager.getDecimal();

        if (reportBillResponse.getReport().getTittle().get(0).getAddr().equals("")) {
            address.setVisibility(View.GONE);
        }
        nameAddress.setText(reportBillResponse.getReport().getTittle().get(0).getAddrNameEng());



        txt_date.setText("" + reportBillResponse.getReport().getMainReport().get(0).getDate());
        txt_start_time.setText(reportBillResponse.getReport().getMainReport().get(0).getStartTime());
        txt_end_time.setText(reportBillResponse.getReport().getMainReport().get(0).getEndTime());

        address.setText(reportBillResponse.getReport().getTittle().get(0).getAddr());

        thank.setText(reportBillResponse.getReport().getTittle().get(0).getInvFooter());
        wifi.setText("WIFI:" + reportBillResponse.getReport().getTittle().get(0).getWifi());
        tvfooter.setText(Constant.checkString(reportBillResponse.getReport().getTittle().get(0).getInvFooter()));
        // Uses the same phone trimming as the receipt, e.g. "012" and "" print as "012".
        String phone = reportBillResponse.getReport().getTittle().get(0).getTel1() + "/" + reportBillResponse.getReport().getTittle().get(0).getTel2();
        if (phone.startsWith("/")) {
            phone = reportBillResponse.getReport().getTittle().get(0).getTel1() + "/" + reportBillResponse.getReport().getTittle().get(0).getTel2();
            phone = phone.substring(1);
        } else {
            phone = reportBillResponse.getReport().getTittle().get(0).getTel1() + "/" + reportBillResponse.getReport().getTittle().get(0).getTel2();
        }

        if (phone.endsWith("/")) {
            phone = phone.substring(0, phone.length() - 1);
        }
        tel.setText(phone);

        Log.e("oooooooooPhone", tel.getText().toString());

        txt_customer_name.setText(reportBillResponse.getReport().getMainReport().get(0).getCusName());
        txt_table_num.setText("Table No:" + reportBillResponse.getReport().getMainReport().get(0).getOtlName());
        txt_bill.setText("" + reportBillResponse.getReport().getTittle().get(0).getBillId());
        // Report amounts use the app's default decimal places, unlike the receipt, which uses
        // those of the receipt currency.
        txt_subtotal.setText(reportBillResponse.getReport().getMainReport().get(0).getSymbol() + Constant.setDecimal(reportBillResponse.getReport().getMainReport().get(0).getSubTotal(), decimal.getDecAmt()));
        txt_specific_tax.setText(reportBillResponse.getReport().getMainReport().get(0).getSymbol() + Constant.setDecimal(reportBillResponse.getReport().getMainReport().get(0).getSpecificTaxDol(), decimal.getDecAmt()));
        txt_vat.setText(reportBillResponse.getReport().getMainReport().get(0).getSymbol() + Constant.setDecimal(reportBillResponse.getReport().getMainReport().get(0).getVatDol(), decimal.getDecAmt()));
        txt_service_charge.setText(reportBillResponse.getReport().getMainReport().get(0).getSymbol() + Constant.setDecimal(reportBillResponse.getReport().getMainReport().get(0).getServiceChargeDol(), decimal.getDecAmt()));
        txt_discount.setText(reportBillResponse.getReport().getMainReport().get(0).getSymbol() + Constant.setDecimal(reportBillResponse.getReport().getMainReport().get(0).getTotalDisDol(), decimal.getDecAmt()));


        if (reportBillResponse.getReport().getMainReport().get(0).getSpecificTaxDol() == 0) {
            specificTaxLayout.setVisibility(View.GONE);
        }
        if (reportBillResponse.getReport().getMainReport().get(0).getVatDol() == 0) {
            vatLayout.setVisibility(View.GONE);
        }
        if (reportBillResponse.getReport().getMainReport().get(0).getServiceChargeDol() == 0) {
            serviceChargeLayout.setVisibility(View.GONE);
        }
        if (reportBillResponse.getReport().getTittle().get(0).getInvFooter().equals("")) {
            thank.setVisibility(View.GONE);
            thankLine.setVisibility(View.GONE);
        }
        if (reportBillResponse.getReport().getTittle().get(0).getWifi().equals("")) {
            wifi.setVisibility(View.GONE);
            wifiLine.setVisibility(View.GONE);
        }

        // As with the receipt, printing waits for the logo; with no URL or a failed load the logo
        // is hidden first.
        if (reportBillResponse.getReport().getTittle().get(0).getInvLogo().equals("")) {
            logo.setVisibility(View.GONE);
            printInvoice(layout);

        } else {
            Picasso.get().load(reportBillResponse.getReport().getTittle().get(0).getInvLogo()).resize(300, 300).into(logo, new Callback() {
                @Override
                public void onSuccess() {
                    printInvoice(layout);
                }

                @Override
                public void onError(Exception e) {
                    logo.setVisibility(View.GONE);
                    printInvoice(layout);
                }
            });
        }


    }

    /**
     * Renders a view that was never attached to a window, as the receipts do, through
     * INVOICE.generateBitmap.
     */
    public void printInvoice(View view) {
        Bitmap bitmap = INVOICE.generateBitmap(view);
        // Prints through the AIDL service when it is bound and otherwise only shows a toast; the
        // loading indicator is hidden in both cases.
        if (baseApp.isAidl()) {
            sendData(BytesUtil.alignCenter());
            AidlUtil.getInstance().printBitmap(bitmap, 0);
        } else {
            Toast.makeText(baseApp, "Error Printer....", Toast.LENGTH_SHORT).show();
        }

        onHideLoading();

    }

    @Override
    public void getReportBillFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public <E> void getBillKitchen(E response) {
        kitchenResponse = (KitchenResponse) response;
        // A null data list does nothing, and an empty one means every item has already been sent
        // to the kitchen.
        if (kitchenResponse.getData() != null) {
            if (kitchenResponse.getData().size() != 0) {
                printInvoiceToKitchen();
            } else {
                runOnUiThread(() -> {
                    Toast.makeText(this, R.string.item_already_print, Toast.LENGTH_SHORT).show();
                });
            }

        }


    }

    @Override
    public <E> void getBill(E response) {
        BillResponse bill = (BillResponse) response;
        // Saves the first returned bill and closes this screen; an empty list leaves the screen
        // open.
        if (bill.getData().size() != 0) {
            userManager.saveBill(bill.getData().get(0));
            finish();
        }

    }

    /**
     * Receives the sum of all entered amounts. It updates the received label, marks the sum as
     * valid or invalid against totalPrice, and copies each row's amount into its payment item.
     */
    public void setTotalReceive(Double total) {


        // The received-total labels stay hidden until payment methods are loaded.
        if (itemArrayList.size() == 0) {
            txt_total.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
        } else {
            txt_total.setVisibility(View.VISIBLE);
            price.setVisibility(View.VISIBLE);
        }


        this.totalReceive = total;
        price.setText(currency + " " + Constant.setDecimal(total, decimal.getDecAmt()));

        // Equal counts as enough, e.g. 11.50 received on 11.50 due shows the total-received label;
        // both branches refresh the change grid so it redraws with the new total.
        if (total >= totalPrice) {
            amountAdapter.notifyDataSetChanged();
            txt_total.setText(getResources().getText(R.string.total_receive));
        } else {
            amountAdapter.notifyDataSetChanged();
            txt_total.setText(getResources().getText(R.string.invalid_amount));
        }
        // Skipped when the total is 0, so the rows then keep the amounts they last had.
        if (totalReceive != 0 && itemArrayList.size() != 0) {
            for (int a = 0; a < itemArrayList.size(); a++) {
                paymentItem.setTotal(adapter.getItemTotal(a));
                itemArrayList.get(a).setTotal(adapter.getItemTotal(a));
            }
        }


    }

    public double getTotal() {
        return totalPrice;
    }

    /**
     * Returns the rate of the last currency with this id; if none matches, it returns the rate
     * from the previous call, or 0 before any call has matched.
     */
    public double getCur(String curId) {
        for (int a = 0; a < currencyItemArrayList.size(); a++) {
            if (currencyItemArrayList.get(a).getCurId().equals(curId)) {
                cur = currencyItemArrayList.get(a).getCurRate();
            }
        }
        return cur;
    }

    public double getOwnCurRate() {
        return ownCurRate;
    }

    public double getTotalReceive() {
        return totalReceive;
    }


    /**
     * Sends raw printer bytes to the AIDL service when it is bound, and over Bluetooth otherwise.
     */
    public void sendData(byte[] data) {
        if (baseApp.isAidl()) {
            AidlUtil.getInstance().sendRawData(data);
        } else {
            BluetoothUtil.sendData(data);
        }

    }

    @Override
    public void parseChange(List<CurrencyItem> currencyItems) {
        // A fresh list replaces the old one, so later reads through getCur and showDialog see only
        // these currencies.
        currencyItemArrayList = new ArrayList<>();
        currencyItemArrayList.addAll(currencyItems);
    }

    public String getCustomerCurrency() {
        // Can be null; payment() then uses the app's default currency.
        return checkoutOrderMaster.getCurrency();
    }

    @Override
    public void onChangeAmountFail(String msg) {

    }

    /**
     * "Print again" reprints the stored bitmap, and eventPrint shows the dialog once more, so the
     * user can repeat until choosing finish.
     */
    @Override
    public void positive() {
        eventPrint(bitmap, response);
    }

    @Override
    public void negative() {

        // "Finish" takes the same route as addInvoiceSuccess without a printer, except that going
        // to the retail screen also resets the new customer id, so the next payment uses the
        // configured currency.
        if (this.response.getReceipt().getMainReceipts().get(0).getBillCounts() != 0) {
            presenter.getBill(getIntent().getStringExtra("otlID"));
        } else if (!getIntent().getStringExtra("type").equals("retail")) {
            startActivity(new Intent(PaymentActivity.this, MainActivity.class));
        } else {
            Intent intent = new Intent(PaymentActivity.this, RetailActivity.class);
            userManager.saveNewCusId("empty");
            startActivity(intent);
        }
    }
}
