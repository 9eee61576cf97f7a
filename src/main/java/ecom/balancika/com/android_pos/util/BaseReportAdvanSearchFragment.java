/*
 * Serves as the base for a report's advanced-search tab: a list of criterion names and a container
 * that shows the detail view of the chosen one. Detail views are registered by key in a static map
 * that the host activity and the static helpers also read. Picking a criterion swaps its view into
 * the container, while the static helpers cast registered views to
 * CriteriaDetailRoundTypeCustomView to push search data or re-enable a spinner. Subclasses get the
 * report mode from the activity's intent through setCriteriaType once the views are bound.
 */
package ecom.balancika.com.android_pos.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.criteria_response.BaseItemClass;
import ecom.balancika.com.android_pos.screen.report.adapter.AdvanceCriteriaAdapter;
import ecom.balancika.com.android_pos.screen.report.callback.CriteriaCallback;
import ecom.balancika.com.android_pos.screen.report.entity.adavance_search.ReportCriteria;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class BaseReportAdvanSearchFragment extends Fragment implements CriteriaCallback {

    RecyclerView rvCriteria;
    LinearLayout containerView;
    protected AdvanceCriteriaAdapter  advanceCriteriaAdapter;
    private String criteriaType;
    /**
     * Static, so entries outlive any one fragment; keys are criterion names, and putting an
     * existing key replaces the earlier view.
     */
    private static Map<String, View> mapView=new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_report_adavan_search, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        // Views are bound first, so subclasses can use them inside setCriteriaType. The mode read
        // from the intent is both stored in the field and passed on.
        setCriteriaType( criteriaType = getActivity().getIntent().getStringExtra(ReportEnum.ReportIntentKey.MODE_NAME.toString()));
    }

    public void setRvCriteria(List<ReportCriteria> criteriaList) {
        // Marks the first criterion as selected; an empty list throws IndexOutOfBoundsException.
        criteriaList.get(0).setSelected(true);
        advanceCriteriaAdapter = new AdvanceCriteriaAdapter(criteriaList,
                getActivity(), this);
        rvCriteria.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvCriteria.setAdapter(advanceCriteriaAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Release the criteria views this fragment registered; they are registered again when the
        // view is recreated. Views that a newer screen registered (e.g. after Clear) stay.
        Iterator<View> views = mapView.values().iterator();
        while (views.hasNext()) {
            // Removing through the iterator lets entries be dropped while the live static map is
            // being walked without a ConcurrentModificationException.
            if (views.next().getContext() == getContext()) {
                views.remove();
            }
        }
    }

    public abstract void setCriteriaType(String criteriaType);

    /**
     * Registers the view under the key in the shared map; the name suggests a getter, but the
     * method stores.
     */
    public void getCriteriaView(String key,View view){
        mapView.put(key,view);
    }
    @Override
    public void onCriteriaSelected(String criteria) {
        // Keys are unique, so at most one view is shown; an unknown criterion leaves the container
        // unchanged.
        for(Map.Entry<String,View> map : mapView.entrySet() ){
                if(map.getKey().equals(criteria)){
                    containerView.removeAllViews();
                    containerView.addView(map.getValue());
                }
        }
    }
    /**
     * Any view stored under a matching key must be a CriteriaDetailRoundTypeCustomView, or the
     * cast throws ClassCastException; with no match, nothing happens.
     */
    public static void getSearchAdvanceCriteria(BaseItemClass baseItemClass,String advanCriteria){
        for(Map.Entry<String,View> view : mapView.entrySet()){
            if(view.getKey().equals(advanCriteria)){
                ((CriteriaDetailRoundTypeCustomView)view.getValue()).setDataToSearch(baseItemClass);

            }
        }
        
    }
    /**
     * Re-enables the spinner of the view registered under the key, with the same cast rule as
     * above.
     */
    public static void backScreen(String key){
        for(Map.Entry<String,View> view : mapView.entrySet()){
            if(view.getKey().equals(key)){
                ((CriteriaDetailRoundTypeCustomView)view.getValue()).enableSpinner();
            }
        }
    }

    /**
     * Returns the live map itself, not a copy, so callers see later registrations and removals.
     */
    public static Map<String, View> getMapView() {
        return mapView;
    }
}
