/*
 * Lets the user move checked order lines between the bills of one order and send the resulting
 * split. onCreate binds and colors the views, attaches adapters over listBill and listItem, and
 * asks the presenter for bills by the OTLID extra; getBillResponse then fills both lists and shows
 * the first bill. response.getData() is the working model: listBill holds the same Data objects,
 * listItem holds the shown bill's lines, and selectBill indexes both. newBill moves checked lines
 * into an appended bill, existingBill arms a move that getItemByBill completes on the next bill
 * tap, and addSplitBill sends every bill's lines.
 */
package ecom.balancika.com.android_pos.screen._bill;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen._bill.adapter.BillAdapter;
import ecom.balancika.com.android_pos.screen._bill.adapter.ItemByBillAdapter;
import ecom.balancika.com.android_pos.screen._bill.entity.BillResponse;
import ecom.balancika.com.android_pos.screen._bill.entity.Data;
import ecom.balancika.com.android_pos.screen._bill.entity.OrderDetails;
import ecom.balancika.com.android_pos.screen._bill.entity.request.AddSplitBill;
import ecom.balancika.com.android_pos.screen._bill.entity.request.BillOrderDetails;
import ecom.balancika.com.android_pos.screen._bill.entity.request.SplitBill;
import ecom.balancika.com.android_pos.screen._bill.mvp.BillContract;
import ecom.balancika.com.android_pos.screen._bill.mvp.BillPresenterImp;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrderResponse;
import ecom.balancika.com.android_pos.util.Constant;
import ecom.balancika.com.android_pos.util.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class SplitBillActivity extends AppCompatActivity implements BillContract.BillView {

    /**
     * Holds the same OrderDetails objects as the shown bill in response, so checking a line here
     * also checks it there.
     */
    private List<OrderDetails> listItem = new ArrayList<>();
    private List<Data> listBill = new ArrayList<>();

    Button btnDone;
    TextView btnSelectAll;
    TextView btnExistingBill;
    TextView btnNewBill;
    RecyclerView rvBill;
    RecyclerView rvItemByBill;
    TextView tvSelectCount;
    View cover;

    /**
     * Index of the shown bill in both listBill and response.getData(); it starts at the first
     * bill.
     */
    private int selectBill = 0;
    /**
     * Index of the bill that lines are taken from during a move to an existing bill; existingBill
     * sets it.
     */
    private int oldBill = 1;
    private BillAdapter billAdapter;
    private ItemByBillAdapter itemByBillAdapter;
    private BillContract.BillPresenter presenter;
    private BillResponse response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_bill);
        ButterKnife.bind(this);
        init();
        setRecyclerview();
    }

    private void init() {
        btnDone.setBackground(Constant.getBackgroundRadius(5, Constant.getBaseColor(this)));
        btnNewBill.setTextColor(Color.parseColor(Constant.getBaseColor(this)));
        btnExistingBill.setTextColor(Color.parseColor(Constant.getBaseColor(this)));
        btnSelectAll.setTextColor(Color.parseColor(Constant.getBaseColor(this)));
    }

    private void setRecyclerview() {
        billAdapter = new BillAdapter(this, listBill);
        itemByBillAdapter = new ItemByBillAdapter(this, listItem);
        rvBill.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvItemByBill.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvBill.setAdapter(billAdapter);
        rvItemByBill.setAdapter(itemByBillAdapter);

        presenter = new BillPresenterImp(this);
        // The reply arrives in getBillResponse, and response stays null until then. newBill,
        // addSplitBill, getItemByBill and updateCheckItem all read response.
        presenter.getBill(getIntent().getStringExtra("OTLID"));
    }

    public void exit() {
        finish();
    }

    /**
     * If any shown line is checked, this unchecks them all; otherwise it checks them all. For
     * lines [checked, unchecked], both end unchecked and the label reads "Select all".
     */
    public void selectAll() {
        int isSelect = 0;
        for (int i = 0; i < listItem.size(); i++) {
            if (listItem.get(i).isCheck()) {
                isSelect = 1;
                break;
            }
        }
        for (int i = 0; i < listItem.size(); i++) {
            if (isSelect > 0) {
                listItem.get(i).setCheck(false);
            } else {
                listItem.get(i).setCheck(true);
            }
        }
        // The label names the next action, so after checking all it offers to unselect.
        btnSelectAll.setText(isSelect > 0 ? "Select all" : "Unselect all");

        itemByBillAdapter.notifyDataSetChanged();
    }

    public void newBill() {
        // checkSelectedItem returns true when nothing is checked, so this branch only warns.
        if (checkSelectedItem()) {
            Toast.makeText(this, getString(R.string.please_select_item_spit), Toast.LENGTH_SHORT).show();
        } else {
            Data newBill = new Data();
            newBill.setOtlId(getIntent().getStringExtra("OTLID"));
            // Numbers the new bill one past the last bill, the highest (the bills come sorted). For
            // example, with bills 1 and 3 it gets 4.
            newBill.setBillId(listBill.get(listBill.size() - 1).getBillId() + 1);
            newBill.setCusId(Constant.cusId);
            List<OrderDetails> newListItem = new ArrayList<>();
            // Removing index i shifts the next line into i, so --i makes the loop test that line
            // too. For [A checked, B checked, C], A and B move and C stays.
            for (int i = 0; i < response.getData().get(selectBill).getOrderDetails().size(); i++) {
                if (response.getData().get(selectBill).getOrderDetails().get(i).isCheck()) {
                    response.getData().get(selectBill).getOrderDetails().get(i).setCheck(false);
                    // Each moved line records the bill it came from and its new bill, and
                    // addSplitBill sends both.
                    response.getData().get(selectBill).getOrderDetails().get(i).setOldBill(response.getData().get(selectBill).getBillId());
                    response.getData().get(selectBill).getOrderDetails().get(i).setBillId(newBill.getBillId());
                    newListItem.add(response.getData().get(selectBill).getOrderDetails().get(i));
                    response.getData().get(selectBill).getOrderDetails().remove(i);
                    --i;
                }
            }
            newBill.setOrderDetails(newListItem);
            // Appended last, so its index is size - 1, which is the bill selected and highlighted
            // next.
            listBill.add(listBill.size(), newBill);
            selectBill = listBill.size() - 1;
            billAdapter.changeselected(listBill.size() - 1);
            listItem.clear();
            listItem.addAll(newListItem);
            itemByBillAdapter.notifyDataSetChanged();
            // listBill and response.getData() are separate lists sharing Data objects, so the new
            // bill is appended to both to keep selectBill valid in each.
            response.getData().add(response.getData().size(), newBill);
            response.getData().get(response.getData().size() - 1).setOrderDetails(newListItem);
        }
    }

    /**
     * Records the shown bill as the source and toggles the cover. While the cover is visible, the
     * next bill tap in getItemByBill moves the checked lines; calling this again hides the cover
     * instead.
     */
    public void existingBill() {
        if (checkSelectedItem()) {
            Toast.makeText(this, getString(R.string.please_select_item_spit), Toast.LENGTH_SHORT).show();
        } else {
            oldBill = selectBill;
            cover.setAlpha(0.5f);
            cover.setVisibility(cover.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Builds one AddSplitBill per bill, in response order. Each gets a BillOrderDetails for every
     * line, carrying its bill id, item id, line, old bill and otlId. Bills emptied by moves are
     * still sent, with no lines. The presenter's reply comes to getSplitBillResponse.
     */
    public void addSplitBill() {
        List<AddSplitBill> addSplitBills = new ArrayList<>();
        SplitBill splitBill = new SplitBill();
        for (int i = 0; i < response.getData().size(); i++) {
            List<BillOrderDetails> listOrderDetails = new ArrayList<>();
            AddSplitBill addSplitBill = new AddSplitBill();
            addSplitBill.setBillId(response.getData().get(i).getBillId());
            addSplitBill.setOtlId(response.getData().get(i).getOtlId());
            for (int j = 0; j < response.getData().get(i).getOrderDetails().size(); j++) {
                BillOrderDetails billOrderDetails = new BillOrderDetails();
                billOrderDetails.setBillId(response.getData().get(i).getOrderDetails().get(j).getBillId());
                billOrderDetails.setItemId(response.getData().get(i).getOrderDetails().get(j).getItemId());
                billOrderDetails.setLine(response.getData().get(i).getOrderDetails().get(j).getLine());
                billOrderDetails.setOldBill(response.getData().get(i).getOrderDetails().get(j).getOldBill());
                billOrderDetails.setOtlId(response.getData().get(i).getOrderDetails().get(j).getOtlId());
                listOrderDetails.add(billOrderDetails);
            }
            addSplitBill.setOrderDetails(listOrderDetails);
            addSplitBills.add(addSplitBill);
        }
        splitBill.setOrders(addSplitBills);
        presenter.addSplitBill(splitBill);
    }

    /**
     * Returns true when no shown line is checked, including when the bill has no lines.
     */
    public boolean checkSelectedItem() {
        boolean checkSelect = true;
        for (int i = 0; i < listItem.size(); i++) {
            if (listItem.get(i).isCheck()) {
                checkSelect = false;
                break;
            }
        }
        return checkSelect;
    }

    @Override
    public void onLoading() {
        CustomDialog.showLoading(this);
    }

    @Override
    public void onHideLoading() {
        CustomDialog.hideLoading();
    }

    /**
     * Only a reply with data fills the lists. It shows the bill at selectBill, which is 0 at
     * start, so data needs at least one bill.
     */
    @Override
    public <E> void getBillResponse(E value) {
        response = (BillResponse) value;
        if (response != null && response.getData() != null) {
            listBill.addAll(response.getData());
            listItem.addAll(response.getData().get(selectBill).getOrderDetails());
            billAdapter.notifyDataSetChanged();
            itemByBillAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public <E> void getSplitBillResponse(E value) {
        AddOrderResponse bookOrderResponse = (AddOrderResponse) value;
        // getData is cast to Boolean; true closes the screen.
        if ((Boolean) bookOrderResponse.getData()) {
            finish();
        } else {
            Toast.makeText(this, bookOrderResponse.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        Toast.makeText(this, getString(R.string.operation_faied), Toast.LENGTH_SHORT).show();
    }

    /**
     * position indexes response.getData(). With the cover hidden, this just shows that bill's
     * lines. With the cover shown, it hides the cover and, if there is more than one bill, moves
     * checked lines from oldBill to this bill. For example, with oldBill 0 holding [A checked, B]
     * and a tap on bill 1, A keeps its previous id as old bill, takes bill 1's id and is appended
     * to bill 1, which is then shown.
     */
    public void getItemByBill(int position) {
        selectBill = position;
        // listItem is its own list, so clearing it leaves the bills' line lists intact.
        listItem.clear();
        if (cover.getVisibility() == View.GONE) {
            listItem.addAll(response.getData().get(position).getOrderDetails());
            itemByBillAdapter.notifyDataSetChanged();
        } else {
            cover.setVisibility(View.GONE);
            if (listBill.size() != 1) {
                List<OrderDetails> newListItem = new ArrayList<>();
                for (int i = 0; i < response.getData().get(oldBill).getOrderDetails().size(); i++) {
                    if (response.getData().get(oldBill).getOrderDetails().get(i).isCheck()) {
                        response.getData().get(oldBill).getOrderDetails().get(i).setCheck(false);
                        response.getData().get(oldBill).getOrderDetails().get(i).setOldBill(response.getData().get(oldBill).getOrderDetails().get(i).getBillId());
                        response.getData().get(oldBill).getOrderDetails().get(i).setBillId(response.getData().get(selectBill).getBillId());
                        newListItem.add(response.getData().get(oldBill).getOrderDetails().get(i));
                        response.getData().get(oldBill).getOrderDetails().remove(i);
                        --i;
                    }
                }

                // Moved lines go after the bill's existing lines.
                response.getData().get(selectBill).getOrderDetails().addAll(response.getData().get(selectBill).getOrderDetails().size(), newListItem);
                billAdapter.changeselected(position);
                listItem.addAll(response.getData().get(selectBill).getOrderDetails());
                itemByBillAdapter.notifyDataSetChanged();
            } else {
                listItem.addAll(response.getData().get(position).getOrderDetails());
                itemByBillAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * position indexes the shown bill's lines in response, which are in the same order as
     * listItem.
     */
    public void updateCheckItem(int position, boolean isCheck) {
        response.getData().get(selectBill).getOrderDetails().get(position).setCheck(isCheck);
    }

    /**
     * Reads only the first shown line. With [unchecked, checked] it shows "Select all", and with
     * no lines it also shows "Select all".
     */
    public void updateSelectAll() {
        boolean selectAll = false;
        if (listItem.size() > 0) {
            selectAll = listItem.get(0).isCheck();
        }
        btnSelectAll.setText(selectAll ? "Unselect all" : "Select all");
    }
}
