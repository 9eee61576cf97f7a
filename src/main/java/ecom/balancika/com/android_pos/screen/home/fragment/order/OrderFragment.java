/*
 * Drives the ordering screen: a vertical list of main categories beside a two-column product grid,
 * filled page by page through the presenter. It also merges an item returned from another screen
 * into the stored checkout data. The category result makes the first category current and calls
 * getItem; each product result appends to listProduct and advances page, and the scroll listener
 * asks for the next page only while request is true. Every load takes currency and price code from
 * UserManager unless its new price code is "empty", in which case ConfigManager supplies them.
 * Item counts, checkout and logout go to the host through the TableCallback captured in onAttach.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import dmax.dialog.SpotsDialog;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.BaseOrderDetails;
import ecom.balancika.com.android_pos.screen.discount.DiscountActivity;
import ecom.balancika.com.android_pos.screen.home.callback.TableCallback;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutData;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutOrderMaster;
import ecom.balancika.com.android_pos.screen.home.fragment.order.adapter.order.MainCategoryAdapter;
import ecom.balancika.com.android_pos.screen.home.fragment.order.adapter.order.ProductAdapter;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.DetailResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.Item;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.ItemResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.MainCategoryData;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.MainCategoryResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.order.mvp.OrderContract;
import ecom.balancika.com.android_pos.screen.home.fragment.order.mvp.OrderPresenterImp;
import ecom.balancika.com.android_pos.screen.search.SearchActivity;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.DataCheckoutManager;
import ecom.balancika.com.android_pos.util.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the OrderView callbacks below; each one casts its generic data to the single response
 * type it handles.
 */
public class OrderFragment extends Fragment implements OrderContract.OrderView {
    /**
     * Package-private so OrderFragment$$ViewBinder can assign these view fields during
     * ButterKnife.bind in onCreateView; its unbind sets them back to null.
     */
    RecyclerView rvMainCategory;
    RecyclerView rvProduct;
    TextView btnFinish;
    ImageView btnAccount;
    ImageView btnEdit;
    ImageView btnSearch;
    TextView tvNoItem;
    NestedScrollView nestedScrollView;
    ProgressBar progressBar;
    TextView tvTable;
    TextView tvUsername;
    Switch mySwitch;
    TextView tvSelectTable;
    LinearLayout logoutBlock;
    Guideline guideline;
    private AlertDialog loadingDialog;
    private TableCallback callback;
    /**
     * Both lists are handed to their adapters by reference and are only cleared and refilled in
     * place, so notifyDataSetChanged shows the new contents.
     */
    private List<MainCategoryData> listMainCategory = new ArrayList<>();
    private List<Item> listProduct = new ArrayList<>();
    private GradientDrawable btnFinishShape = new GradientDrawable();
    private GradientDrawable shape = new GradientDrawable();
    private MainCategoryAdapter mainCategoryAdapter;
    private ProductAdapter productAdapter;
    /**
     * Set true only when a page within totalPages returns items, and set false when page has
     * passed totalPages or a new category is chosen; the scroll listener loads only while it is
     * true.
     */
    private boolean request;
    private OrderContract.OrderPresenter presenter;
    /**
     * Number of the next product page to request: it starts at 1, goes back to 1 whenever
     * listProduct is cleared for a reload, and grows by one per non-empty page.
     */
    private int page = 1;
    /**
     * tableId is assigned only from UserManager in setMenuVisibility; while it still equals "",
     * the edit button and showProductDialog show the select-table hint instead of going on. itemId
     * holds the item whose detail was last requested.
     */
    private String groupId, itemId = "", tableId = "";
    UserManager userManager;
    /**
     * 1 while the switch is on, 0 otherwise; it is sent to SearchActivity and used in
     * onActivityResult to break an incoming quantity into single split lines.
     */
    private int split = 0;
    /**
     * The new order lines built from the latest returned item; rebuilt on each result and, when no
     * duplicate is found, made the bill's detail list.
     */
    private List<BaseOrderDetails> listBaseOrderDetails = new ArrayList<>();
    ConfigManager configManager;
    /**
     * Index in the current bill of the first changed line (changePosition) and of the matching
     * unsplit line whose quantity is raised (duplicatePosition).
     */
    int changePosition, duplicatePosition;
    int position = 0;
    /**
     * String flags set during onActivityResult: checkAddNew chooses between "Update" and "AddNew",
     * and duplicate chooses between "duplicate" and "nonDuplicate".
     */
    String duplicate = "";
    String checkAddNew = "";
    List<BaseOrderDetails> listItem = new ArrayList<>();
    private DataCheckoutManager dataCheckoutManager;
    CheckoutData checkoutData;
    /**
     * Quantity of the latest returned item, read before a split sets each line's qty to 1.
     */
    double quantity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come first, since every view field used below is null until
        // ButterKnife.bind assigns it.
        View view = inflater.inflate(R.layout.fg_order, container, false);
        ButterKnife.bind(this, view);
        // Each manager is built over its own private SharedPreferences file: CONFIG, USER and
        // DATACHECKOUT.
        configManager = ConfigManager.getInstance(requireContext().getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        userManager = UserManager.getInstance(requireContext().getSharedPreferences("USER", Context.MODE_PRIVATE));
        dataCheckoutManager = DataCheckoutManager.getInstance(requireContext().getSharedPreferences("DATACHECKOUT", Context.MODE_PRIVATE));
        tvUsername.setText(userManager.getUsername());
        // Color.parseColor throws IllegalArgumentException for a code it cannot parse, so such a
        // stored value makes onCreateView fail.
        String colorCode = configManager.getColorCode();
        loadingDialog = new SpotsDialog(getActivity());
        // Large screens use a smaller corner radius
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // GradientDrawable reads the array as x and y radius pairs for top-left, top-right,
            // bottom-right and bottom-left, so only the top-left corner is rounded: by 40 on large
            // screens and by 80 elsewhere.
            btnFinishShape.setCornerRadii(new float[]{40, 40, 0, 0, 0, 0, 0, 0});
        } else btnFinishShape.setCornerRadii(new float[]{80, 80, 0, 0, 0, 0, 0, 0});
        btnFinishShape.setColor(Color.parseColor(colorCode));
        shape.setColor(Color.parseColor(colorCode));
        // Both branches set the same radius of 40 on the top-left corner, so shape looks the same
        // on every screen size.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
            shape.setCornerRadii(new float[]{40, 40, 0, 0, 0, 0, 0, 0});
        else shape.setCornerRadii(new float[]{40, 40, 0, 0, 0, 0, 0, 0});
        // btnFinish is given shape, so its top-left radius is 40 whatever the screen size.
        btnFinish.setBackground(shape);
        presenter = new OrderPresenterImp(this);
        mainCategoryAdapter = new MainCategoryAdapter(listMainCategory, this, getActivity());
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvMainCategory.setLayoutManager(linearLayoutManager);
        rvMainCategory.setAdapter(mainCategoryAdapter);
        // First load of the screen; onResponse then picks the first category and calls getItem,
        // which may load that category's products.
        presenter.getMainCategory(30, 1);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        productAdapter = new ProductAdapter(listProduct,colorCode,this,getActivity());
        // Two products per row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvProduct.setLayoutManager(gridLayoutManager);
        // With nested scrolling off, the grid scrolls together with the outer NestedScrollView,
        // which is why paging is driven by that view's scroll listener below.
        rvProduct.setNestedScrollingEnabled(false);
        rvProduct.setAdapter(productAdapter);
        Log.e("ooooo","jfajsfj");
        btnEdit.setOnClickListener(v -> {
            // Without a table, the hint is shown for 1500 ms and then hidden again, instead of
            // opening the discount screen.
            if(tableId.equals("")){
                tvSelectTable.setVisibility(View.VISIBLE);
                new Handler().postDelayed(() -> tvSelectTable.setVisibility(View.GONE), 1500);
            }else startActivity(new Intent(getActivity(), DiscountActivity.class));
        });
        // callback is assigned in onAttach, which the Fragment lifecycle runs before onCreateView.
        logoutBlock.setOnClickListener(view1 -> callback.logout());
        btnSearch.setOnClickListener(view1 -> {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            // The split flag travels with the intent, so the search screen gets the current switch
            // state.
            intent.putExtra("split",split);
            startActivity(intent);
        });
        // Load the next page once the scroll view reaches its bottom
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // The last child is the scroll content; its bottom is compared with the bottom edge of
            // the visible area.
            View view2 = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);

            // For example, a child bottom of 2400, a height of 1800 and a scrollY of 600 give a
            // diff of 0 and trigger a load; any other value, negative ones included, does nothing.
            int diff = view2.getBottom() - (nestedScrollView.getHeight() + nestedScrollView.getScrollY());
            if (diff == 0) {
                if (request) {
                    // Follows the same price source rule as every other load; each page holds 20
                    // items, and page is the next one not yet loaded.
                    if(userManager.getNewPriceCode().equals("empty")) {
                        presenter.getItems(configManager.getCurrency(), groupId, 20, page, configManager.getPriceCode());
                    }else {
                        presenter.getItems(userManager.getNewCurrency(), groupId, 20, page, userManager.getNewPriceCode());
                    }
                }

            }
        });
        // Only the value is stored; it takes effect on the next item returned to onActivityResult
        // and the next search.
        mySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                split = 1;
            }else split = 0;
        });
        btnFinish.setOnClickListener(v -> {
            callback.finishCheckout();
        });
        // In retail mode the table label is hidden and the guideline moves to 65 percent of the
        // layout.
        if(configManager.getRetail() == 1){
            tvTable.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
            params.guidePercent = 0.65f;
            guideline.setLayoutParams(params);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("oooooooooooooRe","get main");
    }

    /**
     * Reloads products from page 1 only when a new price code is set; otherwise the list and page
     * stay untouched.
     */
    public void getItem() {
        if(!userManager.getNewPriceCode().equals("empty")){
            // This also fills the checkoutData field, so a later onActivityResult that brings no
            // item totals this copy instead of reloading it.
            checkoutData = dataCheckoutManager.getCheckoutData();
            page = 1;
            listProduct.clear();
            // The request is posted 200 ms later, while listProduct is cleared at once.
            new Handler().postDelayed(() -> presenter.getItems(userManager.getNewCurrency(), groupId, 20, page, userManager.getNewPriceCode()), 200);
            // An empty checkout reports a count of 0 to the host.
            if(checkoutData.getOrderMaster().size() == 0){
                callback.getItemCount(0);
            }
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {

            // The host activity must implement TableCallback; any other context ends in a
            // ClassCastException with a descriptive message.
            callback = (TableCallback) context;

        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    /**
     * Stores itemId and position for the detail result, then either shows the select-table hint
     * for 1500 ms or requests the item's detail with the current price source.
     */
    public void showProductDialog(String itemId, int position) {
        this.itemId = itemId;
        this.position = position;
        if (tableId.equals("")) {
            tvSelectTable.setVisibility(View.VISIBLE);
            new Handler().postDelayed(() -> tvSelectTable.setVisibility(View.GONE), 1500);
        }else {
            if(userManager.getNewPriceCode().equals("empty")){
                presenter.getItemDetail(configManager.getCurrency(), itemId, configManager.getPriceCode());
            }else {
                presenter.getItemDetail(userManager.getNewCurrency(), itemId, userManager.getNewPriceCode());
            }
        }

    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismissal waits 500 ms, so a showLoading made within that window is still closed by the
        // pending dismiss.
        new Handler().postDelayed(() ->
        {
            loadingDialog.dismiss();
        }, 500);
    }

    @Override
    public <E> void onResponse(E data) {
        // The cast assumes a MainCategoryResponse; any other type throws ClassCastException.
        MainCategoryResponse response = (MainCategoryResponse) data;
        // An empty category list keeps the previous categories and groupId, and nothing is loaded.
        if (response.getData().size() != 0) {
            listMainCategory.clear();
            listItem.clear();
            // The first category becomes the current group used by every later product load.
            groupId = response.getData().get(0).getGroupId();
            listMainCategory.addAll(response.getData());
            mainCategoryAdapter.notifyDataSetChanged();
            getItem();
        }

    }

    @Override
    public void onFail(String message) {
        // Refreshes the grid, so a list cleared before the failed request is shown empty.
        productAdapter.notifyDataSetChanged();
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public <E> void getItemSuccess(E data) {
        ItemResponse response = (ItemResponse) data;
        int totalPage = response.getData().getTotalPages();
        // Worked case: with page 2 and totalPage 2, a page of 20 items is appended, page becomes 3
        // and request stays true. The next scroll request then returns with page 3 above 2, so
        // request turns false and nothing is added. A page within range that has no items changes
        // neither page nor request.
        if (page <= totalPage) {
            if (response.getData().getItems().size() != 0) {
                listProduct.addAll(response.getData().getItems());
                productAdapter.notifyDataSetChanged();
                page++;
                request = true;
            }
        } else {
            request = false;
        }
        // tvNoItem shows only when the whole list is still empty after this page.
        if (listProduct.size() == 0) {
            productAdapter.notifyDataSetChanged();
            tvNoItem.setVisibility(View.VISIBLE);
        } else {
            tvNoItem.setVisibility(View.GONE);
        }
    }

    @Override
    public <E> void getItemDetailSuccess(E data) {
        DetailResponse detailResponse = (DetailResponse) data;
        Bundle arguments = new Bundle();
        // itemId is the one stored by the showProductDialog call that requested this detail.
        arguments.putString("itemId", itemId);
        arguments.putString("key", "add");
        arguments.putString("keyClick", "OrderFragment");
        arguments.putSerializable("itemDetail", detailResponse);
        FragmentTransaction ft = requireFragmentManager().beginTransaction();
        Fragment prev = requireFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }

    }

    @Override
    public void getItemDetailFail(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts a fresh load for the chosen category: paging goes back to page 1, request stays off
     * until the first page arrives, and listProduct is cleared before the request is sent.
     */
    public void getItemByCategory(String groupId) {
        showLoading();
        page = 1;
        request = false;
        this.groupId = groupId;
        listProduct.clear();
        if(userManager.getNewPriceCode().equals("empty")) {
            presenter.getItems(configManager.getCurrency(), groupId, 20, page, configManager.getPriceCode());
        }else {
            presenter.getItems(userManager.getNewCurrency(), groupId, 20, page, userManager.getNewPriceCode());
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            loadingDialog.show();
            if(userManager.getNewPriceCode().equals("empty")) {
                new Handler().postDelayed(() -> {
                    page = 1;
                    listProduct.clear();
                    presenter.getItems(configManager.getCurrency(), groupId, 20, page, configManager.getPriceCode());
                }, 200);
            }else {
                new Handler().postDelayed(() -> {
                    page = 1;
                    listProduct.clear();
                    presenter.getItems(userManager.getNewCurrency(), groupId, 20, page, userManager.getNewPriceCode());
                }, 200);
            }
            // Drops any lines left from an earlier result.
            listBaseOrderDetails = new ArrayList<>();
            // The only assignment of tableId, so the select-table hint keeps blocking orders until
            // this has run.
            tableId = userManager.getTableId();
            // The label is the table string resource followed by UserManager's table value.
            tvTable.setText(getResources().getText(R.string.table) + userManager.getTable());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is merged; the incoming line comes from the "item"
        // extra.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // Both lists are rebuilt, so only the newly returned item is merged.
                listBaseOrderDetails = new ArrayList<>();
                listItem = new ArrayList<>();
                BaseOrderDetails baseOrderDetails  = (BaseOrderDetails) data.getExtras().getSerializable("item");
                // A null uomId is replaced before the line is stored, so later uomId comparisons
                // against stored lines call equals on a non-null value.
                if(baseOrderDetails.getUomId() == null){
                    baseOrderDetails.setUomId("");
                }
                quantity = baseOrderDetails.getQty();
                // Worked case: a qty of 3 with the switch on gives three entries of qty 1 marked
                // split; because the loop runs while i is below quantity, a qty of 2.5 also gives
                // three.
                if(split == 1){
                    for(int i = 0; i<quantity; i++){
                        baseOrderDetails.setQty(1);
                        baseOrderDetails.setSplit(true);
                        listBaseOrderDetails.add(baseOrderDetails);
                        listItem.add(baseOrderDetails);
                    }
                }else {
                    listBaseOrderDetails.add(baseOrderDetails);
                    listItem.add(baseOrderDetails);
                }
           checkoutData = dataCheckoutManager.getCheckoutData();
                // Update is chosen when any line of the current bill, indexed by
                // userManager.getBill(), has isChange set, with changePosition as the first such
                // index; otherwise, including with no bills or an empty bill, AddNew is chosen.
                if(checkoutData.getOrderMaster().size() != 0){
                    if(checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().size() != 0){
                        for(int i = 0; i< checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().size(); i++){
                            if(checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).isChange()){
                                checkAddNew = "Update";
                                changePosition = i;
                                break;
                            }else {
                                checkAddNew = "AddNew";
                            }
                        }
                    }else{
                        checkAddNew = "AddNew";
                    }
                }else {
                    checkAddNew = "AddNew";
                }
                if(checkAddNew.equals("AddNew")){
                    if(checkoutData.getOrderMaster().size() != 0){
                        if(checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().size() != 0){
                            // Only unsplit incoming lines look for a match: an unsplit stored line
                            // with the same itemId, price, uomId, svcPer and taxPer. The first
                            // such line sets duplicate and duplicatePosition and ends the search;
                            // otherwise duplicate ends as nonDuplicate.
                            for(BaseOrderDetails baseOrderDetails1: listItem){
                                if(!baseOrderDetails1.isSplit()){
                                    for(int i = 0; i< checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().size() ;i++){
                                        if(checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).getItemId().equals(baseOrderDetails1.getItemId())){
                                            if(checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).getPrice() == baseOrderDetails1.getPrice()
                                                    &&checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).getUomId().equals(baseOrderDetails.getUomId())
                                                    &&checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).getSvcPer() == baseOrderDetails.getSvcPer()
                                                    &&checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).getTaxPer() == baseOrderDetails.getTaxPer()){
                                                if(!checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).isSplit()){
                                                    duplicatePosition = i;
                                                    duplicate = "duplicate";
                                                    break;
                                                }else {
                                                    duplicate = "nonDuplicate";
                                                }
                                            }else {
                                                duplicate = "nonDuplicate";
                                            }
                                        }else {
                                            duplicate = "nonDuplicate";
                                        }
                                    }
                                }else {
                                    duplicate = "nonDuplicate";
                                }
                            }
                        }else {
                            duplicate = "nonDuplicate";
                        }
                        if(duplicate.equals("duplicate")){
                            // Worked case: a stored line of qty 2 and an incoming qty of 3 become
                            // one line of qty 5.
                            checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(duplicatePosition).setQty(checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(duplicatePosition).getQty() +listBaseOrderDetails.get(0).getQty());
                        }else if(duplicate.equals("nonDuplicate")){
                            // The new lines come first, followed by the bill's existing lines, and
                            // the combined list replaces the bill's details.
                            listBaseOrderDetails.addAll(checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails());
                            checkoutData.getOrderMaster().get(userManager.getBill()).setOrderDetails(listBaseOrderDetails);
                        }
                        Toast.makeText(getActivity(), getString(R.string.add_item_successfully), Toast.LENGTH_SHORT).show();
                        dataCheckoutManager.saveDataCheckOut(checkoutData);
                    }else {
                        // With no bills yet, a single bill is created for tableId with bill id 1,
                        // the user's customer id and the new lines.
                        ArrayList<CheckoutOrderMaster> listBaseOrder = new ArrayList<>();
                        CheckoutOrderMaster checkoutOrderMaster = new CheckoutOrderMaster();
                        checkoutOrderMaster.setOtlId(tableId);
                        checkoutOrderMaster.setBillId(1);
                        checkoutOrderMaster.setCusId(userManager.getCid());
                        checkoutOrderMaster.setOrderDetails(listBaseOrderDetails);
                        listBaseOrder.add(checkoutOrderMaster);
                        checkoutData.setOrderMaster(listBaseOrder);
                        Toast.makeText(getActivity(), getString(R.string.add_item_successfully), Toast.LENGTH_SHORT).show();
                        dataCheckoutManager.saveDataCheckOut(checkoutData);
                    }
                }else {
                    // A single incoming line replaces the changed line in place; split lines
                    // remove it and are appended at the end of the bill.
                    if(listBaseOrderDetails.size() == 1){
                        checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().set(changePosition,listBaseOrderDetails.get(0));
                    }else {
                        checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().remove(changePosition);
                        checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().addAll(listBaseOrderDetails);
                    }
                    Toast.makeText(getContext(), getString(R.string.add_item_successfully), Toast.LENGTH_SHORT).show();
                    dataCheckoutManager.saveDataCheckOut(checkoutData);
                }
            }
        }
        // Runs for every result, including cancelled ones, with whichever checkoutData was last
        // loaded, or the stored one if none was loaded yet. The sum is kept as a double and
        // converted to int once when reported.
        if (checkoutData == null) {
            checkoutData = dataCheckoutManager.getCheckoutData();
        }
        // This local total shadows the quantity field and covers every bill, not just the current
        // one.
        double quantity = 0;
        for(int i = 0; i< checkoutData.getOrderMaster().size(); i++){
            for(int j = 0; j< checkoutData.getOrderMaster().get(i).getOrderDetails().size(); j++){
                quantity+=checkoutData.getOrderMaster().get(i).getOrderDetails().get(j).getQty();
            }
        }
        // Worked case: lines of qty 2, 1.5 and 1 across the bills sum to 4.5 and are reported as
        // 4.
        callback.getItemCount((int) quantity);
    }
}
