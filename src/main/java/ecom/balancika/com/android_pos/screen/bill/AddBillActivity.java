/*
 * Lets the user split a checkout order into several bills. The left list shows bill labels, the
 * right list shows the items of the selected bill, and each item is marked for moving through its
 * split flag. The shared CheckoutData is loaded in onResume and changed in place by the click
 * handlers and by the public methods billClick and billItemCheck. The current bill index is kept
 * through userManager.saveBill and getBill. New bill moves flagged items into a fresh bill at
 * index 0; Existing bill arms an overlay so the next bill tap receives them; Done drops empty
 * bills, renumbers and saves.
 */
package ecom.balancika.com.android_pos.screen.bill;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.BaseOrderDetails;
import ecom.balancika.com.android_pos.screen.bill.adapter.BillAdapter;
import ecom.balancika.com.android_pos.screen.bill.adapter.BillItemAdapter;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutData;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutOrderMaster;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.DataCheckoutManager;
import ecom.balancika.com.android_pos.util.UserManager;

import java.util.ArrayList;
import java.util.List;

public class AddBillActivity extends AppCompatActivity {
    ConfigManager configManager;
    RecyclerView recyclerView_bill;
    RecyclerView recyclerView_billItem;
    ImageView close;
    Button btnDone;
    TextView btnNewBill;
    TextView btnExitingBill;
    TextView btnSelectAll;
    LinearLayout itemCover;
    TextView tvSelectCount;
    private BillAdapter billAdapter;
    private BillItemAdapter billItemAdapter;
    /**
     * Mirror of the selected bill's order details. The item adapter holds this same list, so it is
     * cleared and refilled, never reassigned.
     */
    private ArrayList<BaseOrderDetails> billItemArrayList = new ArrayList<>();
    private GradientDrawable shape;
    /**
     * Items collected from all bills whose split flag is set. The New bill and Existing bill
     * handlers fill it, and billClick appends it to the target bill.
     */
    private List<BaseOrderDetails> splitItem;
    /**
     * Labels of the form "Bill<n>" shown in the bill list, kept in the same order as
     * checkoutData's order masters.
     */
    private ArrayList<String> billArrayList = new ArrayList<>();
    /**
     * Loaded in onResume, so it is null until then. Every handler edits it in place, and it is
     * persisted only when Done is confirmed.
     */
    private CheckoutData checkoutData;
    String color;
    CheckoutOrderMaster master;
    /**
     * Number of flagged items across all bills. Select-all and billItemCheck recompute it, and the
     * Done warning shows it.
     */
    private int count;
    /**
     * True while the existing-bill overlay is shown. It makes the next billClick move the flagged
     * items instead of just showing a bill.
     */
    boolean exitingBill = false;
    UserManager userManager;
    DataCheckoutManager dataCheckoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shape = new GradientDrawable();
        splitItem = new ArrayList<>();
        setContentView(R.layout.activity_add_bill);
        ButterKnife.bind(this);
        // Three preference-backed singletons supply state. Config gives the theme color,
        // data-checkout gives the saved checkout, and user gives the current bill index, table and
        // customer.
        configManager = ConfigManager.getInstance(getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        dataCheckoutManager = DataCheckoutManager.getInstance(getSharedPreferences("DATACHECKOUT", Context.MODE_PRIVATE));
        userManager = UserManager.getInstance(getSharedPreferences("USER", Context.MODE_PRIVATE));
        color = configManager.getColorCode();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // stored color code must be a valid color string.
        shape.setColor(Color.parseColor(color));
        shape.setCornerRadius(10);
        btnDone.setBackground(shape);
        btnExitingBill.setTextColor(Color.parseColor(color));
        btnNewBill.setTextColor(Color.parseColor(color));


        // Darker status bar shade for each theme color
        String userColor = color;
        // Only these six theme colors get a darker status bar. Any other value leaves the window's
        // status bar color unchanged.
        switch (userColor) {
            case "#E70A09":
                getWindow().setStatusBarColor(Color.parseColor("#8B0000"));
                break;
            case "#5A91CC":
                getWindow().setStatusBarColor(Color.parseColor("#3d628a"));
                break;
            case "#00BA32":
                getWindow().setStatusBarColor(Color.parseColor("#014d15"));
                break;
            case "#F59000":
                getWindow().setStatusBarColor(Color.parseColor("#b56b02"));
                break;
            case "#3C4752":
                getWindow().setStatusBarColor(Color.parseColor("#252c33"));
                break;
            case "#814015":
                getWindow().setStatusBarColor(Color.parseColor("#5c2502"));
                break;
            default:
                break;
        }

        btnSelectAll.setTextColor(Color.parseColor(color));
        billAdapter = new BillAdapter(billArrayList, AddBillActivity.this);
        recyclerView_bill.setHasFixedSize(true);
        LinearLayoutManager mNotificationLayoutManager = new LinearLayoutManager(AddBillActivity.this, RecyclerView.VERTICAL, false);
        recyclerView_bill.setLayoutManager(mNotificationLayoutManager);
        recyclerView_bill.setAdapter(billAdapter);

        billItemAdapter = new BillItemAdapter(billItemArrayList, AddBillActivity.this);
        recyclerView_billItem.setHasFixedSize(true);
        LinearLayoutManager billItem = new LinearLayoutManager(AddBillActivity.this, RecyclerView.VERTICAL, false);
        recyclerView_billItem.setLayoutManager(billItem);
        recyclerView_billItem.setAdapter(billItemAdapter);

        close.setOnClickListener(v -> {
            finish();
        });
        btnNewBill.setOnClickListener(v -> {

            // A fresh list each time keeps items from an earlier split out of this one.
            splitItem = new ArrayList<>();
            for (int i = 0; i < checkoutData.getOrderMaster().size(); i++) {
                for (int j = 0; j < checkoutData.getOrderMaster().get(i).getOrderDetails().size(); j++) {
                    if (checkoutData.getOrderMaster().get(i).getOrderDetails().get(j).isSplit()) {
                        splitItem.add(checkoutData.getOrderMaster().get(i).getOrderDetails().get(j));
                        // Removing at j shifts the next item into slot j, so j-- makes the loop
                        // recheck that slot. For example, flags [true, true, false] remove both
                        // flagged items instead of skipping the second.
                        checkoutData.getOrderMaster().get(i).getOrderDetails().remove(j);
                        j--;
                    }
                }
            }

            // If nothing is flagged, only a toast is shown; checkoutData stays as it is, apart
            // from the list being rebuilt empty.
            if (splitItem.size() == 0) {
                Toast.makeText(AddBillActivity.this, "Please select item to split bill!", Toast.LENGTH_SHORT).show();
            } else {
                master = new CheckoutOrderMaster();
                master.setOtlId(userManager.getTableId());
                // The id is one past the current bill count, so 2 existing bills give id 3. Done
                // rewrites ids by position later anyway.
                master.setBillId(billArrayList.size() + 1);
                master.setCusId(userManager.getCid());
                master.setOrderDetails(splitItem);
                // Inserting at index 0 puts the new bill first. It becomes the selected bill
                // through saveBill(0), matching the label inserted at the front of billArrayList.
                checkoutData.getOrderMaster().add(0, master);
                userManager.saveBill(0);
                billItemArrayList.clear();

                // Clears the flags on the moved items so they are not treated as selected in their
                // new bill.
                for (int i = 0; i < checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().size(); i++) {
                    checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).setSplit(false);
                }

                billItemArrayList.addAll(checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails());

                // The size is read before the insert, so with 2 labels this adds "Bill3" at the
                // front.
                billArrayList.add(0, "Bill" + (billArrayList.size() + 1));


                itemCover.setVisibility(View.GONE);
                billAdapter.notifyDataSetChanged();
                billItemAdapter.notifyDataSetChanged();
                btnSelectAll.setText(getResources().getString(R.string.select_all));
            }
        });

        btnExitingBill.setOnClickListener(v -> {

            // Here flagged items are only collected, not removed. The move happens in billClick
            // once the user taps the destination bill.
            splitItem = new ArrayList<>();
            for (int i = 0; i < checkoutData.getOrderMaster().size(); i++) {
                for (int j = 0; j < checkoutData.getOrderMaster().get(i).getOrderDetails().size(); j++) {
                    if (checkoutData.getOrderMaster().get(i).getOrderDetails().get(j).isSplit()) {
                        splitItem.add(checkoutData.getOrderMaster().get(i).getOrderDetails().get(j));

                    }
                }
            }

            if (splitItem.size() == 0) {
                Toast.makeText(AddBillActivity.this, getResources().getString(R.string.please_select_item_spit), Toast.LENGTH_SHORT).show();
            } else {
                // The button toggles the overlay. The first press shows the half-transparent cover
                // and arms exitingBill; the second press hides it and disarms it.
                if (itemCover.getVisibility() == View.GONE) {
                    itemCover.setVisibility(View.VISIBLE);
                    itemCover.setAlpha(0.5f);
                    exitingBill = true;
                } else {
                    itemCover.setVisibility(View.GONE);
                    itemCover.setAlpha(0.5f);
                    exitingBill = false;
                }
            }


        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set when a bill still has a flagged item, meaning the user selected items but
                // did not assign them to a new or existing bill.
                boolean msg = false;
                for (int i = 0; i < checkoutData.getOrderMaster().size(); i++) {
                    for (int j = 0; j < checkoutData.getOrderMaster().get(i).getOrderDetails().size(); j++) {
                        if (checkoutData.getOrderMaster().get(i).getOrderDetails().get(j).isSplit()) {
                            msg = true;
                            break;
                        }
                    }
                }
                // With pending selections, Done only shows an informational dialog and saves
                // nothing.
                if (msg) {
                    Dialog dialog = new Dialog(AddBillActivity.this);
                    dialog.setContentView(R.layout.cu_dialog);
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    TextView text = dialog.findViewById(R.id.text);
                    // count holds the value from the last select-all or item check.
                    text.setText(getString(R.string.you_have) + " " + count + getString(R.string.selected_item) + " \n" + getString(R.string.bill_or_existing));
                    GradientDrawable shape1 = new GradientDrawable();
                    shape1.setColor(Color.parseColor(color));
                    shape1.setCornerRadius(10);
                    TextView ok = dialog.findViewById(R.id.yes);
                    ok.setText("Ok");
                    ok.setBackground(shape1);
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();

                } else {

                    Dialog dialog = new Dialog(AddBillActivity.this);
                    dialog.setContentView(R.layout.dialog_back);
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    TextView tv = (TextView) dialog.findViewById(R.id.text);
                    TextView title = (TextView) dialog.findViewById(R.id.title);
                    GradientDrawable shape1 = new GradientDrawable();
                    // Corner radii come in pairs for top-left, top-right, bottom-right and
                    // bottom-left, so only the title's top corners are rounded.
                    shape1.setCornerRadii(new float[]{17f, 17f, 17f, 17f, 0f, 0f, 0f, 0f});
                    shape1.setColor(Color.parseColor(color));
                    title.setBackground(shape1);
                    tv.setText(R.string.are_u_sure_split_bill);
                    GradientDrawable shape2 = new GradientDrawable();
                    shape2.setCornerRadius(10);
                    shape2.setColor(Color.parseColor(color));
                    TextView btn_ok = (TextView) dialog.findViewById(R.id.yes);
                    TextView btn_cancel = (TextView) dialog.findViewById(R.id.no);
                    btn_ok.setBackground(shape2);

                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });
                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (int i = 0; i < checkoutData.getOrderMaster().size(); i++) {
                                for (int j = 0; j < checkoutData.getOrderMaster().get(i).getOrderDetails().size(); j++) {
                                    if (checkoutData.getOrderMaster().get(i).getOrderDetails().get(j).isSplit()) {
                                        checkoutData.getOrderMaster().get(i).getOrderDetails().get(j).setSplit(false);
                                    }
                                }
                            }

                            // Drops bills emptied by moving their items out. i-- rechecks the slot
                            // the next bill shifts into.
                            for (int i = 0; i < checkoutData.getOrderMaster().size(); i++) {
                                if (checkoutData.getOrderMaster().get(i).getOrderDetails().size() == 0) {
                                    checkoutData.getOrderMaster().remove(i);
                                    i--;
                                }
                            }
                            // Ids are rewritten to match positions. For example, remaining bills
                            // with ids 3 and 2 become 1 and 2, which onResume later shows as
                            // "Bill1" and "Bill2".
                            for (int i = 0; i < checkoutData.getOrderMaster().size(); i++) {
                                checkoutData.getOrderMaster().get(i).setBillId(i + 1);
                            }

                            // Resets the selection to the first bill, then persists the edited
                            // checkout before closing.
                            userManager.saveBill(0);
                            dataCheckoutManager.saveDataCheckOut(checkoutData);
                            finish();
                            dialog.dismiss();

                        }
                    });
                    dialog.show();
                    // Applies the full-width params to the dialog's window once it is shown.
                    dialog.getWindow().setAttributes(layoutParams);

                }

            }
        });

        btnSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count = 0;
                // The current label decides the direction. If it reads unselect-all, the current
                // bill's items are cleared; otherwise all of them are flagged.
                if (btnSelectAll.getText().toString().equals(getString(R.string.unselect_all))) {
                    for (int i = 0; i < checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().size(); i++) {
                        checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).setSplit(false);
                        btnSelectAll.setText(getResources().getString(R.string.select_all));
                    }
                } else {
                    for (int j = 0; j < checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().size(); j++) {
                        checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(j).setSplit(true);
                        btnSelectAll.setText(getString(R.string.unselect_all));
                    }
                }

                // The count spans all bills, not just the current one, because flags stay on items
                // of other bills.
                for (int i = 0; i < checkoutData.getOrderMaster().size(); i++) {
                    for (int j = 0; j < checkoutData.getOrderMaster().get(i).getOrderDetails().size(); j++) {
                        if (checkoutData.getOrderMaster().get(i).getOrderDetails().get(j).isSplit()) {
                            count++;
                        }
                    }
                }

                getSelectCount(count);
                billItemAdapter.notifyDataSetChanged();


            }
        });
    }


    /**
     * Despite the getter-like name, this writes the select label followed by the count in
     * parentheses, such as "(3)", into the counter view.
     */
    public void getSelectCount(int count) {
        tvSelectCount.setText(getResources().getString(R.string.select) + " (" + count + ")");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the lists, the selection and the overlay, then reloads checkoutData from
        // dataCheckoutManager each time the screen resumes.
        billArrayList.clear();
        billItemArrayList.clear();
        userManager.saveBill(0);
        exitingBill = false;
        itemCover.setVisibility(View.GONE);
        checkoutData = dataCheckoutManager.getCheckoutData();
        for (int i = 0; i < checkoutData.getOrderMaster().size(); i++) {
            // Labels use the stored bill ids, which Done keeps equal to position plus one.
            billArrayList.add("Bill" + checkoutData.getOrderMaster().get(i).getBillId());
            billAdapter.notifyDataSetChanged();
        }
        // Shows bill 0, matching saveBill(0) above; this expects at least one order master.
        billItemArrayList.addAll(checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails());
        billItemAdapter.notifyDataSetChanged();
    }


    /**
     * Called with a bill position. Normally it just shows that bill's items, but while exitingBill
     * is armed it first moves all flagged items into that bill.
     */
    public void billClick(int pos) {
        billItemArrayList.clear();
        userManager.saveBill(pos);
        if (!exitingBill) {
            billItemArrayList.addAll(checkoutData.getOrderMaster().get(pos).getOrderDetails());

        } else {
            for (int i = 0; i < checkoutData.getOrderMaster().size(); i++) {
                for (int j = 0; j < checkoutData.getOrderMaster().get(i).getOrderDetails().size(); j++) {
                    if (checkoutData.getOrderMaster().get(i).getOrderDetails().get(j).isSplit()) {
                        // Uses the same remove-and-step-back pattern as New bill, stripping
                        // flagged items from every bill, including the destination.
                        checkoutData.getOrderMaster().get(i).getOrderDetails().remove(j);
                        j--;
                    }
                }
            }

            // splitItem was collected when Existing bill was pressed. It is appended to the bill
            // read back through getBill, which the code relies on returning the pos just saved.
            checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().addAll(splitItem);

            // Clearing flags on the whole destination bill leaves no selection anywhere after the
            // move.
            for (int i = 0; i < checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().size(); i++) {
                checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(i).setSplit(false);
            }

            itemCover.setVisibility(View.GONE);
            exitingBill=false;

            billItemArrayList.addAll(checkoutData.getOrderMaster().get(pos).getOrderDetails());
        }
        btnSelectAll.setText(getResources().getString(R.string.select_all));
        billItemAdapter.notifyDataSetChanged();
    }

    /**
     * Applies one checkbox change to item pos of the current bill and refreshes the list from the
     * data. It then recounts flags across all bills.
     */
    public void billItemCheck(int pos, boolean bol) {
        count = 0;

        checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails().get(pos).setSplit(bol);
        billItemArrayList.clear();
        billItemArrayList.addAll(checkoutData.getOrderMaster().get(userManager.getBill()).getOrderDetails());
        billItemAdapter.notifyDataSetChanged();

        for (int i = 0; i < checkoutData.getOrderMaster().size(); i++) {
            for (int j = 0; j < checkoutData.getOrderMaster().get(i).getOrderDetails().size(); j++) {
                if (checkoutData.getOrderMaster().get(i).getOrderDetails().get(j).isSplit()) {
                    count++;
                }
            }

        }

        // The label depends on flags in every bill, so one flagged item in another bill still
        // shows unselect-all here.
        if (count > 0) {
            btnSelectAll.setText(getResources().getString(R.string.unselect_all));
        } else {
            btnSelectAll.setText(getResources().getString(R.string.select_all));
        }

        getSelectCount(count);

    }

    @Override
    public void onBackPressed() {
        // Back first closes the existing-bill overlay and disarms it. Only a press without the
        // overlay leaves the screen.
        if(itemCover.getVisibility()==View.VISIBLE){
            itemCover.setVisibility(View.GONE);
            exitingBill = false;
        }
        else{
            super.onBackPressed();
        }
    }
}
