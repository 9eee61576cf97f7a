package ecom.balancika.com.android_pos.util;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import ecom.balancika.com.android_pos.R;

/**
 * Only one loading dialog is tracked. Each showLoading dismisses any previous dialog before replacing
 * the reference, so hideLoading dismisses the most recent dialog.
 */
public class CustomDialog {
    public static Dialog loading;
    public static void showLoading(Context context) {
        hideLoading();
        loading = new Dialog(context);
        loading.setContentView(R.layout.cu_loading_dialog);
        // The dialog cannot be cancelled by the user. It stays up until hideLoading is called.
        loading.setCancelable(false);
        loading.setCanceledOnTouchOutside(false);
        ProgressBar progressBar = loading.findViewById(R.id.progressBar);
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor(Constant.getBaseColor(context)));
        progressBar.setIndeterminateTintList(colorStateList);
        progressBar.setIndeterminate(false);
        progressBar.setProgress(0);
        Window window = loading.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loading.show();
    }

    public static void hideLoading() {
        // If no dialog is currently tracked, this does nothing.
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
