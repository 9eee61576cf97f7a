/*
 * Opens the product detail screen with the extras the product list sends, then drives its options
 * and add-on fragments. It checks the line that Done writes to the table's first bill, reading
 * that bill back from the server. The options fragment sets price code, quantity, unit, type and
 * note. The add-on fragment searches, pages and picks add-ons whose quantities follow the item's.
 * The tests find each fragment among those the activity currently holds, so a tab must be opened
 * before its fragment is looked up.
 */
package ecom.balancika.com.android_pos.screen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.api.OrderApi;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.addon.AddOnFragment;
import ecom.balancika.com.android_pos.screen.addon.OptionsFragment;
import ecom.balancika.com.android_pos.screen.addon.ProductDetailActivity;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.DetailData;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product detail screen as the product list opens it (ITEMID, DETAIL, TYPE, OTLID, SPLIT):
 * options and add-ons, and done adding the line to the table's bill (done starting a take-away order:
 * TakeAwayTest; done updating a line: OrderOnBillTest).
 */
public class ProductDetailTest extends OrderEditingTestBase {

    /** The extras the product list sends for a tapped product (its detail from the server). */
    private Intent detailIntent(String itemId, String type, DetailData detail) {
        // SPLIT is false here, so the line goes onto the table's own bill.
        return new Intent(app, ProductDetailActivity.class).putExtra("ITEMID", itemId).putExtra("DETAIL", detail)
                .putExtra("TYPE", type).putExtra("OTLID", TABLE).putExtra("SPLIT", false);
    }

    /**
     * Uses the same currency and price code the base class stores in the settings, so the detail
     * matches what the screen would get.
     */
    private static DetailData detail(String itemId) {
        return ServiceGenerator.createService(OrderApi.class).getItemDetail("USD", itemId, "PC01").blockingFirst().getData();
    }

    private static View options(ProductDetailActivity a) {
        return fragment(a, OptionsFragment.class).getView();
    }

    private static View addOns(ProductDetailActivity a) {
        return fragment(a, AddOnFragment.class).getView();
    }

    /**
     * Searches the fragments the activity holds right now and fails the test if none has the
     * class.
     */
    private static Fragment fragment(ProductDetailActivity a, Class<? extends Fragment> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return f;
        throw new AssertionError("no " + c);
    }

    /**
     * Options are chosen through the radio button inside the row, not by clicking the row itself.
     */
    private static void pick(RecyclerView rv, int position) {
        row(rv, position).findViewById(R.id.optionRadio).performClick();
    }

    @Test
    public void optionsAndAddOnsGoOnTheTablesBill() throws Exception {
        ProductDetailActivity a = start(ProductDetailActivity.class, detailIntent("I001", "CREATE", detail("I001")));
        View o = options(a);
        RecyclerView priceCodes = o.findViewById(R.id.rv_price_code), types = o.findViewById(R.id.rv_type);
        // The item has three price codes and five types, and both lists load asynchronously.
        waitFor("price codes and types", () -> count(priceCodes) == 3 && count(types) == 5);
        assertEquals("Espresso", text(o, R.id.product_name));
        assertEquals("USD 2.00", text(o, R.id.ed_price));

        pick(priceCodes, 1); // Member
        // Choosing the Member price code changes the price from 2.00 to 1.80.
        waitFor("the member price", () -> text(o, R.id.ed_price).equals("USD 1.80"));
        o.findViewById(R.id.btn_sum).performClick();
        o.findViewById(R.id.btn_sum).performClick();
        o.findViewById(R.id.btn_minus).performClick();
        // The quantity goes from 1 to 2, then 3, then back to 2, and is shown as a decimal.
        assertEquals("2.0", text(o, R.id.ed_qty));
        // Typing 3 and pressing the keyboard's done sets the quantity the line is saved with, as
        // the bill check shows.
        type(o.findViewById(R.id.ed_qty), "3", EditorInfo.IME_ACTION_DONE);
        pick(o.findViewById(R.id.rv_option_item), 1); // Double Cup
        // The Double Cup unit has its own price at the Member code, which is 2.88.
        assertEquals("USD 2.88", text(o, R.id.ed_price));
        pick(types, 1); // Hot
        ((EditText) o.findViewById(R.id.ed_note)).setText("less sugar");

        // idle lets the fragment switch finish before addOns looks the fragment up.
        a.findViewById(R.id.btn_add_on).performClick();
        idle();
        View ad = addOns(a);
        RecyclerView found = ad.findViewById(R.id.rv_add_on), chosen = ad.findViewById(R.id.rv_add_on_item);
        waitFor("the add-ons of coffee", () -> count(found) == 4);
        // The search "oat" narrows the four add-ons to one, Oat Milk, which is picked next.
        type(ad.findViewById(R.id.ed_search), "oat", EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search", () -> count(found) == 1);
        row(found, 0).performClick();
        // An empty search restores all four add-ons, with Extra Shot first.
        type(ad.findViewById(R.id.ed_search), "", EditorInfo.IME_ACTION_SEARCH);
        waitFor("all add-ons", () -> count(found) == 4);
        row(found, 0).performClick(); // Extra Shot
        // Picked add-ons go to the second list in the order they were picked: Oat Milk, then Extra
        // Shot.
        assertEquals(2, count(chosen));
        row(chosen, 0).findViewById(R.id.btn_sum).performClick(); // Oat Milk x2
        row(chosen, 1).findViewById(R.id.btn_close).performClick(); // Extra Shot back
        // Closing Extra Shot removes it from the picked list only. It stays in the search list.
        assertEquals(1, count(chosen));
        assertEquals("Extra Shot", text(row(found, 0), R.id.tv_add_on_name));
        assertEquals("2.00", text(row(chosen, 0), R.id.ed_qty));
        // The row shows quantity times unit price, 2 × 0.60 = 1.20.
        assertEquals("USD 1.20", text(row(chosen, 0), R.id.tv_add_on_price));

        a.findViewById(R.id.btn_done).performClick();
        // Done finishes the screen only after the server accepts the line.
        waitFor("the line added", a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("create", shadowOf(a).getResultIntent().getStringExtra("result"));
        // The table is now marked busy because it has a line on its bill.
        assertEquals(1, user.getBusy());

        JsonArray ls = bill(TABLE, 1);
        assertEquals(1, ls.size());
        JsonObject l = ls.get(0).getAsJsonObject();
        assertEquals("I001", l.get("itemId").getAsString());
        assertEquals("Double Cup", l.get("uomId").getAsString());
        assertEquals(3, l.get("qty").getAsDouble(), 0);
        assertEquals(2.88, l.get("price").getAsDouble(), 1e-9);
        // PC02 is the code of the Member price picked earlier.
        assertEquals("PC02", l.get("priceCode").getAsString());
        assertEquals("Hot", l.get("type").getAsString());
        assertEquals("less sugar", l.get("desc").getAsString());
        JsonArray addons = l.getAsJsonArray("addons");
        assertEquals(1, addons.size());
        assertEquals("A002", addons.get(0).getAsJsonObject().get("itemId").getAsString());
        assertEquals(2, addons.get(0).getAsJsonObject().get("qty").getAsDouble(), 0);
        // Only the unit price is stored, 0.6, which is the 1.20 shown divided by the quantity of
        // 2.
        assertEquals(0.6, addons.get(0).getAsJsonObject().get("price").getAsDouble(), 1e-9);
    }

    @Test
    public void addOnsArePagedAndFollowTheItemQuantity() {
        // Adds 35 copies of add-on A001 to the server store, so there are 39 add-ons in all: a
        // full first page of 30 and 9 on the next.
        for (int n = 1; n <= 35; n++) {
            JsonObject x = server.store().find("addons", "id", "A001").deepCopy();
            x.addProperty("id", "X" + n);
            x.addProperty("name", "Topping " + n);
            server.store().arr("addons").add(x);
        }
        ProductDetailActivity a = start(ProductDetailActivity.class, detailIntent("I001", "CREATE", detail("I001")));
        a.findViewById(R.id.btn_add_on).performClick();
        idle();
        View ad = addOns(a);
        RecyclerView found = ad.findViewById(R.id.rv_add_on), chosen = ad.findViewById(R.id.rv_add_on_item);
        waitFor("page 1", () -> count(found) == 30);
        NestedScrollView sv = ad.findViewById(R.id.nestedscrollview);
        // The layout pass gives the scroll view real heights, so scrolling to the bottom can
        // trigger the next page.
        layout(a);
        sv.scrollTo(0, sv.getChildAt(0).getBottom() - sv.getHeight());
        waitFor("page 2", () -> count(found) == 39);

        row(found, 0).performClick();
        // Raises the picked add-on from 1 to 2 while the item quantity is still 1.
        row(chosen, 0).findViewById(R.id.btn_sum).performClick();
        a.findViewById(R.id.btn_options).performClick();
        idle();
        View o = options(a);
        // The add-on keeps its ratio to the item. When the item goes from 1 to 2, the add-on goes
        // from 2 to 4.
        o.findViewById(R.id.btn_sum).performClick(); // 1 -> 2 items: the add-on follows, 2 -> 4
        assertEquals("4.00", text(row(chosen, 0), R.id.ed_qty));
    }

    /** A cleared quantity counts as 1, on the keyboard's done and on Done. */
    @Test
    public void aClearedQuantityIsOne() throws Exception {
        // Clears the quantity, then presses both the keyboard's done and the Done button.
        ProductDetailActivity a = start(ProductDetailActivity.class, detailIntent("I001", "CREATE", detail("I001")));
        type(options(a).findViewById(R.id.ed_qty), "", EditorInfo.IME_ACTION_DONE);
        a.findViewById(R.id.btn_done).performClick();
        waitFor("the line added", a::isFinishing);
        assertEquals(1, bill(TABLE, 1).get(0).getAsJsonObject().get("qty").getAsDouble(), 0);
    }

    /** The lines of a bill as the server lists them. */
    private JsonArray bill(String otlId, int bill) throws Exception {
        // Reads the bill by outlet id and bill number, the way the app lists a table's bill.
        JsonArray ds = call("GET", "api/orders/order/get/info?bill=" + bill + "&by=otl&id=" + otlId, null)
                .getAsJsonObject("data").getAsJsonArray("orderDetails");
        // If the bill has no orderDetails, an empty array comes back, so callers can check its
        // size without a null check.
        return ds == null ? new JsonArray() : ds;
    }
}
