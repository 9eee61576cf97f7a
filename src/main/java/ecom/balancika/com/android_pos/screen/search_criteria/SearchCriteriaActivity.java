/*
 * Lets the user pick one customer, item or transaction id as a report search criterion. The
 * CRITERIA_TYPE intent extra is compared with the matching string resources to choose which
 * presenter call to make and how to cast results and clicks. Results arrive 50 at a time and are
 * appended to listData, which the adapter shares. checkPagination decides whether another page
 * exists, and the scroll listener fetches it once the list reaches its bottom. A search key press
 * restarts from page 1 with the new filter. Picking a row converts it to a BaseItemClass, hands it
 * with the identifier to BaseReportAdvanSearchFragment, and finishes; back does the same through
 * backScreen.
 */
package ecom.balancika.com.android_pos.screen.search_criteria;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.callback.ItemClick;
import ecom.balancika.com.android_pos.entity.criteria_response.BaseItemClass;
import ecom.balancika.com.android_pos.entity.criteria_response.CustomerRes;
import ecom.balancika.com.android_pos.entity.criteria_response.ItemResponse;
import ecom.balancika.com.android_pos.entity.criteria_response.TransacIDResponse;
import ecom.balancika.com.android_pos.screen.search_criteria.adapter.SearchCriteriaAdapter;
import ecom.balancika.com.android_pos.screen.search_criteria.mvp.SearchCriteriaContract;
import ecom.balancika.com.android_pos.screen.search_criteria.mvp.SearchCriteriaPresenter;
import ecom.balancika.com.android_pos.util.BaseReportAdvanSearchFragment;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.CustomDialog;
import ecom.balancika.com.android_pos.util.ReportEnum;

import java.util.ArrayList;
import java.util.List;

public class SearchCriteriaActivity extends AppCompatActivity implements SearchCriteriaContract.SearchCriteriaView,
        ItemClick {

    @BindView(R.id.rv_items)
    RecyclerView rvItems;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.btn_back)
    TextView btnBack;
    private SearchCriteriaContract.SearchCriteriaPresenter presenter;
    private String identifier;
    /**
     * The same list object is given to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged. Replacing the reference would leave the adapter showing the old list.
     */
    private List<Object> listData = new ArrayList<>();
    /**
     * A page that comes back with exactly this many rows is taken to mean more pages may follow.
     */
    private int limit =  50;
    private int page = 1;
    private SearchCriteriaAdapter adapter;
    /**
     * Set true only after a full page arrives, and cleared as soon as the next page is asked for.
     * This stops repeated scroll events from sending duplicate requests.
     */
    private boolean request = false;
    /**
     * Later pages reuse the last submitted text, not whatever is currently typed in the box.
     */
    private String filter = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_criteria);
        ButterKnife.bind(this);
        init();
        // The first page is loaded with an empty filter.
        requestData(filter);
        pagination();

    }

    public void init(){
        presenter = new SearchCriteriaPresenter(this);
        // Must equal one of the customer, item or transaction_id strings. Otherwise requestData
        // sends no request and clicks and results match no branch.
        identifier = getIntent().getStringExtra(ReportEnum.CriteriaIntentKey.CRITERIA_TYPE.toString());

        btnBack.setBackground(Constant.getBackgroundRadius(5, Constant.getBaseColor(this)));
        adapter = new SearchCriteriaAdapter(this,listData,identifier);
        rvItems.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvItems.setAdapter(adapter);
        typeSearch();
    }
    public void requestData(String filter){
        // onSearchSuccess or onSearchFail hides this dialog again.
        CustomDialog.showLoading(this);
        if (identifier.equals(getResources().getString(R.string.customer))){
            presenter.getCustomer(filter,limit,page);
        }
        if (identifier.equals(getResources().getString(R.string.item))){
            presenter.getItems(filter,limit,page);
        }
        if (identifier.equals(getResources().getString(R.string.transaction_id))){
            presenter.getTransacId(filter,limit,page);
        }
    }
    public void pagination(){
        rvItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false when the list cannot move further down, meaning
                // its end is visible.
                if (!recyclerView.canScrollVertically(1)) {
                    if(request) {
                        requestData(filter);
                        // Clearing the flag here means the next page is requested only once, until
                        // checkPagination sets it again.
                        request = false;
                    }
                }
            }
        });
    }
    public void typeSearch(){
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The old rows are dropped and the page reset before the new search, so
                    // results for two filters never mix.
                    listData.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    filter = edSearch.getText().toString();
                    requestData(filter);
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * Starts this screen for a result with request code 1. The context is cast, so it must be an
     * Activity.
     */
    public static void lunch(Context context, String criteriaType, String type){
        Intent intent = new Intent(context,SearchCriteriaActivity.class);
        intent.putExtra(ReportEnum.CriteriaIntentKey.CRITERIA_TYPE.toString(),criteriaType);
        intent.putExtra(ReportEnum.CriteriaIntentKey.TYPE.toString(),type);
        ((Activity) context).startActivityForResult(intent,1);
    }

    @Override
    public <E> void onSearchSuccess(E data) {
        // Each cast assumes the presenter returned the response type that belongs to the current
        // identifier.
        if (identifier.equals(getResources().getString(R.string.customer))){
            CustomerRes response = (CustomerRes) data;
            listData.addAll(response.getData().getCustomerList());
            adapter.notifyDataSetChanged();
            checkPagination(response.getData().getCustomerList().size());
        }
        if (identifier.equals(getResources().getString(R.string.item))){
            ItemResponse response = (ItemResponse) data;
            listData.addAll(response.getItemData().getItemList());
            adapter.notifyDataSetChanged();
            checkPagination(response.getItemData().getItemList().size());
        }
        if (identifier.equals(getResources().getString(R.string.transaction_id))){
            TransacIDResponse response = (TransacIDResponse) data;
            listData.addAll(response.getData().getTransactionIdList());
            adapter.notifyDataSetChanged();
            checkPagination(response.getData().getTransactionIdList().size());
        }
        CustomDialog.hideLoading();

    }
    /**
     * With limit 50, a reply of 50 rows moves to page 2 and allows another request, while 23 rows
     * ends paging. A final page of exactly 50 costs one extra request; that request returns fewer
     * rows and then sets the flag false.
     */
    public void checkPagination(int listLength){
        if (listLength == limit){
            page = page + 1;
            request = true;
        }else {
            request = false;
        }
    }

    @Override
    public void onSearchFail(String error) {
        CustomDialog.hideLoading();
    }

    @Override
    public void clickItem(Object object) {
        BaseItemClass bic = new BaseItemClass();
        if (identifier.equals(getResources().getString(R.string.customer))){
            CustomerRes.Customer customer = (CustomerRes.Customer) object;
            bic.setId(customer.getCustomerID());
            bic.setName(customer.getCustomerName());
            BaseReportAdvanSearchFragment.getSearchAdvanceCriteria(bic,identifier);
            finish();
        }
        if (identifier.equals(getResources().getString(R.string.item))){
            ItemResponse.Item item = (ItemResponse.Item) object;
            bic.setId(item.getItemID());
            bic.setName(item.getItemName());
            BaseReportAdvanSearchFragment.getSearchAdvanceCriteria(bic,identifier);
            finish();
        }
        if (identifier.equals(getResources().getString(R.string.transaction_id))){
            TransacIDResponse.TransactionIdItem item = (TransacIDResponse.TransactionIdItem) object;
            bic.setId(item.getTransactionId());
            bic.setName(item.getTransactionIdName());
            BaseReportAdvanSearchFragment.getSearchAdvanceCriteria(bic,identifier);
            finish();
        }
    }
    /**
     * The button and the system back key do the same thing: tell the fragment which criterion was
     * abandoned, then finish. Neither calls super.onBackPressed.
     */
    @OnClick(R.id.btn_back)
    public void backScreen(){
        BaseReportAdvanSearchFragment.backScreen(identifier);
        finish();
    }
    @Override
    public void onBackPressed() {
        BaseReportAdvanSearchFragment.backScreen(identifier);
        finish();
    }
}
