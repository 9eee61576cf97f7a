package ecom.balancika.com.android_pos.screen.retail.fragment.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Holds four EditTexts, two TextViews and an index, all fixed at construction. It passes them to
 * the adapter on every focus change.
 */
public final class ListProductAdapterFocusListener implements View.OnFocusChangeListener {
    private final ListProductAdapter adapter;
    private final EditText firstEditText;
    private final EditText secondEditText;
    private final EditText thirdEditText;
    private final EditText fourthEditText;
    private final TextView firstTextView;
    private final TextView secondTextView;
    private final int index;

    public ListProductAdapterFocusListener(ListProductAdapter adapter, EditText firstEditText, EditText secondEditText, EditText thirdEditText, EditText fourthEditText, TextView firstTextView, TextView secondTextView, int index) {
        this.adapter = adapter;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.fourthEditText = fourthEditText;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.index = index;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // view is the view whose focus changed; z is true when it gains focus and false when it
        // loses it. Both are appended after the stored values, in this order.
        this.adapter._lambda$createDiscountDialog$9$ListProductAdapter(this.firstEditText, this.secondEditText, this.thirdEditText, this.fourthEditText, this.firstTextView, this.secondTextView, this.index, view, z);
    }
}
