/*
 * Shows the product catalogue for the given OTLID: a list of product groups and a two-column grid
 * of the items in the chosen group. Items are loaded through a presenter that calls back into the
 * view methods here. Creating the view asks for the groups, and the groups reply selects the first
 * one and asks for page 1 of its items. Each full page advances page and sets request, so
 * scrolling to the bottom fetches the next page. getProductDetail(Item) asks for an item's detail,
 * which opens a detail screen either as a new line or, after getItemChange, as an update of a
 * stored old line; an updated result is passed on to the host through ChangeItemCallback.
 */
package ecom.balancika.com.android_pos.screen.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.callback.ChangeItemCallback;
import ecom.balancika.com.android_pos.screen.addon.ProductDetailActivity;
import ecom.balancika.com.android_pos.screen.discount.DiscountActivity;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.DetailResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.Item;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.ItemResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.MainCategoryData;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.MainCategoryResponse;
import ecom.balancika.com.android_pos.screen.product.adapter.ProductAdapter;
import ecom.balancika.com.android_pos.screen.product.adapter.ProductGroupAdapter;
import ecom.balancika.com.android_pos.screen.product.mvp.ProductContract;
import ecom.balancika.com.android_pos.screen.product.mvp.ProductPresenterImp;
import ecom.balancika.com.android_pos.screen.search.SearchActivity;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class ProductFragment extends Fragment implements ProductContract.ProductView {
    /**
     * These view fields are filled by the view binder in onCreateView and cleared by its unbind,
     * so they are null outside that span.
     */
    RecyclerView rvProductGroup;
    RecyclerView rvProduct;
    TextView tvOTLID;
    TextView tvNoData;
    Switch swSplit;
    TextView tvMenu;
    ConstraintLayout changeItemModeContainer;

    /**
     * Passed to the adapter when it is created; later changes go into this same list and are
     * followed by notifyDataSetChanged.
     */
    private List<MainCategoryData> listProductGroup = new ArrayList<>();
    private List<Item> listProduct = new ArrayList<>();
    private ProductGroupAdapter adapter;
    private ProductAdapter productAdapter;
    private ProductContract.ProductPresenter presenter;
    private String otlID;
    private String otlName;
    /**
     * Page size for item requests; a reply of exactly this many items is taken to mean that
     * another page may exist.
     */
    private int limit = 100;
    /**
     * 1-based number of the next page to request for itemGroup; it is reset to 1 when a group is
     * picked.
     */
    private int page = 1;
    /**
     * True only while the last page received was full, so that reaching the bottom asks for the
     * next page. It is cleared when that page is asked for, and set again only by a full page.
     */
    private boolean request = false;
    private boolean isSplit = false;
    /**
     * While true, a fetched item detail is sent as an UPDATE of the stored old line rather than as
     * a CREATE.
     */
    private boolean isChange = false;
    /**
     * oldLine through oldUomId describe the order line being replaced and are copied into the
     * detail in getProductDetail.
     */
    private int oldLine;
    private String oldItemId = "";
    private String oldItemName = "";
    private String oldUomId = "";
    private double oldQty;
    /**
     * Group id of the items shown; every next-page request uses it.
     */
    private String itemGroup;
    /**
     * Host activity, cast in onAttach; stays null when the host does not implement the interface.
     */
    private ChangeItemCallback itemCallback;


    /**
     * The values are stored as arguments so they survive fragment recreation; onCreateView reads
     * them back with getString.
     */
    public static ProductFragment newInstance(String otlID, String otlName) {
        ProductFragment fragment = new ProductFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("OTLID", otlID);
        bundle.putSerializable("OTLNAME", otlName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A failed cast is ignored and leaves itemCallback null, which onActivityResult checks
            // before use.
            itemCallback = (ChangeItemCallback) context;
        } catch (Exception e) {

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product, container, false);
        // Binding must come before init, which writes to tvOTLID and other bound views.
        ButterKnife.bind(this, view);
        otlID = getArguments().getString("OTLID");
        otlName = getArguments().getString("OTLNAME");
        init();
        setUpRecyclerview();


        return view;
    }

    private void init() {
        tvOTLID.setText(getString(R.string.table) + " " + otlName);
        // The presenter takes this fragment as its view, so its replies arrive in the callback
        // methods below.
        presenter = new ProductPresenterImp(this);
        adapter = new ProductGroupAdapter(getActivity(), listProductGroup, this);
        productAdapter = new ProductAdapter(getActivity(), listProduct, this);
        // All groups are asked for in one request of up to 200; the item load starts only when
        // this reply arrives.
        presenter.getProductGroup(200, 1);
        // The change-mode bar is shown here only when getItemChange ran before the view was built.
        if (isChange) changeItemModeContainer.setVisibility(View.VISIBLE);
    }

    private void setUpRecyclerview() {
        rvProductGroup.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvProductGroup.setAdapter(adapter);
        rvProduct.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvProduct.setAdapter(productAdapter);
        rvProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load the next page once the list is scrolled to the bottom
                if (!recyclerView.canScrollVertically(1)) {
                    // page was already advanced in getProductSuccess, so this asks for the page
                    // after the last one shown. Each page is asked for once, however many scroll
                    // states follow before it arrives.
                    if (request) {
                        request = false;
                        // Example: after a full first page of 100 items, page is 2, so this asks
                        // for items 101 to 200 of itemGroup.
                        presenter.getItems(Constant.getCurrency(getActivity()), itemGroup, limit, page, Constant.getPriceCode());
                    }
                }
            }
        });

        // isSplit only records the switch; it is read when the search or detail screen is opened.
        swSplit.setOnCheckedChangeListener((compoundButton, split) -> {
            isSplit = split;
        });
    }

    public void getItemChange(int oldLine, double oldQty, String oldItemId, String oldItemName, String oldUomId) {
        Log.e("oooooooooooooooOld", oldLine + " " + oldQty);
        this.oldLine = oldLine;
        this.oldQty = oldQty;
        this.oldItemId = oldItemId;
        this.oldItemName = oldItemName;
        this.oldUomId = oldUomId;
        // Only the flag and stored values change here; they take effect when the next item detail
        // arrives and stay in force until closeChangMode.
        isChange = true;
    }

    public void gotoSearch() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("OTLID", otlID);
        intent.putExtra("SPLIT", isSplit);
        startActivity(intent);
    }

    public void gotoEdit() {
        startActivity(new Intent(getActivity(), DiscountActivity.class).putExtra("OTLID", otlID));
    }

    public void closeChangMode() {
        changeItemModeContainer.setVisibility(View.GONE);
        // The old-line fields are left as they are; with isChange false they are ignored.
        isChange = false;
    }

    @Override
    public void showLoading() {
        CustomDialog.showLoading(getActivity());
    }

    @Override
    public void hideLoading() {
        CustomDialog.hideLoading();
    }

    @Override
    public <E> void onProductGroupResponse(E body) {
        MainCategoryResponse response = (MainCategoryResponse) body;
        // An empty or missing group list leaves the screen without items and sends no item
        // request.
        if (response.getData() != null && !response.getData().isEmpty()) {
            listProductGroup.addAll(response.getData());
            setMenu(listProductGroup.get(0).getGroupName());
            adapter.notifyDataSetChanged();
            // The assignment inside the call makes the first group the current one; on a fresh
            // fragment page is still 1 here.
            presenter.getItems(Constant.getCurrency(getActivity()), itemGroup = listProductGroup.get(0).getGroupId(), limit, page, Constant.getPriceCode());
        }
    }

    @Override
    public <E> void getProductSuccess(E body) {
        ItemResponse response = (ItemResponse) body;
        if (response.getData() != null) {
            // Whether the no-data label shows is decided from the first page only; later pages
            // just append.
            if (page == 1) {
                if (response.getData().getItems().size() > 0)
                    tvNoData.setVisibility(View.GONE);
                else tvNoData.setVisibility(View.VISIBLE);
            }
            // Pages accumulate in the list; getProductByGroupId clears it when the group changes.
            listProduct.addAll(response.getData().getItems());
            productAdapter.notifyDataSetChanged();
            // A full page means more items may follow
            if (response.getData().getItems().size() == limit) {
                page++;
                request = true;
            } else {
                request = false;
            }
        }
    }

    @Override
    public <E> void getProductDetail(E body) {
        DetailResponse response = (DetailResponse) body;
        if (response.getData() != null) {
            String type = "CREATE";
            // In change mode the new item takes the old line's number and quantity, and carries
            // the previous item's id, name and unit to the detail screen.
            if (isChange) {
                response.getData().setLine(oldLine);
                response.getData().setQty(oldQty);
                response.getData().setPreviousItemId(oldItemId);
                response.getData().setPreviousItemName(oldItemName);
                response.getData().setPreviousItemUom(oldUomId);
                type = "UPDATE";
            }

            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtra("ITEMID", response.getData().getItemId());
            intent.putExtra("DETAIL", response.getData());
            intent.putExtra("TYPE", type);
            intent.putExtra("OTLID", otlID);
            intent.putExtra("SPLIT", isSplit);
            // Request code 100 is the one matched in onActivityResult.
            startActivityForResult(intent, 100);
            
        }

    }

    private void setMenu(String groupName) {
        tvMenu.setText(getString(R.string.menu) + ": " + groupName);
    }

    /**
     * Starts over for a new group: the list is cleared, paging is reset and page 1 is requested,
     * with the adapter notified when getProductSuccess appends the reply.
     */
    public void getProductByGroupId(int position) {
        CustomDialog.showLoading(getActivity());
        itemGroup = listProductGroup.get(position).getGroupId();
        listProduct.clear();
        page = 1;
        // Clearing request stops a scroll to the bottom from asking for a page of the old group
        // before this reply arrives.
        request = false;
        setMenu(listProductGroup.get(position).getGroupName());
        presenter.getItems(Constant.getCurrency(getActivity()), itemGroup, limit, page, Constant.getPriceCode());
    }

    public void getProductDetail(Item item) {
        // The reply arrives in getProductDetail(E), which opens the detail screen.
        presenter.getItemDetail(Constant.getCurrency(getContext()), item.getItemId(), Constant.getPriceCode());
    }

    @Override
    public void onError() {
        Toast.makeText(getActivity(), getString(R.string.operation_faied), Toast.LENGTH_SHORT).show();
    }

    public void _clickBack() {
        // Back finishes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the detail screen opened with code 100 is handled.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The host is told only when the detail screen reports the result string updated and
            // the host implements the callback.
            if (data.getStringExtra("result").equals("updated") && itemCallback != null) {
                itemCallback.itemChangeFragment();
            }
        }
    }
}
