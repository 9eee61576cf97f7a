/*
 * Previews a shift close and then submits it. onCreate reads the InformationCloseShift and the
 * counted total from the intent, picks out the base currency's code and rate, and fills the
 * header, the two lists and the total label. closeShift uses the shift and baseRate set there to
 * build an AddCloseShift with one CashOut per counted note. It shows the loading dialog and hands
 * the request to the presenter. The presenter answers through addCloseShiftInfo or getError, and
 * both of these hide the dialog.
 */
package ecom.balancika.com.android_pos.screen.preview_close_shift;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen._home.MainActivity;
import ecom.balancika.com.android_pos.screen.close_shift.mvp.CloseShiftContract;
import ecom.balancika.com.android_pos.screen.close_shift.mvp.CloseShiftPresenterImp;
import ecom.balancika.com.android_pos.screen.close_shift.response.Currency;
import ecom.balancika.com.android_pos.screen.close_shift.response.InformationCloseShift;
import ecom.balancika.com.android_pos.screen.close_shift.response.Notes;
import ecom.balancika.com.android_pos.screen.close_shift.response.Shift;
import ecom.balancika.com.android_pos.screen.internet.CheckInternetActivity;
import ecom.balancika.com.android_pos.screen.preview_close_shift.adapter.ReportCashInAdapter;
import ecom.balancika.com.android_pos.screen.preview_close_shift.adapter.ReportMoneyAdapter;
import ecom.balancika.com.android_pos.screen.preview_close_shift.entity.AddCloseShift;
import ecom.balancika.com.android_pos.screen.preview_close_shift.entity.CashOut;
import ecom.balancika.com.android_pos.screen.retail.RetailActivity;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.CustomDialog;
import ecom.balancika.com.android_pos.util.MyListView;
import ecom.balancika.com.android_pos.util.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows what CloseShiftActivity counted: the cash-in and the counted notes of each currency and
 * the total in the base currency. Confirm sends the close to the server; on success the shift is
 * cleared and the front screen opens afresh.
 */
public class PreviewCloseShiftActivity extends CheckInternetActivity implements CloseShiftContract.CloseShiftView {
    /**
     * Package-private so the generated binder can assign these fields; they are null before
     * binding and after unbind.
     */
    @BindView(R.id.tv_shift_name)
    TextView tvShiftName;
    @BindView(R.id.tv_shift_id)
    TextView tvShiftId;
    @BindView(R.id.tv_open_shift)
    TextView tvOpenShift;
    @BindView(R.id.tv_open_date)
    TextView tvOpenDate;
    @BindView(R.id.lv_cash_in)
    MyListView lvCashIn;
    @BindView(R.id.lv_money)
    MyListView lvMoney;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    private ConfigManager configManager;
    private UserManager userManager;
    private CloseShiftPresenterImp presenter;
    /**
     * Taken from the intent in onCreate and reused by closeShift for its ids, currencies and
     * counted notes.
     */
    private Shift shift;
    /**
     * The counted cash in the base currency, as CloseShiftActivity last added it up.
     */
    private double total;
    /**
     * Rate of the currency flagged as base. It stays 0 if no currency has the flag, and every
     * funAmt division then yields Infinity or NaN.
     */
    private double baseRate;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_preview_close_shift;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configManager = ConfigManager.getInstance(getSharedPreferences("CONFIG", MODE_PRIVATE));
        userManager = UserManager.getInstance(getSharedPreferences("USER", MODE_PRIVATE));
        presenter = new CloseShiftPresenterImp(this);

        // Both extras come from the screen that started this one; a missing "data" extra gives
        // null, and getData then throws.
        InformationCloseShift response = (InformationCloseShift) getIntent().getSerializableExtra("data");
        // A missing "total" extra defaults to 0.
        total = getIntent().getDoubleExtra("total", 0);
        shift = response.getData().getShift();

        tvShiftName.setText(Constant.checkString(shift.getShiftName()));
        tvShiftId.setText(Constant.checkString(shift.getId()));
        tvOpenShift.setText(Constant.checkString(shift.getUserCashIn()));
        tvOpenDate.setText(Constant.checkString(shift.getDateCashIn()));

        String baseCurrency = "";
        // The loop has no break, so if several currencies carry the base flag, the last one sets
        // both the code and the rate.
        for (Currency currency : shift.getCurrency()) {
            if (currency.getBase_currency()) {
                baseCurrency = currency.getCurrency();
                baseRate = currency.getRate();
            }
        }
        // Both adapters read the same currency list, and each currency carries its notes and
        // cash-in.
        lvCashIn.setAdapter(new ReportCashInAdapter(this, shift.getCurrency()));
        lvMoney.setAdapter(new ReportMoneyAdapter(this, shift.getCurrency()));
        // The label is the base currency code, a space, then the total formatted to that
        // currency's decimal places.
        tvTotal.setText(baseCurrency + " " + Constant.setDecimal(total, Constant.getDecimalByCurrency(this, baseCurrency).getDecAmt()));

        btnConfirm.setBackground(Constant.getBackgroundRadius(5, configManager.getColorCode()));
    }

    /**
     * Sends one cash-out line per counted note, its amount also converted into the base currency
     * at rate / base rate, as CloseShiftActivity adds up the total.
     */
    @OnClick(R.id.btn_confirm)
    public void closeShift() {
        // setId takes the shift record id stored at login, while setShiftId takes the id from the
        // previewed shift; the two ids are different.
        AddCloseShift addCloseShift = new AddCloseShift();
        addCloseShift.setId(userManager.getShift());
        addCloseShift.setShiftId(shift.getShiftId());
        addCloseShift.setLocId(configManager.getLocationId());
        addCloseShift.setStatus("Close");
        // The username is sent in upper case.
        addCloseShift.setUid(userManager.getUsername().toUpperCase());
        // The header total is the figure passed in by the previous screen; it is not recomputed
        // from the notes below.
        addCloseShift.setTotal(total);

        List<CashOut> listCashOut = new ArrayList<>();
        for (Currency currency : shift.getCurrency()) {
            for (Notes notes : currency.getNotes()) {
                // Notes with a count of zero are skipped, so an uncounted denomination sends no
                // line.
                if (notes.getCount() != 0) {
                    CashOut cashOut = new CashOut();
                    cashOut.setShiftId(shift.getShiftId());
                    cashOut.setCurId(currency.getCurrency());
                    cashOut.setRate(currency.getRate());
                    cashOut.setRate1(currency.getRate1());
                    cashOut.setNoteId(notes.getId());
                    cashOut.setNoteCount(notes.getCount());
                    cashOut.setAmt(notes.getTotal());
                    // For example, a note total of 40000 at rate 1 with a base rate of 4000 gives
                    // 40000 × 1 / 4000 = 10.
                    cashOut.setFunAmt(notes.getTotal() * currency.getRate() / baseRate);
                    listCashOut.add(cashOut);
                }
            }
        }
        addCloseShift.setCashOut(listCashOut);

        // The dialog opens before the request; both addCloseShiftInfo and getError close it.
        CustomDialog.showLoading(this);
        presenter.addCloseShift(addCloseShift);
    }

    @OnClick(R.id.btn_back)
    public void finishScreen() {
        this.finish();
    }

    /**
     * Left empty because this screen gets its shift through the intent, not from this callback.
     */
    @Override
    public <E> void getCloseShiftInfo(E response) {

    }

    /**
     * The presenter calls this only for a successful (2xx) reply: the shift is closed.
     */
    @Override
    public <E> void addCloseShiftInfo(E response) {
        CustomDialog.hideLoading();
        // The stored shift id is cleared before navigating, so the next screen already sees the
        // shift as closed.
        userManager.setShift("");
        Constant.showToast(this, getString(R.string.successfully));
        // A retail flag of 1 opens RetailActivity and any other value opens MainActivity, the same
        // choice LoginActivity makes.
        Intent intent = new Intent(this, configManager.getRetail() == 1 ? RetailActivity.class : MainActivity.class);
        // These flags clear every activity in the task, including this screen and the counting
        // screen, so Back cannot return to a closed shift.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void getError(String message) {
        // On failure the screen stays open with its counts unchanged, so confirm can be pressed
        // again.
        CustomDialog.hideLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
