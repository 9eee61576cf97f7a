/*
 * Shows a modal form for opening a shift, with one amount field per default cash-in currency
 * prefilled with its default amount. On confirm it builds an AddShift request and hands it to the
 * caller through OpenShiftCallBack. OpenShift stores the callback and the dialog in static fields,
 * so only the most recent dialog can be reached, and dismissDialog closes that one. The confirm
 * step depends on the field list being filled in the same order as the shift's cash-in list,
 * because it pairs each field with its currency by position.
 */
package ecom.balancika.com.android_pos.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.callback.OpenShiftCallBack;
import ecom.balancika.com.android_pos.entity.Decimal;
import ecom.balancika.com.android_pos.screen.close_shift.request.AddShift;
import ecom.balancika.com.android_pos.screen.close_shift.request.CashIn;
import ecom.balancika.com.android_pos.screen.retail.entity.shift.Def_cash_in;
import ecom.balancika.com.android_pos.screen.retail.entity.shift.ShiftDetail;

import java.util.ArrayList;
import java.util.List;

public class OpenShiftDialog {

    /**
     * Set on every OpenShift call, and the fragment takes precedence over the context. Whichever
     * one is used must implement OpenShiftCallBack, or the cast throws ClassCastException.
     */
    static OpenShiftCallBack callBack;
    /**
     * Replaced by each OpenShift call, so dismissDialog can only reach the last dialog shown.
     */
    static AlertDialog dialog;

    public static void OpenShift(final ShiftDetail shiftDetail, Context context, Fragment fragmentFrom) {
        if (fragmentFrom == null) {
            callBack = (OpenShiftCallBack) context;
        } else {
            callBack = (OpenShiftCallBack) fragmentFrom;
        }
        ConfigManager configManager = ConfigManager.getInstance(context.getSharedPreferences("CONFIG",Context.MODE_PRIVATE));
        UserManager userManager = UserManager.getInstance(context.getSharedPreferences("USER",Context.MODE_PRIVATE));
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.cu_open_shift_layout, null);
        builder.setView(popupView);

        //Change UI
        ConstraintLayout layout_header = (ConstraintLayout) popupView.findViewById(R.id.dialog_header);
        TextView tv_shift_name = (TextView) popupView.findViewById(R.id.shift_name);
        TextView tv_shift_time = (TextView) popupView.findViewById(R.id.shift_time);
        LinearLayout layout_cash_in = (LinearLayout) popupView.findViewById(R.id.input_container);
        Button btn_cancel = (Button) popupView.findViewById(R.id.btn_cancel);
        Button btn_confirm = (Button) popupView.findViewById(R.id.btn_confirm);

        final List<EditText> listEditText = new ArrayList<EditText>();
        // The rate is copied into a final variable after the loop so the confirm listener can read
        // it. It stays 0 when no row is marked as base currency, and if several rows are marked
        // the last one wins.
        final double baseCurrencyRate;
        double base_currency_rate = 0;
        if (shiftDetail.getData().getShift() != null) {
            tv_shift_name.setText(Constant.checkString(shiftDetail.getData().getShift().getShiftName()));
            tv_shift_time.setText(context.getResources().getString(R.string.from)+ " "+ Constant.checkString(shiftDetail.getData().getShift().getShiftStart()) + " " + context.getResources().getString(R.string.till) + " "+ Constant.checkString(shiftDetail.getData().getShift().getShiftEnd()));
        }
        // Rows are inflated in list order, and their fields are appended to listEditText in that
        // same order. The confirm handler relies on this to read field i for the i-th cash-in
        // entry.
        if (shiftDetail.getData().getDef_cash_in() != null) {
            for (Def_cash_in cashIn : shiftDetail.getData().getDef_cash_in()) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                LayoutInflater cashInInflater = LayoutInflater.from(context);
                View viewCashIn = cashInInflater.inflate(R.layout.cu_shift_input_layout, null);
                TextView txtCurrency = (TextView) viewCashIn.findViewById(R.id.tv_currency);
                EditText edtCashIn = (EditText) viewCashIn.findViewById(R.id.ed_amount);
                if (cashIn.isBase_currency()) {
                    base_currency_rate = cashIn.getRate();
                }
                txtCurrency.setText(Constant.checkString(cashIn.getCurrency()) + "(" + cashIn.getSymbol() + ")");
                double defAmount = cashIn.getDefAmount();
                Decimal decimal = Constant.getDecimalByCurrency(context, cashIn.getCurrency());
                // Prefills the default amount, formatted with the decimal places configured for
                // this row's currency.
                edtCashIn.setText(Constant.setDecimal(defAmount, decimal.getDecAmt()));
                // Moves the cursor to the end so typing continues after the prefilled amount.
                edtCashIn.setSelection(edtCashIn.getText().length());
                listEditText.add(edtCashIn);
                viewCashIn.setLayoutParams(layoutParams);
                layout_cash_in.addView(viewCashIn);
            }
        }
        baseCurrencyRate = base_currency_rate;

        btn_confirm.setBackground(Constant.getBackgroundRadius(10, Constant.getBaseColor(context)));
        layout_header.setBackground(Constant.getBackgroundRadius(4, Constant.getBaseColor(context)));
        dialog = builder.create();
        // Asks for the soft keyboard to be shown as soon as the dialog window appears.
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses without calling the callback, so no shift request is sent.
                dialog.dismiss();
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no cash-in rows (null or empty list) or no base currency rate the shift is
                // not opened; the connection message is shown instead.
                if (listEditText.size() != 0 && baseCurrencyRate != 0) {
                    AddShift addShift = new AddShift();
                    List<CashIn> listCashIn = new ArrayList<CashIn>();
                    addShift.setLocId(configManager.getLocationId());
                    addShift.setShiftId(shiftDetail.getData().getShift().getShiftId());
                    addShift.setStatus("Open");
                    // The username is upper-cased before it is sent as the shift's user id.
                    addShift.setUid(userManager.getUsername().toUpperCase());
                    for (Def_cash_in cashIn : shiftDetail.getData().getDef_cash_in()) {
                        int index = shiftDetail.getData().getDef_cash_in().indexOf(cashIn);
                        CashIn cashIn1 = new CashIn();
                        // An empty field is sent as amount 0.
                        String amt = listEditText.get(index).getText().toString().equals("") ? "0" : listEditText.get(index).getText().toString();
                        cashIn1.setAmt(Constant.convertDouble(amt));
                        cashIn1.setCurId(cashIn.getCurrency());
                        // Converts the amount by multiplying by the row rate and dividing by the
                        // base rate. For example, 40000 at rate 1 with base rate 4000 gives 10,
                        // and 20 at rate 4000 with base rate 4000 gives 20. The check above
                        // guarantees the divisor is nonzero.
                        double funAmt = (Constant.convertDouble(listEditText.get(index).getText().toString()) * cashIn.getRate()) / baseCurrencyRate;
                        cashIn1.setFunAmt(funAmt);
                        cashIn1.setRate(cashIn.getRate());
                        cashIn1.setRate1(cashIn.getRate1());
                        cashIn1.setShiftId(shiftDetail.getData().getShift().getShiftId());
                        listCashIn.add(cashIn1);
                        // Adds each row's converted amount onto whatever total AddShift starts
                        // with.
                        addShift.setTotal(addShift.getTotal() + cashIn1.getFunAmt());
                    }
                    addShift.setCashIn(listCashIn);
                    // This handler does not dismiss the dialog itself; dismissDialog can close it
                    // afterwards.
                    callBack.openShift(addShift);
                } else {
                    Toast.makeText(context, Constant.CANNOT_CONNECT, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Does nothing if OpenShift has never run; otherwise it dismisses the most recent dialog, even
     * if that dialog was already dismissed.
     */
    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
