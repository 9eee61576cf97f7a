package ecom.balancika.com.android_pos.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.callback.ConfirmDialog;
import ecom.balancika.com.android_pos.callback.QTYCallback;
import ecom.balancika.com.android_pos.entity.Data;
import ecom.balancika.com.android_pos.entity.Decimal;

/**
 * App-wide helpers. The customer of the current sale (id, name, price code) and its currency are
 * the ones stored in UserManager while a customer is chosen (NewCusId is not "empty"), else the
 * defaults of ConfigManager. getCurrency(Context) reads them and keeps them in the static fields
 * that getPriceCode(), getCusName() and cusId give to code without a Context.
 */
public class Constant {
    public static final String CANNOT_CONNECT = "Cannot connect to the server";
    public static final String PREVIEW = "PREVIEW";
    public static final String DOWNLOAD = "DOWNLOAD";

    public static String userName = "";
    public static String customPriceCode = "";
    public static String cusId = "";
    private static String cusName = "";
    private static String priceCode = "";
    private static String currency = "";
    private static final String KHMER_CURRENCY = "KHR";

    public static String getCurrency(Context context) {
        ConfigManager configManager = ConfigManager.getInstance(context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        UserManager userManager = UserManager.getInstance(context.getSharedPreferences("USER", Context.MODE_PRIVATE));
        if (userManager.getNewCusId().equals("empty")) {
            cusId = configManager.getCusId();
            cusName = configManager.getCus();
            priceCode = configManager.getPriceCode();
            currency = configManager.getCurrency();
        } else {
            cusId = userManager.getNewCusId();
            cusName = userManager.getNewCusName();
            priceCode = userManager.getNewPriceCode().equals("empty") ? configManager.getPriceCode() : userManager.getNewPriceCode();
            currency = userManager.getNewCurrency().equals("empty") ? configManager.getCurrency() : userManager.getNewCurrency();
        }
        return currency;
    }

    public static String getPriceCode() {
        return priceCode;
    }

    public static String getCusName() {
        return cusName;
    }

    public static void setCustomPriceCode(String code) {
        customPriceCode = code;
    }

    /**
     * The decimal places stored for the currency, or all zero when none is stored for it.
     */
    public static Decimal getDecimalByCurrency(Context context, String currency) {
        Data data = DataCheckoutManager.getInstance(context.getSharedPreferences("DATACHECKOUT", Context.MODE_PRIVATE)).getDecimal();
        Decimal result = new Decimal();
        for (Decimal decimal : data.getDecimal()) {
            if (decimal.getCurId().equals(currency)) {
                result = decimal;
            }
        }
        return result;
    }

    public static Decimal getDecimal(Context context) {
        return getDecimalByCurrency(context, getCurrency(context));
    }

    /**
     * The value rounded half up to the given places, without grouping, e.g. (1234.565, 2) gives
     * "1234.57" and (2.5, 0) gives "3".
     */
    public static String setDecimal(double value, int decimal) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        return BigDecimal.valueOf(value).setScale(decimal, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Riel amounts (the current currency is KHR) are large, so their thousands are grouped:
     * "12500.00" gives "12,500.00". Other currencies keep the text as it is.
     */
    public static String checkKhmerCurrency(String amount) {
        if (!KHMER_CURRENCY.equals(currency)) {
            return amount;
        }
        BigDecimal value = new BigDecimal(amount);
        StringBuilder pattern = new StringBuilder("#,##0");
        if (value.scale() > 0) {
            pattern.append('.');
            for (int i = 0; i < value.scale(); i++) {
                pattern.append('0');
            }
        }
        return new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    public static double convertDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String checkString(String value) {
        return value == null ? "" : value;
    }

    public static String getBaseColor(Context context) {
        return ConfigManager.getInstance(context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE)).getColorCode();
    }

    public static Drawable getBackgroundRadius(int radius, String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(color));
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * Eight radii, two (x, y) per corner: top-left, top-right, bottom-right, bottom-left.
     */
    public static Drawable getBGRadii(String color, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(color));
        drawable.setCornerRadii(radii);
        return drawable;
    }

    public static Drawable getStrokeRadius(int radius, String color, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(color));
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Applies the language of ConfigManager to the resources of the context.
     */
    public static void setLanguage(Context context) {
        String lang = ConfigManager.getInstance(context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE)).getLang();
        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = new Locale(lang);
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    /**
     * Asks to confirm. The answer goes to callback, or to the context itself when callback is
     * null (an Activity that implements ConfirmDialog). It can only be closed by one of the two
     * buttons.
     */
    public static void confirmDialog(Context context, ConfirmDialog callback, String title, String message, String positive, String negative) {
        final ConfirmDialog confirm = callback != null ? callback : (ConfirmDialog) context;
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive, (dialog, which) -> confirm.positive())
                .setNegativeButton(negative, (dialog, which) -> confirm.negative())
                .show();
    }

    /**
     * Asks for a new quantity of the line at position, starting from qty. A quantity must be above
     * 0 and not below print, the units already sent to print; the accepted one goes to
     * callback.getQty(quantity, position).
     */
    public static void customQuantityDialog(Context context, QTYCallback callback, int position, double qty, double print) {
        final EditText edQty = new EditText(context);
        edQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        edQty.setText(setDecimal(qty, getDecimal(context).getDecQty()));
        edQty.setSelection(edQty.getText().length());
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.util_quantity)
                .setView(edQty)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            double quantity = convertDouble(edQty.getText().toString());
            if (quantity <= 0 || quantity < print) {
                edQty.setError(context.getString(R.string.util_quantity_invalid, setDecimal(print, getDecimal(context).getDecQty())));
            } else {
                dialog.dismiss();
                callback.getQty(quantity, position);
            }
        }));
        dialog.show();
    }
}
