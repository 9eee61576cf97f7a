/*
 * Lists the invoices of a shift, read from the InformationCloseShift that getInstance puts in the
 * arguments under "data". onViewCreated binds the views, reveals tv_msg when there are no
 * invoices, chooses the base currency code from the shift's currencies and attaches an
 * InvoiceAdapter to a vertical RecyclerView. The host activity is taken as an InvoiceByIDCallback
 * in onAttach, and getInvoiceById relays an invoice id to it.
 */
package ecom.balancika.com.android_pos.screen.list_invoice.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.callback.InvoiceByIDCallback;
import ecom.balancika.com.android_pos.screen.close_shift.response.Currency;
import ecom.balancika.com.android_pos.screen.close_shift.response.InformationCloseShift;
import ecom.balancika.com.android_pos.screen.list_invoice.adapter.InvoiceAdapter;

public class InvoiceFragment extends Fragment {
    @BindView(R.id.rv_invoice)
    RecyclerView rvInvoice;

    @BindView(R.id.tv_msg)
    TextView tvMsg;
    private InvoiceAdapter adapter;
    private String currency;
    private InvoiceByIDCallback callback;

    public static InvoiceFragment getInstance(InformationCloseShift informationCloseShift) {
        InvoiceFragment invoiceFragment = new InvoiceFragment();
        Bundle bundle = new Bundle();
        // Storing the response in the arguments keeps it across re-creation, which a constructor
        // argument would not.
        bundle.putSerializable("data", informationCloseShift);
        invoiceFragment.setArguments(bundle);
        return invoiceFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invoice, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ButterKnife.bind must run before the bound fields are read below.
        ButterKnife.bind(this, view);
        InformationCloseShift informationCloseShift = (InformationCloseShift) getArguments().getSerializable("data");
        //show message when there are no items
        if (informationCloseShift.getData().getInvoices().size() == 0) {
            tvMsg.setVisibility(View.VISIBLE);
        }

        //get base currency

        for (Currency currency : informationCloseShift.getData().getShift().getCurrency()) {
            if (currency.getBase_currency()) {
                this.currency = currency.getCurrency();
            }
        }

        // Besides the activity, invoice list and currency, the adapter receives this fragment.
        adapter = new InvoiceAdapter(getActivity(), informationCloseShift.getData().getInvoices(), currency, this);
        rvInvoice.setAdapter(adapter);
        rvInvoice.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));


    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host without InvoiceByIDCallback makes the cast fail. The failure is shown as a
            // toast and callback keeps its null value.
            callback = (InvoiceByIDCallback) context;
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void getInvoiceById(String invoiceID) {
        // Uses the callback set in onAttach, so it relies on the host implementing
        // InvoiceByIDCallback.
        callback.getInvoiceByID(invoiceID);
    }
}
