/*
 * Serves as the base activity for report selection screens, with a simple search tab and an
 * advanced tab whose fragment a subclass supplies. Back finishes, clear restarts the screen with
 * the same intent, and preview and download call subclass hooks. getAllData merges the
 * simple-search fields with the values of each registered advanced criterion view into a new
 * DefaultBodyFields, left in public fields for subclasses to read.
 */
package ecom.balancika.com.android_pos.util;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.criteria_request.DefaultBodyFields;
import ecom.balancika.com.android_pos.entity.criteria_request.ReportSearchFields;
import ecom.balancika.com.android_pos.screen.home.entity.TabLayoutData;
import ecom.balancika.com.android_pos.screen.home.fragment.order.adapter.ViewPagerAdapter;
import ecom.balancika.com.android_pos.screen.report.fragment.ReportSearchFragment;

import java.util.ArrayList;
import java.util.Map;

public abstract class BaseReportSelectActivity extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager viewPager;

    private ReportSearchFragment reportSearchFragment;
    private BaseReportAdvanSearchFragment baseReportAdvanSearchFragment;
    public ReportSearchFields reportSearchFields;
    public DefaultBodyFields defaultBodyFields;
    private Map<String, View> mapAdvanceView;
    /**
     * The simple-search fragment is created with the activity, so each instance has its own.
     */
    public BaseReportSelectActivity() {
        reportSearchFragment=new ReportSearchFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_report_select);
        // Views must be bound before setupViewPager, which uses viewPager and tabLayout.
        ButterKnife.bind(this);
         Constant.setLanguage(this);
        setupViewPager(viewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        // getFragment must return a BaseReportAdvanSearchFragment, or this cast throws
        // ClassCastException.
        baseReportAdvanSearchFragment= (BaseReportAdvanSearchFragment) getFragment();
        ArrayList<TabLayoutData> tabLayoutDataList = new ArrayList<>();
        // Tab order is fixed: index 0 is the simple search and index 1 the advanced search.
        tabLayoutDataList.add(new TabLayoutData(0, getResources().getString(R.string.search_), reportSearchFragment));
        tabLayoutDataList.add(new TabLayoutData(0, getResources().getString(R.string.advance), baseReportAdvanSearchFragment));
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),this, tabLayoutDataList);
        viewPager.setAdapter(viewPagerAdapter);
        // With only two pages, both fragments stay attached while tabs switch, so their views and
        // map entries remain available to getAllData.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewPager);
        // Unselected tab text is grey; selected text and the indicator use the base colour, which
        // must be parseable by Color.parseColor.
        tabLayout.setTabTextColors(Color.GRAY,Color.parseColor(Constant.getBaseColor(this)));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(Constant.getBaseColor(this)));
        tabLayout.setTabRippleColorResource(android.R.color.transparent);
    }

    public abstract Fragment getFragment();

    protected abstract int getLayoutResourceId();

    protected abstract void previewReport();

    protected abstract void downloadReport();

    public void backScreen() {
        finish();
    }

    public void clear() {
        // Finishing and starting the same intent brings the screen back with the same extras, such
        // as the report mode, and empty fields.
        finish();
        startActivity(getIntent());
    }

    public void clickPreview() {
        previewReport();
    }

    public void clickDownload() {
        downloadReport();
    }

    /**
     * Builds a fresh DefaultBodyFields on each call. Any criterion without a registered view
     * leaves its pair of fields at their defaults.
     */
    public void getAllData(){
        defaultBodyFields=new DefaultBodyFields();
        // The result is used directly below, so a null from getSearchDataFields makes the calls
        // from the currency line on throw NullPointerException.
        reportSearchFields=reportSearchFragment.getSearchDataFields();

        mapAdvanceView=BaseReportAdvanSearchFragment.getMapView();
        // Keys are matched against localized string resources, so they must be registered with the
        // same strings. Location, employee, item group and card read criteria values, while
        // customer, item and transaction id read search fields.
        for(Map.Entry<String,View> view: mapAdvanceView.entrySet()){
            if(view.getKey().equals(getResources().getString(R.string.location))){
                // Each matched view is cast to CriteriaDetailRoundTypeCustomView; a view of any
                // other type throws ClassCastException.
                defaultBodyFields.setLocation(((CriteriaDetailRoundTypeCustomView)view.getValue()).getCriteriaValueFrom());
                defaultBodyFields.setToLocation(((CriteriaDetailRoundTypeCustomView)view.getValue()).getCriteriaValueTo());
            }
            if(view.getKey().equals(getResources().getString(R.string.employee))){
                defaultBodyFields.setEmployee(((CriteriaDetailRoundTypeCustomView)view.getValue()).getCriteriaValueFrom());
                defaultBodyFields.setToEmployee(((CriteriaDetailRoundTypeCustomView)view.getValue()).getCriteriaValueTo());
            }
            if(view.getKey().equals(getResources().getString(R.string.customer))){
                defaultBodyFields.setCustomer(((CriteriaDetailRoundTypeCustomView)view.getValue()).getSearchFieldFrom());
                defaultBodyFields.setToCustomer(((CriteriaDetailRoundTypeCustomView)view.getValue()).getSearchFieldTo());
            }
            if(view.getKey().equals(getResources().getString(R.string.item_group))){
                defaultBodyFields.setItemGro(((CriteriaDetailRoundTypeCustomView)view.getValue()).getCriteriaValueFrom());
                defaultBodyFields.setToItemGro(((CriteriaDetailRoundTypeCustomView)view.getValue()).getCriteriaValueTo());
            }
            if(view.getKey().equals(getResources().getString(R.string.item))){
                defaultBodyFields.setItem(((CriteriaDetailRoundTypeCustomView)view.getValue()).getSearchFieldFrom());
                defaultBodyFields.setToItem(((CriteriaDetailRoundTypeCustomView)view.getValue()).getSearchFieldTo());
            }
            if(view.getKey().equals(getResources().getString(R.string.card))){
                defaultBodyFields.setCard(((CriteriaDetailRoundTypeCustomView)view.getValue()).getCriteriaValueFrom());
                defaultBodyFields.setToCard(((CriteriaDetailRoundTypeCustomView)view.getValue()).getCriteriaValueTo());
            }if(view.getKey().equals(getResources().getString(R.string.transaction_id))){
                defaultBodyFields.setTransactionId(((CriteriaDetailRoundTypeCustomView)view.getValue()).getSearchFieldFrom());
                defaultBodyFields.setToTransactionId(((CriteriaDetailRoundTypeCustomView)view.getValue()).getSearchFieldTo());
            }


        }
        // The simple-search values are copied as they are, except status and type, where null
        // becomes "".
        defaultBodyFields.setCurrency(reportSearchFields.getForeignCurrency());
        defaultBodyFields.setDate(reportSearchFields.getDate());
        defaultBodyFields.setFromDate(reportSearchFields.getFromDate());
        defaultBodyFields.setOrderBy(reportSearchFields.getSortBy());
        defaultBodyFields.setSort(reportSearchFields.getSortType());
        defaultBodyFields.setStatus(reportSearchFields.getStatus()==null?"":reportSearchFields.getStatus());
        defaultBodyFields.setToDate(reportSearchFields.getToDate());
        defaultBodyFields.setType(reportSearchFields.getType()!=null?reportSearchFields.getType():"");
        // Logs the collected simple-search fields at error level.
        Log.e("ooooooooooooooooooo",reportSearchFields.toString());
    }
}
