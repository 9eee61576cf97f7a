/*
 * Drives a retail sales screen made of four parts: a list of item groups, a paged two-column grid
 * of one group's items, a horizontal strip of held orders and a cart of order lines. Presenter
 * requests answer through the ItemView and HolderView callbacks. getGroupItem starts the first
 * group's items, getItem appends a page and arms the scroll listener for the next one, and
 * getHolder rebuilds the holder strip with a new open slot at the end. Picking an item adds or
 * merges a line in listData and, when any holder exists, copies the cart into the holder at
 * holdPos. Hold, delete and checkout all act on that selected holder, and after a hold is saved or
 * deleted both lists are cleared and reloaded.
 */
package ecom.balancika.com.android_pos.screen.retail.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.callback.ConfirmDialog;
import ecom.balancika.com.android_pos.entity.BaseOrderDetails;
import ecom.balancika.com.android_pos.screen.confirm_item_retail.ConfirmItemRetail;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrder;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.OrderDetails;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.Orders;
import ecom.balancika.com.android_pos.screen.customer_scan.ScanCustomerActivity;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutOrderMaster;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.Item;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.ItemResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.MainCategoryData;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.MainCategoryResponse;
import ecom.balancika.com.android_pos.screen.retail.fragment.adapter.GroupItemAdapter;
import ecom.balancika.com.android_pos.screen.retail.fragment.adapter.HolderAdapter;
import ecom.balancika.com.android_pos.screen.retail.fragment.adapter.ItemAdapter;
import ecom.balancika.com.android_pos.screen.retail.fragment.mvp.HolderPresenterImp;
import ecom.balancika.com.android_pos.screen.retail.fragment.mvp.ItemPresenterImp;
import ecom.balancika.com.android_pos.screen.retail.fragment.mvp.RetailContract;
import ecom.balancika.com.android_pos.screen.search_retail_item.adapter.UOMAdapter;
import ecom.balancika.com.android_pos.util.CalculateData;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.CustomDialog;
import ecom.balancika.com.android_pos.util.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListProductByGroupFragement extends Fragment implements RetailContract.ItemView, RetailContract.HolderView, ConfirmDialog {

    /**
     * Groups appended by getGroupItem and shown by groupItemAdapter; nothing in this class clears
     * the list.
     */
    private List<MainCategoryData> listGroupItem = new ArrayList<>();
    /**
     * Items shown in the grid. Each page from getItem is appended, and getItemByCategory clears
     * the list to start a new group.
     */
    private List<Item> listItem = new ArrayList<>();
    /**
     * Held orders from the server followed by one open slot that getHolder appends; the list is
     * sorted by numeric OtlId.
     */
    private List<CheckoutOrderMaster> listHolder = new ArrayList<>();
    @BindView(R.id.rv_group_item)
    RecyclerView rvGroupItem;
    @BindView(R.id.contran)
    RecyclerView rvItem;
    @BindView(R.id.progess_bar)
    ProgressBar loading;
    @BindView(R.id.rv_holder)
    RecyclerView rvHolder;
    @BindView(R.id.item_count)
    TextView itemCount;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.btn_holder)
    TextView btnHolder;
    @BindView(R.id.btn_finish)
    TextView btnFinish;

    private GroupItemAdapter groupItemAdapter;
    private ItemAdapter itemAdapter;
    private HolderAdapter holderAdapter;
    private UserManager userManager;
    private ConfigManager configManager;

    private RetailContract.ItemPresenter presenter;
    private RetailContract.HolderPresenter holderPresenter;

    private String groupId;
    private AlertDialog alert;

    /**
     * Page size for getItem. A reply with exactly this many items is taken to mean another page
     * may follow.
     */
    private int limit = 20;
    /**
     * Next page to request. getItem increments it after each reply and getItemByCategory resets it
     * to 1.
     */
    private int page = 1;
    /**
     * 1-based position of the selected holder, so every access uses holdPos-1. getHolder sets it
     * to the last slot and getHolderId sets it to pos+1.
     */
    private int holdPos;

    /**
     * True while another page may exist; the scroll listener requests a page only when it is set.
     */
    boolean request = false;

    /**
     * The cart, with one line per pair of item id and UOM id. Adding the same pair again raises
     * that line's quantity instead of adding a line.
     */
    private List<BaseOrderDetails> listData = new ArrayList<>();
    /**
     * Reused for every hold request; addHolder replaces its orders list each time.
     */
    private AddOrder addOrder = new AddOrder();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_list_product_by_group_fragement, container, false);
        // Binding must come before the color setup below, which dereferences the bound buttons.
        ButterKnife.bind(this, view);
        Constant.setLanguage(getActivity());
        // configManager supplies the button color and the defaults of a new holder; userManager
        // supplies the employee id and stores the selected holder's settings.
        configManager = ConfigManager.getInstance(getActivity().getSharedPreferences("CONFIG",Context.MODE_PRIVATE));
        userManager = UserManager.getInstance(getActivity().getSharedPreferences("USER",Context.MODE_PRIVATE));
        // The loading dialog stays up until a callback below hides it, for example getItem,
        // onError or getHolder.
        CustomDialog.showLoading(getActivity());

        // Color.parseColor throws on text it cannot parse, so the stored color code must be valid
        // color text.
        btnDelete.setBackgroundColor(Color.parseColor(configManager.getColorCode()));
        btnHolder.setBackgroundColor(Color.parseColor(configManager.getColorCode()));
        btnFinish.setBackgroundColor(Color.parseColor(configManager.getColorCode()));

        holderPresenter = new HolderPresenterImp(this);
        // The reply arrives in getHolder, which fills listHolder and sets holdPos.
        holderPresenter.getHolder(1,1000);
        // The lists passed to the adapters here are the same ones the callbacks fill before
        // calling notifyDataSetChanged.
        holderAdapter = new HolderAdapter(getActivity(),listHolder,this);
        rvHolder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
        rvHolder.setAdapter(holderAdapter);

        itemAdapter = new ItemAdapter(listItem, getActivity(),this);
        GridLayoutManager grid = new GridLayoutManager(getActivity(),2);
        rvItem.setLayoutManager(grid);
        rvItem.setAdapter(itemAdapter);

        groupItemAdapter =new GroupItemAdapter(listGroupItem,getActivity(),this);
        LinearLayoutManager layout = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvGroupItem.setLayoutManager(layout);
        rvGroupItem.setAdapter(groupItemAdapter);

        presenter =new ItemPresenterImp(this);
        // The reply arrives in getGroupItem, which then requests the first group's items.
        presenter.getGroupItem(100,1);

        rvItem.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A positive direction asks about scrolling down, so this branch runs once the
                // grid cannot scroll further down, that is, at its bottom.
                if (!recyclerView.canScrollVertically(5)) {
                    if (request) {
                        // Cleared until getItem answers, so the further scroll states at the
                        // bottom ask for the page only once.
                        request = false;
                        // The inline bar also marks a scroll-triggered load, and onError checks it
                        // to decide whether to re-arm request.
                        loading.setVisibility(View.VISIBLE);
                        presenter.getItem(Constant.getCurrency(getActivity()), groupId, limit,page,Constant.getPriceCode());
                    }
                }
            }
        });

        return view;
    }

    /**
     * Switches the grid to another group. It clears the items, resets page to 1 and turns paging
     * off until the new group's first page arrives in getItem.
     */
    public void getItemByCategory(String groupId) {
        CustomDialog.showLoading(getActivity());

        this.listItem.clear();
        this.groupId = groupId;
        this.page = 1;
        this.request = false;

        presenter.getItem(Constant.getCurrency(getActivity()), groupId,limit,page,Constant.getPriceCode());
    }

    /**
     * An item with a single UOM goes straight into the cart. Any other count, including an empty
     * UOM list, opens the UOM dialog instead.
     */
    public void getSelectedItem(Item item) {
        if(item.getDetailData().getUOMs().size() == 1) {
            calculateItem(item);
        } else {
            showDialogUOM(item);
        }
    }

    private void showDialogUOM(Item item) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        View view = ((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cu_uom_dialog_layout, null);
        builder.setView(view);
        // Kept in a field so that both getUOM and the close button dismiss this same dialog.
        alert = builder.create();

        UOMAdapter uomAdapter = new UOMAdapter(getActivity(),item.getDetailData().getUOMs(),item,this);
        RecyclerView rvUOM = view.findViewById(R.id.rv_uom);
        ImageView imgClose =view.findViewById(R.id.btn_close);
        GridLayoutManager gridLayoutItemManager = new GridLayoutManager(getActivity(),3);
        rvUOM.setLayoutManager(gridLayoutItemManager);
        rvUOM.setAdapter(uomAdapter);
        uomAdapter.notifyDataSetChanged();
        imgClose.setOnClickListener(v -> {
            alert.dismiss();
        });
        alert.show();

    }

    /**
     * Adds the item to the cart, then closes the UOM dialog if one has been created.
     */
    public void getUOM(Item item) {
        calculateItem(item);
        if(alert != null) {
            alert.dismiss();
        }
    }

    /**
     * Prices one unit of the item. formulaData gets the price, quantity 1, the tax rate, the VAT
     * rate, zero for the fifth argument and the discount rate. The resulting amounts fill a new
     * line that addOrderItem merges into the cart.
     */
    public void calculateItem(Item item) {
        CalculateData calculateData = CalculateData.formulaData(item.getItemPrice(), 1f, item.getDetailData().getTaxPer(),
                item.getDetailData().getVatPer(), 0f, item.getDetailData().getDisPer());
        // convert the item into an order line
        BaseOrderDetails orderDetails = new BaseOrderDetails();
        orderDetails.setItemId(item.getItemId());
        orderDetails.setItemImg(item.getStringImg());
        orderDetails.setItemName(item.getString_name());
        orderDetails.setPrice(item.getItemPrice());
        orderDetails.setUomId(item.getUomId());
        orderDetails.setSub(calculateData.getSubTotal());
        orderDetails.setQty(1);
        orderDetails.setDisDol(calculateData.getDisDol());
        // The 1-suffixed fields hold the item's tax and the plain ones hold its VAT. addOrderItem
        // relies on this when it passes TaxPer1 and then TaxPer back to formulaData.
        orderDetails.setTaxDol1(calculateData.getsTaxDol());
        orderDetails.setTaxDol(calculateData.getVatDol());
        orderDetails.setSvcDol(calculateData.getSvcDol());
        orderDetails.setNet(calculateData.getNetTotal());

        orderDetails.setTaxPer1(item.getDetailData().getTaxPer());
        orderDetails.setTaxPer(item.getDetailData().getVatPer());
        orderDetails.setDisPer(item.getDetailData().getDisPer());
        // Any nonzero VAT rate marks the line as tax-inclusive.
        orderDetails.setIncludeTax(item.getDetailData().getVatPer() != 0);
        orderDetails.setSvcPer(item.getDetailData().getServiceCharge());
        orderDetails.setQty(1f);
        addOrderItem(orderDetails);
    }

    /**
     * Two lines match only when both the item id and the UOM id are equal, so one item in two UOMs
     * stays as two lines. On a match the new line is discarded and the existing one is re-priced
     * at its quantity plus one. For example, qty 2 becomes 3, and sub, discount, both taxes,
     * service and net are recomputed from its stored price and rates.
     */
    public void addOrderItem(BaseOrderDetails orderDetails){
        boolean check =true;
        int row=0;
        if(listData.size()!=0) {
            for (int i = 0; i < listData.size(); i++) {
                if (listData.get(i).getItemId().equals(orderDetails.getItemId())) {
                    if(listData.get(i).getUomId().equals(orderDetails.getUomId())){
                        check = false;
                        row = i;
                        break;
                    }
                }
            }
            if(check){
                listData.add(orderDetails);
            }else{
                CalculateData calculateData = CalculateData.formulaData(listData.get(row).getPrice(), listData.get(row).getQty()+1, listData.get(row).getTaxPer1(),
                        listData.get(row).getTaxPer(), 0f, listData.get(row).getDisPer());
                listData.get(row).setQty(calculateData.getQty());
                listData.get(row).setSub(calculateData.getSubTotal());
                listData.get(row).setDisDol(calculateData.getDisDol());
                listData.get(row).setTaxDol1(calculateData.getsTaxDol());
                listData.get(row).setTaxDol(calculateData.getVatDol());
                listData.get(row).setSvcDol(calculateData.getSvcDol());
                listData.get(row).setNet(calculateData.getNetTotal());
            }
        }else{
            listData.add(orderDetails);
        }

        // The selected holder gets a new list holding the same line objects. Clearing listData
        // later does not empty the holder, but edits to a line show in both places.
        if(listHolder.size() != 0) {
            List<BaseOrderDetails> deta = new ArrayList<>();
            for (int i = 0 ; i<listData.size();i++){
                deta.add(listData.get(i));
            }
            listHolder.get(holdPos-1).setOrderDetails(deta);
        }
        showToast(getResources().getString(R.string.add_item_successfully));
        // Refreshes the quantity badge after every add or merge.
        countItem();
    }

    public void getCustomer() {
        startActivity(new Intent(getActivity(), ScanCustomerActivity.class));
    }

    /**
     * Asks for confirmation only when there are at least two holders and the selected one is not
     * the last. The last holder is the open slot from getHolder. On confirm, positive sends the
     * delete.
     */
    public void deleteHold() {

        if (listHolder.size()>1&&holdPos!=listHolder.size())
        Constant.confirmDialog(getActivity(), this, getString(R.string.confirm), getString(R.string.are_you_sure_to_delete_hold)+listHolder.get(holdPos-1).getOtlId(), getResources().getString(R.string.delete), getResources().getString(R.string.cancel));
    }


    /**
     * Builds one Orders record for the selected holder from the cart and sends it with addHold;
     * addHoldSuccess then reloads both lists. Lines are numbered from 1 in cart order, and the
     * header amounts are sums over all lines.
     */
    public void addHolder(){
        if(listData.size()!=0 && listHolder.size()!=0){
            Orders holder = new Orders();
            List<Orders> listHo = new ArrayList<>();
            List <OrderDetails> detailsList = new ArrayList<>();
            holder.setCardId(Constant.getCurrency(getActivity()));
            holder.setOtlId(""+listHolder.get(holdPos-1).getOtlId());
            // parseInt throws on an OtlId that is not a decimal integer, and getHolder's sort has
            // the same requirement.
            holder.setBillId(Integer.parseInt(listHolder.get(holdPos-1).getOtlId()));
            holder.setNewOtlId("");
            holder.setCusName(Constant.getCusName());
            holder.setPriceCode(Constant.getPriceCode());
            holder.setUid(userManager.getEmpId());
            holder.setCur(Constant.getCurrency(getActivity()));
            holder.setCusId(Constant.getCurrency(getActivity()));
            double disDol = 0f, net = 0f, sub = 0f, svcDol = 0f, taxDol = 0f, taxDol1 = 0f;
            int line = 1;
            for (int j = 0; j < listData.size(); j++) {
                OrderDetails orderDet = new OrderDetails();
                disDol += listData.get(j).getDisDol();
                net += listData.get(j).getNet();
                sub += listData.get(j).getSub();
                svcDol += listData.get(j).getSvcDol();
                taxDol += listData.get(j).getTaxDol();
                taxDol1 += listData.get(j).getTaxDol1();

                orderDet.setAfterDis(listData.get(j).getAfterDis());
                orderDet.setBillId(Integer.parseInt(listHolder.get(holdPos-1).getOtlId()));
                orderDet.setDesc(listData.get(j).getDesc());
                orderDet.setDisDol(listData.get(j).getDisDol());
                orderDet.setDisPer(listData.get(j).getDisPer());
                orderDet.setFoc(listData.get(j).getFoc());
                orderDet.setItemId(listData.get(j).getItemId());
                orderDet.setLine(line);
                orderDet.setNet(listData.get(j).getNet());
                orderDet.setNewOtlId("");
                orderDet.setOtlId(listHolder.get(holdPos-1).getOtlId());
                orderDet.setPrice(listData.get(j).getPrice());
                orderDet.setPrint(listData.get(j).getPrint());
                orderDet.setQty(listData.get(j).getQty());
                orderDet.setSend(0);
                orderDet.setSub(listData.get(j).getSub());
                orderDet.setSvcDol(listData.get(j).getSvcDol());
                orderDet.setSvcPer(listData.get(j).getSvcPer());
                orderDet.setTaxDol(listData.get(j).getTaxDol());
                orderDet.setTaxDol1(listData.get(j).getTaxDol1());
                orderDet.setTaxPer(listData.get(j).getTaxPer());
                orderDet.setTaxPer1(listData.get(j).getTaxPer1());
                orderDet.setUomId(listData.get(j).getUomId());

                detailsList.add(orderDet);
                line++;
            }
            // Replaces the customer id set above with the cart's customer.
            holder.setCusId(Constant.cusId);
            holder.setDisDol(disDol);
            holder.setNet(net);
            holder.setSub(sub);
            holder.setSvcDol(svcDol);
            holder.setTaxDol(taxDol);
            holder.setTaxDol1(taxDol1);
            // Header rates are derived from the sums. Service and tax1 are taken over sub minus
            // discount, discount over sub, and tax over sub minus discount plus tax1. For example,
            // sub 100, disDol 10, svcDol 9, taxDol1 9 and taxDol 10.8 give SvcPer 10, DisPer 10,
            // TaxPer1 10 and TaxPer 1080/99 ≈ 10.91. The zero checks avoid dividing when the
            // discount equals sub.
            if (sub>0){
                holder.setSvcPer((sub-disDol)==0 ? 0 : (svcDol*100)/(sub-disDol));
                holder.setDisPer((disDol*100)/(sub));
                holder.setTaxPer((sub-disDol)==0 ? 0 : (taxDol*100)/((sub-disDol)+taxDol1));
                holder.setTaxPer1((sub-disDol)==0 ? 0 : (taxDol1*100)/(sub-disDol));
            }else {
                holder.setSvcPer(0f);
                holder.setDisPer(0f);
                holder.setTaxPer(0f);
                holder.setTaxPer1(0f);
            }
            holder.setTip(0f);
            holder.setType("Retails");
            holder.setOrderDetails(detailsList);
            listHo.add(holder);
            addOrder.setOrders(listHo);

            CustomDialog.showLoading(getActivity());
            // The loading dialog stays up until the holder reload that addHoldSuccess starts
            // reaches getHolder.
            holderPresenter.addHold(addOrder);

        }else{
            showToast(getResources().getString(R.string.please_add_item));
        }
    }

    /**
     * Selects the holder at 0-based pos, so pos 0 sets holdPos to 1. The button captions show its
     * OtlId, and its currency, customer and price code are saved to userManager. It becomes the
     * only checked holder and its lines replace the cart.
     */
    public void getHolderId(int pos){
        int bill = pos +1;
        if(bill!=holdPos){
            Constant.showToast(getActivity(),getResources().getString(R.string.holder_has_been_change));
        }
        holdPos =bill;

        btnDelete.setText(getResources().getString(R.string.delete)+" ("+listHolder.get(holdPos-1).getOtlId() +")");
        btnHolder.setText(getResources().getString(R.string.holder)+" ("+listHolder.get(holdPos-1).getOtlId() +")");
        userManager.saveNewCurrency(listHolder.get(pos).getCurrency());
        userManager.saveNewCusId(listHolder.get(pos).getCusId());
        userManager.saveNewCusName(listHolder.get(pos).getCusName());
        userManager.saveNewPriceCode(listHolder.get(pos).getPriCode());

        for (int i = 0;i<listHolder.size();i++){
            if (i ==pos){
                listHolder.get(i).setCheck(true);
            }else {
                listHolder.get(i).setCheck(false);
            }
        }
        listData.clear();
        if (listHolder.get(pos).getOrderDetails()!=null)
        listData.addAll(listHolder.get(pos).getOrderDetails());
        holderAdapter.notifyDataSetChanged();
        countItem();
        // The last holder is the open slot, which deleteHold refuses, so its delete button is
        // dimmed.
        if(holdPos==listHolder.size()) {
            btnDelete.setAlpha(0.5f);
        }else {
            btnDelete.setAlpha(1.0f);
        }
    }

    @Override
    public <E> void getGroupItem(E data) {
        MainCategoryResponse response = (MainCategoryResponse) data;
        listGroupItem.addAll(response.getData());
        groupItemAdapter.notifyDataSetChanged();
        // With no groups the loading ends here. Otherwise the first group becomes current and its
        // items are requested, and the reply lands in getItem.
        if (listGroupItem.isEmpty()) {
            CustomDialog.hideLoading();
            return;
        }
        groupId = listGroupItem.get(0).getGroupId();
        presenter.getItem(Constant.getCurrency(getActivity()), listGroupItem.get(0).getGroupId(),limit,page,Constant.getPriceCode());
    }


    @Override
    public <E> void getItem(E data) {
        // Appends one page and advances page. A full page of exactly limit items, 20, re-arms
        // request so that reaching the bottom fetches the next page. A short page, for example 7
        // items, ends paging for this group.
        ItemResponse response = (ItemResponse) data;
        listItem.addAll(response.getData().getItems());
        itemAdapter.notifyDataSetChanged();
        page++;
        CustomDialog.hideLoading();
        if(response.getData().getItems().size() == limit) {
            request = true;
        } else {
            request = false;
        }
        // Hides the inline bar that the scroll listener shows for a next-page request.
        loading.setVisibility(View.GONE);
    }

    /**
     * A visible inline bar means a scroll-triggered page failed. request is set again so the next
     * scroll to the bottom retries the same page, because page only advances in getItem.
     */
    @Override
    public void onError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        if (loading.getVisibility() == View.VISIBLE) {
            request = true;
            loading.setVisibility(View.GONE);
        }
        itemAdapter.notifyDataSetChanged();
        CustomDialog.hideLoading();
    }

    @Override
    public void getHolderFailed(String message) {
        CustomDialog.hideLoading();
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public <E> void getHolder(E data) {
        // Rebuilds the strip: adds the server's holders, sorts them by numeric OtlId, then appends
        // and selects an open holder numbered one past the highest. For example, OtlIds 3, 1 and 7
        // sort to 1, 3, 7, and the new slot gets OtlId and BillId 8.
        CheckoutResponse response = (CheckoutResponse)data;
        if (response.getData()!=null) {
            listHolder.addAll(response.getData().getOrderMaster());
            CheckoutOrderMaster checkoutOrderMaster = new CheckoutOrderMaster();
            // Callers clear listHolder before reloading, so it is empty here only when the reply
            // had no holders, and the new slot becomes 1.
            if (listHolder.size() == 0) {
                checkoutOrderMaster.setOtlId("" + (response.getData().getOrderMaster().size() + 1));
                checkoutOrderMaster.setBillId(response.getData().getOrderMaster().size() + 1);
            } else {
                Collections.sort(listHolder,(holder1,holder2)-> Integer.parseInt(holder1.getOtlId())-Integer.parseInt(holder2.getOtlId()));
                checkoutOrderMaster.setOtlId("" + (Integer.parseInt(listHolder.get(listHolder.size()-1).getOtlId()) + 1));
                checkoutOrderMaster.setBillId(Integer.parseInt(listHolder.get(listHolder.size()-1).getOtlId()) + 1);
            }
            checkoutOrderMaster.setCurrency(configManager.getCurrency());
            checkoutOrderMaster.setPriCode(configManager.getPriceCode());
            checkoutOrderMaster.setCusName(configManager.getCus());
            checkoutOrderMaster.setCusId(configManager.getCusId());
            checkoutOrderMaster.setTableBusy(0f);
            checkoutOrderMaster.setCheck(true);
            // The open holder gets listData itself, so it follows the cart until addOrderItem or
            // onActivityResult gives it its own list.
            checkoutOrderMaster.setOrderDetails(listData);
            listHolder.add(checkoutOrderMaster);

            holdPos = listHolder.size();
            btnDelete.setText(getResources().getString(R.string.delete)+" ("+listHolder.get(holdPos-1).getOtlId() +")");
            btnHolder.setText(getResources().getString(R.string.holder)+" ("+listHolder.get(holdPos-1).getOtlId() +")");

            holderAdapter.notifyDataSetChanged();
            // The badge shows 0 because the reloads from addHoldSuccess and deleteHold clear
            // listData first.
            itemCount.setText("0");
            // The newly selected last slot is the open one, which cannot be deleted, so its delete
            // button is dimmed.
            btnDelete.setAlpha(0.5f);
            CustomDialog.hideLoading();
        }
    }

    @Override
    public <E> void addHoldSuccess(E data) {
        showToast(getResources().getString(R.string.add_holder_success));
        listData.clear();
        listHolder.clear();
        holderPresenter.getHolder(1,1000);
    }

    @Override
    public <E> void deleteHold(E data) {
        showToast(getResources().getString(R.string.successfully));
        listData.clear();
        listHolder.clear();
        holderPresenter.getHolder(1,1000);
    }


    /**
     * Shows a toast in the configured color from a custom layout, placed at vertical center with a
     * 100-pixel y offset. It is cancelled after 400 ms, well before LENGTH_SHORT would end it.
     */
    public void showToast(String msg) {
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout));
        alertLayout.setBackground(Constant.getBackgroundRadius(5,configManager.getColorCode()));
        TextView txtMsg = alertLayout.findViewById(R.id.txt_msg);
        txtMsg.setText(msg);
        final Toast toast = new Toast(getActivity().getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 100);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(alertLayout);
        toast.show();
        new Handler().postDelayed(() -> {
            toast.cancel();
        }, 400);

    }


    /**
     * Runs after the deleteHold confirmation and deletes the selected holder by its OtlId. The
     * reply in deleteHold(E) reloads the strip.
     */
    @Override
    public void positive() {
        CustomDialog.showLoading(getActivity());
        holderPresenter.deleteHold(listHolder.get(holdPos-1).getOtlId());
    }

    /**
     * Cancelling the delete needs no action.
     */
    @Override
    public void negative() {

    }

    /**
     * Builds a CheckoutOrderMaster for the selected holder and opens ConfirmItemRetail with the
     * order, the net total, the currency and a retail type, expecting a result on request code 1.
     * Unlike addHolder, it writes line number, OtlId, BillId and an empty locid into the cart
     * lines themselves. It also attaches listData itself as the order's details.
     */
    public void checkout() {
        if (listData.size() != 0 && listHolder.size() != 0) {
            CheckoutOrderMaster order = new CheckoutOrderMaster();
            order.setCardId(Constant.getCurrency(getActivity()));
            order.setOtlId(listHolder.get(holdPos-1).getOtlId() + "");
            order.setBillId(Integer.parseInt(listHolder.get(holdPos-1).getOtlId()));
            order.setCurrency(Constant.getCurrency(getActivity()));
            order.setPriCode(Constant.getPriceCode());
            order.setType("Retails");
            order.setLocid("");

            double disDol = 0f, net = 0f, sub = 0f, svcDol = 0f, taxDol = 0f, taxDol1 = 0f;
            int line = 1;
            for (int j = 0; j < listData.size(); j++) {
                BaseOrderDetails orderDet = new BaseOrderDetails();
                disDol += listData.get(j).getDisDol();
                net += listData.get(j).getNet();
                sub += listData.get(j).getSub();
                svcDol += listData.get(j).getSvcDol();
                taxDol += listData.get(j).getTaxDol();
                taxDol1 += listData.get(j).getTaxDol1();

                listData.get(j).setLine(line);
                listData.get(j).setOtlId(listHolder.get(holdPos-1).getOtlId() + "");
                listData.get(j).setBillId(Integer.parseInt(listHolder.get(holdPos-1).getOtlId()));
                listData.get(j).setLocid("");

                line++;
            }
            order.setCusId(Constant.cusId);
            order.setDisDol(disDol);
            order.setNet(net);
            order.setSub(sub);
            order.setSvcDol(svcDol);
            order.setTaxDol(taxDol);
            order.setTaxDol1(taxDol1);
            // Same rate derivation as in addHolder, so both paths give the same header rates for
            // the same cart.
            if (sub>0){
                order.setSvcPer((sub-disDol)==0 ? 0 : (svcDol*100)/(sub-disDol));
                order.setDisPer((disDol*100)/(sub));
                order.setTaxPer((sub-disDol)==0 ? 0 : (taxDol*100)/((sub-disDol)+taxDol1));
                order.setTaxPer1((sub-disDol)==0 ? 0 : (taxDol1*100)/(sub-disDol));
            }else {
                order.setSvcPer(0f);
                order.setDisPer(0f);
                order.setTaxPer(0f);
                order.setTaxPer1(0f);
            }
            order.setTip(0);
            order.setType("Retails");
            order.setOrderDetails(listData);
            Intent intent = new Intent(getActivity(), ConfirmItemRetail.class);
            intent.putExtra("TOTAL", net);
            intent.putExtra("MASTER", order);
            intent.putExtra("cur", Constant.getCurrency(getActivity()));
            intent.putExtra("type","retail");
            startActivityForResult(intent, 1);
        } else {
            Toast.makeText(getActivity(), getString(R.string.please_add_item), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * On RESULT_OK the returned lines replace the cart, and the selected holder gets a copy of
     * that list. The count is refreshed for any result on request code 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if(resultCode == Activity.RESULT_OK){
                CheckoutOrderMaster myData = (CheckoutOrderMaster)data.getSerializableExtra("MyData");
                listData.clear();
                listData.addAll(myData.getOrderDetails());
                if(listHolder.size() != 0) {
                    List<BaseOrderDetails> deta = new ArrayList<>();
                    for (int i = 0 ; i<listData.size();i++){
                        deta.add(listData.get(i));
                    }
                    listHolder.get(holdPos-1).setOrderDetails(deta);
                }
            }
            countItem();
        }
    }

    /**
     * Shows total quantity across lines, not the line count. The sum is kept as a double and shown
     * as an int once, so 1.5 plus 1.5 shows 3.
     */
    public void countItem(){
        double count =0;
        for (BaseOrderDetails orderDetails : listData){
            count += orderDetails.getQty();
        }
        // The cast truncates rather than rounds, so a total of 2.5 shows 2.
        itemCount.setText((int) count +"");
    }

}
