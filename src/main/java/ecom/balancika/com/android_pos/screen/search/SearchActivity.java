/*
 * Shows a paged, three-column grid of products matching a typed filter, and opens a product's
 * detail screen on request. onCreate loads the first page. After that, reaching the bottom of the
 * scroll view fetches the next page, and a keyboard search restarts from page 1 with a fresh
 * filter. Every request goes through the presenter, whose replies arrive in onSuccess or onError.
 * All of these share page, filter and productItemArrayList; onSuccess appends to the list, so it
 * grows page by page until a new search clears it. Pricing comes from the user's newer price code
 * and currency unless that code is the string "empty", in which case the configured ones are used.
 */
package ecom.balancika.com.android_pos.screen.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.addon.ProductDetailActivity;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.DetailResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.Item;
import ecom.balancika.com.android_pos.screen.search.adapter.SearchProductAdapter;
import ecom.balancika.com.android_pos.screen.search.entity.SearchProductResponse;
import ecom.balancika.com.android_pos.screen.search.mvp.SearchProductContract;
import ecom.balancika.com.android_pos.screen.search.mvp.SearchProductPresenterImp;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.DataCheckoutManager;
import ecom.balancika.com.android_pos.util.UserManager;

import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity implements SearchProductContract.SearchProductView {

    UserManager userManager;
    ConfigManager configManager;
    DataCheckoutManager dataCheckoutManager;
    private SearchProductAdapter adapter;
    /**
     * Holds every item received since the last search; the adapter is built on this list and is
     * told to refresh after each change.
     */
    private ArrayList<Item> productItemArrayList = new ArrayList<>();

    @BindView(R.id.recyclerview_search_product)
    RecyclerView recyclerView;

    @BindView(R.id.txt_cancel_product)
    TextView btnCancel;

    @BindView(R.id.progress_search_product)
    ProgressBar progressBar;

    @BindView(R.id.txt_product)
    TextView no_product;

    @BindView(R.id.search_product)
    EditText search_product;

    @BindView(R.id.nestedScrollView_search)
    NestedScrollView scrollView;

    @BindView(R.id.total_product)
    TextView total_product;

    SearchProductContract.SearchProductPresenter presenter;

    String priceCode, currency;

    String filter = "";
    String groupId = "";
    /**
     * Page size sent with every request; page is 1-based, rises on scroll and falls back on error.
     */
    int limit = 20;
    int page = 1;
    String itemId = "";
    int position = 0;
    int split;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Each manager is obtained over its own private preferences file, named here.
        userManager = UserManager.getInstance(getSharedPreferences("USER", MODE_PRIVATE));
        configManager = ConfigManager.getInstance(getSharedPreferences("CONFIG", MODE_PRIVATE));
        dataCheckoutManager = DataCheckoutManager.getInstance(getSharedPreferences("DATACHECKOUT", MODE_PRIVATE));

        priceCode = configManager.getPriceCode();
        currency = configManager.getCurrency();

        String color = configManager.getColorCode();

        // Six known theme colour codes each pick a fixed status-bar colour; any other code falls
        // through and leaves the status bar as the theme sets it.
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

        presenter = new SearchProductPresenterImp(this);
        // The string "empty" marks that no newer price code is set. Both branches send an empty
        // filter here, since filter is not read from the search box until further down.
        if (userManager.getNewPriceCode().equals("empty")) {
            presenter.searchProduct(currency, "", groupId, limit, page, priceCode);
        } else {
            presenter.searchProduct(userManager.getNewCurrency(), filter, groupId, limit, page, userManager.getNewPriceCode());
        }

        adapter = new SearchProductAdapter(productItemArrayList, this, this);
        recyclerView.setHasFixedSize(true);
        // Three vertical columns. Nested scrolling is turned off below, so the outer
        // NestedScrollView does the scrolling and its listener can detect the bottom.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        filter = search_product.getText().toString();
        split = getIntent().getIntExtra("split", 0);

        if (scrollView != null) {
            // The listener fires on every scroll step and requests a page only when the last
            // child's bottom equals the visible bottom: a child bottom of 2400 with height 1600
            // and scrollY 800 gives 0 and loads the next page.
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // on scroll change we are checking when users scroll as bottom.
                if (scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() - (scrollView.getHeight() + scrollView.getScrollY()) == 0) {
                    // in this method we are incrementing page number,
                    // making progress bar visible and calling get data method.
                    progressBar.setVisibility(View.VISIBLE);
                    // page is raised before the request, so a failed request depends on onError to
                    // step it back.
                    page++;
                    // on below line we are calling method to get data
                    // with page number in parameter.
                    if (userManager.getNewPriceCode().equals("empty")) {
                        presenter.searchProduct(currency, filter, "", limit, page, priceCode);
                    } else {
                        presenter.searchProduct(userManager.getNewCurrency(), filter, groupId, limit, page, userManager.getNewPriceCode());
                    }
                }
            });
        }

        search_product.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Starting again at page 1 and clearing the list makes onSuccess replace the
                // results instead of appending them to the previous search.
                page = 1;
                productItemArrayList.clear();
                filter = search_product.getText().toString();
                if (userManager.getNewPriceCode().equals("empty")) {
                    presenter.searchProduct(currency, filter, "", limit, page, priceCode);
                } else {
                    presenter.searchProduct(userManager.getNewCurrency(), filter, groupId, limit, page, userManager.getNewPriceCode());
                }
                // Hide keyboard after search
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            // Returning false leaves the editor's default action handling in place.
            return false;
        });

        // Keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        btnCancel.setOnClickListener(view -> finish());
    }

    @Override
    public <E> void onSuccess(E response) {
        SearchProductResponse searchProductResponse = (SearchProductResponse) response;
        // An empty page adds nothing, so reaching the end of the results leaves the grid as it
        // was.
        if (searchProductResponse.getData().getItems().size() != 0) {
            productItemArrayList.addAll(searchProductResponse.getData().getItems());
            adapter.notifyDataSetChanged();
        }

        // The list is empty only when no page since the last search returned any items.
        if (productItemArrayList.size() == 0) {
            no_product.setVisibility(View.VISIBLE);
            no_product.setText(getResources().getText(R.string.no_product));
            adapter.notifyDataSetChanged();
        } else {
            no_product.setVisibility(View.GONE);
        }
        // The count covers all loaded items: after pages of 20 and 7 items it reads 27 followed by
        // the item_found text.
        total_product.setText(productItemArrayList.size() + "  " + getResources().getText(R.string.item_found));
    }

    @Override
    public void onError(String response) {
        Log.e("seeeeeeee", response);
        // Undoing the scroll's increment lets the next bottom hit ask for the same page again: a
        // failed page 3 sets page back to 2, and the next scroll retries 3. Page 1 is never
        // lowered.
        if (page > 1) {
            page--;
        }
        Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
    }

    @Override
    public <E> void getProductDetailSuccess(E response) {
        DetailResponse detailResponse = (DetailResponse) response;
        // Nothing opens when the reply has no data. OTLID and SPLIT are passed on unchanged from
        // this screen's own intent.
        if (detailResponse.getData() != null) {
            Log.e("ooooooooooooooOtlD", "" + getIntent().getStringExtra("OTLID"));
            Intent intent = new Intent(SearchActivity.this, ProductDetailActivity.class);
            intent.putExtra("ITEMID", detailResponse.getData().getItemId());
            intent.putExtra("DETAIL", detailResponse.getData());
            intent.putExtra("TYPE", "CREATE");
            intent.putExtra("OTLID", getIntent().getStringExtra("OTLID"));
            intent.putExtra("SPLIT", getIntent().getBooleanExtra("SPLIT", false));
            startActivity(intent);
        }
    }

    @Override
    public void getProductDetailFail(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShowLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Requests the detail with Constant's currency and price code; the reply arrives in
     * getProductDetailSuccess or getProductDetailFail.
     */
    public void showProductDialog(String id, int position) {
        presenter.getProductDetail(Constant.getCurrency(this), id, Constant.getPriceCode());
    }
}
