/*
 * Drives take-away orders through the home screen and checks both the UI and the lines the test
 * server stores for each queue. takeAways opens the take-away list and waits for a set number of
 * cells; each test then follows clicks into the product and detail screens and hands results back
 * by hand. The first test starts from the blank cell: saving the first item assigns queue Q0001,
 * and later items and quantity changes stay on that queue. The second test puts an open take-away
 * order on the server before login, reopens it from its cell and sends it to the kitchen.
 */
package ecom.balancika.com.android_pos.restaurant;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen._home.MainActivity;
import ecom.balancika.com.android_pos.screen._home.entity.BillResponse;
import ecom.balancika.com.android_pos.screen.addon.ProductDetailActivity;
import ecom.balancika.com.android_pos.screen.product.ProductActivity;
import posserver.Store;

import static org.junit.Assert.assertEquals;

/** Take away from the home screen: a new order from the blank cell, and an open order reopened. */
public class TakeAwayTest extends RestaurantTestBase {

    /**
     * Opens the take-away list and waits until it shows exactly the given number of cells; the
     * layout pass is what lets rows be read and clicked. With no open orders there is one cell,
     * the blank one; with one open order there are two, the blank one first.
     */
    private RecyclerView takeAways(MainActivity home, int cells) {
        click(home.findViewById(R.id.btn_take_away));
        layout(home);
        RecyclerView rv = home.findViewById(R.id.rv_takeaway);
        waitFor(cells + " cells", () -> count(rv) == cells);
        return rv;
    }

    @Test
    public void theBlankCellStartsANewOrderThatGetsAQueue() throws Exception {
        MainActivity home = login();
        RecyclerView cells = takeAways(home, 1);
        // The blank cell has no queue number yet.
        assertEquals("", text(row(cells, 0), R.id.tv_que));
        click(row(cells, 0));
        ProductActivity p = follow(home, ProductActivity.class);
        // A new order reaches the product screen with an empty OTLID rather than a queue number.
        assertEquals("", p.getIntent().getStringExtra("OTLID"));

        RecyclerView items = p.findViewById(R.id.rv_product);
        waitFor("the items", () -> count(items) > 0);
        click(row(items, 0));
        ProductDetailActivity detail = follow(p, ProductDetailActivity.class);
        click(detail.findViewById(R.id.btn_done));
        waitFor("the new order", detail::isFinishing);
        // Saving the first item is what assigns the queue: the user settings now hold Q0001, and
        // the server holds one line for bill 1, I001 at quantity 1.
        assertEquals("Q0001", user.getQUE());
        assertEquals(Collections.singletonList("I001 1.0"), lines("Q0001", 1));
        // The detail screen's result must be handed back before the product screen's item counter
        // can read 1.
        back(p, detail);
        waitFor("the item count", () -> text(p.getWindow().getDecorView(), R.id.tv_count).equals("1"));

        // The next item goes on the same queue.
        click(row(items, 3)); // Americano
        ProductDetailActivity next = follow(p, ProductDetailActivity.class);
        click(next.findViewById(R.id.btn_done));
        waitFor("the second item", next::isFinishing);
        assertEquals("Q0001", user.getQUE());
        // The second item is added as a new line after the first, on the same queue and bill.
        assertEquals(Arrays.asList("I001 1.0", "I004 1.0"), lines("Q0001", 1));
        back(p, next);

        // The order tab works on the new queue.
        RecyclerView order = orderTab(p, 2);
        // The plus button on the first row raises its quantity from 1.0 to 2.0, and the server
        // line changes the same way without adding a line.
        click(row(order, 0).findViewById(R.id.btn_sum));
        waitFor("2 espressos", () -> count(order) == 2 && text(row(order, 0), R.id.ed_qty).equals("2.0"));
        assertEquals(Arrays.asList("I001 2.0", "I004 1.0"), lines("Q0001", 1));
    }

    @Test
    public void anOpenOrderIsReopenedAndSentToTheKitchen() throws Exception {
        config.setTender(0);
        // Puts an open take-away order for I002 on the server; it becomes queue Q0001, as the
        // checks below show.
        order(null, 1, "I002", 1, "Take Away");
        // The customer name is set directly on the stored master record so the take-away cell has
        // a name to show.
        server.store().master("Q0001").cusName = "Dara";
        MainActivity home = login();
        RecyclerView cells = takeAways(home, 2);
        // Opening the take-away list puts the user into "Take Away" mode.
        assertEquals("Take Away", user.getDineIn());
        assertEquals(Arrays.asList("", "Q0001"), texts(cells, R.id.tv_que));
        assertEquals("Dara", text(row(cells, 1), R.id.tv_name));
        click(row(cells, 1));
        ProductActivity p = follow(home, ProductActivity.class);
        assertEquals("Q0001", p.getIntent().getStringExtra("OTLID"));
        // The reopened order carries its queue as OTLID, and a BILL whose data lists the single
        // bill 1.
        assertEquals(Collections.singletonList(1), ((BillResponse) p.getIntent().getSerializableExtra("BILL")).getData());

        RecyclerView order = orderTab(p, 1);
        assertEquals("Cappuccino", text(row(order, 0), R.id.tv_item_name));
        // Bills, transfer, split and merge are for tables only.
        assertEquals(View.GONE, p.findViewById(R.id.sp_container).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.transfer_container).getVisibility());

        click(p.findViewById(R.id.btn_order));
        // Success is judged only by the toast text.
        waitFor("the order sent", () -> "Done successfully".equals(toast()));
        Store.OrderLine l = server.store().lines("Q0001", "1").get(0);
        // A delta of 0 requires exact equality: the whole ordered quantity of the line is marked
        // printed.
        assertEquals(l.qty, l.printed(), 0);
    }
}
