/*
 * Shows the invoices deleted during a shift, taken from the InformationCloseShift that getInstance
 * stores in the arguments under "data". Once the view exists, onViewCreated binds the views, shows
 * tv_msg when the deleted list is empty, picks the base currency code from the shift's currencies
 * and hands the list, the currency and the fragment to a DeleteInvoiceAdapter in a vertical
 * RecyclerView. onAttach keeps the host as an InvoiceByIDCallback, and getInvoiceById passes an
 * invoice id on to it.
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
import ecom.balancika.com.android_pos.screen.list_invoice.adapter.DeleteInvoiceAdapter;

public class DeleteInvoiceFragment extends Fragment {
    @BindView(R.id.rv_delete_invoice)
    RecyclerView rvDeleteInvoice;

    @BindView(R.id.tv_msg)
    TextView tvMsg;
    private DeleteInvoiceAdapter adapter;
    private String currency;
    private InvoiceByIDCallback callback;

    public static DeleteInvoiceFragment getInstance(InformationCloseShift informationCloseShift) {
        DeleteInvoiceFragment deleteInvoiceFragment = new DeleteInvoiceFragment();
        Bundle bundle = new Bundle();
        // The response goes into the Bundle rather than a field so it is still there when the
        // system re-creates the fragment from its arguments.
        bundle.putSerializable("data", informationCloseShift);
        deleteInvoiceFragment.setArguments(bundle);
        return deleteInvoiceFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_delete_invoice, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because the steps below use tvMsg and rvDeleteInvoice.
        ButterKnife.bind(this, view);
        InformationCloseShift informationCloseShift = (InformationCloseShift) getArguments().getSerializable("data");

        //show message when there are no items
        if (informationCloseShift.getData().getInvoice_deleted().size() == 0) {
            tvMsg.setVisibility(View.VISIBLE);
        }
        //get base currency

        for (Currency currency : informationCloseShift.getData().getShift().getCurrency()) {
            if (currency.getBase_currency()) {
                this.currency = currency.getCurrency();
            }
        }
        adapter = new DeleteInvoiceAdapter(getActivity(), informationCloseShift.getData().getInvoice_deleted(), currency, this);
        rvDeleteInvoice.setAdapter(adapter);
        rvDeleteInvoice.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement InvoiceByIDCallback, the ClassCastException is
            // caught, its message is toasted and callback stays unset.
            callback = (InvoiceByIDCallback) context;
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void getInvoiceById(String invoiceID) {
        // Depends on onAttach having stored the host. The fragment only forwards the id, and the
        // host does the lookup.
        callback.getInvoiceByID(invoiceID);
    }
}
