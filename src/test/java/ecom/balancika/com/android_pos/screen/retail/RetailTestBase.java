package ecom.balancika.com.android_pos.screen.retail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import ecom.balancika.com.android_pos.StartSteps;
import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.customer_scan.ScanCustomerActivity;
import ecom.balancika.com.android_pos.screen.ordercustomer.CustomerListActivity;
import ecom.balancika.com.android_pos.util.ConfigManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the retail screen the way the app does: the settings the setup screen stores (retail mode,
 * location L01, USD, price code PC01, walk-in customer, inner printer), then a login as admin on
 * the launcher, which opens RetailActivity.
 */
public abstract class RetailTestBase extends StartSteps {
    protected ActivityController<RetailActivity> controller;
    protected RetailActivity retail;
    private final AtomicInteger pendingIo = new AtomicInteger();
    private ExecutorService ioPool;

    /**
     * Runs the app's io work on a pool that counts what it still has to do, so settle() can tell
     * when every call made so far has answered.
     */
    @Before
    public void countIoWork() {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        Scheduler io = Schedulers.from(command -> {
            pendingIo.incrementAndGet();
            pool.execute(() -> {
                try {
                    command.run();
                } finally {
                    pendingIo.decrementAndGet();
                }
            });
        });
        RxJavaPlugins.setIoSchedulerHandler(old -> io);
        ioPool = pool;
    }

    @After
    public void stopCountingIoWork() {
        RxJavaPlugins.reset();
        ioPool.shutdownNow();
    }

    /** Waits until every network call made so far has answered and the screens have handled it. */
    protected void settle() {
        waitFor("the network calls", () -> pendingIo.get() == 0);
        idle();
    }

    protected RetailActivity login(int scan) {
        ConfigManager config = config();
        config.setRetail(1);
        config.setScan(scan);
        config.setClientId("C00001");
        config.setLocationId("L01");
        config.setCurrency("USD");
        config.setPriceCode("PC01");
        config.setCusId("C0001");
        config.setCus("Walk-in Customer");
        config.setPrinter("innerPrinter");
        Intent next = login("admin", "123");
        assertEquals(RetailActivity.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(RetailActivity.class, next).setup();
        retail = controller.get();
        layout(retail);
        TextView holder = retail.findViewById(R.id.btn_holder);
        waitFor("the holders", () -> holder.getText().toString().contains("("));
        return retail;
    }

    /** The scan head reads a barcode; the sale screen handles what the server answers. */
    protected void scan(String code) {
        retail.sendBroadcast(new Intent("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED").putExtra("data", code));
        settle();
    }

    /** Opens a shift from the drawer header's shift button, with the default cash-in amounts. */
    protected void openShift() {
        View header = ((NavigationView) retail.findViewById(R.id.navigation_view)).getHeaderView(0);
        TextView btnShift = header.findViewById(R.id.btn_shift);
        btnShift.performClick();
        waitFor("the open-shift dialog", () -> latestDialogView(R.id.btn_confirm) != null);
        latestDialogView(R.id.btn_confirm).performClick();
        waitFor("the shift to open", () -> btnShift.getText().toString()
                .equals(retail.getString(R.string.close_shift)));
    }

    private static View latestDialogView(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.findViewById(id);
    }

    /**
     * Picks the customer at row of the customer list through the cart's customer button and the
     * picker screen, and comes back to the sale screen.
     */
    protected void pickCustomer(int row, String name) {
        click(retail.findViewById(R.id.btn_customer));
        Intent started = shadowOf(retail).getNextStartedActivity();
        assertEquals(ScanCustomerActivity.class.getName(), started.getComponent().getClassName());
        ScanCustomerActivity picker = Robolectric.buildActivity(ScanCustomerActivity.class, started).setup().get();
        click(picker.findViewById(R.id.btn_exitedCustomer));
        Intent listIntent = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(CustomerListActivity.class.getName(), listIntent.getComponent().getClassName());
        CustomerListActivity list = Robolectric.buildActivity(CustomerListActivity.class, listIntent).setup().get();
        layout(list);
        RecyclerView customers = list.findViewById(R.id.recyclerview_list_customer);
        waitFor("the customers", () -> customers.getAdapter().getItemCount() > row);
        click(rows(customers).get(row));
        shadowOf(picker).receiveResult(listIntent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals(name, text(picker.getWindow().getDecorView(), R.id.tv_customer_name));
        click(picker.findViewById(R.id.btn_save));
        controller.pause().resume();
    }

    /** Lays the list out again and returns its row views in order. */
    protected static List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920 * 4, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920 * 4);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rows.add(rv.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }
}
