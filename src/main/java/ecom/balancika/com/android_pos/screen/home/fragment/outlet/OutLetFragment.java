/*
 * Shows an outlet's tables in one of two modes, chosen by a string ("dine in" or "take away")
 * stored through UserManager. Dine-in shows floors in a list and the chosen floor's tables in a
 * paged grid. Take-away shows a paged grid of take-away orders led by a "new" placeholder.
 * Presenter callbacks fill the shared lists, and the page counter advances after each successful
 * response. Picking a table records its id, name, busy flag and customer count. It then either
 * fetches the existing checkout or saves an empty one, and hands the table to the host through
 * TableCallback. onAttach must run first, because it sets configManager and callback, which
 * onCreateView uses.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.outlet;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dmax.dialog.SpotsDialog;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.home.callback.TableCallback;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutData;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutOrderMaster;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.mvp.CheckoutContract;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.mvp.CheckoutPresenterImp;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.adapter.FloorAdapter;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.adapter.TableAdapter;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.adapter.TakeAwayAdapter;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.floor.FloorResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.floor.OtlGroupItem;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.table.TableItem;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.entity.table.TableResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.mvp.OutletContract;
import ecom.balancika.com.android_pos.screen.home.fragment.outlet.mvp.OutletPresenterImp;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.DataCheckoutManager;
import ecom.balancika.com.android_pos.util.UserManager;

import java.util.ArrayList;
import java.util.List;

public class OutLetFragment extends Fragment implements OutletContract.OutletView , CheckoutContract.CheckoutView {


    @BindView(R.id.recyclerview_floor)
    RecyclerView recyclerView_floor;
    @BindView(R.id.recyclerview_table)
    RecyclerView recyclerView_table;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.scrollview_floor)
    NestedScrollView scrollView_floor;
    @BindView(R.id.scrollview_table)
    NestedScrollView scrollView_table;
    @BindView(R.id.txt_notable)
    TextView no_table;
    @BindView(R.id.txt_username)
    TextView tvUsername;
    @BindView(R.id.iconProfile)
    ImageView iconProfile;
    @BindView(R.id.layout_block)
    ConstraintLayout logoutBlock;
    @BindView(R.id.btn_take_away)
    TextView btnTakeAway;
    @BindView(R.id.take_away_layout)
    ConstraintLayout takeAwayLayout;
    @BindView(R.id.dine_in_layout)
    ConstraintLayout dineInLayout;
    @BindView(R.id.outlet_title)
    TextView outletTitle;
    @BindView(R.id.rv_takeaway)
    RecyclerView rvTakeAway;

    //put this for checkoutpresenter
    CheckoutContract.CheckoutPresenter checkoutPresenter;
    /**
     * Stores the current checkout in shared preferences; the checkout screen reads what is saved
     * here.
     */
    DataCheckoutManager dataCheckoutManager;

    OutletContract.OutletPresenter presenter;
    AlertDialog alertDialog;
    private FloorAdapter floorAdapter;
    private TableAdapter tableAdapter;
    private TakeAwayAdapter takeAwayAdapter;
    TableCallback callback;
    /**
     * The adapters receive these same list objects, so each change is followed by a
     * notifyDataSetChanged call.
     */
    private ArrayList<OtlGroupItem> floorArrayList = new ArrayList<>();
    private ArrayList<TableItem> tableItemArrayList = new ArrayList<>();
    private ArrayList<TableItem> listTakeAway = new ArrayList<>();
    UserManager userManager;
    private ConfigManager configManager;
    /**
     * Page size for dine-in table requests; take-away requests always ask for 100.
     */
    int limit = 30;
    /**
     * Next page to request, shared by both modes; it resets to 1 on every mode switch or floor
     * change and advances after a successful response.
     */
    int page = 1;
    private int totalPage;
    /**
     * Stays false until onCreateView finishes, so setMenuVisibility does nothing before the views
     * and managers exist.
     */
    boolean refresh = false;
    String filter = "";
    /**
     * The floor whose tables are shown; it defaults to the first floor returned and changes in
     * getGroupId.
     */
    private String groupId;
    /**
     * These four values describe the table picked in getTableId and are passed to the host by
     * initCheckout or getCheckout.
     */
    private String tableId;
    private int busy;
    private String tableName;
    private int numCustomer;
    /**
     * Running total of item quantities in a fetched checkout; a double so fractional quantities
     * add up before the cast to int.
     */
    double countItem = 0;

    boolean isTakeAway = false;

    /**
     * True only after a full take-away page of 100 arrives, meaning more may follow; the scroll
     * listener clears it before requesting so it fires once per page.
     */
    boolean loading = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_out_let,container,false);
        // Binding must come before any use of the annotated view fields below.
        ButterKnife.bind(this,view);
        alertDialog = new SpotsDialog(getActivity());
        userManager = UserManager.getInstance(requireContext().getSharedPreferences("USER", Context.MODE_PRIVATE));
        dataCheckoutManager = DataCheckoutManager.getInstance(requireContext().getSharedPreferences("DATACHECKOUT",Context.MODE_PRIVATE));
        tableAdapter = new TableAdapter(getActivity(), tableItemArrayList, this);
        // The list field outlives the view, so a recreated view may still hold tables from before
        // and is scrolled back to the top.
        if (tableItemArrayList.size() != 0){
            scrollView_table.fullScroll(View.FOCUS_UP);
        }
        // Outside retail mode, stored table, bill, busy, price code and currency are reset and the
        // checkout presenter is created; only this branch creates it.
        if(configManager.getRetail() != 1){
            userManager.clearTable();
            userManager.saveBill(0);
            userManager.saveBusy(0);
            userManager.saveNewPriceCode("empty");
            userManager.saveNewCurrency("empty");
            tvUsername.setText(userManager.getUsername());
            checkoutPresenter  = new CheckoutPresenterImp(this);
        }
        presenter = new OutletPresenterImp(this);
        floorAdapter = new FloorAdapter(floorArrayList,this);
        recyclerView_floor.setHasFixedSize(true);
        recyclerView_floor.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL, false));
        recyclerView_floor.setAdapter(floorAdapter);
        GridLayoutManager manager = new GridLayoutManager(getActivity(),2, GridLayoutManager.VERTICAL,false);
        recyclerView_table.setLayoutManager(manager);
        recyclerView_table.setAdapter(tableAdapter);
        takeAwayAdapter = new TakeAwayAdapter(getActivity(), listTakeAway, this);
        GridLayoutManager takeAwayLayoutManger = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
        rvTakeAway.setLayoutManager(takeAwayLayoutManger);
        rvTakeAway.setAdapter(takeAwayAdapter);
        // Any stored value other than "dine in" opens take-away. Dine-in asks for up to 100
        // floors, and onFloorSuccess then loads the first floor's tables.
        if (userManager.getDineIn().equals("dine in")){
            page = 1;
            tableItemArrayList.clear();
            tableAdapter.notifyDataSetChanged();
            presenter.getFloor(100,1);
        }
        else {
            showTakeAway();
        }
        // Loads the next page of dine-in tables when scrolled to the bottom
        scrollView_table.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True only at the very bottom. For example, with content 2000 px tall and a
                // viewport of 800 px, it triggers at scrollY 1200.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // page is the next page to load. With totalPage 3, after pages 1 to 3 arrive
                    // page becomes 4 and no more requests are made.
                    if (page <= totalPage){
                        progressBar.setVisibility(View.VISIBLE);
                        presenter.getTable(filter, groupId, limit, page, "Dine In");
                    }
                }
            }
        });

        rvTakeAway.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can reach the end, so upward movement is ignored.
                if (dy > 0){
                    int visibleItemCount = takeAwayLayoutManger.getChildCount();
                    int totalItemCount = takeAwayLayoutManger.getItemCount();
                    int firstVisibleItem = takeAwayLayoutManger.findFirstVisibleItemPosition();

                    if (loading){
                        // Example: 6 visible items starting at position 96, out of 101 (a full
                        // page plus the placeholder), gives 102 >= 101, so the next page is
                        // requested.
                        if (visibleItemCount + firstVisibleItem >= totalItemCount){
                            loading = false;
                            presenter.getTable("", "", 100, page, "take away");

                            Log.e("oooopppp", "Last Item Wow !");

                        }
                    }

                }
            }
        });

        logoutBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.logout();
            }
        });
        // A freshly built screen starts with no items in the host's count.
        countItem = 0;
        callback.getItemCount(0);
        refresh = true;
        // parseColor throws IllegalArgumentException if the configured colour string is not a
        // valid colour.
        btnTakeAway.setBackgroundColor(Color.parseColor(configManager.getColorCode()));
        btnTakeAway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button switches modes, and its label always names the other mode.
                if (isTakeAway){
                    showDineIn();
                }
                else{
                    showTakeAway();
                }

            }
        });
        return view;
    }

    @OnClick(R.id.btn_refresh)
    public void refreshLayout(){

        // Reloads whichever mode is stored, from page 1.
        if (userManager.getDineIn().equals("dine in")){
            showDineIn();
        }
        else{
            showTakeAway();
        }

    }

    public void showDineIn(){
        btnTakeAway.setText(getResources().getString(R.string.take_away));
        outletTitle.setText(getResources().getString(R.string.dine_in));
        dineInLayout.setVisibility(View.VISIBLE);
        takeAwayLayout.setVisibility(View.GONE);
        // Persisting the mode matters because onTableSuccess, getTableId and refreshLayout all
        // read this stored string to decide which list to use.
        userManager.saveDineIn("dine in");
        initDinIn();
        // The flag is set after initDinIn, so it reflects the mode the button will switch away
        // from.
        isTakeAway = false;
    }

    public void showTakeAway(){
        btnTakeAway.setText(getResources().getString(R.string.dine_in));
        outletTitle.setText(getResources().getString(R.string.take_away));
        takeAwayLayout.setVisibility(View.VISIBLE);
        dineInLayout.setVisibility(View.GONE);
        userManager.saveDineIn("take away");
        initTakeAway();
        isTakeAway = true;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Runs after super.onAttach, so requireContext is available here, before onCreateView
            // needs configManager.
            configManager = ConfigManager.getInstance(requireContext().getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
            callback = (TableCallback)context;
            if (configManager.getRetail() == 1){
                // In retail mode no table is picked; the host is given a fixed "Retail" table
                // marked busy 1 with 0 customers straight away.
                callback.getTableData("Retail", "Retail", 1, 0);
            }
        }catch (ClassCastException e){
            throw new ClassCastException(context.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onShowLoading() {
        alertDialog.show();
    }

    @Override
    public void onHideLoading() {
        if (alertDialog != null){
            alertDialog.dismiss();
        }
    }

    @Override
    public <E> void onFloorSuccess(E response) {

            FloorResponse floorResponse = (FloorResponse) response;
            // The first floor becomes the current group, and its tables are requested at the
            // current page, which initDinIn has reset to 1.
            if (floorResponse.getData().getOtlGroup().size() != 0){
                floorArrayList.clear();
                groupId = floorResponse.getData().getOtlGroup().get(0).getOtlId();
                floorArrayList.addAll(floorResponse.getData().getOtlGroup());
                floorAdapter.notifyDataSetChanged();
                presenter.getTable(filter, groupId, limit, page, "Dine In");
            }
            else {
                // With no floors, no table request is made, so the empty-state text is shown and
                // the loading dialog is closed here.
                no_table.setVisibility(View.VISIBLE);
                no_table.setText("No Report");
                no_table.setText(getResources().getText(R.string.no_table));
                alertDialog.dismiss();
            }

    }

    @Override
    public void onFloorError(String message) {

    }



    @Override
    public <E> void onTableSuccess(E response) {


            TableResponse tableResponse = (TableResponse) response;
            // Updated on every response, so the scroll check uses the latest page count.
            totalPage = tableResponse.getData().getTotalPages();
            // The list to fill is chosen by the mode stored when the response arrives, not when
            // the request was made.
            if (userManager.getDineIn().equals("dine in")){
                if (tableResponse.getData().getRecords().size() != 0){
                    tableItemArrayList.addAll(tableResponse.getData().getRecords());
                    tableAdapter.notifyDataSetChanged();
                    // page advances only when records came back, so an empty page is not skipped
                    // past.
                    page = page + 1;
                    progressBar.setVisibility(View.GONE);
                }
                else {
                    progressBar.setVisibility(View.GONE);
                    tableAdapter.notifyDataSetChanged();

                }
                // The empty-state text follows the whole accumulated list, not just this page.
                if (tableItemArrayList.size() != 0){
                    no_table.setVisibility(View.GONE);
                }
                else {
                    no_table.setVisibility(View.VISIBLE);
                    no_table.setText(getResources().getText(R.string.no_table));
                }
            }


            else {

                // The first take-away entry is a placeholder for creating a new order
                if (page == 1){
                    // The placeholder is added only for page 1, so later pages appended below it
                    // do not repeat it.
                    listTakeAway.add(new TableItem("new", 0,"","",""));
                }

                listTakeAway.addAll(tableResponse.getData().getRecords());
                takeAwayAdapter.notifyDataSetChanged();
                page = page + 1;

                // A full page of 100 means more may exist. For example, 100 records set loading
                // true, while 37 records set it false and stop further requests.
                if (tableResponse.getData().getRecords().size() == 100){
                    loading = true;
                }
                else {
                    loading = false;
                }

                hideLoading();
          }

    }

    @Override
    public void onTableError(String message) {
        // Hides the bottom spinner so a failed page load does not leave it showing.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();

    }

    public void getGroupId(int position){
        // The old floor's tables are cleared and paging restarts, so pages from two floors never
        // mix; position must be a valid index in floorArrayList.
        tableItemArrayList.clear();
        tableAdapter.notifyDataSetChanged();
        scrollView_table.fullScroll(View.FOCUS_UP);
        page = 1;
        groupId = floorArrayList.get(position).getOtlId();
        presenter.getTable(filter, groupId, limit, page, "Dine In");
    }

    public void getTableId(int position){
        // The dialog opened here is closed by initCheckout, getCheckout or getCheckoutFail.
        onShowLoading();
            if (userManager.getDineIn().equals("dine in")){
                tableId = tableItemArrayList.get(position).getOtlId();
                busy = tableItemArrayList.get(position).getTableBusy();
                tableName = tableItemArrayList.get(position).getOtlName();
                numCustomer = tableItemArrayList.get(position).getCusCount();
                // A busy table already has an order, so it is fetched; a free table starts with an
                // empty checkout.
                if (tableItemArrayList.get(position).getTableBusy() == 1){
                    checkoutPresenter.getCheckout(tableId);

                }
                else {
                    initCheckout();
                }

            }
            else {
                tableId = listTakeAway.get(position).getOtlId();
                busy = listTakeAway.get(position).getTableBusy();
                tableName = listTakeAway.get(position).getOtlName();
                numCustomer = listTakeAway.get(position).getCusCount();
                // The "new" placeholder starts a fresh take-away order; any other entry loads its
                // existing checkout.
                if (listTakeAway.get(position).getOtlId().equals("new")){
                    initCheckout();
                }
                else {
                    checkoutPresenter.getCheckout(tableId);
                }


            }


        // The saved bill is reset whichever branch runs; the checkout paths run on before or after
        // this, depending on whether a request is made.
        userManager.saveBill(0);

    }

    public void initCheckout(){
        // Saving an empty order master list means the next screen starts with no orders for this
        // table.
        CheckoutData checkoutData = new CheckoutData();
        List<CheckoutOrderMaster> orderArrayList = new ArrayList<>();
        checkoutData.setOrderMaster(orderArrayList);
        dataCheckoutManager.saveDataCheckOut(checkoutData);
        onHideLoading();
        callback.getTableData(tableId,tableName,busy,numCustomer);
    }

    public void initDinIn(){
        page = 1;
        tableItemArrayList.clear();
        tableAdapter.notifyDataSetChanged();
        // Only floors are requested here; their success callback loads the tables.
        presenter.getFloor(100,page);
        scrollView_table.fullScroll(View.FOCUS_UP);
        userManager.clearTable();
        userManager.saveBill(0);
        userManager.saveBusy(0);
        userManager.saveNewPriceCode("empty");
        userManager.saveNewCurrency("empty");
        countItem = 0;
        callback.getItemCount(0);
        // Asks the floor adapter to refresh its own display state after the floors were reset.
        floorAdapter.refreshFloor();
    }

    public void initTakeAway(){
        page = 1;
        // Cleared before the request, so the response starts a new list with the placeholder at
        // page 1.
        listTakeAway.clear();
        presenter.getTable("", "", 100, page, "take away");
        userManager.saveBill(0);
        userManager.saveBusy(0);
        userManager.saveNewPriceCode("empty");
        userManager.saveNewCurrency("empty");
        // Unlike dine-in, take-away also resets the stored customer id.
        userManager.saveNewCusId("empty");
        countItem = 0;
        callback.getItemCount(0);
        takeAwayAdapter.notifyDataSetChanged();
        scrollView_table.fullScroll(View.FOCUS_UP);
        userManager.clearTable();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Each time the fragment becomes visible after creation, the stored mode is reloaded from
        // page 1.
        if (menuVisible && refresh){
            // A zero delay still runs the reload after the current message on this thread, not
            // inside setMenuVisibility.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (userManager.getDineIn().equals("dine in")){
                        showDineIn();
                    }
                    else{
                        showTakeAway();
                    }

                }
            },0);
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public <E> void getCheckout(E response) {

            CheckoutResponse checkoutResponse = (CheckoutResponse) response;
            // With no data, the loading dialog is closed and the host is not told about the table.
            if (checkoutResponse.getData() == null){
                onHideLoading();
                return;
            }

            // Only a "SUCCESS" status saves the checkout, but item counts and order values below
            // are still read from the data.
            if (checkoutResponse.getStatus().equals("SUCCESS")){
                dataCheckoutManager.saveDataCheckOut(checkoutResponse.getData());
            }

            // Adds every detail quantity across all order masters. For example, quantities 2 and 3
            // in one order and 1 in another make countItem 6.
            for (int i = 0; i < checkoutResponse.getData().getOrderMaster().size(); i++){
                for (int a = 0; a < checkoutResponse.getData().getOrderMaster().get(i).getOrderDetails().size(); a++){
                    countItem += checkoutResponse.getData().getOrderMaster().get(i).getOrderDetails().get(a).getQty();
                }
            }
            // The cast drops any fraction, so a total of 2.5 is reported as 2.
            callback.getItemCount((int) countItem);
            // Currency, customer and price code come from the first order, when the response
            // holds at least one order master.
            if (checkoutResponse.getData().getOrderMaster().size() != 0){
                userManager.saveNewCurrency(checkoutResponse.getData().getOrderMaster().get(0).getCurrency());
                userManager.saveNewCusId(checkoutResponse.getData().getOrderMaster().get(0).getCusId());
                userManager.saveNewPriceCode(checkoutResponse.getData().getOrderMaster().get(0).getPriCode());
                userManager.saveNewCusName(checkoutResponse.getData().getOrderMaster().get(0).getCusName());
            }

            onHideLoading();

            // The host gets the table only after the checkout data and customer values have been
            // stored.
            callback.getTableData(tableId,tableName,busy,numCustomer);

    }

    @Override
    public void getCheckoutFail(String error) {
        // Closes the dialog opened in getTableId; the host is not told about the table, so the
        // user stays on this screen.
        onHideLoading();
        Toast.makeText(getActivity(),error,Toast.LENGTH_SHORT).show();
    }
}
