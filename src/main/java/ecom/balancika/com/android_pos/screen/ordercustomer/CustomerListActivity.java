/*
 * Shows a paged, searchable list of customers and returns the chosen one to its caller as an
 * activity result. Each onResume resets to page 1, builds the presenter and adapter, and requests
 * customers with the stored currency, filter and page size. Results come back through the
 * CustomerView methods onSuccess and onError. Scrolling to the bottom of the NestedScrollView
 * requests the next page, and a search restarts from page 1. onError rolls the page counter back
 * so a failed page can be requested again.
 */
package ecom.balancika.com.android_pos.screen.ordercustomer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.create_customer.CreateCustomerActivity;
import ecom.balancika.com.android_pos.screen.customer.entity.CustomerResponse;
import ecom.balancika.com.android_pos.screen.customer.entity.CustomersItem;
import ecom.balancika.com.android_pos.screen.customer.mvp.CustomerContact;
import ecom.balancika.com.android_pos.screen.customer.mvp.CustomerPresenterImp;
import ecom.balancika.com.android_pos.screen.ordercustomer.adapter.ListCustomerAdapter;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;

import java.util.ArrayList;

public class CustomerListActivity extends AppCompatActivity implements CustomerContact.CustomerView {

    private String cur;

    @BindView(R.id.recyclerview_list_customer)
    RecyclerView recyclerView_list_customer;
    @BindView(R.id.txt_cancel)
    TextView cancel;

    @BindView(R.id.nestedScrollView) NestedScrollView nestedScrollView;

    @BindView(R.id.progress_bar) ProgressBar progressBar;

    @BindView(R.id.customer) TextView txt_customer;

    @BindView(R.id.search_bar) EditText search_customer;

    private ListCustomerAdapter customerAdapter;
    /**
     * Backing list shared with the adapter; new pages are appended to it, and it is emptied on
     * resume and on each search.
     */
    private ArrayList<CustomersItem> customersItemArrayList = new ArrayList<>();

    CustomerContact.CustomerPresenter customerPresenter;

    ConfigManager configManager;

    /**
     * Page size sent with every request; page is 1-based and advanced by the scroll listener.
     */
    int limit = 30;
    int page = 1;
    /**
     * Last search text, sent unchanged with every later page request until the next search.
     */
    private String filter ="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing on resume means returning to this screen reloads the list from the first page
        // instead of appending to old entries.
        if (customersItemArrayList.size() != 0) {
            customersItemArrayList.clear();
        }
        page = 1;
        configManager = ConfigManager.getInstance(getSharedPreferences("CONFIG", MODE_PRIVATE));
        cur = configManager.getCurrency();
        customerPresenter = new CustomerPresenterImp(this);
        customerPresenter.getCustomer(cur, filter,limit,page);
        customerAdapter = new ListCustomerAdapter(customersItemArrayList);
        recyclerView_list_customer.setHasFixedSize(true);
        recyclerView_list_customer.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView_list_customer.setAdapter(customerAdapter);
        // Nested scrolling is turned off so the outer NestedScrollView does all the scrolling and
        // its listener sees the bottom of the list.
        recyclerView_list_customer.setNestedScrollingEnabled(false);

        String colorCode = ConfigManager.getInstance(getSharedPreferences("CONFIG", MODE_PRIVATE)).getColorCode();
        // Each known theme color maps to a fixed status bar color; any other code leaves the
        // status bar unchanged.
        switch (colorCode){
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
            default:

                break;
        }


        if (nestedScrollView != null) {
            nestedScrollView
                    .setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                            // The bottom is reached when scrollY equals the child's height minus
                            // the viewport height; for example, a 2000 px list in an 800 px view
                            // triggers at scrollY 1200.
                            if (scrollY == ((v.getChildAt(0)
                                    .getMeasuredHeight() - v.getMeasuredHeight()))) {
                                progressBar.setVisibility(View.VISIBLE);
                                // page is raised before the request so onError can tell later
                                // pages from the first and undo the step.
                                page++;
                                customerPresenter.getCustomer(cur,filter,limit,page);
                            }
                        }
                    });
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        customerAdapter.setOnItemClickListener(new ListCustomerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CustomersItem customer) {
                Intent intent = new Intent();
                // These extras form the result the caller reads after RESULT_OK, so their keys
                // must match what the caller looks up.
                intent.putExtra("cus_id", customer.getCusId());
                intent.putExtra("cus_name", customer.getCusName());
                intent.putExtra("price_code", customer.getPriCode());
                intent.putExtra("currency",customer.getCurrency());
                intent.putExtra("cus_tel",customer.getTel2());
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onEditItem(CustomersItem customer) {
                Intent intent = new Intent(CustomerListActivity.this, CreateCustomerActivity.class);
                // Opens CreateCustomerActivity with the "update" key and the tapped customer;
                // coming back runs onResume, which reloads page 1.
                intent.putExtra("key","update");
                intent.putExtra("customer",customer);
                startActivity(intent);
            }
        });

        search_customer.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action runs a search; the list is emptied and the adapter notified
                // before the new results arrive.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    customersItemArrayList.clear();
                    customerAdapter.notifyDataSetChanged();
                    filter =  search_customer.getText().toString();
                    // A new search starts again from the first page
                    page = 1;
                    customerPresenter.getCustomer(cur, filter, limit, page);
                }
                // Returning false leaves the action unconsumed, so the default handling for Done
                // still runs.
                return false;
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onShowLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public <E> void onSuccess(E e) {
        // The cast assumes every success value passed here is a CustomerResponse.
        CustomerResponse customerResponse = (CustomerResponse) e;
        Log.e("Get customer", "" + customerResponse.getMessage());
        txt_customer.setVisibility(View.GONE);
        // An empty page adds nothing, and the page counter keeps its raised value.
        if (customerResponse.getData().getCustomers().size() != 0){
            customersItemArrayList.addAll(customerResponse.getData().getCustomers());
            customerAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onError(String msg) {
        // On the first page the error replaces the list with a red message in txt_customer. On
        // later pages page is decreased; for example, a failed page 3 sets page back to 2, so the
        // next bottom hit requests page 3 again.
        if (page == 1) {
            txt_customer.setVisibility(View.VISIBLE);
            txt_customer.setText(Constant.CANNOT_CONNECT);
            txt_customer.setTextColor(getResources().getColor(R.color.red));
        }else{
            page--;
            Toast.makeText(this,"Load data failed",Toast.LENGTH_SHORT).show();
        }
    }

}
