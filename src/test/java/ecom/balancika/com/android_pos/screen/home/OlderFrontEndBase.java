package ecom.balancika.com.android_pos.screen.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ecom.balancika.com.android_pos.PosTestBase;
import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.api.AddOrderApi;
import ecom.balancika.com.android_pos.entity.BaseOrderDetails;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.AddOrder;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.OrderDetails;
import ecom.balancika.com.android_pos.screen.confirmorder.entity.Orders;
import ecom.balancika.com.android_pos.screen.home.fragment.order.OrderFragment;
import ecom.balancika.com.android_pos.screen.login.LoginActivity;
import ecom.balancika.com.android_pos.util.CalculateData;
import ecom.balancika.com.android_pos.util.ConfigManager;
import ecom.balancika.com.android_pos.util.DataCheckoutManager;
import ecom.balancika.com.android_pos.util.UserManager;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps shared by the tests of the older restaurant front end and the screens nothing starts: the
 * setup values and a login as the app makes them, orders placed on the stand-in server, and
 * running the main looper with its clock (these screens post their reloads with delays).
 */
public abstract class OlderFrontEndBase extends PosTestBase {

    /**
     * Picasso's provider, which the merged manifest of a built app declares (Picasso.get() needs it);
     * spinners that tell their listener of a selection at layout, as on a device (Robolectric's own
     * spinner calls the listener inside setSelection).
     */
    @Before
    public void asOnADevice() {
        registerPicassoProvider();
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void plainSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Setup values as the setup screen stores them, then a login through LoginActivity (admin/123). */
    protected void login() {
        ConfigManager config = ConfigManager.getInstance(app.getSharedPreferences("CONFIG", 0));
        config.setLocationId("L01");
        config.setPriceCode("PC01");
        config.setCurrency("USD");
        config.setTender(1);
        LoginActivity login = typeLogin("admin", "123");
        until("login", login::isFinishing);
        shadowOf(login).getNextStartedActivity(); // the newer front end, which the host replaces
    }

    protected UserManager user() {
        return UserManager.getInstance(app.getSharedPreferences("USER", 0));
    }

    protected DataCheckoutManager cart() {
        return DataCheckoutManager.getInstance(app.getSharedPreferences("DATACHECKOUT", 0));
    }

    /** Like waitFor, but the main looper's clock moves on too, so delayed posts run. */
    protected static void until(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    protected static ViewPager pager(MainActivity home) {
        return home.findViewById(R.id.viewPager);
    }

    /**
     * Starts the older front end as the host does, switches the outlet tab to dine-in (a fresh
     * install opens it on take-away) and chooses table `row` of the first floor.
     */
    protected MainActivity homeAtTable(int row) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_take_away).performClick();
        RecyclerView tables = home.findViewById(R.id.recyclerview_table);
        until("tables", () -> tables.getAdapter().getItemCount() > row);
        row(home, tables, row).findViewById(R.id.cu_table).performClick();
        until("order tab", () -> pager(home).getCurrentItem() == 1);
        return home;
    }

    /** Opens the checkout tab and waits for its list to show `lines` lines. */
    protected RecyclerView checkout(MainActivity home, int lines) {
        home.findViewById(R.id.btnCheckout).performClick();
        RecyclerView list = home.findViewById(R.id.checkout_recycler);
        until("checkout lines", () -> list.getAdapter().getItemCount() == lines);
        layout(home);
        return list;
    }

    /** The showing dialog that holds the view id, waited for. */
    protected static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        until("a dialog", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && d.findViewById(id) != null) found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Hands the order tab a line as the product dialog would return it (request 1, "item"). The
     * first commit prepares that dialog but never shows it, so this is the only way a line enters
     * the local bill of a free table or a new take-away order.
     */
    protected static void fromProductDialog(MainActivity home, String itemId, String name, double qty, double price) {
        BaseOrderDetails line = new BaseOrderDetails();
        line.setItemId(itemId);
        line.setItemName(name);
        line.setUomId("Cup");
        line.setDesc("");
        line.setItemImg("");
        line.setQty(qty);
        line.setPrice(price);
        line.setTaxPer(10);
        CalculateData amounts = CalculateData.formulaData(price, qty, 0, 10, 0, 0);
        line.setSub(amounts.getSubTotal());
        line.setTaxDol(amounts.getVatDol());
        line.setNet(amounts.getNetTotal());
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) {
                f.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("item", line));
            }
        }
    }

    /** Kitchen state of the lines orderOnServer sends: 1 sends them to the kitchen. */
    protected int send = 0;

    /**
     * Places an order on the stand-in server through the app's own order API: bill 1 of the table
     * (a blank table makes a take-away queue), each item with its quantity and price.
     */
    protected void orderOnServer(String table, Object... itemQtyPrice) {
        orderOnBill(table, 1, itemQtyPrice);
    }

    protected void orderOnBill(String table, int bill, Object... itemQtyPrice) {
        List<OrderDetails> lines = new ArrayList<>();
        for (int i = 0; i < itemQtyPrice.length; i += 3) {
            OrderDetails d = new OrderDetails();
            d.setItemId((String) itemQtyPrice[i]);
            d.setQty(((Number) itemQtyPrice[i + 1]).doubleValue());
            d.setPrice(((Number) itemQtyPrice[i + 2]).doubleValue());
            d.setTaxPer(10);
            d.setSend(send);
            lines.add(d);
        }
        Orders order = new Orders();
        order.setOtlId(table);
        order.setBillId(bill);
        order.setCur("USD");
        order.setPriceCode("PC01");
        order.setOrderDetails(lines);
        AddOrder add = new AddOrder();
        List<Orders> orders = new ArrayList<>();
        orders.add(order);
        add.setOrders(orders);
        add.setCustCount(2);
        AddOrderApi api = ServiceGenerator.createService(AddOrderApi.class);
        (table.isEmpty() ? api.addTakeAway(add) : api.addOrder(add)).blockingFirst();
    }
}
