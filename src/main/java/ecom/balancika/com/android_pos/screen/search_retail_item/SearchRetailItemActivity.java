/*
 * A paged product search screen that lists matching items and returns a chosen one to its caller
 * as a one-unit order line. onCreate loads page 1 with an empty query. The search key restarts the
 * list from page 1 with the typed text, and scrolling to the bottom fetches the next page while
 * request is true. The presenter reports back through onSuccess, which appends the rows, advances
 * page and sets request only when a full page came back. getItem either passes the item straight
 * on or first asks for a unit of measure, and passData builds a BaseOrderDetails, returns it under
 * RESULT_OK and finishes.
 */
package ecom.balancika.com.android_pos.screen.search_retail_item;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.BaseOrderDetails;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.Item;
import ecom.balancika.com.android_pos.screen.scan.ScanProductActivity;
import ecom.balancika.com.android_pos.screen.search.entity.SearchProductResponse;
import ecom.balancika.com.android_pos.screen.search.mvp.SearchProductContract;
import ecom.balancika.com.android_pos.screen.search.mvp.SearchProductPresenterImp;
import ecom.balancika.com.android_pos.screen.search_retail_item.adapter.SearchRetailItemAdapter;
import ecom.balancika.com.android_pos.screen.search_retail_item.adapter.UOMAdapter;
import ecom.balancika.com.android_pos.util.CalculateData;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.CustomDialog;
import ecom.balancika.com.android_pos.util.UserManager;

import java.util.ArrayList;

public class SearchRetailItemActivity extends AppCompatActivity implements SearchProductContract.SearchProductView {
    @BindView(R.id.rv_search_retail)
    RecyclerView rvRetailItem;
    @BindView(R.id.btn_search)
    EditText edSearch;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.nestedscroll_view)
    NestedScrollView nestedScrollView;

    /**
     * This is the next page to ask for. onSuccess increments it after each non-empty result, so
     * after two full pages it is 3.
     */
    private int page = 1;
    /**
     * The page size, also used to decide whether another page may exist.
     */
    private int limit = 20;
    /**
     * True only while the last page came back full; it gates the scroll-to-bottom load.
     */
    private boolean request = false;
    private UserManager userManager;
    private ConfigManager configManager;
    private SearchRetailItemAdapter adapter;
    /**
     * The list is shared with the adapter, so it is changed in place and each change is followed
     * by notifyDataSetChanged.
     */
    private ArrayList<Item> productItemArrayList = new ArrayList<>();
    private SearchProductContract.SearchProductPresenter presenter;
    /**
     * Holds the unit-of-measure dialog so its close button and passData can dismiss it.
     */
    private AlertDialog alert;

    private static final int PERMISSION_REQUEST = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_retail_item);
        ButterKnife.bind(this);

        userManager = UserManager.getInstance(getSharedPreferences("USER", MODE_PRIVATE));
        configManager = ConfigManager.getInstance(getSharedPreferences("CONFIG", MODE_PRIVATE));

        // The enclosing NestedScrollView does the scrolling, and its listener drives the paging.
        rvRetailItem.setNestedScrollingEnabled(false);

        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        presenter = new SearchProductPresenterImp(this);
        // The literal "empty" means the user has no chosen price code. In that case the configured
        // currency and price code are used; otherwise the user's own ones are.
        if (userManager.getNewPriceCode().equals("empty")) {
            presenter.searchProduct(configManager.getCurrency(), "", "", limit, page, configManager.getPriceCode());
        } else {
            presenter.searchProduct(userManager.getNewCurrency(), "", "", limit, page, userManager.getNewPriceCode());
        }


        adapter = new SearchRetailItemAdapter(this, productItemArrayList);
        rvRetailItem.setAdapter(adapter);
        rvRetailItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // the user is done typing.
                    productItemArrayList.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    String value = edSearch.getText().toString();
                    if (userManager.getNewPriceCode().equals("empty")) {
                        presenter.searchProduct(configManager.getCurrency(), value, "", limit, page, configManager.getPriceCode());
                    } else {
                        presenter.searchProduct(userManager.getNewCurrency(), value, "", limit, page, userManager.getNewPriceCode());
                    }
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Returning false leaves the action unconsumed, so default handling still runs.
                return false;
            }
        });

        if (nestedScrollView != null) {
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The largest scrollY is the child's height minus the viewport height. For
                    // example, with 3000 and 1200 the bottom is reached at 1800.
                    if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())
                    {
                        // request is reset before the call so that more bottom events fire no
                        // duplicate loads until onSuccess sets it again.
                        if (request) {
                            request = false;
                            presenter.searchProduct(Constant.getCurrency(SearchRetailItemActivity.this), edSearch.getText().toString(), "", limit, page, Constant.getPriceCode());
                        }else {
                            loading.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }

    }

    /**
     * Opens the scanner only when camera permission is already granted. Otherwise it requests the
     * permission, and onRequestPermissionsResult opens the scanner once it is granted.
     */
    public void scanCode() {
        String[] PERMISSIONS = {Manifest.permission.CAMERA
        };

        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        if ((ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)) != 0) {
            Toast.makeText(this, "Permission not allow", Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST);
        } else {
            View view = this.getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            Intent intent = new Intent(this, ScanProductActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("ooooooooooooo", "Request");
        switch (requestCode) {
            case PERMISSION_REQUEST: {
                // An empty result array means the request was interrupted, and then nothing is
                // opened.
                if (grantResults.length > 0) {
                    boolean isPermissionAllow = true;
                    // Every requested permission must be granted; a single denial stops the
                    // scanner from opening.
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            isPermissionAllow = false;
                            break;
                        }
                    }
                    if (isPermissionAllow) {
                        View view = this.getCurrentFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(
                                INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                        Intent intent = new Intent(this, ScanProductActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            }
            default: {

            }
        }
    }

    public void getItem(Item item){
        // An item with exactly one unit of measure goes straight to passData, and any other count
        // shows the picker.
        if (item.getDetailData().getUOMs().size() == 1) {
            passData(item);
        } else {

            showDialogUOM(item);
        }
    }

    private void showDialogUOM(Item item) {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogLayout = inflater.inflate(R.layout.cu_uom_dialog_layout, null);
        adb.setView(dialogLayout);

        UOMAdapter adapter = new UOMAdapter(this, item.getDetailData().getUOMs(), item, null);
        RecyclerView rvUOM = dialogLayout.findViewById(R.id.rv_uom);
        ImageView ivClose = dialogLayout.findViewById(R.id.btn_close);
        // The units are shown three per row.
        rvUOM.setLayoutManager(new GridLayoutManager(this, 3));
        rvUOM.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });
        // alert is assigned before show, so the close listener, which runs later on a click,
        // dismisses this dialog.
        alert = adb.create();
        alert.show();
    }

    /**
     * Passes the given item straight on, with no unit prompt.
     */
    public void getUOM(Item item) {
        passData(item);
    }

    /**
     * The detail callbacks are unused on this screen and are left empty.
     */
    @Override
    public void getProductDetailFail(String message) { }

    @Override
    public <E> void getProductDetailSuccess(E response) {}

    @Override
    public <E> void onSuccess(E response) {
        // The cast relies on the presenter delivering a SearchProductResponse here.
        SearchProductResponse response1 = (SearchProductResponse) response;
        if (response1.getData().getItems().size() != 0){
            productItemArrayList.addAll(response1.getData().getItems());
            adapter.notifyDataSetChanged();
            page++;
            // With limit 20, a page of 20 rows sets request to true, while a page of 7 rows ends
            // paging.
            if (response1.getData().getItems().size() == limit) {
                request = true;
            } else request = false;
        } else {
            // An empty result shows "Item not found" only for the first page; on later pages it
            // just stops the paging.
            if (page == 1) Toast.makeText(this, "Item not found", Toast.LENGTH_SHORT).show();
            adapter.notifyDataSetChanged();
            request = false;
        }
    }

    @Override
    public void onError(String message) {
        // Presenter errors are shown only as a toast, and the list keeps what it already has.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShowLoading() {
        // The presenter's loading hooks use the shared CustomDialog; the bound loading bar is
        // hidden only by the scroll listener.
        CustomDialog.showLoading(this);
    }

    @Override
    public void onHideLoading() {
        CustomDialog.hideLoading();
    }

    public void passData(Item item) {
        // Works out the totals for quantity 1 from the price and the tax, VAT and discount
        // percents, with 0 passed as the fifth argument.
        CalculateData c = CalculateData.formulaData(item.getItemPrice(), 1, item.getDetailData().getTaxPer(), item.getDetailData().getVatPer(), 0, item.getDetailData().getDisPer());
        BaseOrderDetails imple = new BaseOrderDetails();
        imple.setItemId(item.getItemId());
        imple.setItemImg(item.getStringImg());
        imple.setItemName(item.getString_name());
        imple.setPrice(item.getItemPrice());
        imple.setUomId(item.getUomId());
        imple.setSub(c.getSubTotal());
        imple.setQty(1);
        imple.setDisDol(c.getDisDol());
        // TaxDol1 and TaxPer1 hold the tax amount and percent, while TaxDol and TaxPer hold the
        // VAT ones.
        imple.setTaxDol1(c.getsTaxDol());
        imple.setTaxDol(c.getVatDol());
        imple.setSvcDol(c.getSvcDol());
        imple.setNet(c.getNetTotal());
        imple.setTaxPer1(item.getDetailData().getTaxPer());
        imple.setTaxPer(item.getDetailData().getVatPer());
        imple.setDisPer(item.getDetailData().getDisPer());
        // includeTax is true whenever the VAT percent is nonzero.
        imple.setIncludeTax(item.getDetailData().getVatPer() != 0);
        imple.setSvcPer(item.getDetailData().getServiceCharge());
        // Dismisses the unit picker if one was shown, so it does not outlive the finished
        // activity.
        if (alert != null) alert.dismiss();
        imple.setQty(1);

        // The caller reads the order line from the extra "item" of a RESULT_OK result.
        Intent i = new Intent();
        i.putExtra("item", imple);
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    /**
     * Hides the keyboard of the focused view and closes the screen. No result is set, so the
     * caller gets RESULT_CANCELED.
     */
    public void backPress() {
        View view = this.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        finish();
    }
}
