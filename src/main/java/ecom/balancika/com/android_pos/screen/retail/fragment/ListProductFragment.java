/*
 * Runs the retail sale screen. It shows the order lines of the selected hold (listData) and a
 * horizontal strip of holds (listHolder) fetched through HolderPresenterImp, with buttons to save,
 * delete or check out the current hold. onCreateView binds the views and requests the holds;
 * getHolder then appends a new hold numbered one above the highest existing id and makes it
 * current through holdPos, a 1-based index into listHolder. Line edits from the adapter callbacks
 * recompute amounts with CalculateData and refresh the total, and adding, splitting or removing
 * lines also hands the current hold a fresh copy of the line list. Saving or deleting a hold
 * clears both lists and reloads them from the presenter, while checkout passes a
 * CheckoutOrderMaster built from the lines to PaymentActivity.
 */
package ecom.balancika.com.android_pos.screen.retail.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.callback.ConfirmDialog;
import ecom.balancika.com.android_pos.callback.ItemCallback;
import ecom.balancika.com.android_pos.entity.BaseOrderDetails;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrder;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.OrderDetails;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.Orders;
import ecom.balancika.com.android_pos.screen.customer_scan.ScanCustomerActivity;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutOrderMaster;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutResponse;
import ecom.balancika.com.android_pos.screen.payment.PaymentActivity;
import ecom.balancika.com.android_pos.screen.retail.fragment.adapter.HolderAdapter;
import ecom.balancika.com.android_pos.screen.retail.fragment.adapter.ListProductAdapter;
import ecom.balancika.com.android_pos.screen.retail.fragment.mvp.HolderPresenterImp;
import ecom.balancika.com.android_pos.screen.retail.fragment.mvp.RetailContract;
import ecom.balancika.com.android_pos.util.CalculateData;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.CustomDialog;
import ecom.balancika.com.android_pos.util.UserManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class ListProductFragment extends Fragment implements ConfirmDialog, RetailContract.HolderView, ItemCallback {
    /**
     * The view fields are package-private so the ButterKnife binder can assign them in
     * onCreateView and null them on unbind.
     */
    RecyclerView rvRetailItem;
    TextView tvCustomerId;
    TextView tvCurrentDate;
    TextView tvTotalPrice;
    TextView btnHolder;
    RecyclerView rvHolder;
    TextView btnDelete;
    TextView btnFinish;
    TextView errorMsg;
    private ListProductAdapter adapter;
    private UserManager userManager;
    private ConfigManager configManager;
    /**
     * Lines of the hold on screen. The line adapter holds this same list, so it is always changed
     * in place (add, remove, clear, addAll) and then notified, never replaced.
     */
    private List<BaseOrderDetails> listData = new ArrayList<>();
    /**
     * Index of the line waiting for delete confirmation; deleteItem sets it and positive reads it.
     */
    private int pos = 0;
    /**
     * Tells positive which confirmation is open: "hold" from deleteHold or "delete" from
     * deleteItem.
     */
    private String type;
    /**
     * Request object that is reused; each addHolder call replaces its orders list with a new
     * one-element list.
     */
    private AddOrder addOrder = new AddOrder();
    private RetailContract.HolderPresenter holderPresenter;
    private HolderAdapter holderAdapter;
    private List<CheckoutOrderMaster> listHolder = new ArrayList<>();
    /**
     * 1-based position of the current hold, so every lookup is listHolder.get(holdPos - 1).
     * Position listHolder.size() is the new, unsaved hold that getHolder appends.
     */
    private int holdPos;
    /**
     * The bill discount percent and amount edited in the discount dialog; calculateDisDol and
     * calculateTotalDisPer keep each one derived from the other.
     */
    private double totalBillDisPer;
    private double totalBillDisDol;
    /**
     * Sum of line subtotals, set by setDataToDialog. It is the base for converting between
     * discount percent and amount, and the upper limit for the amount.
     */
    double totalBillSub;
    /**
     * Which discount field last gained focus. Only that field's text watcher recalculates the
     * other field, which stops the two watchers from re-triggering each other when each one sets
     * the other's text.
     */
    String cursor = "disPer";
    /**
     * Theme colour string, set when the discount dialog opens and reused by the over-limit warning
     * dialogs.
     */
    String color;

    public ListProductFragment() {
    }

    /**
     * Binding must come before any use of the view fields. The adapter receives this fragment as
     * its ItemCallback, so updateQty, deleteItem, breakItem and updateTax come back here.
     */
    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list_product, container, false);
        ButterKnife.bind(this, v);
        adapter = new ListProductAdapter(getActivity(), listData, this);
        configManager = ConfigManager.getInstance(getActivity().getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        userManager = UserManager.getInstance(getActivity().getSharedPreferences("USER", Context.MODE_PRIVATE));
        tvCustomerId.setBackground(Constant.getBackgroundRadius(5, configManager.getColorCode()));
        tvCustomerId.setText(getResources().getString(R.string.customer) + " :" + configManager.getCusId());
        rvRetailItem.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvRetailItem.setAdapter(adapter);
       // The loading dialog shown here is hidden in getHolder or getHolderFailed when the
       // presenter answers.
       CustomDialog.showLoading(getActivity());
        holderPresenter = new HolderPresenterImp(this);
        holderPresenter.getHolder(1, 1000);
        // holderAdapter shares listHolder, so getHolder fills that list in place and then notifies
        // the adapter.
        holderAdapter = new HolderAdapter(getActivity(), listHolder, this);
        rvHolder.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvHolder.setAdapter(holderAdapter);
        btnDelete.setBackground(Constant.getBackgroundRadius(0, configManager.getColorCode()));
        tvCustomerId.setBackground(Constant.getBackgroundRadius(5, configManager.getColorCode()));
        btnHolder.setBackground(Constant.getBackgroundRadius(5, configManager.getColorCode()));
        btnFinish.setBackground(Constant.getBackgroundRadius(5, configManager.getColorCode()));
        tvTotalPrice.setTextColor(Color.parseColor(configManager.getColorCode()));

        return v;
    }

    /**
     * Asks for confirmation before deleting the current hold. Nothing happens when at most one
     * hold exists, or when the current hold is the last, unsaved one (holdPos == size). On
     * confirm, positive sees type "hold" and forwards the hold's otlId to the presenter.
     */
    public void deleteHold(){
        if (listHolder.size() <= 1){

        }else {
           if (holdPos == listHolder.size()){

           }else {
               type = "hold";
               // The hold's otlId is appended to the confirmation text so the user sees which hold
               // is about to be removed.
               Constant.confirmDialog(getActivity(), this, getResources().getString(R.string.confirm), getResources().getString(R.string.are_you_sure_to_delete_hold) + " " + listHolder.get(holdPos - 1).getOtlId(), getResources().getString(R.string.delete), getResources().getString(R.string.cancel));
           }
        }
    }

    /**
     * Changing the customer is allowed only while the new, unsaved hold is selected. A saved hold
     * keeps its customer and shows a toast instead.
     */
    public void getCustomer(){
        if (holdPos == listHolder.size()){
            startActivity(new Intent(getActivity(), ScanCustomerActivity.class));
        }else {
            Toast.makeText(getActivity(), R.string.sorry_cannot_change_customer, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Needs an open shift (a non-empty shift id from UserManager), at least one line and at least
     * one hold; otherwise it shows an error or does nothing. The master sums the line amounts,
     * derives bill-level rates from them, and is sent to PaymentActivity.
     */
    public void checkout(){
        if (userManager.getShift().equals("")){
            showErrorMsg(getResources().getString(R.string.please_open_shift_before_tender));
        }else {
            if (listData.size() != 0 && listHolder.size() != 0){
                double totalTax = 0;
                double totalTax1 = 0;
                double disDol = 0;
                double sub = 0;
                double net = 0;
                double svcDol = 0;
                CheckoutOrderMaster master = new CheckoutOrderMaster();
                master.setCardId(Constant.getCurrency(getActivity()));
                // The current hold's otlId must parse as an int, because it also becomes the bill
                // id; any other value makes parseInt throw here.
                master.setOtlId("" + listHolder.get(holdPos - 1).getOtlId());
                master.setBillId(Integer.parseInt(listHolder.get(holdPos - 1).getOtlId()));
                master.setCurrency(Constant.getCurrency(getActivity()));
                master.setPriCode(Constant.getPriceCode());
                master.setType("Retails");
                master.setLocid("");
                // While summing, each line is renumbered from 1 and tagged with the current hold's
                // otlId and bill id. This changes the listData objects in place before they are
                // attached to the master.
                int line = 1;
                for (int i = 0; i < listData.size(); i++){
                    disDol += listData.get(i).getDisDol();
                    net += listData.get(i).getNet();
                    sub += listData.get(i).getSub();
                    svcDol += listData.get(i).getSvcDol();
                    totalTax += listData.get(i).getTaxDol();
                    totalTax1 += listData.get(i).getTaxDol1();
                    listData.get(i).setLine(line);
                    listData.get(i).setOtlId("" + listHolder.get(holdPos - 1).getOtlId());
                    listData.get(i).setBillId(Integer.parseInt(listHolder.get(holdPos - 1).getOtlId()));
                    listData.get(i).setLocid("");
                    line ++;
                }
                master.setCusId(Constant.cusId);
                master.setDisDol(disDol);
                master.setNet(net);
                master.setSub(sub);
                master.setSvcDol(svcDol);
                master.setTaxDol(totalTax);
                master.setTaxDol1(totalTax1);

                // Rates are percentages of the summed amounts. Example: sub 200 and disDol 20 give
                // disPer 10; the base after discount is 180, so svcDol 9 gives svcPer 5 and
                // totalTax1 18 gives taxPer1 10. totalTax 19.8 is then taken over 180 + 18 = 198,
                // which gives taxPer 10.
                if (sub > 0){
                    Log.e("oooooooooooooooData", svcDol + " " + sub + " " + disDol + " " + totalTax + " " + totalTax1);
                    double disPer = disDol * 100 / sub;
                    master.setDisPer(disPer);
                    // When the whole subtotal is discounted, the base after discount is zero, so
                    // the three rates are set to 0 instead of dividing by zero.
                    if (sub == disDol){
                        master.setSvcPer(0);
                        master.setTaxPer(0);
                        master.setTaxPer1(0);
                    }else {
                        double svcPer = svcDol * 100 / (sub - disDol);
                        master.setSvcPer(svcPer);
                        double taxPer = totalTax * 100 /((sub - disDol) + totalTax1);
                        master.setTaxPer(taxPer);
                        double taxPer1 = totalTax1 * 100 / (sub - disDol);
                        master.setTaxPer1(taxPer1);
                    }
                }else {
                    master.setSvcPer(0);
                    master.setDisPer(0);
                    master.setTaxPer(0);
                    master.setTaxPer1(0);
                }


                master.setTip(0);
                master.setType("Retails");
                master.setOrderDetails(listData);

                // TOTAL carries the summed net of the lines, which is the amount PaymentActivity
                // receives alongside the full master.
                Intent intent = new Intent(getActivity(), PaymentActivity.class);
                intent.putExtra("TOTAL", net);
                intent.putExtra("MASTER", master);
                intent.putExtra("cur", Constant.getCurrency(getActivity()));
                intent.putExtra("type", "retail");
                startActivity(intent);
            }
        }
    }

    /**
     * Saves the current lines as a hold. It builds one Orders with a field-by-field OrderDetails
     * copy of each line, sums the totals, wraps the result in addOrder and sends it through the
     * presenter. addHoldSuccess then clears and reloads everything. With no lines or no holds it
     * only shows a toast.
     */
    public void addHolder(){
        if (listData.size() != 0 && listHolder.size() != 0){
            Orders orders = new Orders();
            List<Orders> listOrder = new ArrayList<>();
            List<OrderDetails> listDetail = new ArrayList<>();

            orders.setCardId(Constant.getCurrency(getActivity()));
            // The order is saved under the current hold's otlId; for the new hold this is the
            // number getHolder assigned to it.
            orders.setOtlId(listHolder.get(holdPos - 1).getOtlId());
            orders.setBillId(Integer.parseInt(listHolder.get(holdPos-1).getOtlId()));
            orders.setNewOtlId("");
            orders.setCur(Constant.getCurrency(getActivity()));
            orders.setCusName(Constant.getCusName());
            orders.setPriceCode(Constant.getPriceCode());
            orders.setCusId(Constant.cusId);
            orders.setUid(userManager.getEmpId());

            int len = listData.size();
            double sub = 0;
            double disDol = 0;
            double net = 0;
            double vatDol = 0;
            double VatDol1 = 0;
            double svcDol = 0;
            int line = 1;
            // Each detail is rebuilt with line numbers counting from 1 and a send flag of 0. The
            // listData objects are only read here, unlike in checkout.
            for (int i = 0; i < len; i ++){
                OrderDetails orderDetails = new OrderDetails();
                disDol += listData.get(i).getDisDol();
                net += listData.get(i).getNet();
                sub += listData.get(i).getSub();
                svcDol += listData.get(i).getSvcDol();
                vatDol += listData.get(i).getTaxDol();
                VatDol1 += listData.get(i).getTaxDol1();
                orderDetails.setAfterDis(listData.get(i).getAfterDis());
                orderDetails.setBillId(Integer.parseInt(listHolder.get(holdPos-1).getOtlId()));
                orderDetails.setDesc(listData.get(i).getDesc());
                orderDetails.setDisDol(listData.get(i).getDisDol());
                orderDetails.setDisPer(listData.get(i).getDisPer());
                orderDetails.setFoc(listData.get(i).getFoc());
                orderDetails.setItemId(listData.get(i).getItemId());
                orderDetails.setLine(line);
                orderDetails.setNet(listData.get(i).getNet());
                orderDetails.setNewOtlId("");
                orderDetails.setOtlId(listHolder.get(holdPos - 1).getOtlId());
                orderDetails.setPrice(listData.get(i).getPrice());
                orderDetails.setPrint(listData.get(i).getPrint());
                orderDetails.setQty(listData.get(i).getQty());
                orderDetails.setSend(0);
                orderDetails.setSub(listData.get(i).getSub());
                orderDetails.setSvcDol(listData.get(i).getSvcDol());
                orderDetails.setSvcPer(listData.get(i).getSvcPer());
                orderDetails.setTaxDol(listData.get(i).getTaxDol());
                orderDetails.setTaxDol1(listData.get(i).getTaxDol1());
                orderDetails.setTaxPer(listData.get(i).getTaxPer());
                orderDetails.setTaxPer1(listData.get(i).getTaxPer1());
                orderDetails.setUomId(listData.get(i).getUomId());
                listDetail.add(orderDetails);
                line ++;
            }
            orders.setDisDol(disDol);
            orders.setNet(net);
            orders.setSub(sub);
            orders.setSvcDol(svcDol);
            orders.setTaxDol(vatDol);
            orders.setTaxDol1(VatDol1);

            // Same rate formulas as checkout, but each division by the base after discount (cal)
            // is guarded on its own. Example: sub 100 and disDol 100 give cal 0, so the service
            // and both tax rates become 0 while disPer is 100.
            if (sub > 0){
                double cal = sub - disDol;
                orders.setSvcPer(cal == 0 ? 0 : svcDol * 100 / cal);
                orders.setDisPer(disDol * 100 / sub);
                orders.setTaxPer(cal == 0 ? 0 : vatDol * 100 /(cal + VatDol1));
                orders.setTaxPer1(cal == 0 ? 0 : VatDol1 * 100 / cal);

            }else {
                orders.setSvcPer(0);
                orders.setDisPer(0);
                orders.setTaxPer(0);
                orders.setTaxPer1(0);
            }

            orders.setTip(0);
            orders.setType("Retails");
            orders.setOrderDetails(listDetail);
            listOrder.add(orders);
            addOrder.setOrders(listOrder);
            // The loading dialog stays up until the reload started by addHoldSuccess reaches
            // getHolder.
            CustomDialog.showLoading(getActivity());
            holderPresenter.addHold(addOrder);
        }else {
            Constant.showToast(getActivity(), getResources().getString(R.string.please_add_item));
        }
    }

    /**
     * The discount dialog opens only when there is at least one line to discount; otherwise the
     * click does nothing.
     */
    public void getDiscount(){
        if (listData.size() != 0){
            customerDiscountDialog();
        }
    }

    /**
     * The message hides itself 2000 ms later. The Handler uses the calling thread's looper, so
     * this must be called on the main thread.
     */
    public void showErrorMsg(String msg){
        Log.e("ooooo", msg);
        errorMsg.setText(msg);
        errorMsg.setVisibility(View.VISIBLE);
        new Handler().postDelayed(() -> {
            errorMsg.setVisibility(View.GONE);
        }, 2000);
    }

    /**
     * Reads the customer id saved in UserManager (for example by getHolderId), unlike
     * onCreateView, which shows the ConfigManager customer.
     */
    public void updateCustomer(){
        tvCustomerId.setText(getResources().getString(R.string.customer) + " :" + userManager.getNewCusId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the date label is stamped with the current time,
        // replacing any hold date that getHolderId showed. Any loading dialog is also hidden.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String currentDate = sdf.format(calendar.getTime());
        tvCurrentDate.setText(currentDate);

        CustomDialog.hideLoading();
    }

    /**
     * Adds a picked product. If a line with the same item id and unit already exists, its quantity
     * goes up by one and its amounts are recomputed; otherwise the product is appended as a new
     * line.
     */
    public void getItem(BaseOrderDetails orderDetails) {
        int qty = 0;
        int pos = 0;
        if (listData.size() != 0){
            // qty counts the lines checked before a match, and the break resets it to 0, so qty >
            // 0 means no match. Example: lines A, B and incoming B give qty 1 after A, then a
            // match at i = 1 sets qty to 0 and pos to 1, so B's quantity rises.
            for (int i = 0; i < listData.size(); i++){
                if (listData.get(i).getItemId().equals(orderDetails.getItemId()) && listData.get(i).getUomId().equals(orderDetails.getUomId())){
                    qty = 0;
                    pos = i;
                    break;
                }
                qty++;
            }

            if (qty > 0){
                listData.add(orderDetails);
            }else {
                double qty1 = listData.get(pos).getQty();
                listData.get(pos).setQty(qty1 + 1);
                CalculateData calculateData;
                if (!listData.get(pos).isIncludeTax()){
                    calculateData = CalculateData.formulaData(listData.get(pos).getPrice(), listData.get(pos).getQty(), listData.get(pos).getTaxPer1(), 0, 0, listData.get(pos).getDisPer());
                }else {
                    calculateData = CalculateData.formulaData(listData.get(pos).getPrice(), listData.get(pos).getQty(), listData.get(pos).getTaxPer1(), listData.get(pos).getTaxPer(), 0, listData.get(pos).getDisPer());
                }
                updateQty(pos, calculateData);
            }
        }else {
            listData.add(orderDetails);
        }

        // The current hold is handed a fresh list of the same line objects rather than listData
        // itself. The adapter refresh and total only run once a hold exists, because getTotal
        // reads the current hold.
        if (listHolder.size() != 0){
            List<BaseOrderDetails> details = new ArrayList<>();
            for (int i = 0; i < listData.size(); i++){
                details.add(listData.get(i));
            }
            listHolder.get(holdPos - 1).setOrderDetails(details);
            adapter.notifyDataSetChanged();
            getTotal();
        }

    }

    @Override
    public void updateQty(int position, CalculateData calculateData) {
        BaseOrderDetails data = listData.get(position);
        data.setSub(calculateData.getSubTotal());
        data.setQty(calculateData.getQty());
        data.setDisDol(calculateData.getDisDol());
        data.setTaxDol1(calculateData.getsTaxDol());
        data.setTaxDol(calculateData.getVatDol());
        data.setSvcDol(calculateData.getSvcDol());             //set svc
        data.setNet(calculateData.getNetTotal());
        listData.set(position, data);
        adapter.notifyDataSetChanged();
        getTotal();
    }

    @Override
    public void deleteItem(int pos) {
        type = "delete";
        this.pos = pos;
        Constant.confirmDialog(getActivity(), this, getResources().getString(R.string.confirm), getString(R.string.are_u_sure_to_delete_item), getResources().getString(R.string.delete), getResources().getString(R.string.cancel) );
    }

    @Override
    public void breakItem(int pos, BaseOrderDetails details) {
        List<BaseOrderDetails> items = new ArrayList<>();
        int result = (int) details.getQty();
        for (int i = 0; i < result; i++){
            CalculateData calculateData;
            BaseOrderDetails data = new BaseOrderDetails();
            if (!details.isIncludeTax()){
                calculateData = CalculateData.formulaData(details.getPrice(), details.getQty() / result, details.getTaxPer1(), 0, 0, details.getDisPer());
            }else {
                calculateData = CalculateData.formulaData(details.getPrice(), details.getQty() / result, details.getTaxPer1(), details.getTaxPer(), 0, details.getDisPer());
            }
            data.setItemName(details.getItemName());
            data.setAfterDis(details.getAfterDis());
            data.setTaxPer1(details.getTaxPer1());
            data.setLineDgv(details.getLineDgv());
            data.setItemImg(details.getItemImg());
            data.setTaxPer(details.getTaxPer());
            data.setSvcPer(details.getSvcPer());
            data.setItemId(details.getItemId());
            data.setDisPer(details.getDisPer());
            data.setBillId(details.getBillId());
            data.setUomId(details.getUomId());
            data.setPrice(details.getPrice());
            data.setOtlId(details.getOtlId());
            data.setLine(details.getLine());
            data.setDesc(details.getDesc());
            data.setFoc(details.getFoc());
            data.setIncludeTax(details.isIncludeTax());
            data.setSplit(false);
            data.setSub(calculateData.getSubTotal());
            data.setQty(details.getQty()/result);
            data.setDisDol(calculateData.getDisDol());
            data.setTaxDol1(calculateData.getsTaxDol());
            data.setTaxDol(calculateData.getVatDol());
            data.setSvcDol(calculateData.getSvcDol());             //set svc
            data.setNet(calculateData.getNetTotal());
            data.setPrint(1);
            items.add(data);
        }
        // The pieces are appended at the end of the list, not inserted at pos, so the split item
        // moves to the bottom.
        listData.remove(pos);
        listData.addAll(items);
        adapter.notifyDataSetChanged();
        if (listHolder.size() != 0){
            List<BaseOrderDetails> details1 = new ArrayList<>();
            for (int i = 0; i < listData.size(); i++){
                details1.add(listData.get(i));
            }
            listHolder.get(holdPos - 1).setOrderDetails(details1);
        }
        getTotal();
    }

    @Override
    public void updateTax(int position, BaseOrderDetails orderDetails) {
        CalculateData calculateData;
        if (!orderDetails.isIncludeTax()){
            calculateData = CalculateData.formulaData(orderDetails.getPrice(), orderDetails.getQty(), orderDetails.getTaxPer1(), 0, 0, orderDetails.getDisPer());
        }else {
            calculateData = CalculateData.formulaData(orderDetails.getPrice(), orderDetails.getQty(), orderDetails.getTaxPer1(), orderDetails.getTaxPer(), 0, orderDetails.getDisPer());
        }
        orderDetails.setSub(calculateData.getSubTotal());
        orderDetails.setQty(orderDetails.getQty());
        orderDetails.setDisDol(calculateData.getDisDol());
        orderDetails.setTaxDol1(calculateData.getsTaxDol());
        orderDetails.setTaxDol(calculateData.getVatDol());
        orderDetails.setSvcDol(calculateData.getSvcDol());             //set svc
        orderDetails.setNet(calculateData.getNetTotal());
        listData.set(position, orderDetails);
        adapter.notifyDataSetChanged();
        getTotal();
    }

    /**
     * Sums the net of every line and shows it with the current hold's currency, rounded to that
     * currency's decimal count; an empty list shows 0. Needs holdPos of at least 1, so it only
     * works after getHolder has run.
     */
    public void getTotal(){
        if (listData.size() != 0){
            double total = 0;
            for (int i = 0; i < listData.size(); i++){
                total += listData.get(i).getNet();
            }
            tvTotalPrice.setText(listHolder.get(holdPos-1).getCurrency() + " " + Constant.setDecimal(total, Constant.getDecimalByCurrency(getActivity(), listHolder.get(holdPos - 1).getCurrency()).getDecAmt()));
        }else {
            tvTotalPrice.setText(listHolder.get(holdPos - 1).getCurrency() + " " + Constant.setDecimal(0, Constant.getDecimalByCurrency(getActivity(), listHolder.get(holdPos - 1).getCurrency()).getDecAmt()));
        }
    }

    /**
     * Opens the bill discount dialog, which has a percent field and an amount field kept in step
     * with each other. Done validates both, then applies the percent to every line and recomputes
     * the lines.
     */
    public void customerDiscountDialog(){

        final Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.cu_customer_discount_dialog);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        Button btnDoneDiscount = (Button) dialog.findViewById(R.id.btnDoneDiscount);
        EditText edDisPer = dialog.findViewById(R.id.edDisPer);
        EditText edDisDol = dialog.findViewById(R.id.edDisDol);
        ImageView btnCancel = dialog.findViewById(R.id.btn_cancel);
        TextView lbDiscount = dialog.findViewById(R.id.lbDiscount);


        // Both fields are prefilled from the current lines before any listener is attached, so
        // prefilling triggers no recalculation.
        setDataToDialog(edDisPer, edDisDol);

        // "empty" in UserManager means no customer switch, so the label falls back to the
        // configured currency.
        if (userManager.getNewCurrency().equals("empty")){ //check if switch customer
            lbDiscount.setText(getResources().getString(R.string.discount) + " " + configManager.getCurrency());
        }else {
            lbDiscount.setText(getResources().getString(R.string.discount_) + " " + userManager.getNewCurrency());
        }

        color =  configManager.getColorCode();

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(10);
        gradientDrawable.setColor(Color.parseColor(color));
        btnDoneDiscount.setBackground(gradientDrawable);
        edDisPer.requestFocus();

        // Leaving a field commits its value (empty counts as 0) and recomputes the other field;
        // gaining focus makes that field the one whose watcher drives recalculation.
        edDisPer.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus){
                totalBillDisPer  = Constant.convertDouble(edDisPer.getText().toString().equals("") ? "0.00" :  edDisPer.getText().toString());
                calculateDisDol(totalBillDisPer, edDisPer,edDisDol);
            }else {
                cursor = "disPer";
            }
        });

        edDisDol.setOnFocusChangeListener((v, hasFocuse) ->{
            if (!hasFocuse){
                totalBillDisDol  = Constant.convertDouble(edDisDol.getText().toString().equals("") ? "0.0" :  edDisDol.getText().toString());
                calculateTotalDisPer(totalBillDisDol, edDisPer,edDisDol);
            }else {
                cursor = "disDol";
            }
        });

        // Typing in the percent field updates the amount live, but only while cursor says the
        // percent field is active; clearing the field gives an amount of 0.
        edDisPer.addTextChangedListener(new TextWatcher() {


            @Override
            public void afterTextChanged(Editable s) {
                if (cursor.equals("disPer")){
                    if (s.length() != 0){
                        totalBillDisPer = Constant.convertDouble(edDisPer.getText().toString());
                        calculateDisDol(totalBillDisPer, edDisPer,edDisDol);
                    }else {
                        calculateDisDol(0, edDisPer,edDisDol);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        // Mirror of the percent watcher: the amount drives the percent only while the amount field
        // is active.
        edDisDol.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                if (cursor.equals("disDol")){
                    if (s.length() != 0){
                        totalBillDisDol = Constant.convertDouble(edDisDol.getText().toString());
                        calculateTotalDisPer(totalBillDisDol, edDisPer,edDisDol);
                    }else {
                        calculateTotalDisPer(0, edDisPer,edDisDol);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        // Enter in the amount field commits it immediately and consumes the key, so the event goes
        // no further.
        edDisDol.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER){
                totalBillDisDol = Constant.convertDouble(edDisDol.getText().toString().equals("") ? "0.0" : edDisDol.getText().toString());
                calculateTotalDisPer(totalBillDisDol, edDisPer,edDisDol);
                return true;
            }

            return false;
        });




        // Both fields empty just closes the dialog. Otherwise each non-empty field is re-synced,
        // with the amount last, so the percent ends up derived from the amount. Anything over 100
        // % or over totalBillSub is then refused with a toast.
        btnDoneDiscount.setOnClickListener(v -> {
            if (edDisDol.getText().toString().equals("") && edDisPer.getText().toString().equals("")){
                dialog.dismiss();
            }else {

                if (!edDisPer.getText().toString().equals("")){
                    double disPer = Constant.convertDouble(edDisPer.getText().toString());
                    calculateDisDol(disPer, edDisPer,edDisDol);
                }

                if (!edDisDol.getText().toString().equals("")){
                    double disDol = Constant.convertDouble(edDisDol.getText().toString());
                    calculateTotalDisPer(disDol, edDisPer,edDisDol);
                }

                if (!(Constant.convertDouble(edDisPer.getText().toString()) <= 100 && Constant.convertDouble(edDisDol.getText().toString()) <= totalBillSub)){
                    Toast.makeText(getActivity(), R.string.discount_amout_invalid, Toast.LENGTH_SHORT).show();

                }else {

            // Only the percent field is applied: each line's disPer is set to the bill percent and
            // its amounts are recomputed, keeping its own includeTax choice.
            for (int i = 0; i < listData.size(); i++) {

                CalculateData calculateData;

                if (!listData.get(i).isIncludeTax()){ //check if item include tax or not.
                    calculateData  = CalculateData.formulaData(listData.get(i).getPrice(), listData.get(i).getQty(), listData.get(i).getTaxPer1(), 0, 0, Constant.convertDouble(edDisPer.getText().toString()));
                }else {
                    calculateData  = CalculateData.formulaData(listData.get(i).getPrice(), listData.get(i).getQty(), listData.get(i).getTaxPer1(), listData.get(i).getTaxPer(), 0, Constant.convertDouble(edDisPer.getText().toString()));
                }

                BaseOrderDetails data = listData.get(i);
                data.setDisPer(Constant.convertDouble(edDisPer.getText().toString()));
                data.setSub(calculateData.getSubTotal());
                data.setQty(data.getQty());
                data.setDisDol(calculateData.getDisDol());
                data.setTaxDol1(calculateData.getsTaxDol());
                data.setTaxDol(calculateData.getVatDol());
                data.setSvcDol(calculateData.getSvcDol()); // set svc
                data.setNet(calculateData.getNetTotal());
                listData.set(i, data);
                adapter.notifyDataSetChanged();
                getTotal();
            }
            dialog.dismiss();

                }

            }
        });

        btnCancel.setOnClickListener((View v) -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Recomputes totalBillSub and the bill discount from the lines. Example: subs 80 and 120 with
     * discounts 10 and 10 give sub 200, amount 20 and percent 10. Zero values leave the fields
     * blank.
     */
    public void setDataToDialog(EditText edDisPer, EditText edDisDol){

        totalBillSub = 0;
        double totalDisDol = 0;
       for (int i = 0; i < listData.size(); i++){
           totalBillSub += listData.get(i).getSub();
           totalDisDol += listData.get(i).getDisDol();
       }

        totalBillDisDol = totalDisDol;
        totalBillDisPer = totalBillSub != 0 ? totalDisDol * 100 / totalBillSub : 0;
        Log.e("ooooooooopp", totalBillDisDol +" " + totalBillDisPer);
        if (totalBillDisPer != 0){
            edDisPer.setText(Constant.setDecimal(totalBillDisPer, Constant.getDecimalByCurrency(getActivity(), listHolder.get(holdPos-1).getCurrency()).getDecAmt()));
        }

        if (totalBillDisDol != 0){
            edDisDol.setText(Constant.setDecimal(totalBillDisDol,Constant.getDecimalByCurrency(getActivity(), listHolder.get(holdPos-1).getCurrency()).getDecAmt()));
        }
        // A formatted value that starts with "." gets a leading 0, so .5 is shown as 0.5.
        if (edDisDol.getText().toString().startsWith(".")) {
            edDisDol.setText("0" + edDisDol.getText().toString());
        }

        if (edDisPer.getText().toString().startsWith(".")) {
            edDisPer.setText("0" + edDisPer.getText().toString());
        }

    }

    /**
     * Converts an amount to a percent of totalBillSub; for example, 30 of 200 gives 15. An amount
     * above the subtotal opens a warning instead, and its Yes button resets the amount to 0.00,
     * which through the amount watcher also zeroes the percent while that field is active.
     */
    public void calculateTotalDisPer(double disDol,EditText edDisPer, EditText edDisDol){

        if (disDol <= totalBillSub){
            totalBillDisPer = totalBillSub != 0 ? disDol * 100 / totalBillSub : 0;
            edDisPer.setText(Constant.setDecimal(totalBillDisPer, Constant.getDecimalByCurrency(getActivity(), listHolder.get(holdPos-1).getCurrency()).getDecAmt()));
        }else {
            Dialog dialog = new Dialog(requireActivity());
            dialog.setContentView(R.layout.cu_dialog);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView tvMsg = (TextView) dialog.findViewById(R.id.text);
            tvMsg.setText(R.string.mount_can_apply);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor(color));
            gradientDrawable.setCornerRadius(10);
            TextView btnYes = (TextView) dialog.findViewById(R.id.yes);
            btnYes.setBackground(gradientDrawable);
            btnYes.setOnClickListener((View v) -> {
                edDisDol.setText("0.00");
                dialog.dismiss();
            });
            dialog.show();
            dialog.getWindow().setAttributes(lp);
        }
    }

    /**
     * Converts a percent to an amount; for example, 12.5 % of 200 gives 25. A percent above 100
     * opens the same warning, and its Yes button resets the percent to 0 in the current hold's
     * decimal format.
     */
    public void calculateDisDol(double disPer,EditText edDisPer, EditText edDisDol){
        if (disPer <= 100){
            totalBillDisDol = totalBillSub * disPer / 100;
            edDisDol.setText(Constant.setDecimal(totalBillDisDol, Constant.getDecimalByCurrency(getActivity(), listHolder.get(holdPos-1).getCurrency()).getDecAmt()));
        }else {
            Dialog dialog = new Dialog(requireActivity());
            dialog.setContentView(R.layout.cu_dialog);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView tvMsg = (TextView) dialog.findViewById(R.id.text);
            tvMsg.setText(R.string.mount_can_apply);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor(color));
            gradientDrawable.setCornerRadius(10);
            TextView btnYes = (TextView) dialog.findViewById(R.id.yes);
            btnYes.setBackground(gradientDrawable);
            btnYes.setOnClickListener((View v) -> {
                edDisPer.setText(Constant.setDecimal(0,Constant.getDecimalByCurrency(getActivity(), listHolder.get(holdPos-1).getCurrency()).getDecAmt()));
                dialog.dismiss();
            });
            dialog.show();
            dialog.getWindow().setAttributes(lp);
        }
    }

    /**
     * Confirm handler shared by both dialogs. For a line delete it removes the line at pos,
     * refreshes the total and hands the hold a fresh copy of the lines. For a hold delete it asks
     * the presenter, and the success callback deleteHold(E) reloads.
     */
    @Override
    public void positive() {
        if (!type.equals("hold")){
            listData.remove(pos);
            adapter.notifyDataSetChanged();
            getTotal();
            if (listHolder.size() != 0){
                List<BaseOrderDetails> details = new ArrayList<>();
                for (int i = 0; i < listData.size(); i++){
                    details.add(listData.get(i));
                }
                listHolder.get(holdPos - 1).setOrderDetails(details);
            }
        }else {
            CustomDialog.showLoading(getActivity());
            holderPresenter.deleteHold(listHolder.get(holdPos - 1).getOtlId());
        }
    }

    @Override
    public void negative() {

    }

    /**
     * Presenter callback with the saved holds. They are appended, then a new hold for the next
     * sale is added at the end and selected. A null data payload changes nothing and leaves the
     * loading dialog up.
     */
    @Override
    public <E> void getHolder(E data) {
        CheckoutResponse response = (CheckoutResponse) data;
        if (response.getData() != null){
            listHolder.addAll(response.getData().getOrderMaster());
            CheckoutOrderMaster master = new CheckoutOrderMaster();
            // With no saved holds the new one gets id 1 (orderMaster size 0, plus 1).
            if (listHolder.size() == 0) {
                master.setOtlId("" + (response.getData().getOrderMaster().size() + 1));
                master.setBillId(response.getData().getOrderMaster().size() + 1);
            }else {
                // The holds are sorted by numeric otlId so the last one has the highest id.
                // Example: ids 3, 1, 7 sort to 1, 3, 7, and the new hold gets 8. Every otlId must
                // parse as an int.
                Collections.sort(listHolder, (t, t1) -> Integer.parseInt(t.getOtlId()) - Integer.parseInt(t1.getOtlId()));
                master.setOtlId("" + (Integer.parseInt(listHolder.get(listHolder.size() - 1).getOtlId()) + 1));
                master.setBillId(Integer.parseInt(listHolder.get(listHolder.size() - 1).getOtlId()) + 1);
            }

            // The new hold takes its currency, customer and price code from ConfigManager, not
            // from any switched customer in UserManager.
            master.setCurrency(configManager.getCurrency());
            master.setCusId(configManager.getCusId());
            master.setPriCode(configManager.getPriceCode());
            master.setCusName(configManager.getCus());
            master.setTableBusy(0);
            master.setCheck(true);
            // The new hold is given listData itself as its details, so lines added before a hold
            // is chosen belong to it.
            master.setOrderDetails(listData);
            listHolder.add(master);
            // Selecting the new, last hold makes holdPos equal to the list size, which is the
            // state deleteHold and getCustomer check for.
            holdPos = listHolder.size();
            btnHolder.setText(getResources().getString(R.string.holder) + " (" + listHolder.get(holdPos - 1).getOtlId() + ")");
            btnDelete.setText(getResources().getString(R.string.delete) + " (" + listHolder.get(holdPos - 1).getOtlId() + ")");
            holderAdapter.notifyDataSetChanged();
            CustomDialog.hideLoading();
            // The delete button is dimmed because the new hold cannot be deleted; getHolderId
            // restores full opacity for saved holds.
            btnDelete.setAlpha(0.5f);
            getTotal();
        }
    }

    @Override
    public void getHolderFailed(String msg) {
       CustomDialog.hideLoading();
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * After a save, both lists are emptied and refetched; getHolder then rebuilds the strip and
     * appends a fresh new hold.
     */
    @Override
    public <E> void addHoldSuccess(E data) {
        Toast.makeText(getActivity(), R.string.add_holder_success, Toast.LENGTH_SHORT).show();
        listData.clear();
        listHolder.clear();
        holderPresenter.getHolder(1, 1000);
    }

    @Override
    public <E> void deleteHold(E data) {
        Toast.makeText(getActivity(), R.string.successfully, Toast.LENGTH_SHORT).show();
        listData.clear();
        listHolder.clear();
        holderPresenter.getHolder(1, 1000);

    }

    /**
     * Hold-strip click with a 0-based pos. It makes that hold current, shows its id and date, and
     * stores its currency, customer, customer name and price code in UserManager for
     * updateCustomer and the discount dialog.
     */
    public void getHolderId(int pos){
        holdPos = pos + 1; //check id and show.
        btnHolder.setText(getResources().getString(R.string.holder) + " (" + listHolder.get(holdPos - 1).getOtlId() + ")");
        btnDelete.setText(getResources().getString(R.string.delete) + " (" + listHolder.get(holdPos-1).getOtlId() + ")");
        tvCurrentDate.setText(listHolder.get(holdPos - 1).getDateTime());
        userManager.saveNewCurrency(listHolder.get(pos).getCurrency());
        userManager.saveNewCusId(listHolder.get(pos).getCusId());
        userManager.saveNewCusName(listHolder.get(pos).getCusName());
        userManager.saveNewPriceCode(listHolder.get(pos).getPriCode());


        // Exactly one hold is marked checked, so the strip highlights only the selected hold.
        for (int i = 0; i < listHolder.size(); i++){
            if (i == pos){
                listHolder.get(i).setCheck(true);
            }else {
                listHolder.get(i).setCheck(false);
            }
        }

        // listData is cleared and refilled rather than replaced, because the line adapter holds
        // that list; a hold with null details leaves it empty.
        listData.clear();
        if (listHolder.get(pos).getOrderDetails() != null){
            listData.addAll(listHolder.get(pos).getOrderDetails());
        }
        adapter.notifyDataSetChanged();
        holderAdapter.notifyDataSetChanged();
        getTotal();

        // Delete is dimmed only for the last, unsaved hold, matching the check in deleteHold.
        if (holdPos == listHolder.size()){
            btnDelete.setAlpha(0.5f);
        }else {
            btnDelete.setAlpha(1.0f);
        }

    }

}
