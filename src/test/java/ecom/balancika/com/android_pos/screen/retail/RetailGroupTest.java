/*
 * Drives the retail sale screen in group mode, where the cart fills by tapping items in a grid
 * picked from a group list rather than by scanning. Tests shape the fake server's catalogue or
 * holders before logging in, tap groups and items, and then follow the cart onto the confirm
 * screen, whose result is handed back to the sale screen by hand. openConfirm only peeks at the
 * intent it started, so back, or a direct read with getNextStartedActivityForResult, can still
 * take it afterwards. The count read from item_count is cart units, not lines.
 */
package ecom.balancika.com.android_pos.screen.retail;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.confirm_item_retail.ConfirmItemRetail;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutOrderMaster;
import ecom.balancika.com.android_pos.screen.payment.PaymentActivity;
import ecom.balancika.com.android_pos.util.CustomDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Group mode: item groups, items (paged), the UOM pick and the confirm screen. */
public class RetailGroupTest extends RetailTestBase {

    /**
     * The group list; openGroup takes a row position in it.
     */
    private RecyclerView groups() {
        return retail.findViewById(R.id.rv_group_item);
    }

    /**
     * The item grid of the open group.
     */
    private RecyclerView items() {
        return retail.findViewById(R.id.contran);
    }

    /**
     * Text of view id in every row, in row order; tapItem uses it to find an item's position by
     * name.
     */
    private List<String> names(RecyclerView rv, int id) {
        List<String> names = new ArrayList<>();
        for (View row : rows(rv)) {
            names.add(text(row, id));
        }
        return names;
    }

    /**
     * Units in the cart: two lines of 2 and 1 and a third of 1 read as "4".
     */
    private String count() {
        return text(retail.getWindow().getDecorView(), R.id.item_count);
    }

    /**
     * Taps the group image, not the row, and settles so the group's items have loaded.
     */
    private void openGroup(int position) {
        click(rows(groups()).get(position).findViewById(R.id.mainCateImg));
        settle();
    }

    /** Taps the item; with several UOMs the picker opens and the UOM at uom is taken. */
    private void tapItem(String name, int uom) {
        // The name must be among the rows loaded now; otherwise indexOf gives -1 and get throws.
        click(rows(items()).get(names(items(), R.id.productName).indexOf(name)));
        // Pass -1 for an item with one UOM, which goes in with no picker.
        if (uom >= 0) {
            Dialog picker = ShadowDialog.getLatestDialog();
            click(rows(picker.findViewById(R.id.rv_uom)).get(uom));
        }
    }

    /** A finger drawn up the list and lifted. */
    private static void drag(View view) {
        // All events share one down time; moves come 10 ms apart, each 60 px higher, and the lift
        // is 300 px above the start.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, MotionEvent.ACTION_MOVE, x, y - 60 * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y - 300, 0));
        // Idles so the work the gesture sets off runs before the caller checks.
        idle();
    }

    private void loginGroupMode() {
        login(0);
        // Waits until the grid shows rows, since they arrive from the server after login.
        waitFor("the first group's items", () -> items().getAdapter().getItemCount() > 0);
    }

    @Test
    public void groupsListAndATapShowsTheGroupsItems() {
        loginGroupMode();
        assertEquals(List.of("Coffee", "Tea", "Soft Drinks", "Food", "Bakery"), names(groups(), R.id.tvMainCate));
        assertEquals(List.of("Espresso", "Cappuccino", "Iced Latte", "Americano"), names(items(), R.id.productName));
        openGroup(3);
        assertEquals(List.of("Fried Rice", "Beef Lok Lak", "Fish Amok", "Noodle Soup"), names(items(), R.id.productName));
        assertEquals("USD 6.50", text(rows(items()).get(1), R.id.tvPrice));
    }

    /**
     * A full page asks for the next one when the grid is scrolled to its end, once, although a
     * drag there passes through two scroll states.
     */
    @Test
    public void itemsLoadPageByPageOnScroll() {
        // Twenty-one copies of catalogue item 14 with new ids and names; deepCopy leaves the
        // original untouched and the copies keep its other fields.
        JsonArray catalogue = server.store().arr("items");
        for (int i = 0; i < 21; i++) {
            JsonObject bun = catalogue.get(14).getAsJsonObject().deepCopy();
            bun.addProperty("id", "B" + (100 + i));
            bun.addProperty("name", "Bun " + i);
            catalogue.add(bun);
        }
        loginGroupMode();
        openGroup(4);
        // The first page stops at 20 items.
        assertEquals(20, items().getAdapter().getItemCount());
        layout(retail);
        // Scrolled to the last loaded row and laid out, so the drag starts at the end of the grid.
        items().scrollToPosition(19);
        layout(retail);
        drag(items());
        settle();
        // 24 is the whole group after one further page of four; a count above it would mean the
        // page was loaded twice.
        assertEquals(24, items().getAdapter().getItemCount());
    }

    @Test
    public void itemWithOneUomGoesInAtOnceAndSeveralAskWhichOne() {
        loginGroupMode();
        // UOM 1 twice makes one line of 2, and UOM 0 a separate line, since different UOMs don't
        // merge.
        tapItem("Espresso", 1);
        tapItem("Espresso", 1);
        tapItem("Espresso", 0);
        assertEquals("3", count());
        openGroup(3);
        // One UOM, so no picker: the item goes straight in.
        tapItem("Beef Lok Lak", -1);
        assertEquals("4", count());

        click(retail.findViewById(R.id.btn_finish));
        // In group mode finish starts the confirm screen for a result, and its intent holds the
        // order.
        CheckoutOrderMaster master = (CheckoutOrderMaster) shadowOf(retail).getNextStartedActivityForResult()
                .intent.getSerializableExtra("MASTER");
        assertEquals(3, master.getOrderDetails().size());
        // Lines keep the order they were added in: Double Cup first, then Cup.
        assertEquals("Double Cup", master.getOrderDetails().get(0).getUomId());
        assertEquals(2.0, master.getOrderDetails().get(0).getQty(), 0);
        assertEquals("Cup", master.getOrderDetails().get(1).getUomId());
    }

    private ConfirmItemRetail openConfirm() {
        click(retail.findViewById(R.id.btn_finish));
        // Peek leaves the intent queued, so back can still take it.
        Intent confirmIntent = shadowOf(retail).peekNextStartedActivityForResult().intent;
        assertEquals(ConfirmItemRetail.class.getName(), confirmIntent.getComponent().getClassName());
        ConfirmItemRetail confirm = Robolectric.buildActivity(ConfirmItemRetail.class, confirmIntent).setup().get();
        layout(confirm);
        return confirm;
    }

    private void back(ConfirmItemRetail confirm) {
        click(confirm.findViewById(R.id.btn_back));
        Intent confirmIntent = shadowOf(retail).getNextStartedActivityForResult().intent;
        // The confirm screen's result code and intent are passed to the sale screen by hand so it
        // applies the edits.
        shadowOf(retail).receiveResult(confirmIntent, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        idle();
    }

    @Test
    public void confirmScreenEditsGoBackToTheCart() {
        loginGroupMode();
        tapItem("Espresso", 0);
        openGroup(4);
        tapItem("Croissant", 0);
        ConfirmItemRetail confirm = openConfirm();
        RecyclerView lines = confirm.findViewById(R.id.rv_retail_item);
        // Espresso 2.20 plus Croissant 1.65.
        assertEquals("USD 3.85", text(confirm.getWindow().getDecorView(), R.id.tv_total_price));
        click(rows(lines).get(0).findViewById(R.id.plus));
        click(rows(lines).get(0).findViewById(R.id.plus));
        // Two plus taps make three Espresso: 6.60 + 1.65 = 8.25.
        assertEquals("USD 8.25", text(confirm.getWindow().getDecorView(), R.id.tv_total_price));
        back(confirm);
        // three Espresso and a Croissant
        assertEquals("4", count());
    }

    @Test
    public void confirmScreenGoesOnToPayment() {
        loginGroupMode();
        openShift();
        tapItem("Espresso", 0);
        ConfirmItemRetail confirm = openConfirm();
        click(confirm.findViewById(R.id.btn_finish));
        Intent toPayment = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), toPayment.getComponent().getClassName());
        assertEquals(2.2, toPayment.getDoubleExtra("TOTAL", 0), 1e-9);
        assertEquals("retail", toPayment.getStringExtra("type"));
    }

    @Test
    public void clearAllEmptiesTheCartWhenConfirmed() {
        loginGroupMode();
        tapItem("Espresso", 0);
        ConfirmItemRetail confirm = openConfirm();
        click(confirm.findViewById(R.id.btn_clear_all));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The list empties only after the positive answer.
        assertEquals(0, ((RecyclerView) confirm.findViewById(R.id.rv_retail_item)).getAdapter().getItemCount());
        assertEquals("USD 0.00", text(confirm.getWindow().getDecorView(), R.id.tv_total_price));
        back(confirm);
        // The emptied cart reaches the sale screen through back.
        assertEquals("0", count());
    }

    /** Breaking a line of twelve gives twelve single lines, and the bill keeps its value. */
    @Test
    public void breakOnTheConfirmScreenKeepsEveryUnit() {
        loginGroupMode();
        openGroup(4);
        tapItem("Croissant", 0);
        ConfirmItemRetail confirm = openConfirm();
        RecyclerView lines = confirm.findViewById(R.id.rv_retail_item);
        click(rows(lines).get(0).findViewById(R.id.tv_qty));
        Dialog quantity = ShadowDialog.getLatestDialog();
        ((EditText) quantity.findViewById(R.id.ed_quantity)).setText("12");
        click(quantity.findViewById(R.id.btn_ok));
        // 12 x 1.65 = 19.80.
        assertEquals("USD 19.80", text(confirm.getWindow().getDecorView(), R.id.tv_total_price));
        click(rows(lines).get(0).findViewById(R.id.btnBreak));
        // Every unit becomes its own line of 1.00, down to the last row.
        assertEquals(12, lines.getAdapter().getItemCount());
        assertEquals("1.00", text(rows(lines).get(11), R.id.tv_qty));
        assertEquals("USD 19.80", text(confirm.getWindow().getDecorView(), R.id.tv_total_price));

        // A fractional quantity keeps its value too: 2.5 breaks into two lines of 1.25.
        click(rows(lines).get(0).findViewById(R.id.tv_qty));
        // The first line becomes 2.5, so 13.5 units sit on 12 lines until the break adds a
        // thirteenth.
        quantity = ShadowDialog.getLatestDialog();
        ((EditText) quantity.findViewById(R.id.ed_quantity)).setText("2.5");
        click(quantity.findViewById(R.id.btn_ok));
        String total = text(confirm.getWindow().getDecorView(), R.id.tv_total_price);
        click(rows(lines).get(0).findViewById(R.id.btnBreak));
        assertEquals(13, lines.getAdapter().getItemCount());
        assertEquals(total, text(confirm.getWindow().getDecorView(), R.id.tv_total_price));

        // The units keep the line's tax when a bill discount recalculates them: 13.5 x 1.50 less 10%, plus 10% VAT.
        click(confirm.findViewById(R.id.btn_discount));
        // The bill discount is applied on the confirm screen, as on the sale screen.
        Dialog discount = ShadowDialog.getLatestDialog();
        ((EditText) discount.findViewById(R.id.edDisPer)).setText("10");
        click(discount.findViewById(R.id.btnDoneDiscount));
        assertEquals("USD 20.04", text(confirm.getWindow().getDecorView(), R.id.tv_total_price));
    }

    @Test
    public void anItemsOwnDiscountStaysWhenItIsAddedAgain() {
        // The item carries a 10% discount of its own before the screen loads it.
        server.store().find("items", "id", "I001").addProperty("disPer", 10);
        loginGroupMode();
        tapItem("Espresso", 0);
        tapItem("Espresso", 0);
        ConfirmItemRetail confirm = openConfirm();
        // Adding the same item a second time keeps the line's 10% rather than resetting it.
        assertEquals("Discount :10.00 %", text(rows(confirm.findViewById(R.id.rv_retail_item)).get(0), R.id.tv_discount));
        // 2 x 2.00 less 10%, plus 10% VAT
        assertEquals("USD 3.96", text(confirm.getWindow().getDecorView(), R.id.tv_total_price));
    }

    @Test
    public void withNoGroupsTheScreenOpensEmpty() {
        // An empty group list is seeded before login.
        server.store().seed.add("itemGroups", new JsonArray());
        // what would crash the app: an error thrown while the main thread handles a reply
        List<Throwable> crashes = new ArrayList<>();
        // Errors routed to RxJava's global handler are collected instead of crashing the test.
        RxJavaPlugins.setErrorHandler(crashes::add);
        login(0);
        settle();
        assertEquals(List.of(), crashes);
        assertEquals(0, groups().getAdapter().getItemCount());
        assertEquals(0, items().getAdapter().getItemCount());
        // The shared loading dialog reference must be cleared once the empty reply is handled.
        assertNull(CustomDialog.loading);
    }

    @Test
    public void holdersParkReopenAndDelete() {
        loginGroupMode();
        tapItem("Espresso", 0);
        tapItem("Espresso", 0);
        // Parking sends the cart to a holder and leaves the cart empty.
        click(retail.findViewById(R.id.btn_holder));
        settle();
        assertEquals("0", count());
        assertEquals("Holder (2)", text(retail.getWindow().getDecorView(), R.id.btn_holder));

        // Tapping a holder loads its two units back into the cart.
        click(rows(retail.findViewById(R.id.rv_holder)).get(0));
        assertEquals("2", count());
        click(retail.findViewById(R.id.btn_delete));
        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The prompt's message ends with the holder's number.
        assertEquals(retail.getString(R.string.are_you_sure_to_delete_hold) + "1", shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The store is read while holding its monitor, so the read can't overlap other
        // synchronized access to it.
        synchronized (server.store()) {
            assertEquals(0, server.store().holders.size());
        }
        assertEquals("Holder (1)", text(retail.getWindow().getDecorView(), R.id.btn_holder));
        // After the delete the label and the holder list both show one holder.
        assertEquals(1, retail.<RecyclerView>findViewById(R.id.rv_holder).getAdapter().getItemCount());
    }

    @Test
    public void customerFromThePickerGoesToTheConfirmScreen() {
        loginGroupMode();
        pickCustomer(1, "Sok Dara");
        openGroup(0);
        tapItem("Espresso", 0);
        ConfirmItemRetail confirm = openConfirm();
        // The picked customer is carried over to the confirm screen.
        assertEquals("Customer :C0002", text(confirm.getWindow().getDecorView(), R.id.cutomer_id));
        // the customer's member price, 1.80 and 10% VAT
        assertEquals("USD 1.98", text(confirm.getWindow().getDecorView(), R.id.tv_total_price));
        // The intent the confirm screen was built from still holds the order, since openConfirm
        // only peeked at it.
        CheckoutOrderMaster master = (CheckoutOrderMaster) shadowOf(retail).getNextStartedActivityForResult()
                .intent.getSerializableExtra("MASTER");
        assertEquals("C0002", master.getCusId());
    }

    @Test
    public void parkedCartKeepsThePickedCustomer() {
        loginGroupMode();
        // The customer is picked before any item is tapped, and parking must keep it.
        pickCustomer(1, "Sok Dara");
        tapItem("Espresso", 0);
        click(retail.findViewById(R.id.btn_holder));
        settle();
        synchronized (server.store()) {
            assertEquals(1, server.store().holders.size());
            // The server's stored holder carries the customer's code.
            assertEquals("C0002", server.store().holders.get(0).get("cusId").getAsString());
        }
    }
}
