/*
 * Lets the user pick a destination table and bill, then moves the current order lines there. On
 * create it requests floors, which fill the spinner. Selecting a floor loads a page of that
 * floor's tables into a five-column grid. The search box, the available-only checkbox and
 * scrolling to the bottom change or extend that query through the shared groupId, filter, limit
 * and page fields. Picking a table fetches its bills into a dialog. Choosing a bill builds a
 * transfer from the order lines passed in the intent, and the screen closes when the server
 * reports success.
 */
package ecom.balancika.com.android_pos.screen.newseat;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.BaseOrderDetails;
import ecom.balancika.com.android_pos.entity.ListBaseOrderDetail;
import ecom.balancika.com.android_pos.entity.add_item_request.Addons;
import ecom.balancika.com.android_pos.screen._home.entity.BillResponse;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrderResponse;
import ecom.balancika.com.android_pos.screen.confirmorder.mvp.AddOrderContract;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.floor.FloorResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.floor.OtlGroupItem;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.table.Table;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.table.TableItem;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.table.TableResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.mvp.OutletContract;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.mvp.OutletPresenterImp;
import ecom.balancika.com.android_pos.screen.newseat.adapter.ChooseBillAdapter;
import ecom.balancika.com.android_pos.screen.newseat.adapter.NewSeatAdapter;
import ecom.balancika.com.android_pos.screen.newseat.entity.AddTransfer;
import ecom.balancika.com.android_pos.screen.newseat.entity.Transfer;
import ecom.balancika.com.android_pos.screen.newseat.mvp.TransferContract;
import ecom.balancika.com.android_pos.screen.newseat.mvp.TransferTablePresenterImp;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.CustomDialog;
import ecom.balancika.com.android_pos.util.DataCheckoutManager;
import ecom.balancika.com.android_pos.util.UserManager;

import java.util.ArrayList;
import java.util.List;

public class NewSeatActivity extends AppCompatActivity implements OutletContract.OutletView, AddOrderContract.AddOrderView, TransferContract.TransferTableView {

    @BindView(R.id.recyclerview_newseat)
    RecyclerView recyclerView;
    @BindView(R.id.spinner_floor)
    Spinner spinner;
    @BindView(R.id.btn_seat)
    ImageView seat;
    @BindView(R.id.txt_floor)
    TextView txt_floor;
    @BindView(R.id.txt_cancel)
    TextView txt_cancel;
    @BindView(R.id.nestedScrollView_table)
    NestedScrollView scrollView;
    @BindView(R.id.progress_table)
    ProgressBar progressBar;
    @BindView(R.id.txt_table)
    TextView no_table;
    @BindView(R.id.check_available_table)
    CheckBox checkBox;

    @BindView(R.id.search_table_transfer)
    EditText search_table;
    /**
     * Theme color read from config. It tints the spinner and floor label and picks the status bar
     * color.
     */
    String color;
    /**
     * tableId is not read or written anywhere in this class.
     */
    String tableId;

    OutletContract.OutletPresenter presenter;
    private TransferContract.TransferTablePresenter transferPresenter;
    private ArrayList<OtlGroupItem> floorArrayList = new ArrayList<>();
    private List<String> listFloor = new ArrayList<>();
    /**
     * Backing list of the table grid. The adapter holds this same instance, so it is changed in
     * place and never reassigned.
     */
    private ArrayList<TableItem> tableItemArrayList = new ArrayList<>();
    private NewSeatAdapter newSeatAdapter;
    ConfigManager configManager;
    DataCheckoutManager checkoutManager;
    private ArrayAdapter<String> floorAdapter;
    /**
     * Set by getBill and read by getBillTransfer, so a bill can only be chosen after a table's
     * bills have arrived.
     */
    private BillResponse billResponse;
    /**
     * Id of the table picked in getTableId. It becomes the new outlet id on every transfer line.
     */
    private String newOtlId;
    private Dialog dialog;
    /**
     * Order lines handed in under the intent key "LISTITEM"; they are the lines that
     * getBillTransfer moves.
     */
    private ListBaseOrderDetail listBaseOrderDetail;
    UserManager userManager;


    private GradientDrawable shape = new GradientDrawable();

    /**
     * Current table query: floor id, search text, page size and 1-based page number. Every table
     * request reads these, so each listener resets or advances them before calling getTable.
     */
    String groupId = "";
    String filter = "";
    int limit = 30;
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_seat);
        ButterKnife.bind(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // These three stores hold the theme color, checkout data and the user's dine-in and table
        // values.
        configManager = ConfigManager.getInstance(getApplicationContext().getSharedPreferences("CONFIG", MODE_PRIVATE));
        checkoutManager = DataCheckoutManager.getInstance(getApplicationContext().getSharedPreferences("DATACHECKOUT", MODE_PRIVATE));
        userManager = UserManager.getInstance(getApplicationContext().getSharedPreferences("USER", MODE_PRIVATE));

        color = configManager.getColorCode();
        // Color.parseColor throws on a string it cannot parse, so an invalid stored color stops
        // onCreate here.
        shape.setColor(Color.parseColor(color));
        shape.setCornerRadius(10);

        spinner.setBackground(shape);
        txt_floor.setBackground(shape);

        listBaseOrderDetail = (ListBaseOrderDetail) getIntent().getSerializableExtra("LISTITEM");

        // Each known theme color maps to a darker status bar shade. Any other color leaves the
        // status bar unchanged.
        switch (color) {
            case "#E70A09":
                getWindow().setStatusBarColor(Color.parseColor("#8B0000"));
                break;
            case "#5A91CC":
                getWindow().setStatusBarColor(Color.parseColor("#3d628a"));
                break;
            case "#00BA32":
                getWindow().setStatusBarColor(Color.parseColor("#014d15"));
                break;
            case "#F59000":
                getWindow().setStatusBarColor(Color.parseColor("#b56b02"));
                break;
            case "#3C4752":
                getWindow().setStatusBarColor(Color.parseColor("#252c33"));
                break;

            case "#814015":
                getWindow().setStatusBarColor(Color.parseColor("#5c2502"));
                break;
        }

        presenter = new OutletPresenterImp(this);
        transferPresenter = new TransferTablePresenterImp(this);

        presenter.getFloor(limit, page);

        floorAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, listFloor);
        floorAdapter.setDropDownViewResource(R.layout.cu_spinner_dropdown_floor);
        spinner.setAdapter(floorAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                txt_floor.setText(floorArrayList.get(position).getOtlName());
                groupId = floorArrayList.get(position).getOtlId();
                // onTableSuccess appends results, so the list is cleared and paging restarts
                // before each fresh request.
                tableItemArrayList.clear();
                page = 1;
                // Uses the dine-in value stored for the user as the last query argument.
                presenter.getTable(filter, groupId, limit, page, userManager.getDineIn());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Five columns of table cells. Nested scrolling is off, so the outer NestedScrollView does
        // the scrolling, and its listener below drives paging.
        newSeatAdapter = new NewSeatAdapter(tableItemArrayList, this);
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(newSeatAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        search_table.setOnEditorActionListener((v, actionId, event) -> {
            tableItemArrayList.clear();
            return false;
        });

        // Checking the box filters the tables already loaded to those with tableBusy 0, without a
        // new request. Example: of 30 loaded tables with 12 busy, 18 stay. Unchecking reloads from
        // page 1 with all tables.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Table table = new Table();
                List<TableItem> tableList = new ArrayList<>();
                for (TableItem m : tableItemArrayList) {
                    if (m.getTableBusy() == 0) {

                        tableList.add(m);
                    }
                }

                table.setRecords(tableList);
                tableItemArrayList.clear();
                tableItemArrayList.addAll(tableList);
                newSeatAdapter.notifyDataSetChanged();
            } else {
                tableItemArrayList.clear();
                page = 1;
                // This path passes the literal "Dine In" rather than the stored dine-in value used
                // by the other requests.
                presenter.getTable(filter, groupId, limit, page, "Dine In");
            }

        });

        // Handles the keyboard's search action. It empties the grid, stores the typed text as the
        // filter and reloads from page 1. Other editor actions change nothing. Returning false
        // leaves default handling in place. Setting a listener again replaces the one set earlier
        // on the same view.
        search_table.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                tableItemArrayList.clear();
                newSeatAdapter.notifyDataSetChanged();

                filter = search_table.getText().toString();
                page = 1;

                presenter.getTable(filter, groupId, limit, page, userManager.getDineIn());

            }
            return false;
        });

        if (scrollView != null) {
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (scrlView, x, y, oldX, oldY) -> {

                // Fires only when the scroll offset equals the content height minus the viewport
                // height, that is, at the very bottom. Example: with content 2000 px tall in an
                // 800 px view, it fires at y = 1200. The page is advanced before the request, and
                // onTableError moves it back if the request fails.
                if (y == (scrlView.getChildAt(0).getMeasuredHeight() - scrlView.getMeasuredHeight())) {
                    // code for load more
                    progressBar.setVisibility(View.VISIBLE);
                    page++;

                    presenter.getTable(filter, groupId, limit, page, userManager.getDineIn());
                }
            });
        }

        txt_cancel.setOnClickListener(v -> finish());
    }

    @Override
    public void onShowLoading() {

        CustomDialog.showLoading(NewSeatActivity.this);
    }

    @Override
    public void onHideLoading() {

        CustomDialog.hideLoading();
    }

    /**
     * Fills the floor list and spinner from the response. groupId is set to the first floor's id.
     * An empty group list leaves everything as it was.
     */
    @Override
    public <E> void onFloorSuccess(E response) {
        FloorResponse floorResponse = (FloorResponse) response;

        if (floorResponse.getData().getOtlGroup().size() != 0) {
            for (int i = 0; i < floorResponse.getData().getOtlGroup().size(); i++) {
                floorArrayList.addAll(floorResponse.getData().getOtlGroup());
                listFloor.add(floorResponse.getData().getOtlGroup().get(i).getOtlName());
                groupId = floorResponse.getData().getOtlGroup().get(0).getOtlId();
                tableItemArrayList.clear();
                floorAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFloorError(String error) {
        Toast.makeText(NewSeatActivity.this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public <E> void onTableSuccess(E response) {
        // Appends the returned tables to the grid rather than replacing them, so callers clear the
        // list first when they start a new query. While the checkbox is checked, only tables with
        // tableBusy 0 are kept. An empty page adds nothing. The "no table" text shows whenever the
        // resulting list is empty, including after filtering.
        TableResponse tableResponse = (TableResponse) response;

        if (tableResponse.getData().getRecords().size() != 0) {
            progressBar.setVisibility(View.GONE);
            for (TableItem m : tableResponse.getData().getRecords()) {
                if (!checkBox.isChecked() || m.getTableBusy() == 0) {
                    tableItemArrayList.add(m);
                }
            }
            newSeatAdapter.notifyDataSetChanged();
        } else {
            progressBar.setVisibility(View.GONE);
            newSeatAdapter.notifyDataSetChanged();
        }


        if (tableItemArrayList.size() == 0) {
            no_table.setVisibility(View.VISIBLE);
            no_table.setText(getResources().getText(R.string.no_table));
        } else {
            no_table.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTableError(String error) {

        progressBar.setVisibility(View.GONE);
        // Undoes the page++ from load-more so the next bottom scroll asks for the same page again.
        // Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        Toast.makeText(NewSeatActivity.this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes an index into the current table list, remembers that table's id for the transfer and
     * requests its bills. The reply arrives in getBill.
     */
    public void getTableId(int id) {

        newOtlId = tableItemArrayList.get(id).getOtlId();

        transferPresenter.getBill(newOtlId);
    }

    /**
     * Both presenter contracts show and hide the same loading dialog through these two pairs of
     * methods.
     */
    @Override
    public void showLoading() {
        onShowLoading();
    }

    @Override
    public void hideLoading() {
        onHideLoading();
    }

    @Override
    public <E> void getBill(E response) {
        // Shows the table's bills as choices. When the table has no bills, the single value 1 is
        // added to the list. The dialog then still offers one choice, and getBillTransfer sends
        // that value as the bill id.
        billResponse = (BillResponse) response;

        if (billResponse.getData().size() != 0) {
            showBillDialog(billResponse.getData());
        } else {
            billResponse.getData().add(1);
            showBillDialog(billResponse.getData());
        }


    }

    @Override
    public <E> void transferBill(E response) {
        // Only a true data flag closes the screen. A false one leaves the user on it with no
        // message.
        AddOrderResponse addOrderResponse = (AddOrderResponse) response;

        if (addOrderResponse.getData()) {
            finish();
        }
    }

    private void showBillDialog(List<Integer> listString) {

        // A new dialog is built on each call and the field keeps the latest one. Its close button
        // dismisses that dialog.
        dialog = new Dialog(NewSeatActivity.this);
        dialog.setContentView(R.layout.cu_transfer_bill_dialog);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView imageView = dialog.findViewById(R.id.close_transfer_bill);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerview_transfer_bill);

        // The cast requires the bill list to be an ArrayList at runtime.
        ChooseBillAdapter chooseBillAdapter = new ChooseBillAdapter(this, (ArrayList<Integer>) listString);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        layoutManager.setSpanCount(4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(chooseBillAdapter);

        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // The full-width layout params copied above are applied only here, after show().
        dialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    public <E> void addOrderSuccess(E response) {

    }

    @Override
    public void addOrderFail(String error) {

    }

    @Override
    public <E> void addTakeAwaySuccess(E response) {

    }

    /**
     * Concatenating with an empty string shows a null error as the text "null" instead of passing
     * null to the toast.
     */
    @Override
    public void transferFail(String error) {

        Toast.makeText(NewSeatActivity.this, ""+error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds one transfer line per order line, copying its amounts, discounts, taxes and ids. Each
     * line gets the chosen bill from billResponse at the given position, the table from
     * getTableId, the original bill id as the old bill and the user's stored table name. Needs
     * getBill and getTableId to have run first. The outcome arrives in transferBill or
     * transferFail.
     */
    public void getBillTransfer(int position) {

        List<AddTransfer> addTransfers = new ArrayList<>();

        for (BaseOrderDetails b : listBaseOrderDetail.getListBaseOrderDetails()) {

            AddTransfer addTransfer = new AddTransfer();
            addTransfer.setAfterDis(b.getAfterDis());
            addTransfer.setBillId(billResponse.getData().get(position));
            addTransfer.setDesc(b.getDesc());
            addTransfer.setDisDol(b.getDisDol());
            addTransfer.setDisPer(b.getDisPer());
            addTransfer.setFoc(b.getFoc());
            addTransfer.setIsAddon(b.getIsAddon());
            addTransfer.setItemId(b.getItemId());
            addTransfer.setLine(b.getLine());
            addTransfer.setLineMain(b.getLineMain());
            addTransfer.setNet(b.getNet());
            addTransfer.setNewOtlId(newOtlId);
            addTransfer.setOldBill(b.getBillId());
            addTransfer.setOtlId(b.getOtlId());
            addTransfer.setPrint(b.getPrint());
            addTransfer.setQty(b.getQty());
            addTransfer.setSend(b.getSend());
            addTransfer.setSub(b.getSub());
            addTransfer.setSvcDol(b.getSvcDol());
            addTransfer.setSvcPer(b.getSvcPer());
            addTransfer.setTaxDol(b.getTaxDol());
            addTransfer.setTaxDol1(b.getTaxDol1());
            addTransfer.setTaxPer(b.getTaxPer());
            addTransfer.setTaxPer1(b.getTaxPer1());
            addTransfer.setUomId(b.getUomId());
            addTransfer.setOtlNameEx(userManager.getTable());

            // Addons are changed in place on the order line's own objects, and that same list is
            // then attached to the transfer line.
            for(Addons addon: b.getAddons()){
                addon.setOtlNameEx(userManager.getTable());
            }
            addTransfer.setListAddon(b.getAddons());

            addTransfers.add(addTransfer);
        }

        Transfer transfer = new Transfer();
        transfer.setTransferList(addTransfers);

        transferPresenter.addTransfer(transfer);
    }
}
