/*
 * Drives the close-shift screen. onCreate shows a loading dialog and asks CloseShiftPresenterImp
 * for the info of the user's saved shift; the presenter answers through getCloseShiftInfo or
 * getError. On success, the shift's currencies are stored, one amount field per currency is added
 * to inputContainer, and the currency list and the first currency's notes are shown. setTotal sums
 * the note totals converted into the base currency. previewCloseShift copies the typed cash
 * amounts back into the currencies and passes the response and total to the preview screen.
 */
package ecom.balancika.com.android_pos.screen.close_shift;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.close_shift.adapter.CurrencyAdapter;
import ecom.balancika.com.android_pos.screen.close_shift.adapter.CurrencyItemAdapter;
import ecom.balancika.com.android_pos.screen.close_shift.mvp.CloseShiftContract;
import ecom.balancika.com.android_pos.screen.close_shift.mvp.CloseShiftPresenterImp;
import ecom.balancika.com.android_pos.screen.close_shift.response.Currency;
import ecom.balancika.com.android_pos.screen.close_shift.response.InformationCloseShift;
import ecom.balancika.com.android_pos.screen.close_shift.response.Notes;
import ecom.balancika.com.android_pos.screen.internet.CheckInternetActivity;
import ecom.balancika.com.android_pos.screen.list_invoice.ListInvoiceActivity;
import ecom.balancika.com.android_pos.screen.preview_close_shift.PreviewCloseShiftActivity;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.CustomDialog;
import ecom.balancika.com.android_pos.util.UserManager;

import java.util.ArrayList;
import java.util.List;

public class CloseShiftActivity extends CheckInternetActivity implements CloseShiftContract.CloseShiftView {
    @BindView(R.id.input_container)
    LinearLayout inputContainer;
    @BindView(R.id.rv_currency)
    RecyclerView rvCurrency;
    @BindView(R.id.rv_currency_item)
    RecyclerView rvCurrencyItem;
    @BindView(R.id.tv_item_total)
    TextView tvTotal;
    @BindView(R.id.btn_report)
    LinearLayout btnReport;
    @BindView(R.id.btn_done)
    TextView btnDone;

    private ConfigManager configManager;
    /**
     * Holds the amount fields in the same order as listCurrency, and previewCloseShift pairs the
     * two lists by index.
     */
    private List<EditText> listEditText = new ArrayList<>();
    private List<Currency> listCurrency = new ArrayList<>();
    /**
     * The rate of the currency flagged as base. setTotal divides the other currencies' rates by
     * it.
     */
    private double baseRate;
    /**
     * The value last computed by setTotal, which is sent to the preview screen; it is 0 until
     * setTotal runs.
     */
    private double total;
    private InformationCloseShift response;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_close_shift;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserManager userManager = UserManager.getInstance(getSharedPreferences("USER", MODE_PRIVATE));
        configManager = ConfigManager.getInstance(getSharedPreferences("CONFIG", MODE_PRIVATE));
        CustomDialog.showLoading(this);
        CloseShiftPresenterImp closeShiftPresenterImp=new CloseShiftPresenterImp(this);
        closeShiftPresenterImp.getCloseShiftInfor(userManager.getShift());

        btnReport.setBackground(Constant.getBackgroundRadius(5, "#000000"));
        btnDone.setBackground(Constant.getBackgroundRadius(5, configManager.getColorCode()));
    }

    public void setUpInput() {
        for (Currency currency : listCurrency) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The row is inflated without a parent, so its root gets no layout params from the
            // XML; the WRAP_CONTENT params set below supply them.
            View view = LayoutInflater.from(this).inflate(R.layout.cu_shift_input_layout, null);
            TextView tvCurrency = view.findViewById(R.id.tv_currency);
            EditText edAmount = view.findViewById(R.id.ed_amount);
            tvCurrency.setText(Constant.checkString(currency.getCurrency()));
            // Prefills the field with the currency's current cash in, formatted to that currency's
            // amount decimals, and puts the cursor at the end of the text.
            edAmount.setText(Constant.setDecimal(currency.getCashIn(),Constant.getDecimalByCurrency(this,currency.getCurrency()).getDecAmt()));
            edAmount.setSelection(edAmount.getText().length());
            listEditText.add(edAmount);
            view.setLayoutParams(lp);
            inputContainer.addView(view);
        }
    }

    public void setListCurrency() {
        CurrencyAdapter adapter = new CurrencyAdapter(this, listCurrency);
        rvCurrency.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCurrency.setAdapter(adapter);
        // Starts by showing the notes of the first currency, when there is one.
        if (!listCurrency.isEmpty()) {
            setListCurrencyItem(0);
        }
    }

    /**
     * Builds a new notes adapter for the currency at pos and passes that currency's code along
     * with its notes.
     */
    public void setListCurrencyItem(int pos) {
        CurrencyItemAdapter adapter = new CurrencyItemAdapter(this, listCurrency.get(pos).getNotes(), listCurrency.get(pos).getCurrency());
        rvCurrencyItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCurrencyItem.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public <E> void getCloseShiftInfo(E response) {
        // The cast requires the presenter to deliver an InformationCloseShift here.
        this.response = (InformationCloseShift) response;
        Log.e("oooooooClose",this.response != null ? String.valueOf(this.response.getMessage()) : "null");
        if(this.response != null && this.response.getData() !=null) {
            listCurrency.addAll(this.response.getData().getShift().getCurrency());
        }
        // Marks only the first currency as selected and takes baseRate from the currency flagged
        // as base. If several are flagged, the last one wins; if none is, baseRate keeps its
        // current value.
        for (int i = 0; i < listCurrency.size(); i++) {
            if (i == 0) {
                listCurrency.get(i).setSelected(true);
            }
            if (listCurrency.get(i).getBase_currency()) {
                baseRate = listCurrency.get(i).getRate();
            }
        }
        setUpInput();
        setListCurrency();

        // The loading dialog is hidden 1.5 seconds after the views are set up, not at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CustomDialog.hideLoading();
            }
        }, 1500);

    }

    @Override
    public void getError(String message) {
        // Shows the presenter's message and hides the loading dialog at once, leaving both lists
        // empty.
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
        CustomDialog.hideLoading();
    }


    public void setTotal() {
        String currencyTotal = null;
        total = 0;
        // Notes with a count of 0 are skipped. Notes in the base currency add their total as is;
        // notes in other currencies are scaled by their rate over baseRate. Example: with base
        // rate 1, base notes totalling 15, and a currency with rate 0.5 whose notes total 40, the
        // result is 15 + 40 × 0.5 / 1 = 35.
        for (Currency currency : listCurrency) {
            if (currency.getBase_currency()) {
                currencyTotal = currency.getCurrency();
                for (Notes notes : listCurrency.get(listCurrency.indexOf(currency)).getNotes()) {
                    if (notes.getCount() != 0) {
                        total = total + notes.getTotal();
                    }
                }
            } else {
                // Convert other currencies into the base currency
                for (Notes notes : listCurrency.get(listCurrency.indexOf(currency)).getNotes()) {
                    if (notes.getCount() != 0) {
                        total = total + (notes.getTotal() * listCurrency.get(listCurrency.indexOf(currency)).getRate() / baseRate);
                    }
                }
            }
        }
        // The label uses the base currency's code and that currency's amount decimals.
        tvTotal.setText(currencyTotal + " " + Constant.setDecimal(total,Constant.getDecimalByCurrency(this,currencyTotal).getDecAmt()));
    }

    public void gotoListInvoice() {
        // Does nothing until a response with data has arrived, so a tap before the load finishes
        // or after it fails leaves the screen as it is.
        if (response == null || response.getData() == null) return;
        Intent intent = new Intent(this, ListInvoiceActivity.class);
        intent.putExtra("data", response);
        startActivity(intent);
    }

    public void previewCloseShift() {
        if (response == null || response.getData() == null) return;
        for (int i = 0; i < listCurrency.size(); i++) {
            // An empty field keeps the currency's existing cash in; otherwise the typed text is
            // converted. Each currency reads the field at its own index in listEditText.
            listCurrency.get(i).setCashIn(Constant.convertDouble(listEditText.get(i).getText().toString().equals("") ? (listCurrency.get(i).getCashIn() + "") : listEditText.get(i).getText().toString()));
        }
        // Writing the list back into the response makes the preview receive the edited cash
        // amounts, while total is whatever setTotal last computed.
        response.getData().getShift().setCurrency(listCurrency);
        Intent intent = new Intent(this, PreviewCloseShiftActivity.class);
        intent.putExtra("data", response);
        intent.putExtra("total", total);
        startActivity(intent);

    }

    @OnClick(R.id.btn_back)
    public void finishScreen() {
        this.finish();
    }

    @Override
    public <E> void addCloseShiftInfo(E response) {

    }
}
