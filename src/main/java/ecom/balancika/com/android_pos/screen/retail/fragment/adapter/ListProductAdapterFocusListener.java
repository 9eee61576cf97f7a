package ecom.balancika.com.android_pos.screen.retail.fragment.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Holds the price, quantity, discount % and tax fields, the subtotal and total views and the row
 * position, all fixed at construction. It passes them to the adapter on every focus change.
 */
public final class ListProductAdapterFocusListener implements View.OnFocusChangeListener {
    private final ListProductAdapter adapter;
    private final EditText priceEdit;
    private final EditText qtyEdit;
    private final EditText disPerEdit;
    private final EditText taxEdit;
    private final TextView subTotalView;
    private final TextView totalView;
    private final int position;

    public ListProductAdapterFocusListener(ListProductAdapter adapter, EditText priceEdit, EditText qtyEdit, EditText disPerEdit, EditText taxEdit, TextView subTotalView, TextView totalView, int position) {
        this.adapter = adapter;
        this.priceEdit = priceEdit;
        this.qtyEdit = qtyEdit;
        this.disPerEdit = disPerEdit;
        this.taxEdit = taxEdit;
        this.subTotalView = subTotalView;
        this.totalView = totalView;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // view is the view whose focus changed; hasFocus is true when it gains focus and false
        // when it loses it. Both are appended after the stored values, in this order.
        this.adapter.onPriceFocusChange(this.priceEdit, this.qtyEdit, this.disPerEdit, this.taxEdit, this.subTotalView, this.totalView, this.position, view, hasFocus);
    }
}
