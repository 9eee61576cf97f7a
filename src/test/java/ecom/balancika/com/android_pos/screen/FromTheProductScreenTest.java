/*
 * Opens ProductActivity for TABLE and checks the intents its controls start, without running the
 * screens they target. Search, guests (DiscountActivity) and product detail each receive the
 * table's OTLID. Search and detail also receive the split switch's state as SPLIT. Helper next
 * polls until an intent has been started, then checks which class it targets.
 */
package ecom.balancika.com.android_pos.screen;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.addon.ProductDetailActivity;
import ecom.balancika.com.android_pos.screen.discount.DiscountActivity;
import ecom.balancika.com.android_pos.screen.product.ProductActivity;
import ecom.balancika.com.android_pos.screen.search.SearchActivity;

import static org.junit.Assert.assertEquals;

/**
 * The order-editing screens as the table's product screen opens them: the product list's search,
 * guests and product detail (the order's edit, change item, transfer and split: OrderOnBillTest).
 */
public class FromTheProductScreenTest extends OrderEditingTestBase {

    /** The table's screen as the dine-in home opens it. */
    private ProductActivity table() {
        return start(ProductActivity.class, new Intent(app, ProductActivity.class).putExtra("OTLID", TABLE).putExtra("OTLNAME", "A1"));
    }

    /**
     * Waits for at least one product, then lays out the screen so that rows exist to click.
     */
    private static RecyclerView products(ProductActivity p) {
        RecyclerView rv = p.findViewById(R.id.rv_product);
        waitFor("the products", () -> count(rv) > 0);
        layout(p);
        return rv;
    }

    /**
     * The one-slot array lets the lambda pass the intent out, because a lambda cannot assign a
     * local variable. waitFor polls until started returns one, and its component must then be the
     * expected screen.
     */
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
        // The switch was turned on first, and getBooleanExtra defaults to false, so a true value
        // shows that SPLIT really carries the switch's state.
        assertEquals(TABLE + " true", search.getStringExtra("OTLID") + " " + search.getBooleanExtra("SPLIT", false));
        click(p.findViewById(R.id.btn_edit));
        // Guests are opened through the edit button, and only the table id is checked on that
        // intent.
        assertEquals(TABLE, next(p, DiscountActivity.class).getStringExtra("OTLID"));

        // The click goes to the row's inner layout, which is the view that opens the detail
        // screen.
        click(row(rv, 0).findViewById(R.id.parentLayout)); // Espresso
        Intent detail = next(p, ProductDetailActivity.class);
        assertEquals(TABLE + " true", detail.getStringExtra("OTLID") + " " + detail.getBooleanExtra("SPLIT", false));
    }
}
