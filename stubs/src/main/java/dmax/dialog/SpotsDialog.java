/*
 * Shows a platform ProgressBar beside the text, whereas the dmax library animates a row of spots.
 */
package dmax.dialog;

/*
 * Stand-in for the unserved library dmax.dialog (SpotsDialog, an animated "loading" dialog):
 * a modal AlertDialog showing a spinning progress indicator and "Loading…".
 */

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SpotsDialog extends AlertDialog {

    public SpotsDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        layout.addView(progressBar);
        TextView message = new TextView(context);
        message.setText("Loading\u2026");
        message.setPadding(padding, 0, 0, 0);
        layout.addView(message);
        setView(layout);
    }
}
