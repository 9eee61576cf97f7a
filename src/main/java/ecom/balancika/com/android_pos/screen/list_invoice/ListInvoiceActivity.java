/*
 * Shows a closed shift's invoices, deleted invoices and sold items in three tabs, and prints shift
 * reports or a single invoice's receipt. onCreate reads the InformationCloseShift passed as the
 * "data" intent extra into the response field, which every report method then reads, and picks the
 * base currency that sets report decimals. Each print path inflates a layout that is never
 * attached to the window, fills it, waits for the Picasso logo load when a logo URL exists,
 * renders it with INVOICE.generateBitmap and hands the bitmap to eventPrint. Printing by invoice
 * ID asks the presenter, and getInvoice and onFailed handle its result or failure.
 */
package ecom.balancika.com.android_pos.screen.list_invoice;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.callback.InvoiceByIDCallback;
import ecom.balancika.com.android_pos.callback.InvoiceCallback;
import ecom.balancika.com.android_pos.print.AidlUtil;
import ecom.balancika.com.android_pos.print.BaseActivity;
import ecom.balancika.com.android_pos.print.BluetoothUtil;
import ecom.balancika.com.android_pos.print.BytesUtil;
import ecom.balancika.com.android_pos.screen.close_shift.response.Currency;
import ecom.balancika.com.android_pos.screen.close_shift.response.InformationCloseShift;
import ecom.balancika.com.android_pos.screen.close_shift.response.Invoices;
import ecom.balancika.com.android_pos.screen.close_shift.response.Item_sold;
import ecom.balancika.com.android_pos.screen.home.entity.TabLayoutData;
import ecom.balancika.com.android_pos.screen.home.fragment.order.adapter.ViewPagerAdapter;
import ecom.balancika.com.android_pos.screen.list_invoice.adapter.invoice.InvoiceAdapter;
import ecom.balancika.com.android_pos.screen.list_invoice.adapter.invoice.ItemsAdapter;
import ecom.balancika.com.android_pos.screen.list_invoice.fragment.DeleteInvoiceFragment;
import ecom.balancika.com.android_pos.screen.list_invoice.fragment.InvoiceFragment;
import ecom.balancika.com.android_pos.screen.list_invoice.fragment.ItemFragment;
import ecom.balancika.com.android_pos.screen.list_invoice.mvp.InvoiceContract;
import ecom.balancika.com.android_pos.screen.list_invoice.mvp.InvoicePresenterImp;
import ecom.balancika.com.android_pos.screen.payment.adapter.receipt.LvCashAdapter;
import ecom.balancika.com.android_pos.screen.payment.adapter.receipt.LvChangeAdapter;
import ecom.balancika.com.android_pos.screen.payment.adapter.receipt.LvGrandTotalAdapter;
import ecom.balancika.com.android_pos.screen.payment.adapter.receipt.LvItemAdapter;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.Receipt;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptChangeItem;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptGrandTotalItem;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptItem;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptResponse;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiveInItem;
import ecom.balancika.com.android_pos.util.COMPANYID;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.CustomDialog;
import ecom.balancika.com.android_pos.util.INVOICE;
import ecom.balancika.com.android_pos.util.MyListView;
import ecom.balancika.com.android_pos.util.UserManager;

import java.util.ArrayList;
import java.util.List;

public class ListInvoiceActivity extends BaseActivity implements InvoiceByIDCallback, InvoiceContract.InvoiceView, InvoiceCallback {
    /**
     * These three fields are package-private so the ViewBinder in this package can assign them on
     * bind and null them on unbind.
     */
    TabLayout tabLayout;
    ViewPager viewPager;
    ImageView imageView;
    /**
     * Shift data from the "data" intent extra; the tab fragments and all shift report printing
     * read from it.
     */
    private InformationCloseShift response;
    InvoiceFragment invoiceFragment;
    DeleteInvoiceFragment deleteInvoiceFragment;
    ItemFragment itemFragment;
    private ConfigManager configManager;
    private UserManager userManager;
    private InvoiceContract.InvoicePresenter presenter;
    /**
     * Currency code of the shift currency flagged as base; it stays null when none is flagged, and
     * that null then reaches the adapters and getDecimalByCurrency.
     */
    private String baseCurrency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_invoice);
        // Binding must come before setupViewPager, which uses the bound tabLayout and viewPager.
        ButterKnife.bind(this);
        presenter = new InvoicePresenterImp(this);
        configManager = ConfigManager.getInstance(getSharedPreferences("CONFIG", MODE_PRIVATE));
        userManager= UserManager.getInstance(getSharedPreferences("USER", MODE_PRIVATE));
        response=(InformationCloseShift)getIntent().getSerializableExtra("data");
        // Each fragment is built from the same "data" extra as the response field, so all tabs
        // show the shift that the print options report on.
        invoiceFragment=InvoiceFragment.getInstance((InformationCloseShift)getIntent().getSerializableExtra("data"));
        deleteInvoiceFragment=DeleteInvoiceFragment.getInstance((InformationCloseShift)getIntent().getSerializableExtra("data"));
        itemFragment=ItemFragment.getInstance((InformationCloseShift)getIntent().getSerializableExtra("data"));
        // When more than one currency is flagged as base, the last one in the list wins because
        // the loop keeps overwriting baseCurrency.
        for (Currency currency :response.getData().getShift().getCurrency()){
            if(currency.getBase_currency()){
                baseCurrency=currency.getCurrency();
            }
        }
        // Runs after the three fragments exist, since setupViewPager places them into the tab
        // list.
        setupViewPager(viewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        ArrayList<TabLayoutData> tabLayoutData = new ArrayList<>();

        // Tab order fixes page indices: 0 invoices, 1 deleted invoices, 2 items.
        tabLayoutData.add(new TabLayoutData(0, getResources().getString(R.string.invoice), invoiceFragment));
        tabLayoutData.add(new TabLayoutData(0, getResources().getString(R.string.delete_invoice), deleteInvoiceFragment));
        tabLayoutData.add(new TabLayoutData(0, getResources().getString(R.string.items), itemFragment));
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), ListInvoiceActivity.this, tabLayoutData);

        viewPager.setAdapter(adapter);
        // With three pages, a limit of two keeps every tab's fragment alive whichever page is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        // setupWithViewPager builds the tabs from the adapter's pages, so it must follow
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        // Unselected tabs use gray text, and the selected tab text and indicator use the
        // configured base color; Color.parseColor throws IllegalArgumentException if that color
        // string cannot be parsed.
        tabLayout.setTabTextColors(Color.GRAY, Color.parseColor(Constant.getBaseColor(ListInvoiceActivity.this)));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(Constant.getBaseColor(ListInvoiceActivity.this)));
        tabLayout.setTabRippleColorResource(android.R.color.transparent);
    }

    public void backScreen() {
        finish();
    }

    public void clickPrint() {
        showOptionPrintDialog();
    }

    /**
     * Offers four print choices in a bottom sheet. Each report choice checks its list first, so an
     * empty list shows a toast and leaves the sheet open, while a non-empty list shows the loading
     * dialog that eventPrint hides later.
     */
    public void showOptionPrintDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.cu_option_print);
        TextView btnInvoice = bottomSheetDialog.findViewById(R.id.btn_invoice);
        TextView btnDeletedInvoice = bottomSheetDialog.findViewById(R.id.btn_deleted_invoice);
        TextView btnInvoiceById = bottomSheetDialog.findViewById(R.id.btn_invoice_by_id);
        TextView btnItems = bottomSheetDialog.findViewById(R.id.btn_items);

        btnInvoice.setOnClickListener(v -> {
            if (response.getData().getInvoices().size() != 0) {
                CustomDialog.showLoading(this);
                // stateInvoice 0 selects the "Invoice Listing In Shift" title; any other value
                // selects the deleted invoice title.
                printInvoice(0, response.getData().getInvoices());
                bottomSheetDialog.dismiss();
            } else {
                Toast.makeText(baseApp, getResources().getString(R.string.invoice_is_not_available), Toast.LENGTH_SHORT).show();
            }
        });

        btnDeletedInvoice.setOnClickListener(v -> {
            if (response.getData().getInvoice_deleted().size() != 0) {
                CustomDialog.showLoading(this);
                printInvoice(1, response.getData().getInvoice_deleted());
                bottomSheetDialog.dismiss();
            } else {
                Toast.makeText(baseApp, getResources().getString(R.string.deleleted_invoice_is_not_available), Toast.LENGTH_SHORT).show();
            }
        });

        btnItems.setOnClickListener(v -> {
            if (response.getData().getItem_sold().size() != 0) {
                CustomDialog.showLoading(this);
                printItemsInvoice(response.getData().getItem_sold());
                bottomSheetDialog.dismiss();
            } else {
                Toast.makeText(baseApp, "Item isn't available", Toast.LENGTH_SHORT).show();
            }
        });

        // No loading dialog here; getInvoiceByID shows it once the user confirms an ID.
        btnInvoiceById.setOnClickListener(v -> {
            showInvoiceIdDialog();
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.show();
    }

    /**
     * Builds the shift invoice report off screen, then prints it. All seven totals are summed over
     * invoicesList in one pass and formatted with the base currency's decimal count. Rows for
     * taxes summing to zero are hidden, and the bitmap is rendered only after the logo settles, so
     * the print shows the final layout.
     */
    public void printInvoice(int stateInvoice, List<Invoices> invoicesList) {
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent and never added to the screen; the receipt container is drawn
        // straight to a bitmap.
        View view = inflater.inflate(R.layout.cu_close_shift_invoice_report, null);
        ConstraintLayout rlReceiptContainer = view.findViewById(R.id.receipt);
        ImageView logoImage;
        TextView tvCompanyName;
        TextView tvAddressName;
        TextView tvCompanyTel;
        TextView tvInvoiceTitle;
        TextView tvShiftName;
        TextView tvShiftId;
        TextView tvOpenShift;
        TextView tvCloseShift;
        TextView tvOpenDate;
        MyListView lvInvoice;
        TextView tvInvoiceCount;
        TextView tvSubTotal;
        TextView tvTotalDiscount;
        TextView tvAfterDiscount;
        TextView tvSt;
        TextView tvSvc;
        TextView tvVat;
        TextView tvGrandTotal;
        LinearLayout blSt,blVat,blSvc;
        logoImage=rlReceiptContainer.findViewById(R.id.logo_image);
        tvCompanyName = rlReceiptContainer.findViewById(R.id.tv_company_name);
        tvAddressName = rlReceiptContainer.findViewById(R.id.tv_address_name);
        tvCompanyTel = rlReceiptContainer.findViewById(R.id.tv_company_tel);
        tvInvoiceTitle=rlReceiptContainer.findViewById(R.id.invoice_tittle);
        tvShiftName = rlReceiptContainer.findViewById(R.id.tv_shift_name);
        tvShiftId = rlReceiptContainer.findViewById(R.id.tv_shift_id);
        tvOpenShift = rlReceiptContainer.findViewById(R.id.tv_open_shift);
        tvCloseShift = rlReceiptContainer.findViewById(R.id.tv_close_shift);
        tvOpenDate = rlReceiptContainer.findViewById(R.id.tv_open_date);
        lvInvoice = rlReceiptContainer.findViewById(R.id.lv_invoice);
        tvInvoiceCount = rlReceiptContainer.findViewById(R.id.tv_invoice_count);
        tvSubTotal = rlReceiptContainer.findViewById(R.id.tv_sub_total);
        tvTotalDiscount = rlReceiptContainer.findViewById(R.id.tv_total_discount);
        tvAfterDiscount = rlReceiptContainer.findViewById(R.id.tv_after_discount);
        tvSt = rlReceiptContainer.findViewById(R.id.tv_st);
        tvVat = rlReceiptContainer.findViewById(R.id.tv_vat);
        tvSvc = rlReceiptContainer.findViewById(R.id.tv_svc);
        blSt=rlReceiptContainer.findViewById(R.id.bloc_st);
        blVat=rlReceiptContainer.findViewById(R.id.bloc_vat);
        blSvc=rlReceiptContainer.findViewById(R.id.bloc_svc);
        tvGrandTotal = rlReceiptContainer.findViewById(R.id.tv_grand_total);

        // Without data nothing is drawn, and the loading dialog shown by the sheet button is
        // hidden here because eventPrint will not run.
        if (response.getData() != null) {
            // logo stays empty when there is no company block, which sends control to the branch
            // that hides the logo view and prints at once.
            String logo="";
            if(response.getData().getCompany()!=null){
                tvCompanyName.setText(Constant.checkString(response.getData().getCompany().getAddrNameKh())+"\n"+Constant.checkString(response.getData().getCompany().getAddrNameEng()));
                tvAddressName.setText(Constant.checkString(response.getData().getCompany().getAddr()));
                tvCompanyTel.setText(Constant.checkString(response.getData().getCompany().getTel1())+"\n"+Constant.checkString(response.getData().getCompany().getTel2()));
                logo=response.getData().getCompany().getInvLogo();
            }
            tvShiftName.setText(Constant.checkString(response.getData().getShift().getShiftName()));
            tvShiftId.setText(Constant.checkString(response.getData().getShift().getId()));
            tvOpenShift.setText(Constant.checkString(response.getData().getShift().getUserCashIn()));
            // The closing user shown is the account currently signed in on this device,
            // upper-cased, not a value from the shift data.
            tvCloseShift.setText(userManager.getUsername().toUpperCase());
            tvOpenDate.setText(Constant.checkString(response.getData().getShift().getDateCashIn()));

            if (stateInvoice == 0) {
                tvInvoiceTitle.setText("Invoice Listing In Shift");
            } else {
                tvInvoiceTitle.setText("Deleted invoice");
            }

            double subTotal = 0;
            double totalDiscount = 0;
            double afterDiscount = 0;
            double svc = 0;
            double vat = 0;
            double st = 0;
            double grandTotal=0;
            // Example with two invoices of sub total 10 and 20 and discounts 1 and 2: subTotal 30,
            // totalDiscount 3, afterDiscount 27. grandTotal adds each invoice's net total as given
            // and is not rebuilt from the other sums.
            for (Invoices invoices : invoicesList) {
                subTotal += invoices.getSubTotal();
                totalDiscount += invoices.getDiscount();
                afterDiscount += invoices.getSubTotal() - invoices.getDiscount();
                st += invoices.getSt();
                vat += invoices.getVat();
                svc += invoices.getSvc();
                grandTotal+=invoices.getNetTotal();
            }

            lvInvoice.setAdapter(new InvoiceAdapter(this, invoicesList,baseCurrency));
            // The count is the number of invoices in the list, whichever list was passed.
            tvInvoiceCount.setText("Invoice Count: " + invoicesList.size());
            tvSubTotal.setText(Constant.setDecimal(subTotal, Constant.getDecimalByCurrency(this, baseCurrency).decAmt));
            tvTotalDiscount.setText(Constant.setDecimal(totalDiscount,Constant.getDecimalByCurrency(this, baseCurrency).decAmt));
            tvAfterDiscount.setText(Constant.setDecimal(afterDiscount,Constant.getDecimalByCurrency(this, baseCurrency).decAmt));
            tvSt.setText(Constant.setDecimal(st, Constant.getDecimalByCurrency(this, baseCurrency).decAmt));
            tvVat.setText(Constant.setDecimal(vat, Constant.getDecimalByCurrency(this, baseCurrency).decAmt));
            tvSvc.setText(Constant.setDecimal(svc,Constant.getDecimalByCurrency(this, baseCurrency).decAmt));
            tvGrandTotal.setText(Constant.setDecimal(grandTotal,Constant.getDecimalByCurrency(this, baseCurrency).decAmt));

            // Exact zero comparison: a tax that sums to zero hides its whole row, while any
            // nonzero sum keeps it.
            if(st==0){
                blSt.setVisibility(View.GONE);
            }
            if(vat==0){
                blVat.setVisibility(View.GONE);
            }
            if(svc==0){
                blSvc.setVisibility(View.GONE);
            }

            // Both Picasso outcomes render and print, so a failed logo download still prints the
            // report; on error the logo view is left visible as it is.
            if (!logo.equals("")) {
                Picasso.get().load(logo).into(logoImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        Bitmap bitmap = INVOICE.generateBitmap(rlReceiptContainer);
                        eventPrint(bitmap, response);

                    }

                    @Override
                    public void onError(Exception e) {
                        Bitmap bitmap = INVOICE.generateBitmap(rlReceiptContainer);
                        eventPrint(bitmap, response);
                    }
                });
            } else {
                logoImage.setVisibility(View.GONE);
                Bitmap bitmap = INVOICE.generateBitmap(rlReceiptContainer);
                eventPrint(bitmap, response);
            }
        } else {
            Toast.makeText(this, Constant.CANNOT_CONNECT, Toast.LENGTH_SHORT).show();
            CustomDialog.hideLoading();
        }
    }

    /**
     * Builds and prints the sold items report with the same header and flow as printInvoice, using
     * the items layout and ItemsAdapter. Totals come from each item's total, discount, taxes and
     * net. The count line sums quantities rather than rows.
     */
    public void printItemsInvoice(List<Item_sold> soldList) {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.cu_items_invoice_report, null);
        ConstraintLayout rlReceiptContainer = view.findViewById(R.id.receipt);
        ImageView logoImage;
        TextView tvCompanyName;
        TextView tvAddressName;
        TextView tvCompanyTel;
        TextView tvInvoiceTitle;
        TextView tvShiftName;
        TextView tvShiftId;
        TextView tvOpenShift;
        TextView tvCloseShift;
        TextView tvOpenDate;
        MyListView lvInvoice;
        TextView tvInvoiceCount;
        TextView tvSubTotal;
        TextView tvTotalDiscount;
        TextView tvAfterDiscount;
        TextView tvSt;
        TextView tvVat;
        TextView tvSvc;
        TextView tvGrandTotal;
        LinearLayout blSt,blVat,blSvc;
        logoImage=rlReceiptContainer.findViewById(R.id.logo_image);
        tvCompanyName = rlReceiptContainer.findViewById(R.id.tv_company_name);
        tvAddressName = rlReceiptContainer.findViewById(R.id.tv_address_name);
        tvCompanyTel = rlReceiptContainer.findViewById(R.id.tv_company_tel);
        tvInvoiceTitle=rlReceiptContainer.findViewById(R.id.invoice_tittle);
        tvShiftName = rlReceiptContainer.findViewById(R.id.tv_shift_name);
        tvShiftId = rlReceiptContainer.findViewById(R.id.tv_shift_id);
        tvOpenShift = rlReceiptContainer.findViewById(R.id.tv_open_shift);
        tvCloseShift = rlReceiptContainer.findViewById(R.id.tv_close_shift);
        tvOpenDate = rlReceiptContainer.findViewById(R.id.tv_open_date);
        lvInvoice = rlReceiptContainer.findViewById(R.id.lv_invoice);
        tvInvoiceCount = rlReceiptContainer.findViewById(R.id.tv_invoice_count);
        tvSubTotal = rlReceiptContainer.findViewById(R.id.tv_sub_total);
        tvTotalDiscount = rlReceiptContainer.findViewById(R.id.tv_total_discount);
        tvAfterDiscount = rlReceiptContainer.findViewById(R.id.tv_after_discount);
        tvSt = rlReceiptContainer.findViewById(R.id.tv_st);
        tvVat = rlReceiptContainer.findViewById(R.id.tv_vat);
        tvSvc = rlReceiptContainer.findViewById(R.id.tv_svc);
        blSt=rlReceiptContainer.findViewById(R.id.bloc_st);
        blVat=rlReceiptContainer.findViewById(R.id.bloc_vat);
        blSvc=rlReceiptContainer.findViewById(R.id.bloc_svc);
        tvGrandTotal = rlReceiptContainer.findViewById(R.id.tv_grand_total);

        // Unlike printInvoice, this branch leaves the loading dialog showing when data is null.
        if (response.getData() != null) {
            String logo="";
            if(response.getData().getCompany()!=null){
                tvCompanyName.setText(Constant.checkString(response.getData().getCompany().getAddrNameKh())+"\n"+Constant.checkString(response.getData().getCompany().getAddrNameEng()));
                tvAddressName.setText(Constant.checkString(response.getData().getCompany().getAddr()));
                tvCompanyTel.setText(Constant.checkString(response.getData().getCompany().getTel1())+"\n"+Constant.checkString(response.getData().getCompany().getTel2()));
                logo=response.getData().getCompany().getInvLogo();
            }
            tvShiftName.setText(Constant.checkString(response.getData().getShift().getShiftName()));
            tvShiftId.setText(Constant.checkString(response.getData().getShift().getId()));
            tvOpenShift.setText(Constant.checkString(response.getData().getShift().getUserCashIn()));
            tvCloseShift.setText(userManager.getUsername().toUpperCase());
            tvOpenDate.setText(Constant.checkString(response.getData().getShift().getDateCashIn()));

            lvInvoice.setAdapter(new ItemsAdapter(this, soldList,baseCurrency));

            double subTotal = 0;
            double totalDiscount = 0;
            double afterDiscount = 0;
            double svc = 0;
            double vat = 0;
            double st = 0;
            double grandTotal=0;
            for (Item_sold item_sold : soldList) {
                subTotal += item_sold.getTotal();
                totalDiscount += item_sold.getDiscount();
                afterDiscount += item_sold.getTotal() - item_sold.getDiscount();
                st += item_sold.getSt();
                vat += item_sold.getVat();
                svc += item_sold.getSvc();
                grandTotal+=item_sold.getNet();
            }
            // Quantities are summed, then truncated by the int cast below: quantities 1.5 and 2
            // give 3.5, printed as "Item Count: 3".
            double itemCount=0;
            for(Item_sold item_sold: soldList){
                itemCount+=item_sold.getQty();
            }

            tvInvoiceCount.setText("Item Count: " + (int) itemCount);
            tvSubTotal.setText(Constant.setDecimal(subTotal, Constant.getDecimalByCurrency(this, baseCurrency).decAmt));
            tvTotalDiscount.setText(Constant.setDecimal(totalDiscount, Constant.getDecimalByCurrency(this, baseCurrency).decAmt));
            tvAfterDiscount.setText(Constant.setDecimal(afterDiscount, Constant.getDecimalByCurrency(this, baseCurrency).decAmt));
            tvSt.setText(Constant.setDecimal(st, Constant.getDecimalByCurrency(this, baseCurrency).decAmt));
            tvVat.setText(Constant.setDecimal(vat, Constant.getDecimalByCurrency(this, baseCurrency).decAmt));
            tvSvc.setText(Constant.setDecimal(svc, Constant.getDecimalByCurrency(this, baseCurrency).decAmt));
            tvGrandTotal.setText(Constant.setDecimal(grandTotal, Constant.getDecimalByCurrency(this, baseCurrency).decAmt));

            if(st==0){
                blSt.setVisibility(View.GONE);
            }
            if(vat==0){
                blVat.setVisibility(View.GONE);
            }
            if(svc==0){
                blSvc.setVisibility(View.GONE);
            }

            // Same outcome as the logo check in printInvoice with the branches swapped: no logo
            // prints at once with the logo view hidden, and otherwise printing waits for the
            // Picasso callback.
            if (logo.equals("")) {
                logoImage.setVisibility(View.GONE);
                Bitmap bitmap = INVOICE.generateBitmap(rlReceiptContainer);
                eventPrint(bitmap, response);
            } else {
                Picasso.get().load(logo).into(logoImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        Bitmap bitmap = INVOICE.generateBitmap(rlReceiptContainer);
                        eventPrint(bitmap, response);
                    }

                    @Override
                    public void onError(Exception e) {
                        Bitmap bitmap = INVOICE.generateBitmap(rlReceiptContainer);
                        eventPrint(bitmap, response);
                    }
                });
            }
        } else {
            Toast.makeText(this, Constant.CANNOT_CONNECT, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the bitmap in imageView as an on-screen preview, then prints only when the configured
     * printer is "innerPrinter" and the base app reports AIDL. Otherwise it shows a toast naming
     * the failing condition. The response argument is not used here.
     */
    @Override
    public <E> void eventPrint(Bitmap bitmap, E response) {
        imageView.setImageBitmap(bitmap);
        if (configManager.getPrinter().equals("innerPrinter")) {
            if (baseApp.isAidl()) {
                // The centering command is sent as raw bytes before the bitmap, so the bitmap
                // prints centered.
                AidlUtil.getInstance().sendRawData(BytesUtil.alignCenter());
                AidlUtil.getInstance().printBitmap(bitmap, 0);
            } else {
                Toast.makeText(baseApp, "Error Printer....", Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(baseApp, "Inner Printer isn't available", Toast.LENGTH_SHORT).show();

        }
        // The loading dialog closes 1.5 seconds later whatever the printer outcome; a no-argument
        // Handler posts to the calling thread's looper, the main thread for these UI callbacks.
        Handler handler = new Handler();
        handler.postDelayed(CustomDialog::hideLoading, 1500);
    }

    /**
     * Asks for an invoice ID in a dialog. The keyboard is forced visible for the input. Confirm
     * with an empty field sets an error and keeps the dialog open; any other text closes it and
     * starts the lookup.
     */
    public void showInvoiceIdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View customLayout = LayoutInflater.from(this).inflate(R.layout.cu_invoice_id_dialog, null);
        builder.setView(customLayout);
        TextView edInvoiceId = customLayout.findViewById(R.id.ed_invoice_id);
        TextView btnCancel = customLayout.findViewById(R.id.btn_cancel);
        TextView btnConfirm = customLayout.findViewById(R.id.btn_confirm);
        AlertDialog alertDialog = builder.create();

        // getWindow is valid here because create() has already built the dialog.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        btnCancel.setOnClickListener(v -> alertDialog.dismiss());

        btnConfirm.setOnClickListener(v -> {
            // Only a completely empty field is rejected; text of spaces passes through to the
            // lookup as typed.
            if (edInvoiceId.getText().toString().equals("")) {
                edInvoiceId.setError(getResources().getString(R.string.please_input_invoice_id));
            } else {
                alertDialog.dismiss();
                getInvoiceByID(edInvoiceId.getText().toString());
            }
        });
        alertDialog.show();
    }

    @Override
    public void getInvoiceByID(String invoiceID) {
        CustomDialog.showLoading(this);
        presenter.getInvoiceById(invoiceID, "");
    }

    /**
     * Clients whose id equals COMPANYID.YZ get their receipt from INVOICE.getInvoiceYZ; every
     * other client gets the layout built in this class.
     */
    @Override
    public <E> void getInvoice(E response) {
        if (configManager.getClientId().equals(COMPANYID.YZ)) {
            INVOICE.getInvoiceYZ(response, this);
        } else {
            getInvoiceLayout(response);
        }

    }

    /**
     * Expects a ReceiptResponse and prints one invoice receipt. Item, grand total, change and
     * received-in rows are copied into lists for the list adapters. Header and totals come from
     * the first title and first main receipt entry. Zero taxes and empty footer or WiFi text hide
     * their rows.
     */
    public <E> void getInvoiceLayout(E response) {
        ReceiptResponse object = (ReceiptResponse) response;
        if (object.getReceipt() != null) {
            ArrayList<ReceiptItem> receiptItemArrayList = new ArrayList<>();
            ArrayList<ReceiptGrandTotalItem> grandTotalItemArrayList = new ArrayList<>();
            ArrayList<ReceiptChangeItem> changeItemArrayList = new ArrayList<>();
            ArrayList<ReceiveInItem> receiveInItemArrayList = new ArrayList<>();

            // The size checks only skip empty lists; addAll of an empty list would leave these
            // lists unchanged as well.
            if (object.getReceipt().getItems().size() != 0) {
                receiptItemArrayList.addAll(object.getReceipt().getItems());
            }
            if (object.getReceipt().getChange().size() != 0) {
                changeItemArrayList.addAll(object.getReceipt().getChange());
            }
            if (object.getReceipt().getGrandTotal().size() != 0) {

                grandTotalItemArrayList.addAll(object.getReceipt().getGrandTotal());
            }
            // Tenders with an amount of exactly 0 are dropped: receive-in rows of cash 10 and card
            // 0 print only the cash row.
            if (object.getReceipt().getReceiveIn().size() != 0) {
                for (int i = 0; i < object.getReceipt().getReceiveIn().size(); i++) {
                    if (object.getReceipt().getReceiveIn().get(i).getAmount() != 0) {
                        receiveInItemArrayList.add(object.getReceipt().getReceiveIn().get(i));

                    }
                }

            }


            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.cu_payment_report, null);

            ConstraintLayout receiptContainer = view.findViewById(R.id.receipt);
            ImageView logoImage = receiptContainer.findViewById(R.id.logo_image);
            TextView txtAddressKhm = receiptContainer.findViewById(R.id.tv_address_name);
            TextView txtAddress = receiptContainer.findViewById(R.id.tvAddress);
            TextView txtPhone = receiptContainer.findViewById(R.id.txt_phone);
            TextView txtStartTime = receiptContainer.findViewById(R.id.txt_start_time);
            TextView txtEndTime = receiptContainer.findViewById(R.id.txt_end_time);
            TextView txtCustomerName = receiptContainer.findViewById(R.id.txt_customer_name);
            TextView txtCashier = receiptContainer.findViewById(R.id.txt_cashier);
            TextView txtTableNum = receiptContainer.findViewById(R.id.txt_table_num);
            TextView txtDate = receiptContainer.findViewById(R.id.txt_date);
            MyListView lvReceiptItem = receiptContainer.findViewById(R.id.lv_receipt_item);
            TextView txtSubtotal = receiptContainer.findViewById(R.id.txt_subtotal);
            TextView txtDiscount = receiptContainer.findViewById(R.id.txt_discount);
            TextView txtSepcificTax = receiptContainer.findViewById(R.id.txt_specific_tax);
            TextView txtVat = receiptContainer.findViewById(R.id.txt_vat);
            TextView txtServiceCharge = receiptContainer.findViewById(R.id.txt_service_charge);
            MyListView lvGrandTotal = receiptContainer.findViewById(R.id.lv_grand_total);
            MyListView lvCash = receiptContainer.findViewById(R.id.lv_cash);
            TextView txtTotalReceive = receiptContainer.findViewById(R.id.txt_total_receive);
            MyListView lvChange = receiptContainer.findViewById(R.id.lv_change);
            TextView thank = receiptContainer.findViewById(R.id.thank);
            TextView wifi = receiptContainer.findViewById(R.id.wifi);
            LinearLayout blSpecificTax = receiptContainer.findViewById(R.id.bl_specific_tax);
            LinearLayout blVatTax = receiptContainer.findViewById(R.id.bl_vat_tax);
            LinearLayout blServiceChrage = receiptContainer.findViewById(R.id.bl_service_charge);
            LinearLayout thankLine = receiptContainer.findViewById(R.id.thank_line);
            LinearLayout wifiLine = receiptContainer.findViewById(R.id.wifi_line);
            LinearLayout blStartTime = receiptContainer.findViewById(R.id.bl_start_time);
            LinearLayout blEndTime = receiptContainer.findViewById(R.id.bl_end_time);
            TextView txtReceipt = receiptContainer.findViewById(R.id.txt_receipt);

            // Title and main receipt data come from index 0 of their lists, so both lists must be
            // non-empty here.
            Receipt receipt = object.getReceipt();

            txtAddressKhm.setText(receipt.getTittle().get(0).getAddrNameEng());
            txtAddress.setText(object.getReceipt().getTittle().get(0).getAddr());
            // Join both phone numbers and drop the separator when one of them is empty
            String tel = object.getReceipt().getTittle().get(0).getTel1() + "/" + object.getReceipt().getTittle().get(0).getTel2();
            // Examples: tel1 "" and tel2 "012" join to "/012" and become "012"; tel1 "011" and
            // tel2 "" join to "011/" and the end check trims it to "011"; both empty give "/" and
            // then "".
            if (tel.startsWith("/")) {
                tel = (object.getReceipt().getTittle().get(0).getTel1() + "/" + object.getReceipt().getTittle().get(0).getTel2()).substring(1);
            } else {
                // This branch keeps the joined value as built, so only a leading separator is
                // removed above.
                tel = object.getReceipt().getTittle().get(0).getTel1() + "/" + object.getReceipt().getTittle().get(0).getTel2();
            }

            if (tel.endsWith("/")) {
                tel = tel.substring(0, tel.length() - 1);
            }
            txtPhone.setText(tel);
            txtReceipt.setText(receipt.getMainReceipts().get(0).getReceiptId());
            txtCustomerName.setText(Constant.checkString(receipt.getMainReceipts().get(0).getCusName()));
            txtDate.setText(receipt.getMainReceipts().get(0).getDate());
            // The cashier line shows the user signed in on this device, not a field of the
            // receipt.
            txtCashier.setText(userManager.getUsername());

            txtStartTime.setText(Constant.checkString(receipt.getMainReceipts().get(0).getStartTime()));
            txtEndTime.setText(Constant.checkString(receipt.getMainReceipts().get(0).getEndTime()));
            txtTableNum.setText("Table No:" + Constant.checkString(receipt.getMainReceipts().get(0).getTableId()));
            // Each amount is prefixed with the receipt's currency symbol and formatted with the
            // decimal count of Constant.getCurrency(this), not the shift's baseCurrency used by
            // the reports.
            txtSubtotal.setText(receipt.getMainReceipts().get(0).getSymbol() + Constant.setDecimal(receipt.getMainReceipts().get(0).getSubTotal(), Constant.getDecimalByCurrency(this, Constant.getCurrency(this)).getDecAmt()));
            txtDiscount.setText(receipt.getMainReceipts().get(0).getSymbol() + Constant.setDecimal(receipt.getMainReceipts().get(0).getTotalDisDol(), Constant.getDecimalByCurrency(this, Constant.getCurrency(this)).getDecAmt()));
            txtSepcificTax.setText(receipt.getMainReceipts().get(0).getSymbol() + Constant.setDecimal(receipt.getMainReceipts().get(0).getSpecificTaxDol(), Constant.getDecimalByCurrency(this, Constant.getCurrency(this)).getDecAmt()));
            txtVat.setText(receipt.getMainReceipts().get(0).getSymbol() + Constant.setDecimal(receipt.getMainReceipts().get(0).getVatDol(), Constant.getDecimalByCurrency(this, Constant.getCurrency(this)).getDecAmt()));
            txtServiceCharge.setText(receipt.getMainReceipts().get(0).getSymbol() + Constant.setDecimal(receipt.getMainReceipts().get(0).getServiceChargeDol(), Constant.getDecimalByCurrency(this, Constant.getCurrency(this)).getDecAmt()));
            txtTotalReceive.setText(receipt.getMainReceipts().get(0).getSymbol() + Constant.setDecimal(receipt.getMainReceipts().get(0).getPaid(), Constant.getDecimalByCurrency(this, Constant.getCurrency(this)).getDecAmt()));
            thank.setText(receipt.getTittle().get(0).getInvFooter());
            wifi.setText("WIFI :" + receipt.getTittle().get(0).getWifi());
            // A tax or charge of exactly zero hides its row; any nonzero amount is shown.
            if (receipt.getMainReceipts().get(0).getSpecificTaxDol() == 0) {
                blSpecificTax.setVisibility(View.GONE);
            }
            if (receipt.getMainReceipts().get(0).getVatDol() == 0) {
                blVatTax.setVisibility(View.GONE);
            }

            if (receipt.getMainReceipts().get(0).getServiceChargeDol() == 0) {
                blServiceChrage.setVisibility(View.GONE);
            }
            // An empty footer hides both the text and its divider line, and the WiFi check below
            // does the same; otherwise the WiFi text keeps its "WIFI :" prefix.
            if (receipt.getTittle().get(0).getInvFooter().equals("")) {
                thank.setVisibility(View.GONE);
                thankLine.setVisibility(View.GONE);
            }

            if (receipt.getTittle().get(0).getWifi().equals("")) {
                wifi.setVisibility(View.GONE);
                wifiLine.setVisibility(View.GONE);
            }

            // Retail mode 1 drops table and start and end time rows and instead appends the end
            // time to the date line.
            if (configManager.getRetail() == 1) {
                txtTableNum.setVisibility(View.GONE);
                blStartTime.setVisibility(View.GONE);
                blEndTime.setVisibility(View.GONE);
                txtDate.setText(object.getReceipt().getMainReceipts().get(0).getDate() + " " + object.getReceipt().getMainReceipts().get(0).getEndTime());
            }

            LvItemAdapter lvItemAdapter = new LvItemAdapter(receiptItemArrayList, this);
            LvGrandTotalAdapter lvGrandTotalAdapter = new LvGrandTotalAdapter(grandTotalItemArrayList, this);
            LvCashAdapter lvCashAdapter = new LvCashAdapter(receiveInItemArrayList, this);
            LvChangeAdapter lvChangeAdapter = new LvChangeAdapter(changeItemArrayList, this);

            lvReceiptItem.setAdapter(lvItemAdapter);
            lvGrandTotal.setAdapter(lvGrandTotalAdapter);
            lvCash.setAdapter(lvCashAdapter);
            lvChange.setAdapter(lvChangeAdapter);

            // On a failed logo load this path hides the logo view before rendering, so the receipt
            // prints without a blank logo area.
            if (receipt.getTittle().get(0).getInvLogo().equals("")) {
                Bitmap bitmap = INVOICE.generateBitmap(receiptContainer);
                eventPrint(bitmap, response);
            } else {
                Picasso.get().load(receipt.getTittle().get(0).getInvLogo()).into(logoImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        Bitmap bitmap = INVOICE.generateBitmap(receiptContainer);
                        eventPrint(bitmap, response);

                    }

                    @Override
                    public void onError(Exception e) {
                        logoImage.setVisibility(View.GONE);
                        Bitmap bitmap = INVOICE.generateBitmap(receiptContainer);
                        eventPrint(bitmap, response);
                    }
                });
            }
        } else {
            Toast.makeText(this, getString(R.string.data_is_not_available), Toast.LENGTH_SHORT).show();
        }
        // Hides loading as soon as the layout is filled or the data check fails; when a logo is
        // loading, printing runs later in the Picasso callback, and eventPrint schedules its own
        // hide after that.
        CustomDialog.hideLoading();

    }

    /**
     * Closes the loading dialog opened by getInvoiceByID and shows a generic failure toast; the
     * error text passed in is not shown.
     */
    @Override
    public void onFailed(String error) {
        CustomDialog.hideLoading();
        Toast.makeText(baseApp, getString(R.string.operation_faied), Toast.LENGTH_SHORT).show();

    }
}
