/*
 * Shows a paged list of invoices for a date range and reprints a chosen invoice on the built-in
 * printer. onCreate binds the views, creates the presenter and an adapter over listData, and asks
 * for page 1 of today's invoices. The presenter answers through getInvoice, which appends rows,
 * moves page forward and sets request; the scroll listener reads request to fetch the next page
 * when the list reaches its bottom. Picking a date range resets page and the list and fetches
 * again. A reprint request goes to the presenter, whose reply is either handed to INVOICE for one
 * client id or laid out here as a receipt, turned into a bitmap and printed by eventPrint.
 */
package ecom.balancika.com.android_pos.screen.all_invoices;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.callback.InvoiceCallback;
import ecom.balancika.com.android_pos.callback.ReprintCallback;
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
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptChangeItem;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptGrandTotalItem;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptItem;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptResponse;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiveInItem;
import ecom.balancika.com.android_pos.screen.search_invoice.SearchInvoiceActivity;
import ecom.balancika.com.android_pos.util.COMPANYID;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.CustomDialog;
import ecom.balancika.com.android_pos.util.INVOICE;
import ecom.balancika.com.android_pos.util.MyListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AllInvoicesActivity extends BaseActivity implements InvoiceContract.InvoiceView, ReprintCallback, InvoiceCallback {
    RecyclerView rvInvoice;
    ProgressBar progressBar;
    FloatingActionButton btnFilter;
    TextView tvNoItem;
    private InvoiceContract.InvoicePresenter presenter;
    /**
     * The adapter is given this same list, so adding or clearing rows here followed by
     * notifyDataSetChanged is how the screen updates.
     */
    private List<Invoice> listData = new ArrayList<>();
    private InvoiceAdapter adapter;
    /**
     * page is the number of the next page to ask for, starting at 1 and raised after each
     * non-empty reply; row is the page size, also compared with the reply size to tell whether
     * more pages may follow.
     */
    private int page = 1, row = 30;
    /**
     * Both dates use the dd-MM-yyyy form; endDate stays null until a range is picked, so scroll
     * fetches fall back to startDate.
     */
    private String startDate, endDate;
    /**
     * True only while the last page came back full and the next one is not being fetched, which
     * allows the next fetch at the bottom of the list.
     */
    private boolean request = false;
    private ConfigManager configManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_invoices);
        ButterKnife.bind(this);
        configManager = ConfigManager.getInstance(getSharedPreferences("CONFIG", MODE_PRIVATE));

        presenter = new InvoicePresenterImp(this);
        adapter = new InvoiceAdapter(this, listData);
        rvInvoice.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvInvoice.setAdapter(adapter);

        // Today's date is passed as both the first and the last date argument, so the first load
        // covers a single day.
        startDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
        presenter.getAllInvoice(startDate, "", page, row, startDate);

        rvInvoice.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) being false means the list is at its bottom. request is
                // cleared before the call so further scroll-state events do not send the same page
                // twice while it is loading.
                if (!recyclerView.canScrollVertically(1) && request) {
                    request = false;
                    // The visible bottom spinner marks a next-page fetch; onError relies on that
                    // to know which kind of request failed.
                    progressBar.setVisibility(View.VISIBLE);
                    presenter.getAllInvoice(endDate != null ? endDate : startDate, "", page, row, startDate);
                }
            }
        });

        btnFilter.setOnClickListener(view -> showDateDialog());
    }

    @Override
    public void getRePrintInvoice(String invoiceId, String otlId) {
        CustomDialog.showLoading(this);
        presenter.getRePrintInvoice(invoiceId, otlId);
    }

    private void showDateDialog() {
        MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.dateRangePicker();
        Calendar calendar = Calendar.getInstance();

        // Preselects today as both ends of the range.
        builder.setSelection(new Pair<>(calendar.getTimeInMillis(), calendar.getTimeInMillis()));
        builder.setTitleText(R.string.rang_date);
        builder.setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar);

        final MaterialDatePicker materialDatePicker = builder.build();
        materialDatePicker.show(getSupportFragmentManager(), materialDatePicker.toString());

        materialDatePicker.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener<Pair>) selection -> {

            // negated local time zone offset applied to the picker's selection
            TimeZone timeZone = TimeZone.getDefault();
            long offset = timeZone.getOffset((new Date()).getTime()) * -1;

            // The picker reports each chosen day as midnight UTC, and SimpleDateFormat formats in
            // the local zone. Adding the negated offset brings the formatted day back to the one
            // picked: at UTC+7 the offset is -25,200,000 ms, so midnight UTC becomes 17:00 UTC of
            // the previous day, which is 00:00 of the chosen day locally.
            startDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format((Long) selection.first + offset);
            endDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format((Long) selection.second + offset);

            // A new range starts from page 1 on an empty list, so the reply is appended to
            // nothing. The list on screen is not redrawn until getInvoice calls
            // notifyDataSetChanged.
            page = 1;
            listData.clear();
            presenter.getAllInvoice(endDate, "", page, row, startDate);
        });

    }

    public void backScreen() {
        finish();
    }

    public void gotoSearch() {
        startActivity(new Intent(this, SearchInvoiceActivity.class));
    }

    @Override
    public void onLoading() {
        // Only the first page shows the full-screen loading dialog; later pages use the bottom
        // spinner set by the scroll listener.
        if (page == 1)
            CustomDialog.showLoading(this);
    }

    @Override
    public void onHideLoading() {
        CustomDialog.hideLoading();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public <E> void getInvoice(E results) {
        Log.e("ooooooooooooooPage", page + "");
        // The cast assumes the presenter always passes an InvoiceResponse to this callback.
        InvoiceResponse invoiceResponse = (InvoiceResponse) results;
        if (invoiceResponse.getData() != null) {
            if (invoiceResponse.getData().size() != 0) {
                listData.addAll(invoiceResponse.getData());
                page++;
                // A full page suggests more may follow. With row 30, a reply of 30 rows allows
                // another fetch at the bottom, while a reply of 12 rows is taken as the last page
                // and stops paging.
                request = invoiceResponse.getData().size() == row;
                tvNoItem.setVisibility(View.GONE);
            } else {
                // An empty first page shows the no-item label and clears request, which may still
                // be true from a previous date range. An empty later page only ends paging, since
                // request was already cleared before that fetch.
                if (page == 1) {
                    request = false;
                    tvNoItem.setVisibility(View.VISIBLE);
                }
            }
        }
        // The spinner is hidden and the list redrawn in every case, including a reply with null
        // data.
        progressBar.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public <E> void getRePrintInvoice(E results) {
        // Receipts for the YZ client id are handled by INVOICE; every other client gets the layout
        // built in getInvoiceLayout.
        if (configManager.getClientId().equals(COMPANYID.YZ))
            INVOICE.getInvoiceYZ(results, this);
        else
            getInvoiceLayout(results);
    }


    @SuppressLint("SetTextI18n")
    public <E> void getInvoiceLayout(E results) {
        // The cast assumes the presenter passes a ReceiptResponse here.
        ReceiptResponse receiptResponse = (ReceiptResponse) results;
        if (receiptResponse.getReceipt() != null) {
            ArrayList<ReceiptItem> receiptItems = new ArrayList<>();
            ArrayList<ReceiptGrandTotalItem> grandTotalItems = new ArrayList<>();
            ArrayList<ReceiptChangeItem> changeItems = new ArrayList<>();
            ArrayList<ReceiveInItem> receiveInItems = new ArrayList<>();

            // The receipt's lists are copied into fresh lists for the row adapters; the size
            // checks only skip adding empty lists.
            if (receiptResponse.getReceipt().getItems().size() != 0)
                receiptItems.addAll(receiptResponse.getReceipt().getItems());
            if (receiptResponse.getReceipt().getChange().size() != 0)
                changeItems.addAll(receiptResponse.getReceipt().getChange());
            if (receiptResponse.getReceipt().getGrandTotal().size() != 0)
                grandTotalItems.addAll(receiptResponse.getReceipt().getGrandTotal());

            // Receive-in entries whose amount is 0 are left out, so the cash section lists only
            // amounts actually received.
            if (receiptResponse.getReceipt().getReceiveIn().size() != 0) {
                for (int i = 0; i < receiptResponse.getReceipt().getReceiveIn().size(); i++) {
                    if (receiptResponse.getReceipt().getReceiveIn().get(i).getAmount() != 0)
                        receiveInItems.add(receiptResponse.getReceipt().getReceiveIn().get(i));
                }
            }

            // The receipt is inflated with no parent and never shown on screen; it exists only to
            // be drawn into a bitmap by INVOICE.generateBitmap.
            View view = getLayoutInflater().inflate(R.layout.cu_payment_report, null);
            ConstraintLayout receiptView = view.findViewById(R.id.receipt);
            ImageView logo_image = receiptView.findViewById(R.id.logo_image);
            TextView tv_address_name = receiptView.findViewById(R.id.tv_address_name);
            TextView tvAddress = receiptView.findViewById(R.id.tvAddress);
            TextView txt_phone = receiptView.findViewById(R.id.txt_phone);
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
            TextView txt_total_receive = receiptView.findViewById(R.id.txt_total_receive);
            MyListView lv_change = receiptView.findViewById(R.id.lv_change);
            TextView thank = receiptView.findViewById(R.id.thank);
            TextView wifi = receiptView.findViewById(R.id.wifi);
            LinearLayout bl_specific_tax = receiptView.findViewById(R.id.bl_specific_tax);
            LinearLayout bl_vat_tax = receiptView.findViewById(R.id.bl_vat_tax);
            LinearLayout bl_service_charge = receiptView.findViewById(R.id.bl_service_charge);
            LinearLayout thank_line = receiptView.findViewById(R.id.thank_line);
            LinearLayout wifi_line = receiptView.findViewById(R.id.wifi_line);
            LinearLayout blc_sub_total = receiptView.findViewById(R.id.blc_sub_total);
            LinearLayout bl_start_time = receiptView.findViewById(R.id.bl_start_time);
            LinearLayout bl_end_time = receiptView.findViewById(R.id.bl_end_time);
            TextView txt_receipt = receiptView.findViewById(R.id.txt_receipt);

            // Header text comes from the first title entry, and the body fields below from the
            // first main receipt entry, so both lists must hold at least one element.
            tv_address_name.setText(receiptResponse.getReceipt().getTittle().get(0).getAddrNameEng());
            tvAddress.setText(receiptResponse.getReceipt().getTittle().get(0).getAddr());
            txt_phone.setText(receiptResponse.getReceipt().getTittle().get(0).getTel1() + "/" + receiptResponse.getReceipt().getTittle().get(0).getTel2());

            txt_receipt.setText(receiptResponse.getReceipt().getMainReceipts().get(0).getReceiptId());

            txt_customer_name.setText(Constant.checkString(receiptResponse.getReceipt().getMainReceipts().get(0).getCusName()));
            txt_date.setText(receiptResponse.getReceipt().getMainReceipts().get(0).getDate());
            txt_start_time.setText(Constant.checkString(receiptResponse.getReceipt().getMainReceipts().get(0).getStartTime()));
            txt_end_time.setText(Constant.checkString(receiptResponse.getReceipt().getMainReceipts().get(0).getEndTime()));
            txt_table_num.setText("Table No:" + Constant.checkString(receiptResponse.getReceipt().getMainReceipts().get(0).getTableId()));

            // Each amount is prefixed with the receipt's currency symbol and rounded to the number
            // of decimals set for the app's current currency.
            txt_subtotal.setText(receiptResponse.getReceipt().getMainReceipts().get(0).getSymbol() +
                    Constant.setDecimal(receiptResponse.getReceipt().getMainReceipts().get(0).getSubTotal(), Constant.getDecimalByCurrency(this, Constant.getCurrency(this)).getDecAmt()));

            txt_discount.setText(receiptResponse.getReceipt().getMainReceipts().get(0).getSymbol() +
                    Constant.setDecimal(receiptResponse.getReceipt().getMainReceipts().get(0).getTotalDisDol(),
                            Constant.getDecimalByCurrency(this, Constant.getCurrency(this)).getDecAmt()));

            txt_specific_tax.setText(receiptResponse.getReceipt().getMainReceipts().get(0).getSymbol() +
                    Constant.setDecimal(receiptResponse.getReceipt().getMainReceipts().get(0).getSpecificTaxDol(),
                            Constant.getDecimalByCurrency(this, Constant.getCurrency(this)).getDecAmt()));

            txt_vat.setText(receiptResponse.getReceipt().getMainReceipts().get(0).getSymbol() +
                    Constant.setDecimal(receiptResponse.getReceipt().getMainReceipts().get(0).getVatDol(),
                            Constant.getDecimalByCurrency(this, Constant.getCurrency(this)).getDecAmt()));

            txt_service_charge.setText(receiptResponse.getReceipt().getMainReceipts().get(0).getSymbol() +
                    Constant.setDecimal(receiptResponse.getReceipt().getMainReceipts().get(0).getServiceChargeDol(),
                            Constant.getDecimalByCurrency(this, Constant.getCurrency(this)).getDecAmt()));

            txt_total_receive.setText(receiptResponse.getReceipt().getMainReceipts().get(0).getSymbol() +
                    Constant.setDecimal(receiptResponse.getReceipt().getMainReceipts().get(0).getPaid(),
                            Constant.getDecimalByCurrency(this, Constant.getCurrency(this)).getDecAmt()));

            thank.setText(receiptResponse.getReceipt().getTittle().get(0).getInvFooter());

            wifi.setText("WIFI :" + receiptResponse.getReceipt().getTittle().get(0).getWifi());

            // Tax and service-charge rows are hidden when their amount is exactly 0.0.
            if (receiptResponse.getReceipt().getMainReceipts().get(0).getSpecificTaxDol() == 0.0)
                bl_specific_tax.setVisibility(View.GONE);

            if (receiptResponse.getReceipt().getMainReceipts().get(0).getVatDol() == 0.0)
                bl_vat_tax.setVisibility(View.GONE);

            if (receiptResponse.getReceipt().getMainReceipts().get(0).getServiceChargeDol() == 0.0)
                bl_service_charge.setVisibility(View.GONE);

            // An empty footer hides both the text and its separator line; the same rule applies to
            // the WIFI line below.
            if (receiptResponse.getReceipt().getTittle().get(0).getInvFooter().equals("")) {
                thank.setVisibility(View.GONE);
                thank_line.setVisibility(View.GONE);
            }

            if (receiptResponse.getReceipt().getTittle().get(0).getWifi().equals("")) {
                wifi.setVisibility(View.GONE);
                wifi_line.setVisibility(View.GONE);
            }

            // In retail mode the table number and start and end time rows are hidden, and the end
            // time is appended to the date line instead.
            if (configManager.getRetail() == 1) {
                txt_table_num.setVisibility(View.GONE);
                bl_start_time.setVisibility(View.GONE);
                bl_end_time.setVisibility(View.GONE);
                txt_date.setText(receiptResponse.getReceipt().getMainReceipts().get(0).getDate() + " " + receiptResponse.getReceipt().getMainReceipts().get(0).getEndTime());
            }

            LvItemAdapter lvItemAdapter = new LvItemAdapter(receiptItems, this);
            lv_receipt_item.setAdapter(lvItemAdapter);

            LvGrandTotalAdapter lvGrandTotalAdapter = new LvGrandTotalAdapter(grandTotalItems, this);
            lv_grand_total.setAdapter(lvGrandTotalAdapter);

            LvCashAdapter lvCashAdapter = new LvCashAdapter(receiveInItems, this);
            lv_cash.setAdapter(lvCashAdapter);

            LvChangeAdapter lvChangeAdapter = new LvChangeAdapter(changeItems, this);
            lv_change.setAdapter(lvChangeAdapter);

            // Without a logo the receipt is printed at once. Otherwise printing waits until
            // Picasso has loaded the logo, resized to 300 by 300. If loading fails, the logo view
            // is hidden and the receipt is printed without it, so eventPrint runs once on either
            // path.
            if (receiptResponse.getReceipt().getTittle().get(0).getInvLogo().equals("")) {
                eventPrint(INVOICE.generateBitmap(receiptView), receiptResponse);
            } else {
                Picasso.get().load(receiptResponse.getReceipt().getTittle().get(0).getInvLogo()).resize(300, 300).into(logo_image, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        eventPrint(INVOICE.generateBitmap(receiptView), receiptResponse);
                    }

                    @Override
                    public void onError(Exception e) {
                        logo_image.setVisibility(View.GONE);
                        eventPrint(INVOICE.generateBitmap(receiptView), receiptResponse);
                    }
                });
            }
        } else {
            // No receipt means eventPrint will not run, so the loading dialog opened by
            // getRePrintInvoice is closed here.
            onHideLoading();
            Toast.makeText(this, getString(R.string.data_is_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        // The bottom spinner is only visible while a next-page fetch is running, so a failure
        // there stops it and allows that page to be asked for again.
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
            request = true;
        }
        // For page-1 and reprint failures only this toast runs; this method leaves the loading
        // dialog as it is.
        Toast.makeText(this, getString(R.string.operation_faied), Toast.LENGTH_SHORT).show();
    }

    @Override
    public <E> void eventPrint(Bitmap bitmap, E receiptResponse) {

        // Printing happens only when the configured printer is "innerPrinter" and the app reports
        // an AIDL connection. Centre alignment is sent as raw bytes before the bitmap so the
        // receipt image prints centred.
        if (configManager.getPrinter().equals("innerPrinter")) {
            if (baseApp.isAidl()) {
                AidlUtil.getInstance().sendRawData(BytesUtil.alignCenter());
                AidlUtil.getInstance().printBitmap(bitmap, 0);
            } else
                Toast.makeText(baseApp, "Error Printer....", Toast.LENGTH_SHORT).show();

        } else
            Toast.makeText(this, "Printer is not available", Toast.LENGTH_SHORT).show();

        // The dialog is hidden on every branch, closing the one opened by getRePrintInvoice even
        // when nothing was printed.
        onHideLoading();
    }
}
