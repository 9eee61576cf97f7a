/*
 * Shows one product with two switchable panels, options and add-ons, and sends the chosen item and
 * its add-ons to the presenter as a new or changed order line. onCreate binds the buttons, then
 * init creates the presenter, reads the user state and puts both fragments into one container with
 * the add-on panel hidden. The Options and Add-on buttons switch the visible panel through
 * upDateButton, which uses isShowOption to track the current one. Done builds an AddItemRequest
 * from the options fragment's DetailData and the add-on fragment's list. The presenter then
 * reports back through the loading, response and error callbacks, and a successful response closes
 * the screen.
 */
package ecom.balancika.com.android_pos.screen.addon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.callback.UpdateAddOnQTY;
import ecom.balancika.com.android_pos.entity.BaseOrderDetails;
import ecom.balancika.com.android_pos.entity.add_item_request.AddItemRequest;
import ecom.balancika.com.android_pos.entity.add_item_request.Addons;
import ecom.balancika.com.android_pos.screen.addon.entity.AddOnItem;
import ecom.balancika.com.android_pos.screen.addon.mvp.AddItemContract;
import ecom.balancika.com.android_pos.screen.addon.mvp.AddItemPresenterImp;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrderResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.DetailData;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.CustomDialog;
import ecom.balancika.com.android_pos.util.UserManager;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends AppCompatActivity implements UpdateAddOnQTY, AddItemContract.AddItemView {

    // Bound by ProductDetailActivity$$ViewBinder
    Button btnOptions;
    Button btnAddOn;
    Button btnDone;

    /**
     * Starts true because init shows the options fragment first; upDateButton relies on this to
     * skip redundant transactions.
     */
    private boolean isShowOption = true;
    private FragmentManager fm;
    private OptionsFragment optionsFragment;
    private AddOnFragment addOnFragment;

    private AddItemContract.AddItemPresenter presenter;

    private UserManager userManager;

    private String otlID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Binding must come before init, which styles btnDone, and before upDateButton, which
        // styles the other two buttons.
        ButterKnife.bind(this);
        init();
        // Since isShowOption is already true, this call runs no transaction and only applies the
        // selected style to the Options button.
        upDateButton(true);
    }

    private void init() {
        presenter = new AddItemPresenterImp(this);
        SharedPreferences preferences = getSharedPreferences("USER", Context.MODE_PRIVATE);
        userManager = UserManager.getInstance(preferences);

        // For the exact type "Dine In" the outlet id comes from the OTLID extra; for any other
        // type the saved queue value is used. The same otlID reaches the options fragment, the
        // order line and every add-on.
        otlID = userManager.getDineIn().equals("Dine In") ? getIntent().getStringExtra("OTLID") : userManager.getQUE();
        fm = getSupportFragmentManager();
        optionsFragment = OptionsFragment.newInstance((DetailData) getIntent().getSerializableExtra("DETAIL"), otlID);
        addOnFragment = AddOnFragment.newInstance((DetailData) getIntent().getSerializableExtra("DETAIL"), getIntent().getStringExtra("ITEMID"));
        // Both fragments are added to the same container and then hidden or shown rather than
        // replaced, so the fragment that is not visible stays attached while the user switches
        // panels.
        fm.beginTransaction().add(R.id.container, optionsFragment).show(optionsFragment).commit();
        fm.beginTransaction().add(R.id.container, addOnFragment).hide(addOnFragment).commit();

        btnDone.setBackground(Constant.getBackgroundRadius(5, Constant.getBaseColor(this)));
    }

    public void clickOption(){
        upDateButton(true);
    }

    public void clickAddOn(){
        upDateButton(false);
    }

    public void close(){
        finish();
    }

    private void upDateButton(boolean flag){
        if (flag){
            // A transaction runs only when the visible panel actually changes; tapping the tab
            // that is already active just reapplies the button colours.
            if (!isShowOption){
                fm.beginTransaction().show(optionsFragment).hide(addOnFragment).commit();
            }
            isShowOption = true;
            btnOptions.setBackground(Constant.getBackgroundRadius(5, Constant.getBaseColor(this)));
            btnOptions.setTextColor(getResources().getColor(R.color.white));
            btnAddOn.setBackground(Constant.getBackgroundRadius(5, "#FFFFFF"));
            btnAddOn.setTextColor(getResources().getColor(R.color.label));
        }else {
            if (isShowOption){
                fm.beginTransaction().show(addOnFragment).hide(optionsFragment).commit();
            }
            isShowOption = false;
            btnOptions.setBackground(Constant.getBackgroundRadius(5, "#FFFFFF"));
            btnOptions.setTextColor(getResources().getColor(R.color.label));
            btnAddOn.setBackground(Constant.getBackgroundRadius(5, Constant.getBaseColor(this)));
            btnAddOn.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void updateAddOnQTY(double oldQty, double newQty) {
        // Quantity changes reported through UpdateAddOnQTY are passed straight to the add-on
        // fragment.
        addOnFragment.updateAddOnQTY(oldQty,newQty);
    }

    public void addItem(){
        Log.e("oooooooooooooooooCu", Constant.customPriceCode +" dsdfa");
        AddItemRequest request = new AddItemRequest();
        request.setBillId(userManager.getBill());
        request.setNewOtlId("");
        request.setCur(Constant.getCurrency(this));
        request.setCusId(Constant.cusId);
        request.setOtlId(otlID);
        request.setPriceCode(Constant.customPriceCode);
        request.setType(userManager.getDineIn());
        // The order line and its add-on list are built from the fragments' current values at the
        // moment Done is pressed.
        request.setOrderDetails(getOrderDetail());
        request.setUid(userManager.getCid());
        // A TYPE extra of "CREATE" adds the line, passing the SPLIT extra (false when absent). Any
        // other value copies the previous item's id, name and UOM from DETAIL into the Ex fields
        // of the main line and of every add-on. It then calls updateItem with that previous id.
        if (getIntent().getStringExtra("TYPE").equals("CREATE")) {
            presenter.addItem(request, getIntent().getBooleanExtra("SPLIT", false));
        }
        else {
            request.getOrderDetails().setItemIdEx(((DetailData) getIntent().getSerializableExtra("DETAIL")).getPreviousItemId());
            request.getOrderDetails().setItemNameEx(((DetailData) getIntent().getSerializableExtra("DETAIL")).getPreviousItemName());
            request.getOrderDetails().setUomIdEx(((DetailData) getIntent().getSerializableExtra("DETAIL")).getPreviousItemUom());
            for (Addons addons : request.getOrderDetails().getAddons()){
                addons.setItemIdEx(((DetailData) getIntent().getSerializableExtra("DETAIL")).getPreviousItemId());
                addons.setItemNameEx(((DetailData) getIntent().getSerializableExtra("DETAIL")).getPreviousItemName());
                addons.setUomIdEx(((DetailData) getIntent().getSerializableExtra("DETAIL")).getPreviousItemUom());
            }
            presenter.updateItem(request, ((DetailData) getIntent().getSerializableExtra("DETAIL")).getPreviousItemId());
        }
    }

    /**
     * Builds one Addons entry per AddOnItem in the add-on fragment, taking outlet and type from
     * the main item.
     */
    private List<Addons> getAddonListRequest(){
        List<Addons> listAddon = new ArrayList<>();
        for (AddOnItem addOnItem : addOnFragment.getAddon()){
            Addons ad = new Addons();
            ad.setIsAddon(1);
            ad.setItemId(addOnItem.getItemId());
            // Net and sub are both price times quantity with no discount, e.g. a price of 2.5 and
            // a quantity of 3 give 7.5 for each.
            ad.setNet(addOnItem.getItemPrice() * addOnItem.getQty());
            ad.setOtlId(otlID);
            ad.setIsAddon(1);
            ad.setNewOtlId("");
            ad.setPrice(addOnItem.getItemPrice());
            ad.setQty(addOnItem.getQty());
            ad.setSub(addOnItem.getItemPrice() * addOnItem.getQty());
            ad.setUomId(addOnItem.getUomId());
            ad.setType(optionsFragment.getDetailData().getType());
            // An empty custom price code falls back to Constant.getPriceCode(); otherwise the
            // custom code is used.
            ad.setPriceCode(Constant.customPriceCode.equals("") ? Constant.getPriceCode() : Constant.customPriceCode);
            listAddon.add(ad);
        }
        return listAddon;
    }

    private BaseOrderDetails getOrderDetail(){
        BaseOrderDetails baseOrderDetails = new BaseOrderDetails();
        // afterDis is recomputed as price times quantity, e.g. 4.0 × 2 = 8.0, while net,
        // discounts, tax and service are copied as DetailData holds them.
        baseOrderDetails.setAfterDis(optionsFragment.getDetailData().getItemPrice() * optionsFragment.getDetailData().getQty());
        // The line carries bill id 0; the real bill id is set on the request in addItem.
        baseOrderDetails.setBillId(0);
        baseOrderDetails.setDesc(optionsFragment.getDetailData().getNote());
        baseOrderDetails.setDisDol(optionsFragment.getDetailData().getDisDol());
        baseOrderDetails.setDisPer(optionsFragment.getDetailData().getDisPer());
        baseOrderDetails.setItemId(optionsFragment.getDetailData().getItemId());
        baseOrderDetails.setPrice(optionsFragment.getDetailData().getItemPrice());
        baseOrderDetails.setLine(optionsFragment.getDetailData().getLine());
        baseOrderDetails.setNet(optionsFragment.getDetailData().getNet());
        baseOrderDetails.setOtlId(otlID);
        baseOrderDetails.setQty(optionsFragment.getDetailData().getQty());
        baseOrderDetails.setSvcDol(optionsFragment.getDetailData().getSvcDol());
        baseOrderDetails.setTaxDol(optionsFragment.getDetailData().getTaxDol());
        baseOrderDetails.setUomId(optionsFragment.getDetailData().getDefaultUOM());
        baseOrderDetails.setSvcPer(optionsFragment.getDetailData().getServiceCharge());
        baseOrderDetails.setType(optionsFragment.getDetailData().getType());
        // The add-ons are nested inside the main line, so the update path in addItem can reach
        // them through getOrderDetails().
        baseOrderDetails.setAddons(getAddonListRequest());
        baseOrderDetails.setPriceCode(Constant.customPriceCode.equals("") ? Constant.getPriceCode() : Constant.customPriceCode);
        return baseOrderDetails;
    }

    @Override
    public void onShowLoading() {
        CustomDialog.showLoading(this);
    }

    @Override
    public void onHideLoading() {
        CustomDialog.hideLoading();
    }

    /**
     * For Dine In, getData() holds a Boolean. Otherwise it holds the queue string, which is saved
     * and read back by init on the next screen. The custom price code is then cleared so later
     * items use the default code. The caller gets "create" or "updated" as the result.
     */
    @Override
    public <E> void getResponse(E data) {
        if (userManager.getDineIn().equals("Dine In")) {
            if ((Boolean) ((AddOrderResponse) data).getData()){
                Constant.showToast(this, getString(R.string.add_item_successfully));
            }
            else {
                // A false result goes to onError and returns early, so the screen stays open and
                // the custom price code is not cleared.
                onError();
                return;
            }
        }
        else {
            userManager.saveQue((String) ((AddOrderResponse) data).getData());
            Constant.showToast(this, getString(R.string.add_item_successfully));
        }
        userManager.saveBusy(1);
        Constant.setCustomPriceCode("");
        Intent intent = new Intent();
        intent.putExtra("result", getIntent().getStringExtra("TYPE").equals("CREATE") ? "create": "updated");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onError() {
        // Only a toast is shown; the screen stays open so the user can press Done again.
        Toast.makeText(this, getString(R.string.operation_faied), Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the same getData() typing as getResponse. Here the busy flag is saved only outside Dine
     * In.
     */
    @Override
    public <E> void getUpdateResponse(E data) {
        // In Dine In a false result shows no message, but the screen still closes below.
        if (userManager.getDineIn().equals("Dine In")) {
            if ((Boolean) ((AddOrderResponse) data).getData()){
                Constant.showToast(this, getString(R.string.add_item_successfully));
            }
        }
        else {
            userManager.saveQue((String) ((AddOrderResponse) data).getData());
            userManager.saveBusy(1);
            Constant.showToast(this, getString(R.string.add_item_successfully));
        }
        // setResult is not called here, so the caller gets RESULT_CANCELED with no data, and the
        // custom price code is left as it was.
        finish();
    }
}
