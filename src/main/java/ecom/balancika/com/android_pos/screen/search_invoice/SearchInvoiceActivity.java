/*
 * Searches invoices by typed text and reprints a chosen one as a receipt image. Pressing the
 * keyboard's search action sends the text to the presenter, which answers through getInvoice; that
 * method refills listData, the list shared with InvoiceAdapter. A reprint request through
 * getRePrintInvoice(invoiceId, otlId) also goes to the presenter, and its answer arrives in
 * getRePrintInvoice(E). That method hands the data to INVOICE.getInvoiceYZ for client
 * COMPANYID.YZ, or else to getInvoiceLayout. getInvoiceLayout fills an off-screen receipt layout,
 * turns it into a bitmap and passes it to eventPrint, which sends it to the inner printer.
 * onLoading and onHideLoading open and close the shared CustomDialog loading indicator.
 */
package ecom.balancika.com.android_pos.screen.search_invoice;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.callback.InvoiceCallback;
import ecom.balancika.com.android_pos.callback.ReprintCallback;
import ecom.balancika.com.android_pos.entity.Decimal;
import ecom.balancika.com.android_pos.print.AidlUtil;
import ecom.balancika.com.android_pos.print.BaseActivity;
import ecom.balancika.com.android_pos.print.BluetoothUtil;
import ecom.balancika.com.android_pos.print.BytesUtil;
import ecom.balancika.com.android_pos.screen.all_invoices.adapter.InvoiceAdapter;
import ecom.balancika.com.android_pos.screen.all_invoices.entity.Invoice;
import ecom.balancika.com.android_pos.screen.all_invoices.entity.InvoiceResponse;
import ecom.balancika.com.android_pos.screen.all_invoices.mvp.InvoiceContract;
import ecom.balancika.com.android_pos.screen.all_invoices.mvp.InvoicePresenterImp;
import ecom.balancika.com.android_pos.screen.payment.adapter.receipt.LvCashAdapter;
import ecom.balancika.com.android_pos.screen.payment.adapter.receipt.LvChangeAdapter;
import ecom.balancika.com.android_pos.screen.payment.adapter.receipt.LvGrandTotalAdapter;
import ecom.balancika.com.android_pos.screen.payment.adapter.receipt.LvItemAdapter;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.MainReceipt;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.Receipt;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptChangeItem;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptGrandTotalItem;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptItem;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptResponse;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiveInItem;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.TittleItem;
import ecom.balancika.com.android_pos.util.COMPANYID;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.CustomDialog;
import ecom.balancika.com.android_pos.util.INVOICE;
import ecom.balancika.com.android_pos.util.MyListView;

import java.util.ArrayList;
import java.util.List;

public class SearchInvoiceActivity extends BaseActivity implements InvoiceContract.InvoiceView, ReprintCallback, InvoiceCallback {

    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.rv_invoices)
    RecyclerView rvInvoice;
    @BindView(R.id.tv_no_item) TextView tvNoItem;
    @BindView(R.id.toolbar) Toolbar toolbar;
    private InvoiceContract.InvoicePresenter presenter;
    private InvoiceAdapter adapter;
    /**
     * The same list object is given to the adapter in onCreate, so results must be changed in
     * place with clear and addAll and then notified. Assigning a new list here would leave the
     * adapter showing the old one.
     */
    private List<Invoice> listData = new ArrayList<>();
    /**
     * Built from the "CONFIG" preferences; its client id, retail flag and printer setting choose
     * how a reprint is rendered and whether it prints.
     */
    private ConfigManager configManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_invoice);
        // Must follow setContentView so the bound IDs exist in the layout; the @BindView fields
        // are null until this runs.
        ButterKnife.bind(this);
        configManager=ConfigManager.getInstance(getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        // The presenter gets this activity as its view, so its results come back through
        // getInvoice, getRePrintInvoice(E), onLoading, onHideLoading and onError.
        presenter = new InvoicePresenterImp(this);
        adapter = new InvoiceAdapter(this,listData);
        rvInvoice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvInvoice.setAdapter(adapter);
        // Focuses the search box and forces the soft keyboard open so typing can start at once; a
        // forced keyboard stays up until it is hidden explicitly, as hideKeyboardFrom does after a
        // search.
        edSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        // Only the IME search action starts a query and returns true to consume the event; any
        // other action returns false so the EditText's default handling still runs.
        edSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                searchInvoice(edSearch.getText().toString());
                hideKeyboardFrom(this,edSearch);
                return true;
            }
            return false;
        });
    }

    @OnClick(R.id.btn_back)
    public void backScreen(){
        finish();
    }

    private void searchInvoice(String s) {
        // The typed text goes through as is, including an empty string, as the second argument;
        // the other arguments are fixed on every search.
        presenter.getAllInvoice("",s,1,20,"");
    }

    @Override
    public void getRePrintInvoice(String invoiceId, String otlId) {
        // Only forwards the ids; the receipt data comes back asynchronously through
        // getRePrintInvoice(E).
        presenter.getRePrintInvoice(invoiceId, otlId);
    }

    @Override
    public void onLoading() {
        CustomDialog.showLoading(SearchInvoiceActivity.this);

    }

    @Override
    public void onHideLoading() {
        CustomDialog.hideLoading();
    }

    @Override
    public <E> void getInvoice(E data) {
        // Unchecked cast: the presenter must deliver an InvoiceResponse here, or a
        // ClassCastException follows.
        InvoiceResponse response = (InvoiceResponse) data;
        // The old results are always cleared first. When getData() is null the list still ends up
        // empty, but tvNoItem keeps whatever visibility it had before.
        listData.clear();
        if (response.getData() != null){
            if (response.getData().size() != 0){
                listData.addAll(response.getData());
                // INVISIBLE hides the message but keeps its space in the layout.
                tvNoItem.setVisibility(View.INVISIBLE);
            }else {
                tvNoItem.setVisibility(View.VISIBLE);
            }
        }
        // Needed because listData was changed in place behind the adapter's back.
        adapter.notifyDataSetChanged();
    }

    @Override
    public <E> void getRePrintInvoice(E data) {
        // Routes the data to one of two renderers: the COMPANYID.YZ client uses
        // INVOICE.getInvoiceYZ, and every other client uses the layout built below.
        if (configManager.getClientId().equals(COMPANYID.YZ)){
            INVOICE.getInvoiceYZ(data, this);
        }else {
            getInvoiceLayout(data);
        }
    }

    public  <E> void getInvoiceLayout(E data) {
        // Unchecked cast to ReceiptResponse; a null receipt skips rendering and shows a toast
        // instead.
        ReceiptResponse responseReceipt = (ReceiptResponse) data;
        if (responseReceipt.getReceipt() != null) {

            ArrayList<ReceiptItem> receiptItems = new ArrayList<>();
            ArrayList<ReceiptGrandTotalItem> grandTotalItems = new ArrayList<>();
            ArrayList<ReceiptChangeItem> changeItems = new ArrayList<>();
            ArrayList<ReceiveInItem> cashItems = new ArrayList<>();

            // Each of these lists is copied into a local ArrayList for its adapter; size() is
            // called on each one, so the response must supply the lists even when they are empty.
            if (responseReceipt.getReceipt().getItems().size() != 0){
                receiptItems.addAll(responseReceipt.getReceipt().getItems());

            }
            if (responseReceipt.getReceipt().getChange().size() != 0){
                changeItems.addAll(responseReceipt.getReceipt().getChange());

            }
            if (responseReceipt.getReceipt().getGrandTotal().size() != 0)
                grandTotalItems.addAll(responseReceipt.getReceipt().getGrandTotal());

            if (responseReceipt.getReceipt().getReceiveIn().size() != 0) {
                // only payments with a non-zero amount are printed
                for (int i = 0; i < responseReceipt.getReceipt().getReceiveIn().size(); i++) {
                    // For example, receive-in amounts of 10.0, 0.0 and 5.0 leave two entries in
                    // cashItems.
                    if (responseReceipt.getReceipt().getReceiveIn().get(i).getAmount() != 0) {
                        cashItems.add(responseReceipt.getReceipt().getReceiveIn().get(i));
                    }
                }
            }

            // Inflated without a parent and never added to the window; it serves only as the
            // source view that INVOICE.generateBitmap turns into the printed image.
            View viewLayout = getLayoutInflater().inflate(R.layout.cu_payment_report, null);
            final ConstraintLayout receiptView = viewLayout.findViewById(R.id.receipt);
            final ImageView logo = receiptView.findViewById(R.id.logo_image);
            TextView txtAddressName = receiptView.findViewById(R.id.tv_address_name);
            TextView txtAddress = receiptView.findViewById(R.id.tvAddress);
            TextView txtPhone = receiptView.findViewById(R.id.txt_phone);
            TextView txtStartTime = receiptView.findViewById(R.id.txt_start_time);
            TextView txtEndTime = receiptView.findViewById(R.id.txt_end_time);
            TextView txtCustomerName = receiptView.findViewById(R.id.txt_customer_name);
            TextView txtTableNum = receiptView.findViewById(R.id.txt_table_num);
            TextView txtDate = receiptView.findViewById(R.id.txt_date);
            MyListView lvReceiptItem = receiptView.findViewById(R.id.lv_receipt_item);

            TextView txtSubtotal = receiptView.findViewById(R.id.txt_subtotal);
            TextView txtDiscount = receiptView.findViewById(R.id.txt_discount);
            TextView txtSpecificTax = receiptView.findViewById(R.id.txt_specific_tax);
            TextView txtVat = receiptView.findViewById(R.id.txt_vat);
            TextView txtServiceCharge = receiptView.findViewById(R.id.txt_service_charge);

            MyListView lvGrandTotal = receiptView.findViewById(R.id.lv_grand_total);

            MyListView lvCash = receiptView.findViewById(R.id.lv_cash);

            TextView txtTotalReceive = receiptView.findViewById(R.id.txt_total_receive);

            MyListView lvChange = receiptView.findViewById(R.id.lv_change);

            TextView txtThank = receiptView.findViewById(R.id.thank);
            TextView txtWifi = receiptView.findViewById(R.id.wifi);

            LinearLayout blSpecificTax = receiptView.findViewById(R.id.bl_specific_tax);
            LinearLayout blVatTax = receiptView.findViewById(R.id.bl_vat_tax);
            LinearLayout blServiceCharge = receiptView.findViewById(R.id.bl_service_charge);
            LinearLayout thankLine = receiptView.findViewById(R.id.thank_line);
            LinearLayout wifiLine = receiptView.findViewById(R.id.wifi_line);
            LinearLayout blcSubTotal = receiptView.findViewById(R.id.blc_sub_total);
            LinearLayout blStartTime = receiptView.findViewById(R.id.bl_start_time);
            LinearLayout blEndTime = receiptView.findViewById(R.id.bl_end_time);
            TextView txtReceipt = receiptView.findViewById(R.id.txt_receipt);

            //set value
            Receipt receipt = responseReceipt.getReceipt();
            // Every header value is read from the first entry of getTittle(), so an empty title
            // list throws IndexOutOfBoundsException here.
            txtAddressName.setText(receipt.getTittle().get(0).getAddrNameEng());
            txtAddress.setText(responseReceipt.getReceipt().getTittle().get(0).getAddr());
            // The two phone numbers are joined with a slash, so Tel1 "111" and Tel2 "222" print as
            // "111/222".
            txtPhone.setText(responseReceipt.getReceipt().getTittle().get(0).getTel1() + "/" +
                    responseReceipt.getReceipt().getTittle().get(0).getTel2());
            // All per-receipt fields come from the first entry of getMainReceipts(); the optional
            // ones pass through Constant.checkString before being shown.
            txtReceipt.setText(responseReceipt.getReceipt().getMainReceipts().get(0).getReceiptId());
            txtCustomerName.setText(Constant.checkString(responseReceipt.getReceipt().getMainReceipts().get(0).getCusName()));
            txtDate.setText(responseReceipt.getReceipt().getMainReceipts().get(0).getDate());
            txtStartTime.setText(Constant.checkString(responseReceipt.getReceipt().getMainReceipts().get(0).getStartTime()));
            txtEndTime.setText(Constant.checkString(responseReceipt.getReceipt().getMainReceipts().get(0).getEndTime()));
            txtTableNum.setText("Table No:" + Constant.checkString(responseReceipt.getReceipt().getMainReceipts().get(0).getTableId()));

            String subTotalSymbol = responseReceipt.getReceipt().getMainReceipts().get(0).getSymbol();
            double subTotalValue = responseReceipt.getReceipt().getMainReceipts().get(0).getSubTotal();
            // The currency symbol comes from the receipt, but the number of decimal places comes
            // from the app's current currency via Constant.getCurrency. The symbol is put directly
            // before the formatted number with no space, and the same pattern repeats for
            // discount, specific tax, VAT, service charge and amount paid.
            Decimal decimalSubTotal = Constant.getDecimalByCurrency(SearchInvoiceActivity.this, Constant.getCurrency(SearchInvoiceActivity.this));
            String subTotalDecimalValue = Constant.setDecimal(subTotalValue, decimalSubTotal.getDecAmt());
            txtSubtotal.setText(subTotalSymbol + subTotalDecimalValue);

            String discountSymbol = responseReceipt.getReceipt().getMainReceipts().get(0).getSymbol();
            double discountValue = responseReceipt.getReceipt().getMainReceipts().get(0).getTotalDisDol();
            Decimal discountDecimal = Constant.getDecimalByCurrency(SearchInvoiceActivity.this, Constant.getCurrency(SearchInvoiceActivity.this));
            String subDecimalValue = Constant.setDecimal(discountValue, discountDecimal.getDecAmt());
            txtDiscount.setText(discountSymbol + subDecimalValue);

            String specificTaxSymbol = responseReceipt.getReceipt().getMainReceipts().get(0).getSymbol();
            double specificTaxValue = responseReceipt.getReceipt().getMainReceipts().get(0).getSpecificTaxDol();
            Decimal specificTaxDecimal = Constant.getDecimalByCurrency(SearchInvoiceActivity.this, Constant.getCurrency(SearchInvoiceActivity.this));
            String specificDecimalValue = Constant.setDecimal(specificTaxValue, specificTaxDecimal.getDecAmt());
            txtSpecificTax.setText(specificTaxSymbol + specificDecimalValue);

            String vatSymbol = responseReceipt.getReceipt().getMainReceipts().get(0).getSymbol();
            double vatValue = responseReceipt.getReceipt().getMainReceipts().get(0).getVatDol();
            Decimal vatDecimal = Constant.getDecimalByCurrency(SearchInvoiceActivity.this, Constant.getCurrency(SearchInvoiceActivity.this));
            String vatDecimalValue = Constant.setDecimal(vatValue, vatDecimal.getDecAmt());
            txtVat.setText(vatSymbol + vatDecimalValue);

            String serviceChargeSymbol = responseReceipt.getReceipt().getMainReceipts().get(0).getSymbol();
            double serviceChargeValue = responseReceipt.getReceipt().getMainReceipts().get(0).getServiceChargeDol();
            Decimal serviceChargeDecimal = Constant.getDecimalByCurrency(SearchInvoiceActivity.this, Constant.getCurrency(SearchInvoiceActivity.this));
            String serviceChargeDecimalValue = Constant.setDecimal(serviceChargeValue, serviceChargeDecimal.getDecAmt());
            txtServiceCharge.setText(serviceChargeSymbol + serviceChargeDecimalValue);

            String totalSymbol = responseReceipt.getReceipt().getMainReceipts().get(0).getSymbol();
            // The "total receive" line shows getPaid(), not the grand total, which is listed
            // separately through lvGrandTotal.
            double totalValue = responseReceipt.getReceipt().getMainReceipts().get(0).getPaid();
            Decimal totalDecimal = Constant.getDecimalByCurrency(SearchInvoiceActivity.this, Constant.getCurrency(SearchInvoiceActivity.this));
            String totalDecimalValue = Constant.setDecimal(totalValue, totalDecimal.getDecAmt());
            txtTotalReceive.setText(totalSymbol + totalDecimalValue);
            txtThank.setText(responseReceipt.getReceipt().getTittle().get(0).getInvFooter());
            txtWifi.setText("WIFI :" + responseReceipt.getReceipt().getTittle().get(0).getWifi());

            // Specific tax, VAT and service charge rows are hidden only when the amount is exactly
            // 0; subtotal and discount are always shown.
            if (responseReceipt.getReceipt().getMainReceipts().get(0).getSpecificTaxDol() == 0) {
                blSpecificTax.setVisibility(View.GONE);
            }
            if (responseReceipt.getReceipt().getMainReceipts().get(0).getVatDol() == 0) {
                blVatTax.setVisibility(View.GONE);
            }
            if (responseReceipt.getReceipt().getMainReceipts().get(0).getServiceChargeDol() == 0) {
                blServiceCharge.setVisibility(View.GONE);
            }

            // An empty footer hides both the thank-you text and its divider line, and an empty
            // Wi-Fi value does the same for the Wi-Fi row below. These checks run after the texts
            // are set, so a non-empty value keeps its row.
            if (responseReceipt.getReceipt().getTittle().get(0).getInvFooter().equals("")) {
                txtThank.setVisibility(View.GONE);
                thankLine.setVisibility(View.GONE);

            }
            if (responseReceipt.getReceipt().getTittle().get(0).getWifi().equals("")) {
                txtWifi.setVisibility(View.GONE);
                wifiLine.setVisibility(View.GONE);

            }
            // When getRetail() returns 1, the table and start/end time rows are hidden and the end
            // time is appended to the date after a space, so date "D" and end time "T" show as "D
            // T".
            if (configManager.getRetail() == 1) {
                txtTableNum.setVisibility(View.GONE);
                blStartTime.setVisibility(View.GONE);
                blEndTime.setVisibility(View.GONE);
                txtDate.setText(responseReceipt.getReceipt().getMainReceipts().get(0).getDate() + " " +
                        responseReceipt.getReceipt().getMainReceipts().get(0).getEndTime());
            }

            // The adapters are attached before the bitmap is made so that the item, grand total,
            // cash and change rows are part of the rendered image.
            LvItemAdapter lvItemAdapter = new LvItemAdapter(receiptItems, this);
            lvReceiptItem.setAdapter(lvItemAdapter);

            LvGrandTotalAdapter lvGrandTotalAdapter = new LvGrandTotalAdapter(grandTotalItems, this);
            lvGrandTotal.setAdapter(lvGrandTotalAdapter);

            LvCashAdapter lvCashAdapter = new LvCashAdapter(cashItems, this);
            lvCash.setAdapter(lvCashAdapter);

            LvChangeAdapter lvChangeAdapter = new LvChangeAdapter(changeItems, this);
            lvChange.setAdapter(lvChangeAdapter);


            // An empty logo address renders and prints at once. Otherwise Picasso loads the logo
            // asynchronously and each callback renders and prints, so printing can happen after
            // this method has returned and after the loading dialog was hidden at the end of it.
            if (responseReceipt.getReceipt().getTittle().get(0).getInvLogo().equals("")) {
                Bitmap bitmap = INVOICE.generateBitmap(receiptView);
                eventPrint(bitmap, data);
            } else {
                // print once the logo has loaded; print without it if loading fails
                Picasso.get()
                        .load(responseReceipt.getReceipt().getTittle().get(0).getInvLogo())
                        .into(logo, new Callback() {
                            @Override
                            public void onSuccess() {
                                Bitmap bitmap = INVOICE.generateBitmap(receiptView);
                                eventPrint(bitmap, data);
                            }

                            @Override
                            public void onError(Exception e) {
                                // GONE removes the logo's space, so the image is rendered and
                                // printed without a blank gap where the logo would be.
                                logo.setVisibility(View.GONE);

                                Bitmap bitmap = INVOICE.generateBitmap(receiptView);
                                eventPrint(bitmap, data);
                            }
                        });
            }

        }else {
            // The toast only appears when the response holds no receipt; nothing is printed then.
            Toast.makeText(SearchInvoiceActivity.this, getString(R.string.data_is_not_available), Toast.LENGTH_SHORT).show();
        }
        // Runs on both branches; in the logo branch it can run before the image has been printed.
        CustomDialog.hideLoading();
    }

    @Override
    public void onError() {
        // Shows a single generic failure message, whether the failure came from a search or from a
        // reprint request.
        Toast.makeText(SearchInvoiceActivity.this,getString(R.string.operation_faied),Toast.LENGTH_SHORT).show();
    }

    /**
     * Static so it can be used with any context; the view must be attached to a window, because
     * its window token tells the input method which keyboard to close.
     */
    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm=(InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public <E> void eventPrint(Bitmap bitmap, E data) {
        // Printing happens only when the printer setting is exactly "innerPrinter" and
        // baseApp.isAidl() is true. The raw alignCenter bytes are sent before the bitmap so that
        // the image prints centered, and every other case only shows a toast.
        if (configManager.getPrinter().equals("innerPrinter")) {
            if (baseApp.isAidl()) {
                AidlUtil.getInstance().sendRawData(BytesUtil.alignCenter());
                AidlUtil.getInstance().printBitmap(bitmap, 0);
            } else {
                Toast.makeText(baseApp, "Error Printer....", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(this,"Printer is not available",Toast.LENGTH_SHORT).show();
        }
        // Hides the loading dialog after every print attempt, including the ones made from the
        // Picasso callbacks after getInvoiceLayout has already hidden it.
        CustomDialog.hideLoading();
    }

}
