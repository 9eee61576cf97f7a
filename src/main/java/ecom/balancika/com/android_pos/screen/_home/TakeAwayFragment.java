/*
 * Shows take-away orders in a three-column grid and opens ProductActivity for either a new order
 * or an existing bill. onCreateView binds the views and then runs init, which builds the adapter
 * over the shared listData and asks the presenter for the orders. The presenter answers through
 * onTableSuccess, getBill(E) or onError. Row taps arrive from the adapter in getBill(String,
 * String), which stores the outlet id and name for the later getBill(E) callback to read, so those
 * two calls must come in that order. Both paths save order state in UserManager before starting
 * the product screen.
 */
package ecom.balancika.com.android_pos.screen._home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen._home.adapter.TakeawayAdapter;
import ecom.balancika.com.android_pos.screen._home.entity.BillResponse;
import ecom.balancika.com.android_pos.screen._home.mvp.TableContact;
import ecom.balancika.com.android_pos.screen._home.mvp.TablePresenterImp;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.table.TableItem;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.table.TableResponse;
import ecom.balancika.com.android_pos.screen.product.ProductActivity;
import ecom.balancika.com.android_pos.util.CustomDialog;
import ecom.balancika.com.android_pos.util.UserManager;

import java.util.ArrayList;
import java.util.List;

public class TakeAwayFragment extends Fragment implements TableContact.TableView {
    RecyclerView rvTakeaway;
    private TakeawayAdapter adapter;
    /**
     * The adapter holds this same list instance, so clearing and refilling it here, followed by
     * notifyDataSetChanged, is enough to redraw the grid.
     */
    private List<TableItem> listData = new ArrayList<>();
    private TableContact.TablePresenter presenter;
    private UserManager userManager;
    /**
     * These are set by getBill(String, String) and read by the getBill(E) callback. They stay null
     * until a row is tapped.
     */
    private String otlID, otlName;

    public TakeAwayFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_take_away, container, false);
        // Binding must come before init, because init calls setLayoutManager and setAdapter on
        // rvTakeaway, which is still null until ButterKnife fills it.
        ButterKnife.bind(this, v);
        init();
        return v;
    }

    private void init() {
        onShowLoading();
        userManager = UserManager.getInstance(getActivity().getSharedPreferences("USER", Context.MODE_PRIVATE));
        adapter = new TakeawayAdapter(getContext(), listData, this);
        presenter = new TablePresenterImp(this);
        // The reply is handled by this view's onTableSuccess, which refills listData.
        presenter.getTable("", "", 500, 1, "take away");

        rvTakeaway.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvTakeaway.setAdapter(adapter);
    }

    public void getBill(String id, String name) {
        otlID = id;
        otlName = name;
        // An empty id starts a new order directly, while any other id fetches that bill first and
        // continues in getBill(E). A null id would throw here, because equals is called on it.
        if (!id.equals("")) {
            presenter.getBill(id);
        } else {
            // empty id: start a new take-away order
            Intent i = new Intent(getActivity(), ProductActivity.class);
            userManager.saveDineIn("Take Away");
            // On this path the queue value saved is the empty id, and the order is stored as not
            // busy (0) with bill value 1. getBill(E) instead stores busy 1 and the real bill.
            userManager.saveQue(otlID);
            userManager.saveBusy(0);
            userManager.saveBill(1);
            i.putExtra("OTLID", otlID);
            i.putExtra("OTLNAME", otlName);
            startActivity(i);
        }
    }

    @Override
    public void onShowLoading() {
        CustomDialog.showLoading(getActivity());
    }

    @Override
    public void onHideLoading() {
        CustomDialog.hideLoading();
    }

    @Override
    public <E> void onFloorSuccess(E data) {

    }

    /**
     * The blank entry is added even when the response has no data, so position 0 is always the
     * new-order cell. The adapter is notified whether or not data is null.
     */
    @Override
    public <E> void onTableSuccess(E data) {
        // Any data type other than TableResponse throws ClassCastException at this cast.
        TableResponse response = (TableResponse) data;
        listData.clear();
        // first entry is the blank "new order" item
        listData.add(new TableItem("", 0, "", "", ""));
        // When data is null, the list holds only the blank entry, so the grid shows just the
        // new-order cell.
        if (response.getData() != null) {
            listData.addAll(response.getData().getRecords());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public <E> void getBill(E data) {
        // Only the first element of response.getData() is saved as the current bill. An empty list
        // there makes get(0) throw IndexOutOfBoundsException.
        BillResponse response = (BillResponse) data;
        Intent i = new Intent(getActivity(), ProductActivity.class);
        userManager.saveDineIn("Take Away");
        userManager.saveQue(otlID);
        userManager.saveBill(response.getData().get(0));
        userManager.saveBusy(1);
        i.putExtra("OTLID", otlID);
        i.putExtra("OTLNAME", otlName);
        // The whole response travels to ProductActivity in the BILL extra, next to the outlet id
        // and name that were stored by the earlier row tap.
        i.putExtra("BILL", response);
        startActivity(i);
    }

    @Override
    public void onError() {
        Toast.makeText(getActivity(), getString(R.string.operation_faied), Toast.LENGTH_SHORT).show();
    }
}
