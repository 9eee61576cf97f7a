/*
 * Shows the open bills of the current table and the items of the selected bill, and hands that
 * bill to payment. onCreate reads user, config and decimal settings, applies the theme colour,
 * requests the table's checkout from CheckoutPresenterImp and sets up both lists. The getCheckout
 * callback fills the bill labels, the first bill's items and the price; getBillId switches the
 * selection and reloads items and totals. confirm starts PaymentActivity with the selected bill's
 * net and order master. getCheckout uses decimal and the adapters set later in onCreate, so the
 * result must arrive after onCreate returns.
 */
package ecom.balancika.com.android_pos.screen.tender;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.BaseOrderDetails;
import ecom.balancika.com.android_pos.entity.Data;
import ecom.balancika.com.android_pos.entity.Decimal;
import ecom.balancika.com.android_pos.screen.home.MainActivity;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutData;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutOrderMaster;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.mvp.CheckoutContract;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.mvp.CheckoutPresenterImp;
import ecom.balancika.com.android_pos.screen.internet.CheckInternetActivity;
import ecom.balancika.com.android_pos.screen.payment.PaymentActivity;
import ecom.balancika.com.android_pos.screen.tender.adapter.TenderBillAdapter;
import ecom.balancika.com.android_pos.screen.tender.adapter.TenderBillItemAdapter;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.DataCheckoutManager;
import ecom.balancika.com.android_pos.util.UserManager;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class TenderActivity extends CheckInternetActivity implements CheckoutContract.CheckoutView {
    @BindView(R.id.recyclerView_bill)
    RecyclerView recyclerView_bill;
    @BindView(R.id.recyclerView_bill_item)
    RecyclerView recyclerView_billItem;
    @BindView(R.id.confirm_tender)
    TextView confirm;
    @BindView(R.id.tender_price)
    TextView price;
    @BindView(R.id.tender_progress)
    ProgressBar progressBar;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.no_data)
    TextView no_data;
    private UserManager userManager;

    private TenderBillItemAdapter tenderBillItemAdapter;
    private ArrayList<BaseOrderDetails> tenderBillItemArrayList = new ArrayList<>();

    private TenderBillAdapter billAdapter;
    private ArrayList<String> billArrayList = new ArrayList<>();

    private GradientDrawable shape = new GradientDrawable();
    private ConfigManager configManager;
    /**
     * Index into the order master list, not the bill's own id; getCheckout, getBillId and confirm
     * all index by it, starting at 0.
     */
    private int billId = 0;
    private String otlID;
    private CheckoutData checkoutData = new CheckoutData();

    double totalPrice = 0;
    /**
     * Subtotal of the selected bill.
     */
    double total = 0;
    private String decimal;
    private String currency = "";
    /**
     * Taken from the "HISTORY" extra; 0, the default when it is absent, makes back simply finish,
     * while any other value opens MainActivity.
     */
    private int HISTORY_CODE;
    private Data data;
    /**
     * Kept so getBillId can switch bills without another request; it stays null until getCheckout
     * has run.
     */
    private CheckoutResponse checkoutResponse;

    /**
     * These four hold the selected bill's amounts; net is what confirm sends as "TOTAL".
     */
    private double discount = 0.0;
    private double service = 0.0;
    private double tax = 0.0;
    private double net = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userManager = UserManager.getInstance(getSharedPreferences("USER", MODE_PRIVATE));
        configManager = ConfigManager.getInstance(getSharedPreferences("CONFIG", MODE_PRIVATE));
        data = DataCheckoutManager.getInstance(getSharedPreferences("DATACHECKOUT", MODE_PRIVATE)).getDecimal();

        shape.setColor(Color.parseColor(configManager.getColorCode()));
        shape.setCornerRadius(10);
        // The confirm button gets a rounded background in the configured theme colour.
        confirm.setBackground(shape);

        price.setTextColor(Color.parseColor(configManager.getColorCode()));

        // otlID is read from the intent here, but confirm sends the selected bill's own otlId
        // instead.
        HISTORY_CODE = getIntent().getIntExtra("HISTORY", 0);
        otlID = getIntent().getStringExtra("OTLID");

        configManager = ConfigManager.getInstance(getSharedPreferences("CONFIG", MODE_PRIVATE));
        // Darker status bar shade for each theme colour
        switch (configManager.getColorCode()) {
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
            // Colours not listed leave the status bar as it is.
            default:
                break;
        }

        CheckoutPresenterImp presenterImp = new CheckoutPresenterImp(this);
        presenterImp.getCheckout(userManager.getTableId());

        billAdapter = new TenderBillAdapter(billArrayList, this);
        recyclerView_bill.setHasFixedSize(true);
        recyclerView_bill.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView_bill.setAdapter(billAdapter);

        tenderBillItemAdapter = new TenderBillItemAdapter(tenderBillItemArrayList, this);
        recyclerView_billItem.setHasFixedSize(true);
        recyclerView_billItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView_billItem.setAdapter(tenderBillItemAdapter);

        // Decimal places for the configured currency; if several entries match, the last one wins,
        // and no match leaves 0.
        int amount = 0;
        for (int i = 0; i < data.getDecimal().size(); i++) {
            if (configManager.getCurrency().equals(data.getDecimal().get(i).getCurId())) {
                amount = data.getDecimal().get(i).getDecAmt();
            }
        }

        // Builds the DecimalFormat pattern: 2 places give "#,##0.00", so 1234.5 shows as
        // "1,234.50"; 0 places give "#,##0", so 1234.6 shows as "1,235".
        decimal = "#,##0.";
        if (amount != 0) {
            for (int i = 0; i < amount; i++) {
                decimal += "0";
            }
        } else {
            decimal = "#,##0";
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backScreen();
            }
        });

        // The stored value "empty" means no currency override was chosen, so the configured
        // currency is used.
        if (userManager.getNewCurrency().equals("empty")) {
            currency = configManager.getCurrency();
        } else {
            currency = userManager.getNewCurrency();
        }


        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment opens only once bill items have loaded; otherwise a short "No data"
                // toast is shown.
                if (tenderBillItemArrayList.size() != 0) {
                    Intent intent = new Intent(TenderActivity.this, PaymentActivity.class);
                    intent.putExtra("TOTAL", net);
                    // The order master is sent as Serializable, so the cast needs the element type
                    // to implement it, or it fails at runtime.
                    intent.putExtra("MASTER", (Serializable) checkoutData.getOrderMaster().get(billId));
                    intent.putExtra("cur", currency);
                    intent.putExtra("type", "res");
                    // Payment fetches the bills still open on this table once this one is paid.
                    intent.putExtra("otlID", checkoutData.getOrderMaster().get(billId).getOtlId());
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplication(), "No data", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public <E> void getCheckout(E data) {
        // The generic result from the presenter is cast to CheckoutResponse and stored for later
        // bill switches.
        CheckoutResponse checkoutResponse = (CheckoutResponse) data;
        this.checkoutResponse = checkoutResponse;
        // An empty order master list shows the no-data label and leaves both lists empty.
        if (checkoutResponse.getData().getOrderMaster().size() != 0) {

            // Each pass adds one "Bill <id>" label; the amounts, the stored list and the price are
            // read from the entry at billId, which is 0, the first bill, on first load.
            for (int i = 0; i < checkoutResponse.getData().getOrderMaster().size(); i++) {
                billArrayList.add("Bill " + checkoutResponse.getData().getOrderMaster().get(i).getBillId());

                discount = checkoutResponse.getData().getOrderMaster().get(this.billId).getDisDol();
                tax = checkoutResponse.getData().getOrderMaster().get(this.billId).getTaxDol();
                service = checkoutResponse.getData().getOrderMaster().get(this.billId).getSvcDol();
                net = checkoutResponse.getData().getOrderMaster().get(this.billId).getNet();


                checkoutData.setOrderMaster(checkoutResponse.getData().getOrderMaster());
                total = checkoutResponse.getData().getOrderMaster().get(billId).getSub();

                // Price text is the bill's currency, a space, then net in the decimal pattern,
                // e.g. "USD" with 12.5 and two places gives "USD 12.50".
                price.setText(checkoutResponse.getData().getOrderMaster().get(billId).getCurrency() + " " + new DecimalFormat(decimal).format(checkoutResponse.getData().getOrderMaster().get(billId).getNet()));
            }


            // Items of the first bill are shown, matching the initial billId of 0.
            tenderBillItemArrayList.addAll(checkoutResponse.getData().getOrderMaster().get(0).getOrderDetails());
            billAdapter.notifyDataSetChanged();
            tenderBillItemAdapter.notifyDataSetChanged();
            no_data.setVisibility(View.GONE);
        } else {
            no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getCheckoutFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_tender;
    }

    /**
     * Switches the selected bill to the given index into the order master list. It needs
     * getCheckout to have stored checkoutResponse and an index in range. Selecting 1, for example,
     * shows bill 1's items and price and makes confirm send that bill.
     */
    public void getBillId(int billId) {
        // Clearing first keeps only the chosen bill's items in the list.
        tenderBillItemArrayList.clear();
        tenderBillItemArrayList.addAll(checkoutResponse.getData().getOrderMaster().get(billId).getOrderDetails());
        tenderBillItemAdapter.notifyDataSetChanged();
        // billId is updated before the amounts below are read and before confirm can use it.
        this.billId = billId;

        net = checkoutResponse.getData().getOrderMaster().get(this.billId).getNet();
        discount = checkoutResponse.getData().getOrderMaster().get(this.billId).getDisDol();
        tax = checkoutResponse.getData().getOrderMaster().get(this.billId).getTaxDol();
        service = checkoutResponse.getData().getOrderMaster().get(this.billId).getSvcDol();

        price.setText(checkoutResponse.getData().getOrderMaster().get(this.billId).getCurrency() + " " + new DecimalFormat(decimal).format(checkoutResponse.getData().getOrderMaster().get(this.billId).getNet()));
        total = checkoutResponse.getData().getOrderMaster().get(this.billId).getSub();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, backScreen decides between finishing and opening
        // MainActivity.
        backScreen();
    }

    /**
     * Leaves the screen: with HISTORY_CODE 0 this activity finishes, otherwise MainActivity is
     * started without finishing this one here.
     */
    public void backScreen() {
        Log.e("ooooooooooooooooooo", "" + HISTORY_CODE);
        if (HISTORY_CODE == 0) {
            finish();
        } else {
            startActivity(new Intent(TenderActivity.this, MainActivity.class));
        }
    }

}
