/*
 * Shows the items sold during a shift, using the InformationCloseShift that getInstance stores in
 * the arguments under "data". onViewCreated binds the views, shows tv_msg when nothing was sold,
 * finds the base currency code among the shift's currencies and gives the sold items and that code
 * to an ItemAdapter inside a vertical RecyclerView. Unlike the invoice fragments, it takes no host
 * callback.
 */
package ecom.balancika.com.android_pos.screen.list_invoice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.close_shift.response.Currency;
import ecom.balancika.com.android_pos.screen.close_shift.response.InformationCloseShift;
import ecom.balancika.com.android_pos.screen.list_invoice.adapter.ItemAdapter;

public class ItemFragment extends Fragment {
    @BindView(R.id.rv_items)
    RecyclerView rvItem;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    private ItemAdapter adapter;
    private String base_currency;

    public static ItemFragment getInstance(InformationCloseShift informationCloseShift) {
        ItemFragment invoiceFragment = new ItemFragment();
        Bundle bundle = new Bundle();
        // The response must be Serializable to go into the Bundle, and it is read back from there
        // in onViewCreated.
        bundle.putSerializable("data", informationCloseShift);
        invoiceFragment.setArguments(bundle);
        return invoiceFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_item, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before rvItem and tvMsg are used.
        ButterKnife.bind(this, view);
        InformationCloseShift informationCloseShift = (InformationCloseShift) getArguments().getSerializable("data");

        //show message when there are no items
        if (informationCloseShift.getData().getItem_sold().size() == 0) {
            tvMsg.setVisibility(View.VISIBLE);
        }
        //get base currency

        for (Currency currency : informationCloseShift.getData().getShift().getCurrency()) {
            if (currency.getBase_currency()) {
                this.base_currency = currency.getCurrency();
            }
        }
        adapter = new ItemAdapter(getActivity(), informationCloseShift.getData().getItem_sold(), base_currency);
        rvItem.setAdapter(adapter);
        rvItem.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

    }

}
