/*
 * Lists payment methods and lets the cashier enter the amount received for one of them. Tapping a
 * row opens a dialog; confirming stores the entered text in receive and the row's pay id and
 * currency in payId and cur, then rebinds the rows. On rebind the matching row takes the entered
 * amount and every other bound row is reset to zero. Each row's amount is also converted into the
 * customer currency, and the converted amounts across the list are summed into the activity's
 * total received. The context must be a PaymentActivity.
 */
package ecom.balancika.com.android_pos.screen.payment.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.payment.PaymentActivity;
import ecom.balancika.com.android_pos.screen.payment.entity.payment.PaymentItem;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.DataCheckoutManager;

import java.util.ArrayList;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.ViewHolder> {
    private ArrayList<PaymentItem> itemArrayList;
    private Context context;
    /**
     * One drawable is shared by all rows, so the stroke and fill set during any bind apply to
     * every row that uses it.
     */
    private GradientDrawable shape = new GradientDrawable();
    private String payId = "";
    private String cur = "";
    /**
     * Stays null until the first confirmed entry; while it is null, rows show their own stored
     * totals and nothing is summed.
     */
    private String receive;
    private int amtDecimal = 0;
    private DataCheckoutManager checkoutManager;
    private ConfigManager configManager;
    private PaymentActivity paymentActivity;

    public PaymentAdapter(ArrayList<PaymentItem> itemArrayList, Context context) {
        this.itemArrayList = itemArrayList;
        this.context = context;
        paymentActivity = (PaymentActivity) context;
    }

    @Override
    public PaymentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        configManager = ConfigManager.getInstance(context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        checkoutManager = DataCheckoutManager.getInstance(context.getSharedPreferences("DATACHECKOUT", Context.MODE_PRIVATE));

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cu_payment_item, parent, false);
        return new PaymentAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PaymentAdapter.ViewHolder holder, int position) {
        // configManager is set in onCreateViewHolder, which runs before any bind, and its colour
        // code must be a string that Color.parseColor accepts.
        shape.setStroke(1, Color.parseColor(configManager.getColorCode()));
        shape.setColor(Color.parseColor("#ffffff"));
        holder.layout.setBackground(shape);
        double total = 0;
        PaymentItem paymentItem = itemArrayList.get(position);
        holder.currency.setText(paymentItem.getPayName());

        // The lambda keeps the position from this bind, so it refers to whichever item was at that
        // index when the row was last bound.
        holder.itemView.setOnClickListener(v -> {
            String shownPayId = payId;
            String shownCur = cur;
            payId = itemArrayList.get(position).getPayId();
            cur = itemArrayList.get(position).getPayCur();
            // The dialog shows without blocking, so this call returns at once and the next lines
            // restore the fields before any input. paymentDialog copies the tapped ids first so it
            // can use them on confirm.
            paymentDialog(itemArrayList.get(position).getTotal());
            // The tapped row is only marked once the dialog is confirmed.
            payId = shownPayId;
            cur = shownCur;

        });
        if (receive == null) {
            holder.price.setText(Constant.setDecimal(paymentItem.getTotal(),Constant.getDecimalByCurrency(context,paymentItem.getPayCur()).getDecAmt()));

        } else {
            // Example: confirming 50 on row A sets A to 50. Confirming 20 on row B later sets B to
            // 20, and A drops to 0 when A is next bound.
            if (paymentItem.getPayId().equals(payId)) {
                // The dialog only accepts text that parses as a number.
                paymentItem.setTotal(Double.parseDouble(receive));
                holder.price.setText(Constant.setDecimal(paymentItem.getTotal(),Constant.getDecimalByCurrency(context,paymentItem.getPayCur()).getDecAmt()));
                Log.e("oooooooooooooCure", configManager.getCurrency() + " " + paymentActivity.getCustomerCurrency() + " " + paymentActivity.getCur(cur) + " " + paymentActivity.getOwnCurRate());
                if (paymentItem.getPayCur().equals(paymentActivity.getCustomerCurrency())) {
                    // The row is already in the customer currency, so the converted amount equals
                    // the entered one.
                    paymentItem.setTotalExchanage(paymentItem.getTotal());


                } else {
                    if (receive != null) {
                        holder.price.setText(Constant.setDecimal(paymentItem.getTotal(),Constant.getDecimalByCurrency(context,paymentItem.getPayCur()).getDecAmt()));
                        double mOwn = paymentActivity.getOwnCurRate();
                        // This local shadows the field, and getCur(this.cur) supplies the
                        // multiplier. For example, 20 entered with getCur 4000 and own rate 1
                        // gives a converted 80000.
                        double cur = paymentActivity.getCur(this.cur);
                        paymentItem.setTotalExchanage(paymentItem.getTotal() * cur / mOwn);
                    } else {
                        paymentItem.setTotalExchanage(paymentItem.getTotal());
                    }

                }
            } else {
                paymentItem.setTotal(0);
                // Its converted amount goes too, or the sum below would still count it.
                paymentItem.setTotalExchanage(0);
                holder.price.setText(Constant.setDecimal(paymentItem.getTotal(),Constant.getDecimalByCurrency(context,paymentItem.getPayCur()).getDecAmt()));

            }
        }

        if (receive != null) {
            for (int t = 0; t < itemArrayList.size(); t++) {
                // Sums over the whole list, including rows not rebound in this pass. The
                // activity's total received ends as the full sum; for example, converted amounts
                // of 80000 and 0 give 80000.
                total = total + itemArrayList.get(t).getTotalExchanage();
                paymentActivity.setTotalReceive(total);
            }
        }

    }

    public double getItemTotal(int position) {
        // Returns the stored total, which a confirmed entry overwrites when that row is rebound.
        return itemArrayList.get(position).getTotal();
    }


    @Override
    public int getItemCount() {
        return itemArrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.payment_currency)
        TextView currency;
        @BindView(R.id.payment_price)
        TextView price;
        @BindView(R.id.payment_lay)
        ConstraintLayout layout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void paymentDialog(double total) {
        // These are copied at entry because the caller restores payId and cur as soon as this
        // method returns; the confirm handlers write these copies back.
        final String dialogPayId = payId;
        final String dialogCur = cur;

        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.cu_pyament_dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(15);
        drawable.setColor(Color.parseColor(configManager.getColorCode()));
        TextView tvCurrency = dialog.findViewById(R.id.currency_dialog);
        tvCurrency.setText(cur);
        EditText receive_amount = dialog.findViewById(R.id.receive_amount);
        Button done = dialog.findViewById(R.id.payment_done);
        done.setBackground(drawable);
        ImageView close = dialog.findViewById(R.id.payment_Close_dialog);
        // A zero total leaves the field empty; otherwise it is prefilled, and the cursor is then
        // placed after the text.
        if (total != 0) {
            receive_amount.setText("" + total);
        }
        receive_amount.requestFocus();
        receive_amount.setSelection(receive_amount.getText().length());

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = receive_amount.getText().toString();
                // Text that is empty or not a number keeps the dialog open with an error.
                if (!isAmount(text)) {
                    receive_amount.setError("Require");
                } else {
                    // The fields are set before notifyDataSetChanged so that the rebind sees the
                    // new amount and row.
                    receive = text;
                    payId = dialogPayId;
                    cur = dialogCur;
                    dialog.dismiss();
                    notifyDataSetChanged();
                }
            }
        });
        receive_amount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's Done or Search action, or a hardware Enter key-down;
                // Shift+Enter falls through without submitting.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null &&
                                event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    if (event == null || !event.isShiftPressed()) {
                        // the user is done typing.

                        String text = receive_amount.getText().toString();
                        if (!isAmount(text)) {
                            receive_amount.setError("Require");
                        } else {
                            // This is the same path as the Done button, so both ways of confirming
                            // update the rows alike.
                            receive = text;
                            payId = dialogPayId;
                            cur = dialogCur;
                            dialog.dismiss();
                            notifyDataSetChanged();
                        }
                        return true; // consume.
                    }
                }
                return false; // pass on to other listeners.
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing leaves receive, payId and cur unchanged, so the rows keep their previous
                // amounts.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private boolean isAmount(String text) {
        try {
            // Empty text throws NumberFormatException and counts as not an amount. The parsed
            // value is discarded here and parsed again in onBindViewHolder.
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
