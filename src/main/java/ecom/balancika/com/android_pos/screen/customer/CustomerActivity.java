/*
 * Shows a paged, searchable customer list and returns the tapped customer to the calling activity
 * as result extras. onCreate binds the views, asks for page 1 unfiltered, gives the adapter the
 * shared customersItemArrayList, and tints the status bar from the configured theme colour.
 * Scrolling to the bottom loads the next page; a search action clears the list and starts again at
 * page 1. The presenter answers through onSuccess, which appends rows and toggles the empty view,
 * and onError, which steps the page counter back.
 */
package ecom.balancika.com.android_pos.screen.customer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.customer.adapter.CustomerAdapter;
import ecom.balancika.com.android_pos.screen.customer.entity.CustomerResponse;
import ecom.balancika.com.android_pos.screen.customer.entity.CustomersItem;
import ecom.balancika.com.android_pos.screen.customer.mvp.CustomerContact;
import ecom.balancika.com.android_pos.screen.customer.mvp.CustomerPresenterImp;
import ecom.balancika.com.android_pos.util.ConfigManager;

import java.util.ArrayList;

public class CustomerActivity extends AppCompatActivity implements CustomerContact.CustomerView {

    CustomerContact.CustomerPresenter customerPresenter;
    @BindView(R.id.recyclerview_customer)
    RecyclerView recyclerView_customer;
    private CustomerAdapter customerAdapter;
    /**
     * Rows shown by the adapter; each change here is followed by notifyDataSetChanged, and
     * onSuccess only ever appends to it.
     */
    private ArrayList<CustomersItem> customersItemArrayList = new ArrayList<>();
    @BindView(R.id.txt_cancel)
    TextView cancel;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.customer)
    TextView txt_customer;
    /**
     * The layout's own empty-state text and colour, saved before onError can overwrite them so an
     * empty result can put them back.
     */
    private CharSequence emptyText;
    private int emptyTextColor;
    @BindView(R.id.search_customer)
    EditText search_customer;

    ConfigManager configManager;
    /**
     * Page size sent with every request.
     */
    int limit = 30;
    /**
     * 1-based page number, raised by the scroll listener and lowered again by onError.
     */
    int page = 1;
    /**
     * Last submitted search text; empty means the list is unfiltered.
     */
    String filter = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_activity);
        ButterKnife.bind(this);
        emptyText = txt_customer.getText();
        emptyTextColor = txt_customer.getCurrentTextColor();
        // Takes whatever the field holds from the layout; the first request below ignores it and
        // asks for page 1 unfiltered.
        filter = search_customer.getText().toString();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        customerPresenter = new CustomerPresenterImp(this);
        // The first page is requested before the adapter is created, and onSuccess uses
        // customerAdapter, so this relies on the result arriving after onCreate returns.
        customerPresenter.getCustomer("", "", limit, page);

        customerAdapter = new CustomerAdapter(customersItemArrayList);
        recyclerView_customer.setHasFixedSize(true);
        recyclerView_customer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView_customer.setAdapter(customerAdapter);
        recyclerView_customer.setNestedScrollingEnabled(false);

        configManager = ConfigManager.getInstance(getSharedPreferences("CONFIG", MODE_PRIVATE));
        // Darker status bar shade for each theme color
        switch (configManager.getColorCode()) {
            // A colour code that matches no case keeps the default status bar colour.
            case "#E70A09": {
                getWindow().setStatusBarColor(Color.parseColor("#8B0000"));
            }
            break;
            case "#5A91CC": {
                getWindow().setStatusBarColor(Color.parseColor("#3d628a"));
            }
            break;
            case "#00BA32": {
                getWindow().setStatusBarColor(Color.parseColor("#014d15"));
            }
            break;
            case "#F59000": {
                getWindow().setStatusBarColor(Color.parseColor("#b56b02"));
            }
            break;
            case "#3C4752": {
                getWindow().setStatusBarColor(Color.parseColor("#252c33"));
            }
            break;
            case "#814015": {
                getWindow().setStatusBarColor(Color.parseColor("#5c2502"));
            }
            break;
        }
        if (nestedScrollView != null) {
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Holds only at the exact bottom: the scroll range is the child's height minus
                    // the viewport height, so a 3000px list in a 1200px view fires at scrollY
                    // 1800.
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        // A non-empty filter means a search was submitted, so the next page keeps
                        // searching, using the field's text at scroll time rather than filter.
                        if (!filter.equals("")) {
                            progressBar.setVisibility(View.VISIBLE);
                            // Raised before the request; onError steps it back so the next scroll
                            // asks for the same page again.
                            page += 1;
                            customerPresenter.getCustomer("", search_customer.getText().toString(), limit, page);
                        } else {
                    progressBar.setVisibility(View.VISIBLE);
                    page += 1;
                    customerPresenter.getCustomer("", "", limit, page);
                        }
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
        customerAdapter.setOnItemClickListener(new CustomerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CustomersItem customersItem) {
                // Extras the calling activity reads under these keys: name, id, price code, both
                // phone numbers and currency.
                Intent data = new Intent();
                data.putExtra("cus_name", customersItem.getCusName());
                data.putExtra("cus_id", customersItem.getCusId());
                data.putExtra("price_code", customersItem.getPriCode());
                data.putExtra("tel_1", customersItem.getTel1());
                data.putExtra("tel_2", customersItem.getTel2());
                data.putExtra("currency", customersItem.getCurrency());
                setResult(RESULT_OK, data);
                finish();
            }
        });

        search_customer.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty search is ignored, so clearing the field does not bring back the
                    // unfiltered list.
                    if (!search_customer.getText().toString().equals("")) {
                        // Old rows are dropped first because onSuccess only appends, and page 1 of
                        // the new search must not land under them.
                        customersItemArrayList.clear();
                        customerAdapter.notifyDataSetChanged();
                        page = 1;
                        filter = search_customer.getText().toString();
                        customerPresenter.getCustomer("", search_customer.getText().toString(), limit, page);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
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
    public <E> void onSuccess(E body) {
        // Unchecked cast: the presenter must pass a CustomerResponse here.
        CustomerResponse customerResponse = (CustomerResponse) body;
        // An empty page leaves the list as it was, so the empty view appears only when no earlier
        // page added rows.
        if (customerResponse.getData().getCustomers().size() != 0){
            customersItemArrayList.addAll(customerResponse.getData().getCustomers());
            customerAdapter.notifyDataSetChanged();
        }
        if (customersItemArrayList.size()==0){
            // Restores the original text and colour in case onError had turned this view red.
            txt_customer.setText(emptyText);
            txt_customer.setTextColor(emptyTextColor);
            txt_customer.setVisibility(View.VISIBLE);
            Toast.makeText(this, "Customer not found", Toast.LENGTH_SHORT).show();
        }else {
            txt_customer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String msg) {
        // Undoes the scroll listener's increment so the failed page is asked for again; page 1
        // stays at 1.
        if (page > 1) {
            page -= 1;
        }
        // The empty-state view is reused for the error and turned red. A later empty success
        // restores its original text and colour.
        txt_customer.setVisibility(View.VISIBLE);
        txt_customer.setText("Can't Connect to sever");
        txt_customer.setTextColor(getResources().getColor(R.color.red));
    }
}
