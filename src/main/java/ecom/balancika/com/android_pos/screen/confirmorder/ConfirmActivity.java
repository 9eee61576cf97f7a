/*
 * Reads the saved cart once in onCreate, lists every bill's lines in one RecyclerView and shows
 * the sum of their net amounts as the total. On confirm, sendOrder turns each bill that has lines
 * into an Orders. Each Orders gets renumbered OrderDetails copies and totals summed from those
 * lines. All the Orders go into one AddOrder with the customer count, which is passed to the
 * presenter. The presenter answers through the AddOrderView callbacks: showLoading and hideLoading
 * drive the loading dialog. A success marks the table busy and closes the screen, while a failure
 * shows the message and leaves the screen open for another try.
 */
package ecom.balancika.com.android_pos.screen.confirmorder;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.BaseOrderDetails;
import ecom.balancika.com.android_pos.screen.confirmorder.adapter.ConfirmAdapter;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrder;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.OrderDetails;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.Orders;
import ecom.balancika.com.android_pos.screen.confirmorder.mvp.AddOrderContract;
import ecom.balancika.com.android_pos.screen.confirmorder.mvp.AddOrderPresenterImp;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutData;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutOrderMaster;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.CustomDialog;
import ecom.balancika.com.android_pos.util.DataCheckoutManager;
import ecom.balancika.com.android_pos.util.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the lines of the local cart (DataCheckoutManager) for a last look and sends them to the
 * server: every bill that has lines becomes one order. A take-away cart goes through addTakeAway,
 * a table through addOrder.
 */
public class ConfirmActivity extends AppCompatActivity implements AddOrderContract.AddOrderView {
    /**
     * Supplies the table name, dine-in type, employee id and customer count used in the request,
     * and receives the busy flag after a success.
     */
    private UserManager userManager;
    /**
     * Read once in onCreate. sendOrder builds the request from this same object, so the rows shown
     * and the orders sent come from one snapshot.
     */
    private CheckoutData checkoutData;
    private AddOrderContract.AddOrderPresenter presenter;
    /**
     * Holds the lines of all bills in bill order and serves as the adapter's data. It is filled
     * only in onCreate.
     */
    private ArrayList<BaseOrderDetails> listItem = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);
        ConfigManager configManager = ConfigManager.getInstance(getSharedPreferences("CONFIG", MODE_PRIVATE));
        userManager = UserManager.getInstance(getSharedPreferences("USER", MODE_PRIVATE));
        DataCheckoutManager dataCheckoutManager = DataCheckoutManager.getInstance(getSharedPreferences("DATACHECKOUT", MODE_PRIVATE));
        // The presenter gets this activity as its view, so its results come back through the
        // callbacks below.
        presenter = new AddOrderPresenterImp(this);

        ImageView btnBack = findViewById(R.id.btn_back);
        TextView tvTable = findViewById(R.id.tv_table);
        TextView tvTotal = findViewById(R.id.tv_total);
        Button btnConfirm = findViewById(R.id.btn_confirm);
        RecyclerView rvConfirm = findViewById(R.id.rv_confirm);

        checkoutData = dataCheckoutManager.getCheckoutData();
        // Only the lines' net amounts are summed; a bill's tip goes with its order but is not
        // added here. Example: one bill with lines of net 3.5 and 2 and another with a line of 4
        // show three rows and a total of 9.5.
        double net = 0;
        for (CheckoutOrderMaster master : checkoutData.getOrderMaster()) {
            // A bill with no lines adds nothing, so a cart of empty bills shows an empty list and
            // a total of 0.
            listItem.addAll(master.getOrderDetails());
            for (BaseOrderDetails line : master.getOrderDetails()) {
                net += line.getNet();
            }
        }
        String currency = Constant.getCurrency(this);
        tvTable.setText(getString(R.string.table) + " " + userManager.getTable());
        // setDecimal formats the total with the decimal count configured for the current currency.
        tvTotal.setText(getString(R.string.total) + ": " + currency + " "
                + Constant.setDecimal(net, Constant.getDecimalByCurrency(this, currency).getDecAmt()));
        // The confirm button takes the configured colour with a corner radius of 10.
        btnConfirm.setBackground(Constant.getBackgroundRadius(10, configManager.getColorCode()));

        rvConfirm.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvConfirm.setAdapter(new ConfirmAdapter(this, listItem));

        btnBack.setOnClickListener(v -> finish());
        btnConfirm.setOnClickListener(v -> sendOrder());
    }

    /**
     * Turns every bill with lines into one Orders and sends them together in one AddOrder. All
     * orders share the current currency, customer and employee. When no bill has lines, it only
     * shows a toast.
     */
    private void sendOrder() {
        String currency = Constant.getCurrency(this);
        List<Orders> listOrder = new ArrayList<>();
        for (CheckoutOrderMaster master : checkoutData.getOrderMaster()) {
            // An empty bill is left out so that no order is sent without lines.
            if (master.getOrderDetails().size() == 0) {
                continue;
            }
            Orders orders = new Orders();
            List<OrderDetails> listDetail = new ArrayList<>();
            // A new take-away order (the outlet's "new" tile) has no queue yet: the server gives one.
            String otlId = master.getOtlId().equals("new") ? "" : master.getOtlId();
            // The order type is the stored dine-in setting, the same value that picks the endpoint
            // further down.
            orders.setType(userManager.getDineIn());
            orders.setOtlId(otlId);
            // The new queue id is sent empty, both on the order and on each line.
            orders.setNewOtlId("");
            orders.setBillId(master.getBillId());
            orders.setCardId(master.getCardId());
            orders.setCur(currency);
            // The customer and price code come from Constant's current values and are the same on
            // every bill of the request.
            orders.setCusId(Constant.cusId);
            orders.setCusName(Constant.getCusName());
            orders.setPriceCode(Constant.getPriceCode());
            orders.setUid(userManager.getEmpId());
            orders.setTip(master.getTip());

            double sub = 0;
            double disDol = 0;
            double net = 0;
            double vatDol = 0;
            double vatDol1 = 0;
            double svcDol = 0;
            int line = 1;
            for (BaseOrderDetails item : master.getOrderDetails()) {
                OrderDetails orderDetails = new OrderDetails();
                // Each line's amounts are added to the bill totals while the line itself is copied
                // field by field.
                sub += item.getSub();
                disDol += item.getDisDol();
                net += item.getNet();
                vatDol += item.getTaxDol();
                vatDol1 += item.getTaxDol1();
                svcDol += item.getSvcDol();
                orderDetails.setAfterDis(item.getAfterDis());
                // The bill id is taken from the bill, so every line carries its own bill's id.
                orderDetails.setBillId(master.getBillId());
                orderDetails.setDesc(item.getDesc());
                orderDetails.setDisDol(item.getDisDol());
                orderDetails.setDisPer(item.getDisPer());
                orderDetails.setFoc(item.getFoc());
                orderDetails.setItemId(item.getItemId());
                orderDetails.setLine(line);
                orderDetails.setNet(item.getNet());
                orderDetails.setNewOtlId("");
                // Lines carry the same queue id as their order, so "new" is sent as an empty
                // string here too.
                orderDetails.setOtlId(otlId);
                orderDetails.setPrice(item.getPrice());
                orderDetails.setPrint(item.getPrint());
                orderDetails.setQty(item.getQty());
                orderDetails.setSend(item.getSend());
                orderDetails.setSub(item.getSub());
                orderDetails.setSvcDol(item.getSvcDol());
                orderDetails.setSvcPer(item.getSvcPer());
                orderDetails.setTaxDol(item.getTaxDol());
                orderDetails.setTaxDol1(item.getTaxDol1());
                orderDetails.setTaxPer(item.getTaxPer());
                orderDetails.setTaxPer1(item.getTaxPer1());
                orderDetails.setUomId(item.getUomId());
                listDetail.add(orderDetails);
                line++;
            }
            orders.setSub(sub);
            orders.setDisDol(disDol);
            orders.setNet(net);
            orders.setTaxDol(vatDol);
            orders.setTaxDol1(vatDol1);
            orders.setSvcDol(svcDol);
            // Example: a sub of 100 and a discount of 10 give an afterDis of 90.
            orders.setAfterDis(sub - disDol);
            // The bill's rates are the ones its amounts give, as for a retail holder.
            if (sub > 0) {
                // The discount rate is skipped when sub is 0 or less, and the other rates when cal
                // is 0 or less, so no rate divides by zero. Example: sub 100, disDol 10, svcDol
                // 4.5, vatDol1 9 and vatDol 9.9 give cal 90, disPer 10, svcPer 5 and taxPer1 10.
                // taxPer is 9.9*100/99 = 10, because the first tax's base includes the second tax.
                double cal = sub - disDol;
                orders.setDisPer(disDol * 100 / sub);
                if (cal > 0) {
                    orders.setSvcPer(svcDol * 100 / cal);
                    orders.setTaxPer(vatDol * 100 / (cal + vatDol1));
                    orders.setTaxPer1(vatDol1 * 100 / cal);
                }
            }
            orders.setOrderDetails(listDetail);
            listOrder.add(orders);
        }
        // The list is empty when the cart has no bills or only empty ones.
        if (listOrder.size() == 0) {
            Toast.makeText(this, getString(R.string.select_to_order), Toast.LENGTH_SHORT).show();
            return;
        }
        AddOrder addOrder = new AddOrder();
        addOrder.setOrders(listOrder);
        // The customer count is sent once for the whole request, not per bill.
        addOrder.setCustCount(userManager.getNumCustomer());
        // The comparison ignores case; any other dine-in value goes to addOrder.
        if (userManager.getDineIn().equalsIgnoreCase("take away")) {
            presenter.addTakeAway(addOrder);
        } else {
            presenter.addOrder(addOrder);
        }
    }

    @Override
    public void showLoading() {
        CustomDialog.showLoading(this);
    }

    @Override
    public void hideLoading() {
        CustomDialog.hideLoading();
    }

    @Override
    public <E> void addOrderSuccess(E o) {
        // The order now lives on the server, so the table counts as busy.
        userManager.saveBusy(1);
        // finish returns to the previous screen; the stored cart is not changed here.
        Toast.makeText(this, getString(R.string.successfully), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void addOrderFail(String smsError) {
        // The screen stays open with the cart unchanged, so Confirm can be pressed again.
        Toast.makeText(this, smsError, Toast.LENGTH_SHORT).show();
    }

    @Override
    public <E> void addTakeAwaySuccess(E response) {
        addOrderSuccess(response);
    }
}
