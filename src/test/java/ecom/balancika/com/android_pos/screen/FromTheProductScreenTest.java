package ecom.balancika.com.android_pos.screen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.entity.ListBaseOrderDetail;
import ecom.balancika.com.android_pos.screen._bill.SplitBillActivity;
import ecom.balancika.com.android_pos.screen.addon.ProductDetailActivity;
import ecom.balancika.com.android_pos.screen.discount.DiscountActivity;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.DetailData;
import ecom.balancika.com.android_pos.screen.newseat.NewSeatActivity;
import ecom.balancika.com.android_pos.screen.product.ProductActivity;
import ecom.balancika.com.android_pos.screen.search.SearchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order-editing screens as the table's product and order screens open them: the product
 * list's search, guests and product detail; the order's edit, change item, transfer and split.
 */
public class FromTheProductScreenTest extends OrderEditingTestBase {

    /** The table's screen as the dine-in home opens it. */
    private ProductActivity table() {
        return start(ProductActivity.class, new Intent(app, ProductActivity.class).putExtra("OTLID", TABLE).putExtra("OTLNAME", "A1"));
    }

    /** The table's screen on its order tab with its lines loaded (a busy table). */
    private RecyclerView orderTab(ProductActivity p, int lines) {
        click(p.findViewById(R.id.btn_order_items));
        layout(p);
        RecyclerView rv = p.findViewById(R.id.rv_oreder_item);
        waitFor("the order lines", () -> count(rv) == lines);
        return rv;
    }

    private static RecyclerView products(ProductActivity p) {
        RecyclerView rv = p.findViewById(R.id.rv_product);
        waitFor("the products", () -> count(rv) > 0);
        layout(p);
        return rv;
    }

    private static Intent next(Activity a, Class<? extends Activity> screen) {
        Intent[] i = new Intent[1];
        waitFor(screen.getSimpleName(), () -> (i[0] = started(a)) != null);
        assertEquals(screen.getName(), i[0].getComponent().getClassName());
        return i[0];
    }

    @Test
    public void theProductListOpensSearchGuestsAndTheDetailForItsTable() throws Exception {
        ProductActivity p = table();
        RecyclerView rv = products(p);
        ((CompoundButton) p.findViewById(R.id.sw_split)).setChecked(true);

        click(p.findViewById(R.id.btn_search));
        Intent search = next(p, SearchActivity.class);
        assertEquals(TABLE + " true", search.getStringExtra("OTLID") + " " + search.getBooleanExtra("SPLIT", false));
        click(p.findViewById(R.id.btn_edit));
        assertEquals(TABLE, next(p, DiscountActivity.class).getStringExtra("OTLID"));

        click(row(rv, 0).findViewById(R.id.parentLayout)); // Espresso
        ProductDetailActivity d = start(ProductDetailActivity.class, next(p, ProductDetailActivity.class));
        assertEquals("CREATE", d.getIntent().getStringExtra("TYPE"));
        click(d.findViewById(R.id.btn_done));
        waitFor("the line added", d::isFinishing);
        assertEquals(Arrays.asList("I001 1.0"), lines(TABLE, 1));
    }

    @Test
    public void editFromTheOrderUpdatesItsLine() throws Exception {
        order(TABLE, 1, "I002", 2, "Dine In");
        order(TABLE, 1, "I003", 1, "Dine In");
        user.saveBusy(1);
        ProductActivity p = table();
        RecyclerView rv = orderTab(p, 2);
        click(row(rv, 0).findViewById(R.id.btn_edit));
        ProductDetailActivity d = start(ProductDetailActivity.class, next(p, ProductDetailActivity.class));
        View o = d.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("2.0", ((TextView) o.findViewById(R.id.ed_qty)).getText().toString());
        click(o.findViewById(R.id.btn_sum));
        row(o.findViewById(R.id.rv_option_item), 1).findViewById(R.id.optionRadio).performClick(); // Large Cup
        ((EditText) o.findViewById(R.id.ed_note)).setText("extra hot");
        click(d.findViewById(R.id.btn_done));
        waitFor("the line updated", d::isFinishing);
        assertEquals(Arrays.asList("I002 3.0", "I003 1.0"), lines(TABLE, 1));
        JsonObject l = call("GET", "api/orders/order/get/info?bill=1&by=otl&id=" + TABLE, null).getAsJsonObject("data")
                .getAsJsonArray("orderDetails").get(0).getAsJsonObject();
        assertEquals("Large Cup 3.25 extra hot", l.get("uomId").getAsString() + " " + l.get("price").getAsDouble() + " " + l.get("desc").getAsString());
    }

    @Test
    public void changeItemReplacesTheLineWithTheProductPickedAndReturnsToTheOrder() throws Exception {
        order(TABLE, 1, "I002", 2, "Dine In");
        user.saveBusy(1);
        ProductActivity p = table();
        RecyclerView rv = orderTab(p, 1);
        click(row(rv, 0).findViewById(R.id.btn_change_item));
        RecyclerView list = products(p);
        assertTrue(p.findViewById(R.id.change_item_mode_container).isShown());
        click(row(list, 2).findViewById(R.id.parentLayout)); // Iced Latte
        Intent opened = next(p, ProductDetailActivity.class);
        assertEquals("UPDATE", opened.getStringExtra("TYPE"));
        assertEquals("I002", ((DetailData) opened.getSerializableExtra("DETAIL")).getPreviousItemId());
        ProductDetailActivity d = start(ProductDetailActivity.class, opened);
        click(d.findViewById(R.id.btn_done));
        waitFor("the line changed", d::isFinishing);
        assertEquals(Arrays.asList("I003 2.0"), lines(TABLE, 1));

        shadowOf(p).receiveResult(opened, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
        idle();
        layout(p);
        RecyclerView back = p.findViewById(R.id.rv_oreder_item);
        waitFor("the order again", () -> back != null && count(back) == 1);
        assertEquals("Iced Latte", ((TextView) row(back, 0).findViewById(R.id.tv_item_name)).getText().toString());
    }

    @Test
    public void theOrderSendsItsMarkedLinesToTransferAndItsTableToSplit() throws Exception {
        order(TABLE, 1, "I002", 2, "Dine In");
        order(TABLE, 1, "I003", 1, "Dine In");
        user.saveBusy(1);
        ProductActivity p = table();
        RecyclerView rv = orderTab(p, 2);
        click(p.findViewById(R.id.btn_transfer_table));
        assertEquals("Please select an item", ShadowToast.getTextOfLatestToast());
        row(rv, 1).findViewById(R.id.container).performLongClick();
        click(p.findViewById(R.id.btn_transfer_table));
        Intent transfer = next(p, NewSeatActivity.class);
        assertEquals(1, ((ListBaseOrderDetail) transfer.getSerializableExtra("LISTITEM")).getListBaseOrderDetails().size());
        NewSeatActivity seat = start(NewSeatActivity.class, transfer);
        RecyclerView tables = seat.findViewById(R.id.recyclerview_newseat);
        waitFor("the tables", () -> count(tables) == 8);
        click(row(tables, 1).findViewById(R.id.btn_table)); // A2
        waitFor("the bills of A2", () -> ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview_transfer_bill) != null);
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview_transfer_bill), 0).findViewById(R.id.btn_bill));
        waitFor("the transfer", seat::isFinishing);
        assertEquals(Arrays.asList("I002 2.0"), lines(TABLE, 1));
        assertEquals(Arrays.asList("I003 1.0"), lines("TB-A2", 1));

        click(p.findViewById(R.id.btn_split_bill));
        assertEquals(TABLE, next(p, SplitBillActivity.class).getStringExtra("OTLID"));
    }
}
