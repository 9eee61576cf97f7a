/*
 * Shows a report criterion (location, employee, item group or card, chosen by matching the
 * identifier against string resources) as a From/To pair of spinners. Touching a spinner records
 * the side in isFrom. In search mode it then opens the search screen, which hands a pick back
 * through setDataToSearch. Otherwise it asks the presenter for the list once, and the presenter
 * answers through getCriteriaSuccess or getError. Every callback acts on the side touched last, so
 * a touch must come before its result.
 */
package ecom.balancika.com.android_pos.util;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.criteria_response.BaseItemClass;
import ecom.balancika.com.android_pos.entity.criteria_response.CardResponse;
import ecom.balancika.com.android_pos.entity.criteria_response.EmployeeResponse;
import ecom.balancika.com.android_pos.entity.criteria_response.ItemGroupResponse;
import ecom.balancika.com.android_pos.entity.criteria_response.LocationResponse;
import ecom.balancika.com.android_pos.screen.report.mvp.CriteriaContract;
import ecom.balancika.com.android_pos.screen.report.mvp.CriteriaPresenterImp;
import ecom.balancika.com.android_pos.screen.search_criteria.SearchCriteriaActivity;

import java.util.ArrayList;
import java.util.List;

public class CriteriaDetailRoundTypeCustomView extends LinearLayout implements CriteriaContract.CriteriaView {
    private Spinner spFrom;
    private Spinner spTo;
    private Context context;
    private String identifier;
    /**
     * Id/name pairs from the last load, with the "All" entry at index 0 once loaded; the value
     * getters search it by name to turn spinner text back into ids.
     */
    private List<BaseItemClass> listBaseItem = new ArrayList<>();
    private final CriteriaContract.CriteriaPresenter presenter;
    private BaseItemClass baseItemClass;
    private ArrayAdapter<String> spinnerFromAdapter;
    private ArrayAdapter<String> spinnerToAdapter;
    /**
     * Both adapters are built on this one list, unless the items are picked on the search screen:
     * then the To spinner has a list of its own.
     */
    private List<String> spinnerItems = new ArrayList<>();
    private boolean isSearch;
    /**
     * Side of the last touch, true for From; setDefaultSpinnerData and setDataToSearch pick their
     * adapter from it.
     */
    private boolean isFrom = true;
    /**
     * Set only by setDataToSearch; while null, the search getters return "All".
     */
    private BaseItemClass baseItemClassFrom;
    private BaseItemClass baseItemClassTo;

    public final String LOCATION = getResources().getString(R.string.location);


    public CriteriaDetailRoundTypeCustomView(Context context, String identifier, boolean isSearch){
        super(context, null, 0);
        this.context = context;
        this.identifier = identifier;
        this.isSearch = isSearch;
        this.presenter = new CriteriaPresenterImp(this);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_criteria_detail_view, this);
        spFrom = view.findViewById(R.id.sp_from);
        spTo = view.findViewById(R.id.sp_to);

        // Seeds "All" so both spinners show an entry before any data is loaded.
        spinnerItems.add("All");
        spinnerFromAdapter = new ArrayAdapter<>(
                getContext(), R.layout.cu_spinner_config, spinnerItems);
        spinnerFromAdapter.setDropDownViewResource(R.layout.cu_spinner_dropdown);
        spFrom.setAdapter(spinnerFromAdapter);

        // In list mode both adapters share spinnerItems, so one load fills both spinners; with the
        // copy, clearing the From adapter in setDataToSearch leaves the To list untouched.
        spinnerToAdapter = new ArrayAdapter<>(
                getContext(), R.layout.cu_spinner_config, isSearch ? new ArrayList<>(spinnerItems) : spinnerItems);
        spinnerToAdapter.setDropDownViewResource(R.layout.cu_spinner_dropdown);
        spTo.setAdapter(spinnerToAdapter);

        spFrom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only ACTION_DOWN acts, so one touch gesture starts one load or search, not one
                // per move or up event.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    isFrom = true;
                    if (isSearch){
                        goSearchCriteria("From");
                    }else{
                        getCriteria("From");
                    }

                }
                // Returning false leaves the touch unconsumed, so the spinner still handles it as
                // usual.
                return false;
            }
        });

        spTo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    isFrom = false;
                    if (isSearch) {
                        goSearchCriteria("To");
                    }else
                    {
                        getCriteria("To");
                    }

                }
                return false;
            }
        });
    }


    /**
     * Disables the touched spinner so it takes no further touches until setDataToSearch calls
     * enableSpinner; sOne ("From" or "To") and the identifier go to SearchCriteriaActivity.lunch.
     */
    public void goSearchCriteria(String sOne) {
        if (isFrom){
            spFrom.setEnabled(false);
        }else{
            spTo.setEnabled(false);
        }
        SearchCriteriaActivity.lunch(context, identifier, sOne);
    }

    /**
     * Requests data only while listBaseItem is empty; after a successful load it just notifies the
     * touched side's adapter. An identifier matching none of the four resources sends no request.
     */
    public void getCriteria(String sTwo){
        if (listBaseItem.isEmpty()) {
            if (identifier.equals(context.getResources().getString(R.string.location))) {
                presenter.getLocation();
            }
            if (identifier.equals(context.getResources().getString(R.string.employee))){
                presenter.getEmployee();
            }
            if (identifier.equals(context.getResources().getString(R.string.item_group))){
                presenter.getItemGroup();
            }
            if (identifier.equals(context.getResources().getString(R.string.card))){
                presenter.getCard();
            }
        }else{
            if (isFrom) {
                spinnerFromAdapter.notifyDataSetChanged();
            }
            else
            {
                spinnerToAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Puts "All" at index 0, then appends every name in list order, so spinnerItems lines up with
     * listBaseItem. Example: locations A and B give [All, A, B] in both lists. Only the touched
     * side's adapter is notified, but in list mode the other spinner shares the same list.
     */
    public void setDefaultSpinnerData(){
        BaseItemClass baseItemClass = defaultBaseItem();
        listBaseItem.add(0, baseItemClass);
        for (BaseItemClass dataSpinner: listBaseItem){
            spinnerItems.add(dataSpinner.getName());
        }
        if (isFrom) {
            spinnerFromAdapter.notifyDataSetChanged();
        }else{
            spinnerToAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses "All" as both id and name, so selecting it makes the value getters return "All", the
     * same as their no-match fallback.
     */
    public BaseItemClass defaultBaseItem(){
        BaseItemClass baseItemClass = new BaseItemClass();
        baseItemClass.setId("All");
        baseItemClass.setName("All");
        return baseItemClass;
    }

    /**
     * Replaces the touched spinner's list with just the chosen name. Its id is then read through
     * getSearchFieldFrom or getSearchFieldTo.
     */
    public void setDataToSearch(BaseItemClass baseItemClass){
        (isFrom ? spinnerFromAdapter : spinnerToAdapter).clear();
        (isFrom ? spinnerFromAdapter : spinnerToAdapter).add(baseItemClass.getName());
        if (isFrom) {
            baseItemClassFrom = baseItemClass;
            spinnerFromAdapter.notifyDataSetChanged();
        }else{
            baseItemClassTo = baseItemClass;
            spinnerToAdapter.notifyDataSetChanged();
        }
        enableSpinner();
    }

    @Override
    public <E> void getCriteriaSuccess(E response) {
        // Clearing both lists first makes a reload replace the data, and drops the seeded "All" so
        // setDefaultSpinnerData adds it back only once.
        listBaseItem.clear();
        spinnerItems.clear();
        if (identifier.equals(context.getResources().getString(R.string.location))) {
            // Each cast assumes the presenter sends the response type for this identifier; any
            // other type throws ClassCastException.
            LocationResponse locationResponse = (LocationResponse) response;
            for (LocationResponse.Location location : locationResponse.getLocationList()) {
                BaseItemClass baseItemClassL = new BaseItemClass();
                baseItemClassL.setId(location.getLocationId());
                baseItemClassL.setName(location.getLocationName());
                listBaseItem.add(baseItemClassL);
            }
        }

        if (identifier.equals(context.getResources().getString(R.string.employee))) {
            EmployeeResponse employeeResponse = (EmployeeResponse) response;
            for (EmployeeResponse.Employee employee : employeeResponse.getData()) {
                BaseItemClass baseItemClassL = new BaseItemClass();
                baseItemClassL.setId(employee.getEmpID());
                baseItemClassL.setName(employee.getEmpName());
                listBaseItem.add(baseItemClassL);
            }
        }

        if (identifier.equals(context.getResources().getString(R.string.item_group))){
            ItemGroupResponse itemGroupResponse = (ItemGroupResponse)response;
            for (ItemGroupResponse.ItemGroup itemGroup: itemGroupResponse.getItemGroupList()){
                BaseItemClass baseItemClassL = new BaseItemClass();
                baseItemClassL.setId(itemGroup.getIteGroID());
                baseItemClassL.setName(itemGroup.getIteGroName());
                listBaseItem.add(baseItemClassL);
            }
        }

        if (identifier.equals(context.getResources().getString(R.string.card))){
            CardResponse cardResponse = (CardResponse)response;
            for (CardResponse.CardItem card: cardResponse.getCardItem()){
                BaseItemClass baseItemClassL = new BaseItemClass();
                baseItemClassL.setId(card.getCardId());
                // A card without a name is shown by its id, so it still has text for the name
                // lookup in the value getters.
                baseItemClassL.setName(card.getCardName() == null ? card.getCardId() : card.getCardName());
                listBaseItem.add(baseItemClassL);
            }
        }
        setDefaultSpinnerData();
        // Dismisses the loading dialog tracked by CustomDialog; getError does the same before
        // showing the message.
        CustomDialog.hideLoading();
    }

    @Override
    public void getError(String err) {
        CustomDialog.hideLoading();
        Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
    }

    public void enableSpinner(){
        spFrom.setEnabled(true);
        spTo.setEnabled(true);
    }

    /**
     * Returns the id of the first item whose name equals the From spinner's shown text, or "All"
     * if none does. Example: shown "A" with item (id L01, name A) gives "L01". If two items share
     * a name, the first one's id wins.
     */
    public String getCriteriaValueFrom(){
        String data = "All";
        for (BaseItemClass baseItem: listBaseItem){
            if (baseItem.getName().equals(spFrom.getSelectedItem().toString())){
                data = baseItem.getId();
                break;
            }
        }
        return data;
    }

    public String getCriteriaValueTo(){
        Log.e("ooooooooooooList", listBaseItem.toString());
        String data = "All";
        for (BaseItemClass baseItem: listBaseItem){
            if (baseItem.getName().equals(spTo.getSelectedItem().toString())){
                data = baseItem.getId();
                break;
            }
        }
        return data;
    }

    /**
     * Search-mode counterparts of the value getters: they read the item stored by setDataToSearch,
     * not the spinner text.
     */
    public String getSearchFieldFrom(){
        return baseItemClassFrom == null ? "All" : baseItemClassFrom.getId();
    }

    public String getSearchFieldTo(){
        return baseItemClassTo == null ? "All" : baseItemClassTo.getId();
    }

}
