/*
 * Adds a label row to a form by inflating cu_dynamic_layout into this layout and showing the given
 * label text.
 */
package ecom.balancika.com.android_pos.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ecom.balancika.com.android_pos.R;

public class DynamicForm extends LinearLayout {
    private String label;
    private Context context;
    private TextView tvLabel;
    public DynamicForm(Context context, String label) {
        super(context, null, 0);

        this.context = context;
        this.label = label;

        View view  = LayoutInflater.from(context).inflate(R.layout.cu_dynamic_layout, this);
        tvLabel = (TextView) view.findViewById(R.id.label);
        tvLabel.setText(label);
    }

    /**
     * Reads the label TextView, so it returns the constructor's label unless that view's text is
     * changed later.
     */
    public String getValue(){
        return tvLabel.getText().toString();
    }
}
