/*
 * Shows the lines of the bill selected for the current table, keeps that bill's total on screen
 * and reports the item count across all of the table's bills. It also lets the user edit, split,
 * delete, clear, discount or transfer lines, or move on to confirmation or tender. Every bill
 * lives in one CheckoutData that is loaded from DataCheckoutManager whenever the fragment becomes
 * visible. The selected bill is the index held by UserManager.getBill(), and checkoutArrayList
 * mirrors that bill's lines for the adapter. An edit typically changes the line inside
 * checkoutData, refills checkoutArrayList, notifies the adapter, saves checkoutData and recomputes
 * the total. Edits that change quantities also recount all bills and report the result through
 * TableCallback.
 */
package ecom.balancika.com.android_pos.screen.home.fragment.checkout;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dmax.dialog.SpotsDialog;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.BaseOrderDetails;
import ecom.balancika.com.android_pos.entity.Data;
import ecom.balancika.com.android_pos.entity.ListBaseOrderDetail;
import ecom.balancika.com.android_pos.screen.assignstaff.AssignStaffActivity;
import ecom.balancika.com.android_pos.screen.confirmorder.ConfirmActivity;
import ecom.balancika.com.android_pos.screen.home.callback.TableCallback;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.adapter.CheckOutAdapter;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.callback.CheckoutCallback;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutData;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutOrderMaster;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.DetailResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.order.mvp.OrderContract;
import ecom.balancika.com.android_pos.screen.home.fragment.order.mvp.OrderPresenterImp;
import ecom.balancika.com.android_pos.screen.newseat.NewSeatActivity;
import ecom.balancika.com.android_pos.screen.tender.TenderActivity;
import ecom.balancika.com.android_pos.util.CalculateData;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.DataCheckoutManager;
import ecom.balancika.com.android_pos.util.UserManager;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements CheckoutCallback and OrderContract.OrderView. The presenter created in onCreateView
 * reports item-detail results back through the OrderView methods.
 */
public class CheckOutFragment extends Fragment implements CheckoutCallback, OrderContract.OrderView {
    /**
     * The host activity, cast in onAttach. It receives the all-bill item count and the change-item
     * notice.
     */
    private TableCallback callback;
    /**
     * Spinner labels, one "Bill <billId>" for each order master in getOrderMaster() order, so a
     * spinner position is also an index into that list. When no table is chosen, the list holds
     * the single label "Bill".
     */
    private List<String> arrayBill = new ArrayList<>();
    private ArrayAdapter<String> billAdapter;
    /**
     * Every bill of the current table as loaded in setMenuVisibility. It stays null until that
     * deferred load runs with a non-empty table id, and the handlers that read it assume the load
     * has happened.
     */
    private CheckoutData checkoutData;
    /**
     * Sum of getQty() over every line of every bill. It is kept as a double and cast to int only
     * when reported, so 1.5 + 2.5 reports 4 while 1.5 + 1.0 reports 2.
     */
    private double countItem;
    private DataCheckoutManager dataCheckoutManager;
    /**
     * Accumulator for getSumTotal, which adds to it without resetting it. Callers set it to 0.0
     * first; otherwise the previous total would be counted again.
     */
    private double totalPrice;
    /**
     * Item id passed to the presenter by updateUOM and put into the bundle when the detail
     * arrives.
     */
    private String itemId;
    @BindView(R.id.checkout_recycler)
    RecyclerView recyclerView_checkout;
    /**
     * A single drawable backs both the finish and tender buttons, so changing it in place would
     * restyle both.
     */
    GradientDrawable shapeFinish = new GradientDrawable();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_check_out ,container,false);
        // Fills the @BindView fields, and every view access below depends on it.
        ButterKnife.bind(this,view);
        presenter = new OrderPresenterImp(this);
        // Each manager is a singleton over its own SharedPreferences file. The names "CONFIG",
        // "USER" and "DATACHECKOUT" choose which file backs which manager.
        configManager = ConfigManager.getInstance(requireContext().getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        userManager   = UserManager.getInstance(requireContext().getSharedPreferences("USER",Context.MODE_PRIVATE));
        dataCheckoutManager = DataCheckoutManager.getInstance(requireContext().getSharedPreferences("DATACHECKOUT",Context.MODE_PRIVATE));
        // Per-currency decimal settings from the checkout store. Here they are used only to pick
        // the discount digit counts below.
        Data data = dataCheckoutManager.getDecimal();
        color = configManager.getColorCode();
        // The configured color code has to be a string that Color.parseColor accepts. Otherwise it
        // throws IllegalArgumentException here and in every other styling step.
        total_price.setTextColor(Color.parseColor(color));
        // Loading indicator that is shown and hidden through showLoading and hideLoading.
        alertDialog = new SpotsDialog(getActivity());
        // The adapter is handed checkoutArrayList itself, so that list is only cleared and
        // refilled in place, never replaced with a new list.
        checkOutAdapter = new CheckOutAdapter(checkoutArrayList,getContext(),this);
        recyclerView_checkout.setHasFixedSize(true);
        recyclerView_checkout.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        recyclerView_checkout.setAdapter(checkOutAdapter);

        // Takes the discount digit counts from the decimal entry whose currency id matches the
        // configured currency. If several entries match, the last one wins; if none match, both
        // counts stay 0.
        for (int i = 0;i < data.getDecimal().size();i++)
        {
            if (configManager.getCurrency().equals(data.getDecimal().get(i).getCurId()))
            {
                disPerDigit = data.getDecimal().get(i).getDecPer();
                disDolDigit = data.getDecimal().get(i).getDecCost();
            }
        }

        shapeFinish.setCornerRadius(10);
        shapeFinish.setColor(Color.parseColor(color));
        finish.setBackground(shapeFinish);
        tender.setBackground(shapeFinish);

        // Finish acts only when a table is chosen. It first writes the selected bill's totals into
        // that bill's master, then opens ConfirmActivity if any bill holds a line. With an empty
        // table id the tap does nothing.
        finish.setOnClickListener(v->{
            if (!userManager.getTableId().equals("")) {
                if (checkoutData.getOrderMaster().size() != 0) {
                    // The master totals are refreshed before the check, so whatever reads the
                    // stored master afterwards sees the current sums.
                    updateMasterData();
                    boolean isOrder = false;


                    // One non-empty bill is enough, so the loop stops at the first one found.
                    for (int i = 0;i < checkoutData.getOrderMaster().size();i++)
                    {
                        if (checkoutData.getOrderMaster().get(i).getOrderDetails().size()!= 0) {
                            isOrder = true;
                            break;
                        }
                    }
                    if (isOrder)
                    {
                        Intent intent = new Intent(getContext(), ConfirmActivity.class);
                        startActivity(intent);
                    }
                    else
                    {
                        // No bill has any lines, which shows the same message as having no bills
                        // at all.
                        showErrorMsg(getResources().getString(R.string.select_to_order));
                    }
                }
                else
                {
                    showErrorMsg(getResources().getString(R.string.select_to_order));
                }
            }
        });

        shape.setCornerRadius(10);
        shape.setStroke(1, Color.parseColor(color));
        spinnerLayout.setBackground(shape);

        // Both spinner rows use custom layouts. The spinner reads arrayBill, which
        // setMenuVisibility refills in place.
        billAdapter = new ArrayAdapter<>(requireContext(),R.layout.cu_spinner_bill_layout,arrayBill);
        billAdapter.setDropDownViewResource(R.layout.cu_spinner_dropdown_bill);
        spinner.setAdapter(billAdapter);
        // Choosing a bill saves its index in UserManager, which every other method reads as the
        // selected bill. It then reloads the line list and total for that bill.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This handler is gated on getTable(), while the other handlers test getTableId().
                if (!userManager.getTable().equals("")) {
                    checkoutArrayList.clear();
                    userManager.saveBill(position);
                    // The spinner position works directly as an index into getOrderMaster()
                    // because arrayBill is built in the same order.
                    checkoutArrayList.addAll(checkoutData.getOrderMaster().get(position).getOrderDetails());
                    checkOutAdapter.notifyDataSetChanged();
                    // Reset here because getSumTotal adds onto totalPrice.
                    totalPrice = 0.0;
                    getSumTotal();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // A transfer needs a chosen table, at least one bill and at least one line flagged through
        // splitTable(). Each failed condition shows its own hint for 1.5 seconds.
        image_transfer.setOnClickListener(v -> {
            if (!userManager.getTableId().equals("")) {
                if (checkoutData.getOrderMaster().size() != 0) {
                    // Counts flagged lines across every bill, not only the selected one.
                    int check = 0;
                    for (int i = 0; i < checkoutData.getOrderMaster().size(); i++) {
                        for (int j = 0; j < checkoutData.getOrderMaster().get(i).getOrderDetails().size(); j++) {
                            if (checkoutData.getOrderMaster().get(i).getOrderDetails().get(j).isSplitTable()) {
                                check++;
                            }
                        }
                    }
                    // Nothing is flagged, so the user is asked to select lines to transfer first.
                    if (check == 0 && userManager.getTableId() != null) {
                        selectItem.setText(getResources().getText(R.string.select_to_transfer));
                        selectItem.setVisibility(View.VISIBLE);
                        selectItem.setText(getResources().getText(R.string.select_to_transfer));
                        new Handler().postDelayed(() -> selectItem.setVisibility(View.GONE), 1500);
                    } else {
                        Intent intent = new Intent(getActivity(), NewSeatActivity.class);
                        // The transfer screen moves the lines it is given: the flagged ones.
                        List<BaseOrderDetails> flagged = new ArrayList<>();
                        for (CheckoutOrderMaster master : checkoutData.getOrderMaster()) {
                            for (BaseOrderDetails line : master.getOrderDetails()) {
                                if (line.isSplitTable()) flagged.add(line);
                            }
                        }
                        ListBaseOrderDetail listItem = new ListBaseOrderDetail();
                        listItem.setListBaseOrderDetails(flagged);
                        intent.putExtra("LISTITEM", listItem);
                        startActivity(intent);
                    }
                } else {
                    // The table has no bills yet.
                    selectItem.setVisibility(View.VISIBLE);
                    selectItem.setText(R.string.you_have_not_order);
                    new Handler().postDelayed(() -> selectItem.setVisibility(View.GONE), 1500);
                }
            }else
            {
               // No table is chosen, so there is nothing to transfer.
               selectItem.setVisibility(View.VISIBLE);
               selectItem.setText(R.string.conont_transfer_table);
               new Handler().postDelayed(() -> selectItem.setVisibility(View.GONE), 1500);
            }
        });

        // The discount dialog works on the displayed bill, so it opens only when that bill has
        // lines. Otherwise selectItem is flashed with whatever text it last held.
        btnDiscount.setOnClickListener(v -> {
            if (checkoutArrayList.size() != 0) {
                customerDiscountDialog();
            } else {
                selectItem.setVisibility(View.VISIBLE);
                new Handler().postDelayed(() -> selectItem.setVisibility(View.GONE), 1500);
            }
        });

        // Scans the bills up to the first one with lines, which opens a single confirmation while
        // `getBusy()` is 0; each empty bill before it shows the "no data" hint. The confirmation
        // clears only the selected bill.
        btn_clear.setOnClickListener(v -> {
            if (!userManager.getTableId().equals("")) {
                if (checkoutData.getOrderMaster().size() != 0) {
                    for (int i = 0; i < checkoutData.getOrderMaster().size(); i++) {
                        if (checkoutData.getOrderMaster().get(i).getOrderDetails().size() != 0) {
                            // A getBusy() value other than 0 blocks clearing and shows the "cannot
                            // clear" hint instead.
                            if (userManager.getBusy() == 0) {
                                final Dialog dialog = new Dialog(requireActivity());
                                dialog.setContentView(R.layout.dialog_back);
                                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                                layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                TextView text = dialog.findViewById(R.id.text);
                                TextView title = dialog.findViewById(R.id.title);
                                GradientDrawable drawable = new GradientDrawable();
                                // Corner radii are four x/y pairs starting at the top left, so
                                // only the two top corners are rounded.
                                drawable.setCornerRadii(new float[]{18, 18, 18, 18, 0, 0, 0, 0});
                                drawable.setColor(Color.parseColor(color));
                                title.setBackground(drawable);
                                text.setText(R.string.your_order_will_be_reset);
                                GradientDrawable drawable1 = new GradientDrawable();
                                drawable1.setColor(Color.parseColor(color));
                                drawable1.setCornerRadius(10);
                                TextView yes = dialog.findViewById(R.id.yes);
                                yes.setBackground(drawable1);
                                TextView no = dialog.findViewById(R.id.no);
                                yes.setOnClickListener(v1 -> {
                                    // checkoutArrayList holds the same objects as the selected
                                    // bill's list, so removeAll empties that bill while the other
                                    // bills keep their lines.
                                    checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().removeAll(checkoutArrayList);
                                    checkoutArrayList.clear();
                                    checkOutAdapter.notifyDataSetChanged();
                                    dataCheckoutManager.saveDataCheckOut(checkoutData);
                                    // Reports the count left across all bills.
                                    countItem = 0;
                                    for (int b = 0; b < checkoutData.getOrderMaster().size(); b++) {
                                        for (int j = 0; j < checkoutData.getOrderMaster().get(b).getOrderDetails().size(); j++) {
                                            countItem += checkoutData.getOrderMaster().get(b).getOrderDetails().get(j).getQty();
                                        }
                                    }
                                    // The reported count covers every bill, while the total
                                    // computed next covers only the selected bill.
                                    callback.getItemCount((int) countItem);
                                    getSumTotal();
                                    dialog.dismiss();
                                });
                                no.setOnClickListener(v1 -> dialog.dismiss());
                                dialog.show();
                                dialog.getWindow().setAttributes(layoutParams);
                            } else {
                                selectItem.setVisibility(View.VISIBLE);
                                selectItem.setText(R.string.sorry_u_cannot_clear_data);
                                new Handler().postDelayed(() -> {
                                    selectItem.setVisibility(View.GONE);
                                }, 1500);
                            }
                            // Stops after the first bill that has lines, so at most one dialog or
                            // hint opens for that bill.
                            break;

                        } else {
                            selectItem.setVisibility(View.VISIBLE);
                            selectItem.setText(R.string.no_data_for_clear);
                            new Handler().postDelayed(() -> {
                                selectItem.setVisibility(View.GONE);
                            }, 1500);
                        }
                    }
                }
            }
            else
            {
                selectItem.setVisibility(View.VISIBLE);
                selectItem.setText(getResources().getString(R.string.no_data_for_clear));
                new Handler().postDelayed(() -> {
                    selectItem.setVisibility(View.GONE);
                }, 1500);
            }
        });

        tender.setOnClickListener(v -> {
            // Tender requires an open shift, which is read as a non-empty getShift().
            if (!userManager.getShift().equals(""))
            {
                Intent intent = new Intent(getActivity(),TenderActivity.class);
                startActivity(intent);
            }
            else
            {
                showErrorMsg(getResources().getString(R.string.please_open_shift_before_tender));
            }
        });

        // A config flag of 0 hides tender. Retail mode (getRetail() equal to 1) then hides it
        // whatever that flag says, because this check runs last. setMenuVisibility later changes
        // only tender's background and clickability, never its visibility.
        if (configManager.getTender() == 0) {
            tender.setVisibility(View.GONE);
        } else {
            tender.setVisibility(View.VISIBLE);
        }

        if (configManager.getRetail() == 1) {
            tender.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement TableCallback. The cast fails here, at attach time,
            // not at the first callback.
            callback = (TableCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    /**
     * Shows the message in the shared selectItem strip and hides it 1.5 seconds later. A Handler
     * built with no arguments posts to the thread that created it, here the UI thread of a click
     * handler.
     */
    public void showErrorMsg(String message)
    {
        selectItem.setText(message);
        selectItem.setVisibility(View.VISIBLE);
        new Handler().postDelayed(() -> selectItem.setVisibility(View.GONE), 1500);
    }

    /**
     * Opens staff assignment for the line at pos with request code 2. onActivityResult has no case
     * for code 2, so that result changes nothing here.
     */
    @Override
    public void getStaff(int pos) {
        Intent intent = new Intent(getActivity(), AssignStaffActivity.class);
        intent.putExtra("position",pos);
        startActivityForResult(intent,2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. An OK result carrying a BaseOrderDetails under "item"
        // overwrites the price, UOM, description, quantity and amounts of the line at
        // updatePosition in the selected bill.
        switch (requestCode)
        {
            case 1:
                if (resultCode == Activity.RESULT_OK)
                {
                    // getExtras() is read without a null check, so an OK result for this code must
                    // carry extras.
                    BaseOrderDetails detail = (BaseOrderDetails) data.getExtras().getSerializable("item");
                    checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(updatePosition).setPrice(detail.getPrice());
                    checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(updatePosition).setUomId(detail.getUomId());
                    checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(updatePosition).setDesc(detail.getDesc());
                    checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(updatePosition).setQty(detail.getQty());
                    checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(updatePosition).setSub(detail.getSub());
                    checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(updatePosition).setDisDol(detail.getDisDol());
                    checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(updatePosition).setTaxDol1(detail.getTaxDol1());
                    checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(updatePosition).setTaxDol(detail.getTaxDol());
                    checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(updatePosition).setSvcDol(detail.getSvcDol());
                    checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(updatePosition).setNet(detail.getNet());

                    dataCheckoutManager.saveDataCheckOut(checkoutData);
                    // The display slot receives the same object that was just updated in the bill,
                    // at the same index.
                    checkoutArrayList.set(updatePosition, checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(updatePosition));
                    checkOutAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reuses setMenuVisibility(true), so the bills, count and total reload every time the fragment
     * resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        setMenuVisibility(true);
    }

    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        super.setMenuVisibility(isVisibleToUser);
        // Both counters restart on every call, whether the fragment is becoming visible or not.
        totalPrice = 0.0;
        countItem = 0;
        if (isVisibleToUser) {
            Log.e("ooooooooooooooooTable",userManager.getBusy()+"   ");
            // The table id is captured now. The deferred block below reads this copy for the bill
            // branch but asks UserManager again for the "new" check.
            tableId = userManager.getTableId();
            checkoutArrayList.clear();
            // Posted with zero delay, so the load runs after the current message has finished, not
            // inline with this call.
            new Handler().postDelayed(() -> {
                if (!tableId.equals("")) {
                    // Replaces checkoutData with the stored copy each time, so anything not saved
                    // through saveDataCheckOut is lost at this point.
                    checkoutData = dataCheckoutManager.getCheckoutData();
                    arrayBill.clear();
                    billAdapter.notifyDataSetChanged();
                    Log.e("ooooooooooooooo", checkoutData.toString());
                    if (checkoutData.getOrderMaster().size() != 0) {

                        for (int i = 0; i < checkoutData.getOrderMaster().size(); i++) {
                            // Labels follow getOrderMaster() order, which matches the positions
                            // the spinner listener uses as bill indexes.
                            arrayBill.add(getResources().getString(R.string.bill) + " " + checkoutData.getOrderMaster().get(i).getBillId());
                            spinner.setSelection(userManager.getBill());
                            billAdapter.notifyDataSetChanged();
                            for (int j = 0; j < checkoutData.getOrderMaster().get(i).getOrderDetails().size(); j++) {
                                // countItem accumulates across bills and is reported after each
                                // bill, so the last report carries the total for all bills. For
                                // example, bills with 2 and 3 units report 2, then 5.
                                countItem += checkoutData.getOrderMaster().get(i).getOrderDetails().get(j).getQty();
                            }
                            callback.getItemCount((int) countItem);
                        }

                        // The saved bill index is used directly, so it must be lower than the
                        // number of bills.
                        if (checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().size() != 0) {
                            checkoutArrayList.addAll(checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails());
                            checkOutAdapter.notifyDataSetChanged();
                        }

                        // totalPrice was reset at the top, so the label shows only the selected
                        // bill's nets.
                        getSumTotal();

                    } else {
                        // A fixed two-decimal zero with the configured currency, whatever digit
                        // setting that currency has.
                        total_price.setText(configManager.getCurrency() +" 0.00");
                    }

                    Log.e("eeeeeee", userManager.getBusy() + "");

                }
                else
                {
                    arrayBill.clear();
                    checkoutArrayList.clear();
                    // Without a table, the spinner still shows one generic entry.
                    arrayBill.add("Bill");
                    checkOutAdapter.notifyDataSetChanged();
                    billAdapter.notifyDataSetChanged();
                    total_price.setText(configManager.getCurrency() +" 0.00");
                }
                // Dine-in tables with getBusy() 0 and tables whose id is "new" get a
                // half-transparent tender button (alpha 128 of 255) that ignores taps. All other
                // cases get a solid, clickable button.
                if (userManager.getDineIn().equals("dine in")) {
                    if (userManager.getBusy() == 0) {
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setCornerRadius(10);
                        drawable.setColor(Color.parseColor(color));
                        drawable.setAlpha(128);
                        tender.setBackground(drawable);
                        tender.setClickable(false);
                    } else {
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setCornerRadius(10);
                        drawable.setColor(Color.parseColor(color));
                        tender.setBackground(drawable);
                        tender.setClickable(true);
                    }
                } else if (userManager.getTableId().equals("new")) {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setCornerRadius(10);
                    drawable.setColor(Color.parseColor(color));
                    drawable.setAlpha(128);
                    tender.setBackground(drawable);
                    tender.setClickable(false);
                } else {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setCornerRadius(10);
                    drawable.setColor(Color.parseColor(color));
                    tender.setBackground(drawable);
                    tender.setClickable(true);
                }
            },0);
        }

    }

    /**
     * Applies the recalculated amounts and quantity from CalculateData to the line at pos of the
     * selected bill, then refreshes the display, saves, recomputes the total and recounts.
     */
    public void updateItem(int pos, CalculateData data) {

        BaseOrderDetails detail = checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(pos);
        detail.setSub(data.getSubTotal());
        detail.setQty(data.getQty());
        detail.setDisDol(data.getDisDol());
        detail.setTaxDol1(data.getsTaxDol());
        detail.setTaxDol(data.getVatDol());
        detail.setSvcDol(data.getSvcDol());
        detail.setNet(data.getNetTotal());

        // set stores the same object that is already at pos; the setters above have already
        // changed it in place.
        checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().set(pos, detail);

        checkoutArrayList.clear();
        checkoutArrayList.addAll(checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails());
        // RecyclerView throws if its adapter is notified while it is computing layout, so the
        // notice is skipped in that case. checkoutArrayList has already been refilled either way.
        if (!recyclerView_checkout.isComputingLayout()) {
            checkOutAdapter.notifyDataSetChanged();
        }

        dataCheckoutManager.saveDataCheckOut(checkoutData);

        // Reset, then summed again for the selected bill.
        totalPrice = 0.0;
        getSumTotal();
        countItem = 0;
        // Recounts over all bills, reporting after each bill with the running sum, so the final
        // call carries the full figure.
        for (int i = 0; i < checkoutData.getOrderMaster().size(); i++) {
            for (int j = 0; j < checkoutData.getOrderMaster().get(i).getOrderDetails().size(); j++) {
                countItem += checkoutData.getOrderMaster().get(i).getOrderDetails().get(j).getQty();
            }
            callback.getItemCount((int) countItem);
        }

    }

    /**
     * Asks for confirmation first. Only the yes button removes the line at pos from the selected
     * bill, then saves, reports the new all-bill count and recomputes the total.
     */
    public void deleteItem(int pos) {
        final Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.dialog_back);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView text = dialog.findViewById(R.id.text);
        TextView title = dialog.findViewById(R.id.title);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(new float[]{18, 18, 18, 18, 0, 0, 0, 0});
        drawable.setColor(Color.parseColor(color));
        title.setBackground(drawable);
        text.setText(R.string.are_u_sure_to_delete_item);
        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setColor(Color.parseColor(color));
        drawable1.setCornerRadius(10);
        TextView yes = dialog.findViewById(R.id.yes);
        yes.setBackground(drawable1);
        TextView no = dialog.findViewById(R.id.no);
        yes.setOnClickListener(view -> {
            // remove(int) shifts the later lines down one place, so positions after pos change;
            // the full refill and notify that follow account for this.
            checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().remove(pos);
            checkoutArrayList.clear();
            checkoutArrayList.addAll(checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails());
            checkOutAdapter.notifyDataSetChanged();
            dataCheckoutManager.saveDataCheckOut(checkoutData);
            countItem = 0;
                for (int i = 0; i < checkoutData.getOrderMaster().size(); i++) {
                    for (int j = 0; j < checkoutData.getOrderMaster().get(i).getOrderDetails().size(); j++) {
                        countItem += checkoutData.getOrderMaster().get(i).getOrderDetails().get(j).getQty();
                    }
                }
            callback.getItemCount((int) countItem);
            dialog.dismiss();
            totalPrice = 0.0;
            getSumTotal();
        });
        no.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    // Replaces the line with separate lines, one per whole unit of its quantity
    public void breakItem(int pos, BaseOrderDetails item) {
        // The new lines are collected first so that the stored line's qty and print can still be
        // read by index before it is removed.
        List<BaseOrderDetails> list = new ArrayList<>();

        // Compared against each new line's index, so the first "print" lines are marked printed.
        // With qty 3 and print 2, the new lines get print 1.0, 1.0 and 0.0.
        double print = checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(pos).getPrint();

        // One line per whole unit: qty 3.0 gives 3 lines of qty 1.0, qty 12.0 gives 12.
        int price = (int) checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(pos).getQty();

        // A fractional quantity spreads over the whole-unit count, so 2.5 gives 2 lines of 1.25
        // each. A quantity below 1 gives a count of 0: the loop makes no lines, and the original
        // line is still removed below.
        for (int i = 0; i < price; i++) {
            BaseOrderDetails details = new BaseOrderDetails();
            // Amounts are computed for each new line's quantity from the `item` argument's price
            // and rates. The stored line at `pos` supplies only qty and print.
            CalculateData data = CalculateData.formulaData(item.getPrice(), checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(pos).getQty() / (double) price, item.getTaxPer1(), item.getTaxPer(), item.getSvcPer(), item.getDisPer());

            details.setItemName(item.getItemName());
            details.setAfterDis(item.getAfterDis());
            details.setTaxPer1(item.getTaxPer1());
            details.setLineDgv(item.getLineDgv());
            details.setItemImg(item.getItemImg());
            details.setTaxPer(item.getTaxPer());
            details.setSvcPer(item.getSvcPer());
            details.setItemId(item.getItemId());
            details.setDisPer(item.getDisPer());
            details.setBillId(item.getBillId());
            details.setUomId(item.getUomId());
            details.setPrice(item.getPrice());
            details.setOtlId(item.getOtlId());
            details.setLine(item.getLine());
            details.setDesc(item.getDesc());
            details.setFoc(item.getFoc());
            // New lines start without the split flag.
            details.setSplit(false);
            details.setSub(data.getSubTotal());
            details.setQty(checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(pos).getQty() / (double) price);
            details.setDisDol(data.getDisDol());
            details.setTaxDol1(data.getsTaxDol());
            details.setTaxDol(data.getVatDol());
            details.setSvcDol(data.getSvcDol());
            details.setNet(data.getNetTotal());

            // With print 0, every new line is unprinted; with print at or above the count, every
            // new line is marked printed.
            if (i < print)
            {
                details.setPrint(1.0);
            }
            else
            {
                details.setPrint(0.0);
            }

            list.add(details);

        }




        // The replacement lines are appended at the end of the bill, not put back at pos.
        checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().remove(pos);
        checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().addAll(list);

        checkoutArrayList.clear();
        checkoutArrayList.addAll(checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails());
        checkOutAdapter.notifyDataSetChanged();
        dataCheckoutManager.saveDataCheckOut(checkoutData);
        countItem = 0;
        for (int i = 0; i < checkoutData.getOrderMaster().size(); i++) {
            for (int j = 0; j < checkoutData.getOrderMaster().get(i).getOrderDetails().size(); j++) {
                countItem += checkoutData.getOrderMaster().get(i).getOrderDetails().get(j).getQty();
            }
        }
        totalPrice = 0.0;
        getSumTotal();
        callback.getItemCount((int) countItem);

    }

    /**
     * Recomputes the stored line at pos from detail's price, quantity and rates, and keeps every
     * other field of the stored line as it was.
     */
    public void updateTax(int pos, BaseOrderDetails detail) {

        // The discount comes from detail's own percent, so a changed line percent flows into the
        // amounts here.
        CalculateData data = CalculateData.formulaData(detail.getPrice(), detail.getQty(), detail.getTaxPer1(), detail.getTaxPer(), detail.getSvcPer(), detail.getDisPer());

        checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(pos).setSub(data.getSubTotal());
        checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(pos).setQty(detail.getQty());
        checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(pos).setDisDol(data.getDisDol());
        checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(pos).setTaxDol1(data.getsTaxDol());
        checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(pos).setTaxDol(data.getVatDol());
        checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(pos).setSvcDol(data.getSvcDol());
        checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(pos).setNet(data.getNetTotal());

        dataCheckoutManager.saveDataCheckOut(checkoutData);
        // The display list receives the same object as the bill, at the same index.
        checkoutArrayList.set(pos, checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(pos));
        checkOutAdapter.notifyDataSetChanged();

        totalPrice = 0.0;
        getSumTotal();

    }

    /**
     * Starts a unit-of-measure change by remembering the item id and line position, then asking
     * the presenter for the item's detail. The answer comes back through getItemDetailSuccess or
     * getItemDetailFail, and a request-code-1 result later writes to updatePosition.
     */
    public void updateUOM(String item,int position) {
        itemId = item;
        updatePosition = position;
        // The detail is requested in the configured currency and price code.
        presenter.getItemDetail(configManager.getCurrency(),itemId,configManager.getPriceCode());
    }

    @Override
    public void showLoading() {
        alertDialog.show();
    }

    @Override
    public void hideLoading() {
        // `dismiss()` detaches the window; the same `SpotsDialog` instance is shown again on the
        // next load.
        alertDialog.dismiss();
    }

    @Override
    public <E> void getItemDetailSuccess(E item) {
        // The presenter must pass a DetailResponse here, because the cast fails for any other
        // type.
        DetailResponse response = (DetailResponse) item;
        Bundle bundle = new Bundle();
        bundle.putString("itemId",itemId);
        bundle.putString("key","update");
        bundle.putSerializable("itemDetail",response);
        bundle.putString("keyClick","OrderFragment");
        bundle.putSerializable("updateData",(Serializable) checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(updatePosition));
        FragmentTransaction transaction = requireFragmentManager().beginTransaction();
        Fragment prev = requireFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            transaction.remove(prev);
        }

        transaction.addToBackStack(null);
    }

    @Override
    public void getItemDetailFail(String msg) {
        // A failed lookup surfaces only as a short Toast with the presenter's message.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Keeps at most one line of the selected bill marked for change: the line at pos toggles and
     * every other line is cleared. Only switching a line on saves early and notifies the host
     * through getChangeItem(); switching it off just clears the flag.
     */
    public void changeItem(int pos) {
        // A pos outside the bill's range clears every flag and marks nothing.
        for (int i = 0;i < checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().size();i++) {
            if (i == pos) {
                if (checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).isChange())
                {
                    checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).setChange(false);
                }
                else
                {
                    checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).setChange(true);
                    dataCheckoutManager.saveDataCheckOut(checkoutData);
                    callback.getChangeItem();
                }
            } else {
                checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).setChange(false);
            }
        }

        checkoutArrayList.clear();
        checkoutArrayList.addAll(checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails());
        checkOutAdapter.notifyDataSetChanged();
        dataCheckoutManager.saveDataCheckOut(checkoutData);

        totalPrice = 0.0;
        getSumTotal();

    }

    /**
     * Flags or unflags the line at pos for transfer. The transfer button collects flagged lines
     * from all bills.
     */
    public void splitTable(int pos , boolean isSplit) {
        checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(pos).setSplitTable(isSplit);
        checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(pos).setSplitTable(isSplit);
        checkOutAdapter.notifyDataSetChanged();
        dataCheckoutManager.saveDataCheckOut(checkoutData);
    }


    /**
     * Adds the net of every line in the selected bill onto totalPrice and shows the result with
     * the display currency's decimal places. For example, nets of 10.5 and 4.25 added to 0.0 give
     * 14.75, printed as "14.75" when that currency uses two places.
     */
    public void getSumTotal()
    {
        // An empty selected bill skips the sum and shows zero.
        if (checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().size() != 0) {
            for (int i = 0; i < checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().size(); i++) {
                totalPrice = totalPrice + checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).getNet();
            }

            // "empty" means no override currency is set, so the configured currency and its digit
            // setting are used.
            if (userManager.getNewCurrency().equals("empty"))
                total_price.setText(configManager.getCurrency() + " " + Constant.setDecimal(totalPrice, Constant.getDecimalByCurrency(getActivity(), configManager.getCurrency()).getDecAmt()));
            else
                total_price.setText(userManager.getNewCurrency() + " " + Constant.setDecimal(totalPrice, Constant.getDecimalByCurrency(getActivity(), userManager.getNewCurrency()).getDecAmt()));
        }
        else
        {
            // An empty bill shows a fixed "0.00" after the currency, whatever digit setting that
            // currency has.
            if (userManager.getNewCurrency().equals("empty"))
                total_price.setText(configManager.getCurrency() + " 0.00");
            else
                total_price.setText(userManager.getNewCurrency() + " 0.00");
        }
    }

    /**
     * Edits a bill-wide discount as a percent and as an amount, each derived from the other. On
     * done, the percent is applied to every line of the selected bill.
     */
    public void customerDiscountDialog() {
        final Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.cu_customer_discount_dialog);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Builds DecimalFormat patterns from the digit counts. A percent count of 2 gives "#.00";
        // an amount count of 0 gives "#" and 2 gives "#.00". The percent pattern stays local,
        // while the amount pattern is kept in disDolDecimal for setDataToDialog.
        String decimalFormat = "#.";
        for (int i = 0; i < disPerDigit; i++) {
            decimalFormat += "0";
        }
        disDolDecimal = disDolDigit == 0 ? "#" : "#.";
        for (int i = 0; i < disDolDigit; i++) {
            disDolDecimal += "0";
        }


        Button done = dialog.findViewById(R.id.btnDoneDiscount);
        EditText edDisPer = dialog.findViewById(R.id.edDisPer);
        EditText edDisDol = dialog.findViewById(R.id.edDisDol);
        TextView tvBill = dialog.findViewById(R.id.tvBill);
        ImageView btnCancel = dialog.findViewById(R.id.btn_cancel);
        TextView lbDiscount = dialog.findViewById(R.id.lbDiscount);

        // Runs before the listeners below are attached, so filling the fields here does not fire
        // the watchers.
        setDataToDialog(edDisPer, edDisDol, decimalFormat);
        if (!userManager.getNewCurrency().equals("empty"))
        lbDiscount.setText(getResources().getString(R.string.discount_)+" "+userManager.getNewCurrency());
        else
            lbDiscount.setText(getResources().getString(R.string.discount_)+" "+configManager.getCurrency());

        // Reassigns shape, while the spinner frame keeps the drawable it was given in
        // onCreateView.
        color = configManager.getColorCode();
        shape = new GradientDrawable();
        shape.setCornerRadius(10);
        shape.setColor(Color.parseColor(color));
        done.setBackground(shape);

        // Shows the label of the saved bill, which is the bill the discount will apply to.
        tvBill.setText(arrayBill.get(userManager.getBill()));
        edDisPer.requestFocus();
        // Leaving the percent field converts its value to an amount, and entering the field marks
        // it as the one being edited.
        edDisPer.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                // An empty field reads as 0.0.
                totalBillDisPer = Constant.convertDouble(edDisPer.getText().toString().equals("") ? "0.0" : edDisPer.getText().toString());
                calculateDisDol(totalBillDisPer, edDisPer, edDisDol);
            } else {
                cursor = "disPer";
            }
        });
        edDisDol.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                totalBillDisDol = Constant.convertDouble(edDisDol.getText().toString().equals("") ? "0.0" : edDisDol.getText().toString());
                calculateTotalDisPer(totalBillDisDol, edDisPer, edDisDol);
            } else {
                cursor = "disDol";
            }
        });

        // cursor names the focused field, so each watcher reacts only to typing in its own field.
        // When one calculation writes into the other field, that field's watcher sees the wrong
        // cursor and does nothing, which keeps the two fields from updating each other endlessly.
        edDisPer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (cursor.equals("disPer")) {
                    if (s.length() != 0) {
                        totalBillDisPer = Constant.convertDouble(edDisPer.getText().toString().equals("")?"0.0":edDisPer.getText().toString());
                        calculateDisDol(totalBillDisPer, edDisPer, edDisDol);
                    } else {
                        // A cleared field counts as 0, so the amount becomes 0 as well.
                        calculateDisDol(0.0, edDisPer, edDisDol);
                    }
                }
            }
        });

        edDisDol.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (cursor.equals("disDol")) {
                    if (s.length() != 0) {
                        totalBillDisDol = Constant.convertDouble(edDisDol.getText().toString().equals("")?"0.0":edDisDol.getText().toString());
                        calculateTotalDisPer(totalBillDisDol, edDisPer, edDisDol);
                    } else {
                        calculateTotalDisPer(0.0, edDisPer, edDisDol);
                    }
                }
            }
        });

        // Pressing Enter in the amount field recomputes the percent at once and consumes the key.
        edDisDol.setOnKeyListener((view, i, keyEvent) -> {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (i == KeyEvent.KEYCODE_ENTER) {
                    totalBillDisDol = Constant.convertDouble(edDisDol.getText().toString().equals("")?"0.0":edDisDol.getText().toString());
                    calculateTotalDisPer(totalBillDisDol, edDisPer, edDisDol);
                    return true;
                }
            }
            return false;
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty fields become "0.00" before validation.
                if (edDisPer.getText().toString().equals(""))
                    edDisPer.setText("0.00");
                if (edDisDol.getText().toString().equals(""))
                    edDisDol.setText("0.00");

                if (!edDisPer.getText().equals("")&&!edDisDol.equals("")) {
                    if (!edDisPer.getText().equals(""))
                        calculateDisDol(Constant.convertDouble(edDisPer.getText().toString()), edDisPer, edDisDol);
                    else
                        calculateTotalDisPer(Constant.convertDouble(edDisDol.getText().toString()), edDisPer, edDisDol);

                    // Rejects a percent above 100 or an amount above the bill's pre-discount sub.
                    // Either case shows a Toast and leaves the dialog open.
                    if (Constant.convertDouble(edDisPer.getText().toString()) <= 100 && Constant.convertDouble(edDisDol.getText().toString()) <= totalBillSub) {
                        // The discount is applied as the same percent on every line and recomputed
                        // by formulaData from each line's own price, qty and rates; the amount
                        // field itself is never stored.
                        for (int i = 0; i < checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().size(); i++) {

                            CalculateData data = CalculateData.formulaData(checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).getPrice(),
                                    checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).getQty(),
                                    checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).getTaxPer1(),
                                    checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).getTaxPer(),
                                    checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).getSvcPer(),
                                    Constant.convertDouble(edDisPer.getText().toString()));

                            checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).setDisPer(Constant.convertDouble(edDisPer.getText().toString()));
                            checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).setSub(data.getSubTotal());
                            checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).setQty(checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).getQty());
                            checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).setDisDol(data.getDisDol());
                            checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).setTaxDol1(data.getsTaxDol());
                            checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).setTaxDol(data.getVatDol());
                            checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).setSvcDol(data.getSvcDol());
                            checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).setNet(data.getNetTotal());

                            // Saving, updating the display and recomputing the total happen once
                            // per line inside the loop.
                            dataCheckoutManager.saveDataCheckOut(checkoutData);
                            checkoutArrayList.set(i, checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i));
                            checkOutAdapter.notifyDataSetChanged();
                            totalPrice = 0.0;
                            getSumTotal();

                        }
                        // A final refill from the bill list makes the display match the saved
                        // data.
                        checkoutArrayList.clear();
                        checkoutArrayList.addAll(checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails());
                        checkOutAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    } else {
                        Toast.makeText(getActivity(), "Discount amount is invalid!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Cancel closes the dialog, and checkoutData keeps whatever it held before.
        btnCancel.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Fills the dialog from the current lines. `totalBillSub` is the sum of price × qty before
     * discount, and the percent is total discount × 100 / sub. For example, 50 × 2 and 100 × 1
     * give a sub of 200, and discounts of 10 + 10 give 10%. If every price is 0, the percent is
     * taken as 0.
     */
    public void setDataToDialog(EditText edDisPer, EditText edDisDol, String decimalFormat) {
        double total = 0.0;
        double totalDisDol = 0.0;

        for (int i = 0; i < checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().size(); i++) {
            total += checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).getPrice()*checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).getQty();
            totalDisDol += checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).getDisDol();
            Log.e("oooooooooooSu",checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).getSub()+" "+checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).getItemName());
        }

        // Kept in fields so that the focus, watcher and done handlers validate against this bill's
        // sub.
        totalBillSub = total;
        totalBillDisDol = totalDisDol;

        totalBillDisPer = totalBillSub == 0.0 ? 0.0 : (totalDisDol * 100) / totalBillSub;

        Log.e("ooooooooopp",totalBillDisDol+" "+totalBillDisPer+" "+totalDisDol+" "+totalBillSub);

        // A zero value leaves the field empty rather than showing 0.
        if (totalBillDisPer != 0.0)
            edDisPer.setText(new DecimalFormat(decimalFormat).format(totalBillDisPer));
        if (totalBillDisDol != 0.0)
            edDisDol.setText(new DecimalFormat(disDolDecimal).format(totalBillDisDol));

        // "#." patterns print values below 1 without a leading zero, so 0.5 comes out as ".50".
        // Prefixing "0" turns it into "0.50".
        if (edDisDol.getText().toString().startsWith("."))
            edDisDol.setText("0" + edDisDol.getText().toString());

        if (edDisPer.getText().toString().startsWith("."))
            edDisPer.setText("0" + edDisPer.getText().toString());

    }

    /**
     * Derives the percent from an amount: with totalBillSub 200, an amount of 30 gives 15.00. An
     * amount above the sub opens a notice instead, whose button resets the amount field to 0.00.
     */
    public void calculateTotalDisPer(double totalBillDisDol, EditText etDisPer, final EditText etDisDol) {
        if (totalBillDisDol <= totalBillSub) {
            totalBillDisPer = totalBillSub == 0.0 ? 0.0 : (totalBillDisDol * 100) / totalBillSub;
            // The percent is always shown with two places here, whatever disPerDigit says.
            etDisPer.setText(new DecimalFormat("#0.00").format(totalBillDisPer));
        } else {
            final Dialog dialog = new Dialog(requireActivity());
            dialog.setContentView(R.layout.cu_dialog);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView text = dialog.findViewById(R.id.text);
            text.setText(getResources().getString(R.string.mount_can_apply));
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor(color));
            drawable.setCornerRadius(10);
            TextView yes = dialog.findViewById(R.id.yes);
            yes.setBackground(drawable);
            yes.setOnClickListener(view -> {
                etDisDol.setText("0.00");
                dialog.dismiss();
            });
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Derives the amount from a percent: 12.5 percent of a sub of 200 gives 25, shown with the
     * app's decimal setting. A percent above 100 opens a notice instead, whose button resets the
     * percent field to 0.00.
     */
    public void calculateDisDol(double totalBillDisPer, EditText etDisPer, EditText etDisDis) {
        if (totalBillDisPer <= 100) {
            totalBillDisDol = (totalBillSub * totalBillDisPer) / 100;
            etDisDis.setText(Constant.setDecimal(totalBillDisDol, Constant.getDecimal(getActivity()).getDecAmt()));
        } else {
            final Dialog dialog = new Dialog(requireActivity());
            dialog.setContentView(R.layout.cu_dialog);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView text = dialog.findViewById(R.id.text);
            text.setText(getResources().getString(R.string.mount_can_apply));
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor(color));
            drawable.setCornerRadius(10);
            TextView yes = dialog.findViewById(R.id.yes);
            yes.setBackground(drawable);
            yes.setOnClickListener(view -> {
                etDisPer.setText("0.00");
                dialog.dismiss();
            });
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Rolls the selected bill's line amounts (discount, net, sub, service and both taxes) up into
     * that bill's master and saves. Finish calls it before opening ConfirmActivity.
     */
    void updateMasterData()
    {
        if (checkoutData.getOrderMaster()!=null)
        {
            double dis = 0.0;
            double net = 0.0;
            double sub = 0.0;
            double svc = 0.0;
            double tax = 0.0;
            double tax1 = 0.0;

            // Sums only the selected bill, so the other bills' masters keep their previous totals.
            for (int i = 0;i < checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().size();i++)
            {
                dis = dis + checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).getDisDol();
                net = net + checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).getNet();
                sub = sub + checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).getSub();
                svc = svc + checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).getSvcDol();
                tax = tax + checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).getTaxDol();
                tax1 = tax1 + checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).getTaxDol1();
            }


            checkoutData.getOrderMaster().get(userManager.getBill()).setDisDol(dis);
            checkoutData.getOrderMaster().get(userManager.getBill()).setNet(net);
            checkoutData.getOrderMaster().get(userManager.getBill()).setSub(sub);
            checkoutData.getOrderMaster().get(userManager.getBill()).setSvcDol(svc);
            checkoutData.getOrderMaster().get(userManager.getBill()).setTaxDol(tax);
            checkoutData.getOrderMaster().get(userManager.getBill()).setTaxDol1(tax1);

            dataCheckoutManager.saveDataCheckOut(checkoutData);
        }
    }

    /**
     * OrderView callbacks that this screen leaves empty.
     */
    @Override
    public <E> void getItemSuccess(E o) {}

    @Override
    public void onFail(String s) {}

    @Override
    public <E> void onResponse(E o) {}

    /**
     * The bound views below are assigned by ButterKnife.bind in onCreateView, and the view
     * binder's unbind sets them back to null.
     */
    @BindView(R.id.bill_spinner)
    Spinner spinner;
    @BindView(R.id.image_bill)
    ImageView image_bill;
    @BindView(R.id.btn_clear)
    Button btn_clear;
    @BindView(R.id.image_transfer)
    ImageView image_transfer;
    @BindView(R.id.total_price_checkout)
    TextView total_price;
    /**
     * The shared hint strip, where each short message is shown for 1.5 seconds.
     */
    @BindView(R.id.selectItem)
    TextView selectItem;
    @BindView(R.id.btn_discount)
    ImageView btnDiscount;

    private String color;
    /**
     * Border drawable for the spinner frame set in onCreateView. customerDiscountDialog replaces
     * this field with a filled drawable for its done button.
     */
    private GradientDrawable shape = new GradientDrawable();
    private AlertDialog alertDialog;
    private ConfigManager configManager;
    private UserManager userManager;
    private CheckOutAdapter checkOutAdapter;
    /**
     * Display copy of the selected bill's lines, holding the same objects as the bill. The adapter
     * reads this list, so it is refilled in place after each change.
     */
    private ArrayList<BaseOrderDetails> checkoutArrayList = new ArrayList<>();
    /**
     * Index into the selected bill, set by updateUOM and read when the detail or the activity
     * result comes back. Switching bills in between changes which bill this index points into.
     */
    private int updatePosition;
    private OrderContract.OrderPresenter presenter;
    private String tableId;
    @BindView(R.id.finish) ImageView finish;
    @BindView(R.id.tender)
    ImageView tender;
    @BindView(R.id.spinnerFrame)
    FrameLayout spinnerLayout;

    /**
     * Names which discount field has focus, "disPer" or "disDol". It starts as "disPer" because
     * the percent field is focused first.
     */
    private String cursor = "disPer";
    /**
     * Bill-level figures for the open discount dialog. totalBillSub is the sum of price × qty, and
     * both conversions compare against it.
     */
    private double totalBillDisDol;
    private double totalBillDisPer;
    private double totalBillSub;
    /**
     * Decimal digit counts for the discount percent and amount, taken in onCreateView from the
     * matching currency entry. Both are 0 when no entry matches.
     */
    private int disPerDigit = 0 ;
    private int disDolDigit = 0 ;
    /**
     * Amount pattern built in customerDiscountDialog. The "#." default is replaced each time the
     * dialog opens.
     */
    private String disDolDecimal = "#.";
}
