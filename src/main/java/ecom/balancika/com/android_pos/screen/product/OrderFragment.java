/*
 * Shows the lines of one bill for the current table or take-away queue. Every change to those
 * lines goes through the presenter, whose callbacks then refresh the list, the total, the bill
 * spinner and the host's item count. onResume rebuilds all of this each time: init picks the order
 * id, clears the lists and creates a new presenter and adapter, and then the spinner, recycler
 * view and total are set up in that order. The quantity, edit and delete actions record their row
 * index in updatePos, which later callbacks and the shared confirm dialog read back. Tender sums
 * the lines into a checkout master for the payment screen. Two dialogs edit per-line rates and a
 * whole-bill discount.
 */
package ecom.balancika.com.android_pos.screen.product;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.callback.ChangeItemCallback;
import ecom.balancika.com.android_pos.callback.ConfirmDialog;
import ecom.balancika.com.android_pos.callback.QTYCallback;
import ecom.balancika.com.android_pos.entity.BaseOrderDetails;
import ecom.balancika.com.android_pos.entity.ListBaseOrderDetail;
import ecom.balancika.com.android_pos.screen._bill.SplitBillActivity;
import ecom.balancika.com.android_pos.screen._home.entity.BillResponse;
import ecom.balancika.com.android_pos.screen.addon.ProductDetailActivity;
import ecom.balancika.com.android_pos.screen.addon.entity.AddOnItem;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrderResponse;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutOrderMaster;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.DetailResponse;
import ecom.balancika.com.android_pos.screen.newseat.NewSeatActivity;
import ecom.balancika.com.android_pos.screen.payment.PaymentActivity;
import ecom.balancika.com.android_pos.screen.product.adapter.OrderAdapter;
import ecom.balancika.com.android_pos.screen.product.enity.order_by_bill_response.OrderByBillResponse;
import ecom.balancika.com.android_pos.screen.product.enity.request.ItemRequest;
import ecom.balancika.com.android_pos.screen.product.mvp.OrderByBillContract;
import ecom.balancika.com.android_pos.screen.product.mvp.OrderByBillPresenterImp;
import ecom.balancika.com.android_pos.util.CalculateData;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.CustomDialog;
import ecom.balancika.com.android_pos.util.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderFragment extends Fragment implements OrderByBillContract.OrderByBillView, QTYCallback, ConfirmDialog {

    /**
     * Assigned by the view binder in onCreateView and cleared when it unbinds; package-visible so
     * the binder can set them.
     */
    RecyclerView rvOrderItem;
    TextView btnTender;
    TextView btnOrder;
    Spinner spBill;
    TextView tvTotal;
    LinearLayout splitContainer;
    LinearLayout transferContainer;
    LinearLayout spContainer;
    LinearLayout btnMerge;

    /**
     * Recreated on every init and built over listData.
     */
    private OrderAdapter adapter;
    /**
     * Cleared and refilled in place, never reassigned. Totals, tender, the dialogs and every row
     * action index into this list by row position.
     */
    private List<BaseOrderDetails> listData = new ArrayList<>();
    private OrderByBillContract.getOrderByIdPresenter presenter;
    /**
     * Set in onAttach when the host context implements ChangeItemCallback. It receives item-count
     * updates and change-item requests.
     */
    private ChangeItemCallback itemCallback;
    /**
     * Bill labels for the spinner. listBill holds the matching bill numbers at the same indexes,
     * so a spinner position picks its number from listBill.
     */
    private List<String> spinnerBill = new ArrayList<>();
    private ArrayAdapter<String> spinnerBillAdapter;
    private String otlID;
    private UserManager userManager;
    private List<Integer> listBill = new ArrayList<>();
    /**
     * Row index of the line being changed, deleted or edited. It is read again later by positive,
     * getDelete and getProductDetail, so it must still point at that line when they run.
     */
    private int updatePos;
    /**
     * Tells positive which action the shared confirm dialog is confirming: DELETE or MERGE.
     */
    private String confirmType = "DELETE";

    public OrderFragment() {
        // Required empty public constructor
    }

    /**
     * The id stored under OTLID is read back by init only in Dine In mode.
     */
    public static OrderFragment newInstance(String otlID) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString("OTLID", otlID);

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        // Binds the package-visible view fields and the click handlers tender, order, mergeBill,
        // clickDiscount, transferTable and splitBill.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a ChangeItemCallback makes the cast throw ClassCastException. That
        // exception is caught, and itemCallback keeps its prior value.
        try {
            itemCallback = (ChangeItemCallback) context;
        } catch (Exception ex) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // State is rebuilt on every resume, so coming back from the payment, split, transfer or
        // detail screen starts fresh. init must run first because it creates the presenter and the
        // adapter that the next three steps use.
        init();
        setUpSpinnerBill();
        setRecyclerview();
        getTotal();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unchecks the transfer selections when the screen stops, so lines picked for a table
        // transfer are not still marked on return.
        refreshTransfer();
    }

    private void init() {
        // Config and user settings come from the SharedPreferences files named CONFIG and USER.
        ConfigManager configManager = ConfigManager.getInstance(getActivity().getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        userManager = UserManager.getInstance(getActivity().getSharedPreferences("USER", Context.MODE_PRIVATE));
        // A take-away order is its queue, which a new order gets only with its first item.
        otlID = userManager.getDineIn().equals("Dine In") ? getArguments().getString("OTLID") : userManager.getQUE();
        // Both action buttons get the same rounded background in the app's base color, whichever
        // one is shown.
        btnTender.setBackground(Constant.getBackgroundRadius(5, Constant.getBaseColor(getActivity())));
        btnOrder.setBackground(Constant.getBackgroundRadius(5, Constant.getBaseColor(getActivity())));
        // A new presenter and adapter are made on each init; the earlier ones are dropped.
        presenter = new OrderByBillPresenterImp(this);
        adapter = new OrderAdapter(getActivity(), listData, this);
        // All three lists are emptied so a resume or a merge starts from nothing. setUpSpinnerBill
        // then puts the current bill back as the only entry.
        listData.clear();
        listBill.clear();
        spinnerBill.clear();
        // Outside Dine In mode, split, transfer, the bill picker and merge are hidden. The stored
        // bill's lines are loaded at once, since the spinner is not there to choose one.
        if (!userManager.getDineIn().equals("Dine In")) {
            splitContainer.setVisibility(View.GONE);
            transferContainer.setVisibility(View.GONE);
            spContainer.setVisibility(View.GONE);
            btnMerge.setVisibility(View.GONE);
            presenter.getOrderByBill(userManager.getBill(), "otl", userManager.getDineIn().equals("Dine In") ? otlID : userManager.getQUE());
        }
        // A tender setting of 1 shows only Tender; any other value shows only Order.
        if (configManager.getTender() == 1) {
            btnOrder.setVisibility(View.GONE);
            btnTender.setVisibility(View.VISIBLE);
        } else {
            btnOrder.setVisibility(View.VISIBLE);
            btnTender.setVisibility(View.GONE);
        }

    }

    private void setUpSpinnerBill() {
        Log.e("oooooooooooooooooBi", userManager.getBill() + "");
        // Seeds the spinner with just the stored current bill. It shows that one entry until
        // getBill delivers the full list.
        listBill.add(userManager.getBill());
        spinnerBill.add(getString(R.string.bill) + " " + userManager.getBill());

        spinnerBillAdapter = new ArrayAdapter<>(getContext(),
                R.layout.cu_spinner_config, spinnerBill);
        spinnerBillAdapter.setDropDownViewResource(R.layout.cu_bill_spinner_layout);
        spBill.setAdapter(spinnerBillAdapter);
        // Each touch-down asks the presenter for this order's bill numbers, so the list can
        // refresh as the dropdown opens. Returning false leaves the touch to the spinner so it
        // still opens.
        spBill.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                presenter.getBill(otlID);
            }
            return false;
        });
        spBill.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                onLoading();
                // The chosen bill is saved before loading. Every later call that reads
                // userManager.getBill() then acts on it: order, tender, add quantity, delete,
                // discount and the line request.
                userManager.saveBill(listBill.get(position));
                presenter.getOrderByBill(listBill.get(position), "otl", userManager.getDineIn().equals("Dine In") ? otlID : userManager.getQUE());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void setRecyclerview() {
        rvOrderItem.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvOrderItem.setAdapter(adapter);
    }

    /**
     * Does nothing when the bill has no lines. Dine In sends to the outlet id, and any other mode
     * sends to the take-away queue.
     */
    public void order() {
        if (listData.size() != 0) {
            presenter.addSendOrder(userManager.getBill(), userManager.getDineIn().equals("Dine In") ? otlID : userManager.getQUE());
        }
    }

    public void clickDiscount() {
        // The whole-bill discount dialog opens only when the bill has lines.
        if (listData.size() != 0) {
            customerDiscountDialog();
        }

    }

    public void mergeBill() {
        // Set before the dialog opens, because positive reads it to choose merge over delete.
        confirmType = "MERGE";
        Constant.confirmDialog(getActivity(), this, getString(R.string.confirm), getString(R.string.are_u_sure_to_merge), getString(R.string.merge), getString(R.string.cancel));
    }

    public void transferTable() {
        // Only lines whose transfer flag is set go to the new-seat screen. With none selected, a
        // toast asks the user to pick items.
        List<BaseOrderDetails> list = new ArrayList<>();
        for (BaseOrderDetails d : listData) {
            if (d.isTransfer()) {
                list.add(d);
            }
        }
        if (list.size() != 0) {
            ListBaseOrderDetail data = new ListBaseOrderDetail();
            data.setListBaseOrderDetails(list);
            Intent intent = new Intent(getActivity(), NewSeatActivity.class);
            // ListBaseOrderDetail wraps the list so it travels as one intent extra.
            intent.putExtra("LISTITEM", data);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), getString(R.string.please_select_item), Toast.LENGTH_SHORT).show();
        }

    }

    public void splitBill() {
        Intent intent = new Intent(getActivity(), SplitBillActivity.class);
        // The split screen gets the outlet id even in take-away mode, where otlID holds the queue.
        intent.putExtra("OTLID", otlID);
        startActivity(intent);
    }

    public void tender() {
        prepareTenderData();
    }

    private void prepareTenderData() {
        // An empty shift string means no open shift and blocks tender with a message. An empty
        // bill does nothing.
        if (!userManager.getShift().equals("")) {
            CheckoutOrderMaster master = new CheckoutOrderMaster();
            if (listData.size() != 0) {
                master.setCardId(Constant.getCurrency(getActivity()));
                master.setOtlId(otlID);
                master.setBillId(userManager.getBill());
                master.setType("Restaurants");
                master.setLocid("");

                // Sums each line's discount, net, subtotal, service and both tax amounts into bill
                // totals. In the same pass it stamps each line.
                double disDol = 0;
                double svcDol = 0;
                double taxDol1 = 0;
                double taxDol = 0;
                double net = 0;
                double sub = 0;
                int line = 1;

                for (int i = 0; i < listData.size(); i++) {
                    disDol = disDol + listData.get(i).getDisDol();
                    net = net + listData.get(i).getNet();
                    sub = sub + listData.get(i).getSub();
                    svcDol = svcDol + listData.get(i).getSvcDol();
                    taxDol = taxDol + listData.get(i).getTaxDol();
                    taxDol1 = taxDol1 + listData.get(i).getTaxDol1();
                    // Lines are renumbered 1 to n in list order, so three lines go out as 1, 2 and
                    // 3 whatever their earlier numbers. Each line also gets this order id, the
                    // current bill and an empty location.
                    listData.get(i).setLine(line);
                    listData.get(i).setOtlId(master.getOtlId() + "");
                    listData.get(i).setBillId(userManager.getBill());
                    listData.get(i).setLocid("");
                    line++;
                }

                master.setDisDol(disDol);
                master.setNet(net);
                master.setSub(sub);
                master.setSvcDol(svcDol);
                master.setTaxDol(taxDol);
                master.setTaxDol1(taxDol1);

                // Rates are derived from the totals. Example: sub 100, disDol 10, svcDol 9,
                // taxDol1 4.5 and taxDol 9.45 give disPer 10. svcPer is 10 (9 of 90), taxPer1 is 5
                // (4.5 of 90) and taxPer is 10 (9.45 of 94.5, the discounted base plus taxDol1).
                if (sub > 0) {
                    master.setDisPer((disDol * 100) / sub);
                    // A full discount leaves a base of zero. The other three rates are then set to
                    // 0 rather than divided by zero.
                    if (sub != disDol) {
                        master.setSvcPer((svcDol * 100) / (sub - disDol));
                        master.setTaxPer((taxDol * 100) / ((sub - disDol) + taxDol1));
                        master.setTaxPer1((taxDol1 * 100) / (sub - disDol));
                    } else {
                        master.setSvcPer(0);
                        master.setTaxPer(0);
                        master.setTaxPer1(0);
                    }
                } else {
                    // A subtotal of zero or less sets all four rates to 0.
                    master.setSvcPer(0);
                    master.setDisPer(0);
                    master.setTaxPer(0);
                    master.setTaxPer1(0);
                }

                master.setTip(0);
                master.setType("Restaurants");
                // The master carries listData itself, with the line numbers, ids and bill just
                // written.
                master.setOrderDetails(listData);

                Intent intent = new Intent(getActivity(), PaymentActivity.class);
                // TOTAL is the summed net of all lines, sent alongside the master.
                intent.putExtra("TOTAL", net);
                intent.putExtra("MASTER", master);
                intent.putExtra("cur", Constant.getCurrency(getActivity()));
                intent.putExtra("type", "Restaurants");
                intent.putExtra("otlID", otlID);
                startActivity(intent);
            }
        } else {
            Constant.showToast(getActivity(), getString(R.string.please_open_shift_before_tender));
        }

    }

    @Override
    public void onLoading() {
        CustomDialog.showLoading(getActivity());
    }

    @Override
    public void onHideLoading() {
        CustomDialog.hideLoading();
    }

    @Override
    public <E> void getOrderByBill(E listdata) {
        // Each callback casts its argument to the response type that this callback expects.
        OrderByBillResponse data = (OrderByBillResponse) listdata;

        if (data.getData() != null) {
            // A reply without data or details leaves the shown lines and total as they were. The
            // host's item count is still refreshed.
            if (data.getData().getOrderDetails() != null) {
                listData.clear();
                listData.addAll(data.getData().getOrderDetails());
                adapter.notifyDataSetChanged();
                getTotal();
            }
        }
        updateItemCount();
    }

    @Override
    public <E> void getAddQty(E response) {
        AddOrderResponse data = (AddOrderResponse) response;
        // On success the whole bill is reloaded instead of patching the single line. On failure
        // the server's message is shown.
        if (data.getData()) {
            presenter.getOrderByBill(userManager.getBill(), "otl", otlID);
        } else {
            Constant.showToast(getActivity(), data.getMessage());
        }
    }

    @Override
    public <E> void getDelete(E response) {
        AddOrderResponse data = (AddOrderResponse) response;
        if (data.getData()) {
            // With more than one line the bill is reloaded. When the deleted line was the only
            // one, it is removed locally at updatePos, leaving the list empty.
            if (listData.size() != 1) {
                presenter.getOrderByBill(userManager.getBill(), "otl", otlID);
            } else {
                listData.remove(updatePos);
                adapter.notifyDataSetChanged();
            }
            updateItemCount();
            Constant.showToast(getActivity(), getString(R.string.successfully));
        }
        // The total is recomputed whether or not the delete succeeded.
        getTotal();
    }

    @Override
    public <E> void getBill(E response) {
        BillResponse data = (BillResponse) response;
        if (data.getData() != null) {
            listBill.clear();
            spinnerBill.clear();
            // Bill numbers are sorted ascending, and labels are built in that same order, so
            // spinner positions keep matching listBill.
            Collections.sort(data.getData());
            for (Integer i : data.getData()) {
                listBill.add(i);
                spinnerBill.add(getString(R.string.bill) + " " + i);
            }
            spinnerBillAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public <E> void getProductDetail(E callback) {
        DetailResponse data = (DetailResponse) callback;
        if (data.getData() != null) {
            // The fetched detail is overwritten with this line's current price, rates, amounts,
            // quantity, unit, line number, note, type and price code. The detail screen therefore
            // opens on the line as ordered.
            data.getData().setNet(listData.get(updatePos).getNet());
            data.getData().setItemPrice(listData.get(updatePos).getPrice());
            data.getData().setDisPer(listData.get(updatePos).getDisPer());
            data.getData().setTaxPer(listData.get(updatePos).getTaxPer());
            data.getData().setServiceCharge(listData.get(updatePos).getSvcPer());
            data.getData().setQty(listData.get(updatePos).getQty());
            data.getData().setSvcDol(listData.get(updatePos).getSvcDol());
            data.getData().setTaxDol(listData.get(updatePos).getTaxDol());
            data.getData().setTaxDol1(listData.get(updatePos).getTaxDol1());
            data.getData().setDefaultUOM(listData.get(updatePos).getUomId());
            data.getData().setLine(listData.get(updatePos).getLine());
            data.getData().setNote(listData.get(updatePos).getDesc());
            data.getData().setType(listData.get(updatePos).getType());

            data.getData().setPriceCode(listData.get(updatePos).getPriceCode());
            List<AddOnItem> list = new ArrayList<>();
            // Each add-on of the line becomes an AddOnItem in the current currency, carrying the
            // parent line's type and price code.
            for (int i = 0; i < listData.get(updatePos).getAddons().size(); i++) {
                AddOnItem item = new AddOnItem();
                item.setItemId(listData.get(updatePos).getAddons().get(i).getItemId());
                item.setItemImg(listData.get(updatePos).getAddons().get(i).getItemImg());
                item.setItemName(listData.get(updatePos).getAddons().get(i).getItemName());
                item.setUomId(listData.get(updatePos).getAddons().get(i).getUomId());
                item.setCurrency(Constant.getCurrency(getActivity()));
                item.setItemPrice(listData.get(updatePos).getAddons().get(i).getPrice());
                item.setQty(listData.get(updatePos).getAddons().get(i).getQty());
                item.setType(listData.get(updatePos).getType());
                item.setPriceCode(listData.get(updatePos).getPriceCode());
                list.add(item);
            }
            data.getData().setListAddOnItem(list);
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtra("ITEMID", data.getData().getItemId());
            intent.putExtra("DETAIL", data.getData());
            // TYPE UPDATE with SPLIT true opens the detail screen to edit this line.
            intent.putExtra("TYPE", "UPDATE");
            intent.putExtra("OTLID", otlID);
            intent.putExtra("SPLIT", true);
            startActivity(intent);
        }
    }

    @Override
    public <E> void getSendOrder(E callback) {
        AddOrderResponse data = (AddOrderResponse) callback;
        if (data.getData()) {
            Constant.showToast(getActivity(), getString(R.string.successfully));
            // After a successful send, each line's print count is set to its quantity, so the list
            // shows every ordered unit as sent.
            for (BaseOrderDetails d : listData) {
                if (d.getPrint() != d.getQty()) {
                    d.setPrint(d.getQty());
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // A false reply is reported as items already printed.
            Constant.showToast(getActivity(), getString(R.string.item_already_print));
        }
    }

    @Override
    public <E> void getMergeBill(E response) {
        AddOrderResponse data = (AddOrderResponse) response;
        if (data.getData()) {
            // After a successful merge, bill 1 becomes the current bill. The screen is then
            // rebuilt with the same four steps as onResume.
            userManager.saveBill(1);
            init();
            setUpSpinnerBill();
            setRecyclerview();
            getTotal();
        }
    }

    @Override
    public void onError() {
        Toast.makeText(getActivity(), R.string.operation_faied, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getQty(double qty, int position) {
        // Quantity changes reported by the adapter row go straight to addQty.
        addQty(position, qty);
    }

    public void addQty(int i, double qty) {
        // The line keeps its current discount, tax and service rates; only the quantity changes.
        updatePos = i;
        ItemRequest item = calculateData(i, listData.get(i).getDisPer(), listData.get(i).getTaxPer(), listData.get(i).getSvcPer(), qty);
        presenter.addQty(item);
    }

    public void delete(int position) {
        updatePos = position;
        // The index and type are stored now, because the delete runs later from positive.
        confirmType = "DELETE";
        Constant.confirmDialog(getActivity(), this, getString(R.string.confirm), getString(R.string.are_u_sure_to_delete_item), getString(R.string.delete), getString(R.string.cancel));
    }

    public void editItem(int position) {
        // After the detail arrives, getProductDetail merges in the line at updatePos before
        // opening the detail screen.
        updatePos = position;
        presenter.getItemDetail(Constant.getCurrency(getActivity()), listData.get(position).getItemId(), Constant.getPriceCode());

    }

    public void changeItem(int position) {
        // Passes the line's number, quantity, item, name and unit to the host; updatePos is not
        // touched.
        itemCallback.getItemChange(listData.get(position).getLine(), listData.get(position).getQty(), listData.get(position).getItemId(), listData.get(position).getItemName(), listData.get(position).getUomId());
    }

    @Override
    public void positive() {
        // Any confirmType other than DELETE is handled as a merge.
        if (confirmType.equals("DELETE")) {
            // Deletes the line at updatePos, identified by its own otl id, the current bill, its
            // item id and its line number.
            presenter.addDelete(listData.get(updatePos).getOtlId(), userManager.getBill(), listData.get(updatePos).getItemId(), listData.get(updatePos).getLine());
        } else {
            // Dine In merges the outlet's bills; any other mode passes the queue.
            presenter.mergeBill(userManager.getDineIn().equals("Dine In") ? otlID : userManager.getQUE());
        }

    }

    @Override
    public void negative() {

    }

    public void showDiscountDialog(int position) {
        // Edits discount, tax and service rates for one line and sends them with the line's
        // current quantity.
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.discount_dialog);
        WindowManager.LayoutParams WMLP = new WindowManager.LayoutParams();

        // The window attributes are copied and widened to full width. They are applied before show
        // and again after show.
        WMLP.copyFrom(dialog.getWindow().getAttributes());
        WMLP.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(WMLP);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        Button btnDone = dialog.findViewById(R.id.btn_done_discount);
        ImageView btnCancel = dialog.findViewById(R.id.btn_cancel);
        EditText edDisPer = dialog.findViewById(R.id.edDisPer);
        EditText edTax = dialog.findViewById(R.id.edit_tax);
        EditText edSvc = dialog.findViewById(R.id.edt_charge_service);
        TextView productName = dialog.findViewById(R.id.lbproduct_name);
        TextView productId = dialog.findViewById(R.id.product_id);
        productName.setText(listData.get(position).getItemName());
        productId.setText(listData.get(position).getItemId());

        edDisPer.requestFocus();
        btnDone.setBackground(Constant.getBackgroundRadius(5, Constant.getBaseColor(getActivity())));

        // Zero rates leave their fields empty. Non-zero rates are shown with the currency's
        // percentage decimals.
        if (listData.get(position).getDisPer() != 0) {
            edDisPer.setText(Constant.setDecimal(listData.get(position).getDisPer(), Constant.getDecimalByCurrency(getActivity(), Constant.getCurrency(getActivity())).getDecPer()));
        }

        if (listData.get(position).getTaxPer() != 0) {
            edTax.setText(Constant.setDecimal(listData.get(position).getTaxPer(), Constant.getDecimalByCurrency(getActivity(), Constant.getCurrency(getActivity())).getDecPer()));
        }

        if (listData.get(position).getSvcPer() != 0) {
            edSvc.setText(Constant.setDecimal(listData.get(position).getSvcPer(), Constant.getDecimalByCurrency(getActivity(), Constant.getCurrency(getActivity())).getDecPer()));
        }
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        btnDone.setOnClickListener(v -> {
            double disPer = 0;
            double tax = 0;
            double svc = 0;

            // An empty field counts as 0.
            if (edDisPer.getText().toString().equals("")) {
                disPer = 0;
            } else {
                disPer = Constant.convertDouble(edDisPer.getText().toString());
            }

            if (edTax.getText().toString().equals("")) {
                tax = 0;
            } else {
                tax = Constant.convertDouble(edTax.getText().toString());
            }

            if (edSvc.getText().toString().equals("")) {
                svc = 0;
            } else {
                svc = Constant.convertDouble(edSvc.getText().toString());
            }

            // Each rate must be at most 100. The update goes through the same addQty request as a
            // quantity change, so getAddQty then reloads the bill.
            if (disPer <= 100 && tax <= 100 && svc <= 100) {
                presenter.addQty(calculateData(position, disPer, tax, svc, listData.get(position).getQty()));
                dialog.dismiss();
            } else {
                Toast.makeText(getActivity(), R.string.percentage_must_less_100, Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
        dialog.getWindow().setAttributes(WMLP);

    }

    /**
     * Builds the update request for one line. CalculateData.formulaData derives the discount,
     * service and both tax amounts, the net and the subtotal from the price, quantity, the line's
     * second tax rate and the given rates. The remaining fields are copied from the current line.
     */
    private ItemRequest calculateData(int position, double disPer, double tax, double svc, double qty) {
        // Sets updatePos again, so a request built from the line discount dialog also records its
        // row.
        updatePos = position;
        ItemRequest item = new ItemRequest();
        CalculateData cal = CalculateData.formulaData(listData.get(position).getPrice(), qty, listData.get(position).getTaxPer1(), tax, svc, disPer);
        item.setDisPer(disPer);
        item.setTaxPer(tax);
        item.setSvcPer(svc);
        item.setAfterDis(listData.get(position).getAfterDis());
        item.setDesc(listData.get(position).getDesc());
        item.setDisDol(cal.getDisDol());
        item.setFoc(listData.get(position).getFoc());
        item.setIsAddon(listData.get(position).getIsAddon());
        item.setItemId(listData.get(position).getItemId());
        item.setLine(listData.get(position).getLine());
        item.setLineMain(listData.get(position).getLineMain());
        item.setNet(cal.getNetTotal());
        item.setNewOtlId(listData.get(position).getNewOtlId());
        // oldBill is always 0, and the bill is the current one, not the line's own.
        item.setOldBill(0);
        item.setOtlId(listData.get(position).getOtlId());
        item.setPrice(listData.get(position).getPrice());
        item.setPrint(listData.get(position).getPrint());
        item.setBillId(userManager.getBill());
        item.setQty(qty);
        item.setSvcDol(cal.getSvcDol());
        item.setTaxDol(cal.getVatDol());
        item.setTaxDol1(cal.getsTaxDol());
        item.setSub(cal.getSubTotal());
        item.setSend(listData.get(position).getSend());
        item.setTaxPer1(listData.get(position).getTaxPer1());
        item.setUomId(listData.get(position).getUomId());
        return item;
    }

    private void getTotal() {
        // The total is the sum of each line's net, prefixed by the currency and rounded to its
        // amount decimals. Nets 4.5 and 3.25 at two decimals show 7.75.
        double total = 0;
        for (BaseOrderDetails item : listData) {
            total = total + item.getNet();
        }
        tvTotal.setText(Constant.getCurrency(getActivity()) + " " + Constant.setDecimal(total, Constant.getDecimal(getActivity()).getDecAmt()));
    }

    /**
     * The whole-bill subtotal, discount amount and discount percentage shared by the bill discount
     * dialog and its helpers; setDataToDialog resets them each time the dialog opens.
     */
    private double totalBillDisDol, totalBillDisPer;
    double totalBillSub;
    /**
     * Names the field being edited. Only that field's watcher recalculates the other. When a
     * helper sets the other field's text, that field's watcher sees a different cursor and does
     * nothing, so the two watchers never trigger each other.
     */
    String cursor = "disPer";

    public void customerDiscountDialog() {
        // Edits one discount for the whole bill, as either a percentage or an amount, keeping the
        // two fields in step.
        Dialog discountDialog = new Dialog(getActivity());
        discountDialog.setContentView(R.layout.cu_customer_discount_dialog);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(discountDialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        discountDialog.getWindow().setAttributes(wmlp);

        discountDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        discountDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        Button btnDone = discountDialog.findViewById(R.id.btnDoneDiscount);
        EditText edDiscount = discountDialog.findViewById(R.id.edDisPer);
        EditText edDisDol = discountDialog.findViewById(R.id.edDisDol);
        ImageView imgCancel = discountDialog.findViewById(R.id.btn_cancel);
        TextView tvDiscount = discountDialog.findViewById(R.id.lbDiscount);
        // Recomputes the bill totals and fills both fields before any watcher is attached, so the
        // prefill triggers no recalculation.
        setDataToDialog(edDiscount, edDisDol);
        tvDiscount.setText(getResources().getString(R.string.discount_) + " " + Constant.getCurrency(getActivity()));

        btnDone.setBackground(Constant.getBackgroundRadius(10, Constant.getBaseColor(getActivity())));
        edDiscount.requestFocus();

        // Focus moves the cursor, which chooses whose watcher acts.
        edDiscount.setOnFocusChangeListener((view, b) -> {
            if (b) {
                cursor = "disPer";
            }
        });

        edDisDol.setOnFocusChangeListener((view, b) -> {
            if (b) {
                cursor = "disDol";
            }
        });

        edDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only when the percentage field has focus does typing there rewrite the amount;
                // an emptied field writes an amount of 0.
                if (cursor.equals("disPer")) {

                    if (editable.length() != 0) {
                        // Percentage edited: recompute the discount amount
                        totalBillDisPer = Constant.convertDouble(edDiscount.getText().toString().equals("") ? "0.0" : edDiscount.getText().toString());
                        calculateDisDol(totalBillDisPer, edDiscount, edDisDol);
                    } else {
                        calculateDisDol(0, edDiscount, edDisDol);
                    }
                }
            }
        });

        edDisDol.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (cursor.equals("disDol")) {
                    // Amount edited: recompute the discount percentage
                    if (editable.length() != 0) {
                        totalBillDisDol = Constant.convertDouble(edDisDol.getText().toString().equals("") ? "0.0" : edDisDol.getText().toString());
                        calculateDisPer(totalBillDisDol, edDiscount, edDisDol);
                    } else {
                        calculateDisPer(0, edDiscount, edDisDol);
                    }
                }
            }
        });

        // Enter in the amount field recalculates the percentage even when the watcher did not.
        edDisDol.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN
                    && keyCode == KeyEvent.KEYCODE_ENTER) {
                totalBillDisDol = Constant.convertDouble(edDisDol.getText().toString().equals("") ? "0.0" : edDisDol.getText().toString());
                calculateDisPer(totalBillDisDol, edDiscount, edDisDol);
                return true;
            }
            return false;

        });

        btnDone.setOnClickListener(view -> {
            Log.e("ooooooooooooooDis", edDiscount.getText().toString());
            // With both fields filled, the percentage must be at most 100 and the amount at most
            // the bill subtotal. Only the percentage text is sent to the presenter.
            if (!edDisDol.getText().toString().equals("") && !edDiscount.getText().toString().equals("")) {
                if (Constant.convertDouble(edDiscount.getText().toString()) <= 100 && (Constant.convertDouble(edDisDol.getText().toString()) <= totalBillSub)) {
                    Log.e("ooooooooooooooDis", edDiscount.getText().toString());
                    presenter.addDiscount(userManager.getBill(), 0,
                            Constant.convertDouble(edDiscount.getText().toString()), otlID);
                    discountDialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.discount_amout_invalid), Toast.LENGTH_SHORT).show();
                }
            } else {
                // With both fields empty, the user is asked to fill them. With one empty, that
                // field is set to zero first, and then the same limits are checked before sending.
                if (edDisDol.getText().toString().equals("") && edDiscount.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), getString(R.string.please_input_data_to_all_feilds), Toast.LENGTH_SHORT).show();
                } else {
                    if (edDisDol.getText().toString().equals("")) {
                        // Passing 0 writes an amount of zero into the empty field rather than
                        // deriving it from the percentage.
                        calculateDisDol(0, edDiscount, edDisDol);
                    }
                    if (edDiscount.getText().toString().equals("")) {
                        calculateDisPer(0, edDiscount, edDisDol);
                    }
                    if (Constant.convertDouble(edDiscount.getText().toString()) <= 100 && (Constant.convertDouble(edDisDol.getText().toString()) <= totalBillSub)) {
                        Log.e("ooooooooooooooDis", Constant.convertDouble(edDiscount.getText().toString()) + "");
                        presenter.addDiscount(userManager.getBill(), 0,
                                Constant.convertDouble(edDiscount.getText().toString()), otlID);
                        discountDialog.dismiss();
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.discount_amout_invalid), Toast.LENGTH_SHORT).show();
                    }
                }
            }


        });

        imgCancel.setOnClickListener(view -> discountDialog.dismiss());


        discountDialog.show();
        discountDialog.getWindow().setAttributes(wmlp);
    }

    public void setDataToDialog(EditText edDiscount, EditText edDisDol) {
        // Totals the subtotal and discount amount over all lines and derives the percentage. Subs
        // 60 and 40 with discounts 5 and 5 give 10 of 100, which is 10 percent. Zero values leave
        // the fields empty.
        totalBillSub = 0;
        totalBillDisDol = 0;
        for (int i = 0; i < listData.size(); i++) {
            Log.e("ooooooooosub", listData.get(i).getSub() + "");
            totalBillSub += listData.get(i).getSub();
            totalBillDisDol += listData.get(i).getDisDol();
        }
        totalBillDisPer = totalBillSub != 0 ? (totalBillDisDol * 100) / totalBillSub : 0;
        if (totalBillSub != 0) {
            if (totalBillDisPer != 0) {
                edDiscount.setText(Constant.setDecimal(totalBillDisPer, Constant.getDecimal(getActivity()).getDecAmt()));
            }

            if (totalBillDisDol != 0) {
                edDisDol.setText(Constant.setDecimal(totalBillDisDol, Constant.getDecimal(getActivity()).getDecAmt()));
            }
        }
        // A value shown with a leading dot gets a 0 prefix, so .5 becomes 0.5.
        if (edDisDol.getText().toString().startsWith(".")) {
            edDisDol.setText("0" + edDisDol.getText().toString());
        }

        if (edDiscount.getText().toString().startsWith(".")) {
            edDiscount.setText("0" + edDiscount.getText().toString());
        }
    }

    public void calculateDisDol(double dis, EditText disPer, EditText disAmt) {
        Log.e("ooooooooooooo", totalBillSub + " " + dis);
        // dis is a percentage of the bill subtotal: 10 on 250 gives an amount of 25. Above 100,
        // the invalid-amount dialog opens instead.
        if (dis <= 100) {
            totalBillDisDol = totalBillSub * dis / 100;
            disAmt.setText(Constant.setDecimal(totalBillDisDol, Constant.getDecimal(getActivity()).getDecAmt()));
        } else {
            invalidAmountDialog(disPer);
        }
    }

    public void calculateDisPer(double disDol, EditText disPer, EditText disAmt) {
        // An amount above the subtotal opens the invalid-amount dialog. A zero subtotal yields 0
        // percent, and 25 on 250 gives 10.
        if (disDol <= totalBillSub) {
            totalBillDisPer = totalBillSub != 0 ? (disDol * 100) / totalBillSub : 0;
            disPer.setText(Constant.setDecimal(totalBillDisPer, Constant.getDecimal(getActivity()).getDecPer()));
        } else {
            invalidAmountDialog(disAmt);
        }
    }

    /**
     * Warns that the amount cannot be applied. Yes writes 0.00 into the offending field, which
     * fires its watcher and resets the other field to zero when that field is the one being
     * edited.
     */
    private void invalidAmountDialog(EditText e) {
        Dialog invalidDialog = new Dialog(getActivity());
        invalidDialog.setContentView(R.layout.cu_dialog);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(invalidDialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;

        invalidDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textView = invalidDialog.findViewById(R.id.text);
        textView.setText(getResources().getString(R.string.mount_can_apply));


        // The Yes button gets a rounded background in the base color.
        GradientDrawable baseDrawable = new GradientDrawable();
        baseDrawable.setColor(Color.parseColor(Constant.getBaseColor(getActivity())));
        baseDrawable.setCornerRadius(10);

        TextView yes = invalidDialog.findViewById(R.id.yes);
        yes.setBackground(baseDrawable);
        yes.setOnClickListener(v1 -> {
            e.setText("0.00");
            invalidDialog.dismiss();
        });

        invalidDialog.show();
        invalidDialog.getWindow().setAttributes(wmlp);
    }

    private void refreshTransfer() {
        // Clears the transfer flag on every line so the next transfer starts with nothing
        // selected.
        for (BaseOrderDetails item : listData) {
            item.setTransfer(false);
            adapter.notifyDataSetChanged();
        }
    }

    private void updateItemCount() {
        // Asks the host activity to refresh its item count after a load or a delete.
        itemCallback.updateCount();
    }
}
