/*
 * Shows the invoice summary for an order before payment. It formats the total, tax, discount and
 * service amounts from the starting intent with a number pattern built from the decimal places set
 * for the configured currency, and colours the screen from the configured theme colour. It also
 * lists per-currency net amounts fetched through the presenter. The presenter answers through the
 * NetView methods: the loading pair toggles the progress bar, onSuccess fills the list shared with
 * NetAdapter, and addTipSuccess applies a tip entered in the tip dialog. The next button passes
 * the net, the order and the confirmed tip on to PaymentActivity.
 */
package ecom.balancika.com.android_pos.screen.invoice;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.Data;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutOrderMaster;
import ecom.balancika.com.android_pos.screen.internet.CheckInternetActivity;
import ecom.balancika.com.android_pos.screen.invoice.adapter.NetAdapter;
import ecom.balancika.com.android_pos.screen.invoice.entity.currency.CurrencyItem;
import ecom.balancika.com.android_pos.screen.invoice.entity.currency.CurrencyResponse;
import ecom.balancika.com.android_pos.screen.invoice.entity.currency.tip.TipResponse;
import ecom.balancika.com.android_pos.screen.invoice.mvp.NetContract;
import ecom.balancika.com.android_pos.screen.invoice.mvp.NetPresenterImp;
import ecom.balancika.com.android_pos.screen.payment.PaymentActivity;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.DataCheckoutManager;
import ecom.balancika.com.android_pos.util.UserManager;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class InvoiceActivity extends CheckInternetActivity implements NetContract.NetView {
    @BindView(R.id.invoice_back)
    Button back;
    @BindView(R.id.invoice_next)
    Button next;
    @BindView(R.id.txt_total)
    TextView total;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.total_currnecy)
    TextView total_currency;
    @BindView(R.id.txt_discount)
    TextView txt_discount;
    @BindView(R.id.discount_price)
    TextView discount_price;
    @BindView(R.id.discount_currency)
    TextView discount_currency;

    @BindView(R.id.txt_tax)
    TextView txt_tax;
    @BindView(R.id.tax_price)
    TextView tax_price;
    @BindView(R.id.tax_currency)
    TextView tax_currency;

    @BindView(R.id.txt_service)
    TextView txt_service;
    @BindView(R.id.service_price)
    TextView service_price;
    @BindView(R.id.service_currency)
    TextView service_currency;

    @BindView(R.id.recycler_view_net_amount)
    RecyclerView recycler_view_net;

    @BindView(R.id.progress_bar_net)
    ProgressBar progressBar;

    @BindView(R.id.txt_tip)
    TextView tip;

    private GradientDrawable shape = new GradientDrawable();
    /**
     * Created in onCreate with this activity as its view, and used both to load the currency list
     * and to post tips.
     */
    NetContract.NetPresenter presenter;

    int billId;

    /**
     * Read once from the starting intent, and net stays the pre-tip figure throughout. ownCurRate
     * is the configured currency's rate from the latest currency response, and stays 0 until one
     * matches.
     */
    private double price,tax,discount,service,net,ownCurRate;
    private String cur;
    ConfigManager configManager;
    DataCheckoutManager checkoutManager;
    UserManager userManager;
    private CheckoutOrderMaster checkoutOrderMaster;

    private NetAdapter netAdapter;


    /**
     * Backing list shared with netAdapter; onSuccess appends to it and then notifies the adapter.
     */
    private ArrayList<CurrencyItem> itemArrayList = new ArrayList<>();

    /**
     * amtDecimal is the decimal count for the configured currency. The pattern starts as a prefix
     * that onCreate completes with that many zeros.
     */
    private int amtDecimal = 0;
    private String decimal = "#,##0.";

    /**
     * The last tip confirmed by the server, where 0 means none. It decides whether the dialog is
     * prefilled and what tip payment receives.
     */
    private double tipAmount;
    /** The tip sent to the server; it becomes tipAmount once the server takes it. */
    private double newTip;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be set by then.
        super.onCreate(savedInstanceState);

        back.setOnClickListener(view -> finish());

        // Each manager is backed by its own preferences file. Checkout data supplies the decimal
        // table, user data the table id for tips, and config data the currency and theme colour.
        checkoutManager = DataCheckoutManager.getInstance(getSharedPreferences("DATACHECKOUT",Context.MODE_PRIVATE));
        userManager = UserManager.getInstance(getSharedPreferences("USER",Context.MODE_PRIVATE));
        configManager = ConfigManager.getInstance(getSharedPreferences("CONFIG",Context.MODE_PRIVATE));

        // This local shadows the pattern field of the same name, which is why the pattern is
        // written through this.decimal below.
        Data decimal = checkoutManager.getDecimal();

        // Darker status bar shade for each theme colour
        switch (configManager.getColorCode()) {
            case "#E70A09":
                getWindow().setStatusBarColor(Color.parseColor("#8B0000"));
                break;
            case "#F59000":
                getWindow().setStatusBarColor(Color.parseColor("#b56b02"));
                break;
            case "#5A91CC":
                getWindow().setStatusBarColor(Color.parseColor("#3d628a"));
                break;
            case "#00BA32":
                getWindow().setStatusBarColor(Color.parseColor("#014d15"));
                break;
            case "#3C4752":
                getWindow().setStatusBarColor(Color.parseColor("#252c33"));
                break;
            case "#814015":
                getWindow().setStatusBarColor(Color.parseColor("#5c2502"));
                break;
        }

        // Missing numeric extras fall back to 0.0.
        price = getIntent().getDoubleExtra("TOTAL",0.0);
        tax = getIntent().getDoubleExtra("TAX",0.0);
        discount = getIntent().getDoubleExtra("DISCOUNT",0.0);
        service = getIntent().getDoubleExtra("SERVICE",0.0);
        cur = getIntent().getStringExtra("CURRENCY");
        net = getIntent().getDoubleExtra("NET",0.0);

        // The order supplies the bill id and currency for the tip flow, has its net updated when a
        // tip is accepted, and is handed on to payment.
        checkoutOrderMaster = (CheckoutOrderMaster) getIntent().getExtras().getSerializable("ORDERDETAIL");

        // If several entries share the configured currency id the last one wins, and if none
        // matches amtDecimal stays 0.
        for (int c = 0; c < decimal.getDecimal().size(); c++) {
            if (configManager.getCurrency().equals(decimal.getDecimal().get(c).getCurId())) {
                amtDecimal = decimal.getDecimal().get(c).getDecAmt();
            }
        }

        // With amtDecimal 2 the pattern becomes "#,##0.00", so 1234.5 shows as "1,234.50". With 0
        // the trailing point is dropped and amounts show as whole numbers, so 1234.6 shows as
        // "1,235".
        if(amtDecimal != 0) {
            for (int d = 0; d < amtDecimal; d++) {
                this.decimal += "0";
            }
        }else{
            this.decimal = "#,##0";
        }

        total.setText(getResources().getText(R.string.total) + " " + cur);
        total_currency.setText(cur);
        total_price.setText(new DecimalFormat(this.decimal).format(price));

        txt_tax.setText(getResources().getText(R.string.tax) + " " + cur);
        tax_price.setText(new DecimalFormat(this.decimal).format(tax));
        tax_currency.setText(cur);

        txt_discount.setText(getResources().getText(R.string.dis) + " " + cur);
        discount_price.setText(new DecimalFormat(this.decimal).format(discount));
        discount_currency.setText(cur);

        txt_service.setText(getResources().getText(R.string.service) + " " + cur);
        service_price.setText(new DecimalFormat(this.decimal).format(service));
        service_currency.setText(cur);

        //Config manager from shared preference
        configManager = ConfigManager.getInstance(getSharedPreferences("CONFIG",Context.MODE_PRIVATE));

        // The same rounded shape in the theme colour is built again in tipDialog for the dialog's
        // button.
        shape.setCornerRadius(15);
        shape.setColor(Color.parseColor(configManager.getColorCode()));
        next.setBackground(shape);


        total_price.setTextColor(Color.parseColor(configManager.getColorCode()));
        tax_price.setTextColor(Color.parseColor(configManager.getColorCode()));
        discount_price.setTextColor(Color.parseColor(configManager.getColorCode()));
        service_price.setTextColor(Color.parseColor(configManager.getColorCode()));

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent proceedToPayment = new Intent(InvoiceActivity.this, PaymentActivity.class);
                proceedToPayment.putExtra("TOTAL",net);
                proceedToPayment.putExtra("MASTER",checkoutOrderMaster);
                proceedToPayment.putExtra("cur",cur);
                // Payment reads the kind of sale; a restaurant bill, as from the tender screen.
                proceedToPayment.putExtra("type","res");
                // Payment receives TOTAL as the pre-tip net and the tip as a separate extra. Zero
                // is sent when no tip has been confirmed.
                if(tipAmount != 0) {
                    proceedToPayment.putExtra("TIP", tipAmount);
                }else {
                    proceedToPayment.putExtra("TIP", 0);
                }
                startActivity(proceedToPayment);
            }
        });

        // Results come back through onSuccess, which appends to itemArrayList and notifies
        // netAdapter.
        presenter = new NetPresenterImp(this);
        presenter.getNetAmount();

        netAdapter = new NetAdapter(itemArrayList,this);
        // Lays the currency cells out in two vertical columns, with nested scrolling turned off.
        GridLayoutManager gr = new GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false);
        recycler_view_net.setLayoutManager(gr);
        recycler_view_net.setAdapter(netAdapter);
        recycler_view_net.setNestedScrollingEnabled(false);

        tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog();
            }
        });
    }

    /**
     * Opens a full-width dialog for a tip in the screen's currency, prefilled with the last
     * confirmed tip, and posts the entered value through the presenter. The displayed tip changes
     * only once addTipSuccess runs.
     */
    private void tipDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.cu_tip_dialog);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps every setting but the width, which is widened
        // to match the parent.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(layoutParams);

        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(15);
        shape.setColor(Color.parseColor(configManager.getColorCode()));

        // Opens the keyboard together with the dialog so the amount can be typed at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        TextView currencyView = dialog.findViewById(R.id.currency_dialog);
        EditText tip_amount = dialog.findViewById(R.id.tip_amount);
        Button button = dialog.findViewById(R.id.tip_done);
        ImageView closeTip = dialog.findViewById(R.id.close_tip);

        currencyView.setText(cur);

        button.setBackground(shape);

        if(tipAmount != 0) {
            // Double's string form is used, so a tip of 5 is prefilled as "5.0"; the cursor is
            // then put at the end.
            tip_amount.setText("" + tipAmount);
            tip_amount.setSelection(tip_amount.getText().length());
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or non-numeric input throws here, and the return leaves the dialog open
                // with nothing sent. newTip is stored before the request so that addTipSuccess can
                // adopt it.
                try {
                    newTip = Double.valueOf(tip_amount.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // The bill id comes from the order and the table id from the saved user data.
                presenter.addTip(checkoutOrderMaster.getBillId(),userManager.getTableId(),newTip);
                dialog.dismiss();
            }
        });

        closeTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onShowLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public <E> void onSuccess(E object) {
        // A currency response is expected here, and any other type would fail the cast.
        CurrencyResponse r = (CurrencyResponse) object;

        // ownCurRate takes the rate of the last item whose id equals the configured currency.
        for(int i =0;i<r.getData().getCurrencyItems().size();i++){
            if(configManager.getCurrency().equals(r.getData().getCurrencyItems().get(i).getCurId())){
                ownCurRate = r.getData().getCurrencyItems().get(i).getCurRate();
            }
        }
        // Items are appended without clearing, so each successful response adds its items to the
        // list.
        if(r.getData().getCurrencyItems().size() != 0) {
            itemArrayList.addAll(r.getData().getCurrencyItems());
            netAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String error) {
        Toast.makeText(this,error,Toast.LENGTH_SHORT).show();
    }

    @Override
    public <E> void addTipSuccess(E object) {
        TipResponse r = (TipResponse) object;
        // Only a confirmed tip replaces tipAmount, and on addTipError the previous tip stays in
        // effect.
        tipAmount = newTip;

        // Both totals add the tip to unchanged pre-tip bases, so a new tip replaces the old one.
        // With price 100, net 110 and tips of 5 then 8, the total shows 108 and the order net ends
        // at 118.
        total_price.setText(new DecimalFormat(decimal).format(price + tipAmount));
        // The order's net is its net before tips plus the latest tip.
        checkoutOrderMaster.setNet(net + tipAmount);
        // The label uses the order's currency and the unformatted double, so a tip of 8 shows as
        // 8.0.
        tip.setText("Tips: " + checkoutOrderMaster.getCurrency() + " " + tipAmount);
        Toast.makeText(this,r.getMessage(),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void addTipError(String error) {
        Toast.makeText(this,error,Toast.LENGTH_SHORT).show();
    }

    /**
     * Expose the pre-tip net and the configured currency's rate to callers; the adapter is
     * constructed with this activity.
     */
    public double getNetValue(){
        return net;
    }
    public double getCur(){return ownCurRate;}

}
