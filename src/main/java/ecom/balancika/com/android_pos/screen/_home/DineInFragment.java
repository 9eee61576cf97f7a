/*
 * Shows dine-in floors in a vertical list and their tables in a two-column grid, and opens
 * ProductActivity for a chosen table. Loading is chained: init asks the presenter for floors,
 * onFloorSuccess selects the first floor and asks for its tables, and onTableSuccess appends them
 * to listTable. The adapters share both lists and receive this fragment, which gives them
 * getTableByFloorId and getBill(int). otlID and otlName hold the chosen table between getBill(int)
 * and the asynchronous getBill(E) reply.
 */
package ecom.balancika.com.android_pos.screen._home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen._home.adapter.FloorAdapter;
import ecom.balancika.com.android_pos.screen._home.adapter.TableAdapter;
import ecom.balancika.com.android_pos.screen._home.entity.BillResponse;
import ecom.balancika.com.android_pos.screen._home.mvp.TableContact;
import ecom.balancika.com.android_pos.screen._home.mvp.TablePresenterImp;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.floor.FloorResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.floor.OtlGroupItem;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.table.TableItem;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.table.TableResponse;
import ecom.balancika.com.android_pos.screen.product.ProductActivity;
import ecom.balancika.com.android_pos.util.CustomDialog;
import ecom.balancika.com.android_pos.util.UserManager;

import java.util.ArrayList;
import java.util.List;

public class DineInFragment extends Fragment implements TableContact.TableView {

    // Bound by DineInFragment$$ViewBinder
    RecyclerView rvFloor;
    RecyclerView rvTable;
    TextView tvNoData;


    private FloorAdapter floorAdapter;
    private TableAdapter tableAdapter;


    /**
     * The adapters hold these same list objects. That is why the lists are cleared and refilled in
     * place, never replaced, followed by notifyDataSetChanged.
     */
    private List<OtlGroupItem> listFloor = new ArrayList<>();
    private List<TableItem> listTable = new ArrayList<>();

    private String otlID;
    private String otlName;

    private UserManager userManager;
    private TableContact.TablePresenter presenter;


    public DineInFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dine_in, container, false);
        // Binding must come before setUpFloor and setUpTable, which use rvFloor and rvTable. init
        // must also run before them, because it creates the adapters they attach.
        ButterKnife.bind(this, view);
        init();
        setUpFloor();
        setUpTable();
        return view;
    }

    private void init() {

        onHideLoading();

        userManager = UserManager.getInstance(getActivity().getSharedPreferences("USER", Context.MODE_PRIVATE));
        floorAdapter = new FloorAdapter(getActivity(), listFloor, this);
        tableAdapter = new TableAdapter(getActivity(), listTable, this);

        presenter = new TablePresenterImp(this);
        // The reply arrives at onFloorSuccess. Every later table request reuses the same fixed
        // arguments.
        presenter.getFloor(100, 1);

    }

    private void setUpFloor() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvFloor.setLayoutManager(linearLayoutManager);

        rvFloor.setAdapter(floorAdapter);

    }

    private void setUpTable() {
        rvTable.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvTable.setAdapter(tableAdapter);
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
    public <E> void onFloorSuccess(E floor) {
        FloorResponse floorResponse = (FloorResponse) floor;
        // With null data both lists keep their old contents, but the floor adapter is still
        // notified. When floors are present, the first is marked selected and its tables are
        // requested. An empty floor list makes no table request, so listTable and tvNoData keep
        // their previous state.
        if (floorResponse.getData() != null) {
            listFloor.clear();
            listFloor.addAll(floorResponse.getData().getOtlGroup());
            if (!listFloor.isEmpty()) {
                listFloor.get(0).setSeleted(true);
                listTable.clear();
                presenter.getTable("", listFloor.get(0).getOtlId(), 100, 1, "Dine In");
            }
        }

        floorAdapter.notifyDataSetChanged();
    }

    @Override
    public <E> void onTableSuccess(E table) {
        TableResponse tableResponse = (TableResponse) table;
        if (tableResponse.getData() != null) {
            // Records are appended, not replaced. Each caller of getTable clears listTable first,
            // so tables from two floors do not mix.
            listTable.addAll(tableResponse.getData().getRecords());
        }
        // For example, a floor that returns zero records leaves the list empty and shows tvNoData.
        if (listTable.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        tableAdapter.notifyDataSetChanged();
    }

    /**
     * Reply to presenter.getBill for a busy table. It stores busy as 1 and the first entry of the
     * bill data, then opens ProductActivity with the table id, the name and the whole BillResponse
     * under BILL.
     */
    @Override
    public <E> void getBill(E response) {

        BillResponse billResponse = (BillResponse) response;
        userManager.saveBusy(1);
        userManager.saveBill(billResponse.getData().get(0));
        userManager.saveDineIn("Dine In");
        userManager.saveOtlName(otlName);
        Intent intent = new Intent(getActivity(), ProductActivity.class);
        intent.putExtra("OTLID", otlID);
        intent.putExtra("OTLNAME", otlName);
        intent.putExtra("BILL", billResponse);
        startActivity(intent);
    }

    @Override
    public void onError() {
        Toast.makeText(getActivity(), getString(R.string.operation_faied), Toast.LENGTH_SHORT).show();

    }

    /**
     * Runs when the floor changes. The list is cleared first so the append in onTableSuccess
     * starts from empty.
     */
    public void getTableByFloorId(String otlId) {
        CustomDialog.showLoading(getActivity());
        listTable.clear();
        presenter.getTable("", otlId, 100, 1, "Dine In");

    }

    /**
     * Entry point for the table at adapter position pos. If getTableBusy is 1, the bill must be
     * fetched first, so the screen opens only later from getBill(E). Any other value opens
     * ProductActivity at once with busy 0, bill 1 and no BILL extra.
     */
    public void getBill(int pos) {
        otlID = listTable.get(pos).getOtlId();
        otlName = listTable.get(pos).getOtlName();
        // The chosen table, which the transfer screen reads back to refuse the table the lines
        // are on.
        userManager.saveTable(otlName, otlID, listTable.get(pos).getTableBusy(), userManager.getNumCustomer());
        if (listTable.get(pos).getTableBusy() == 1) {

            presenter.getBill(otlID);

        } else {

            userManager.saveBusy(0);
            userManager.saveBill(1);
            userManager.saveDineIn("Dine In");
            userManager.saveOtlName(otlName);
            Intent intent = new Intent(getActivity(), ProductActivity.class);
            intent.putExtra("OTLID", otlID);
            intent.putExtra("OTLNAME", otlName);
            startActivity(intent);
        }

    }
}
