/*
 * Opens the product search screen for the table, searches by name through the keyboard's search
 * action, and checks both the rows and the intent a tapped row starts. Rows load a page at a time.
 * Scrolling the nested scroll view to its end fetches the next page, and the found-count text
 * follows the rows loaded.
 */
package ecom.balancika.com.android_pos.screen;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.addon.ProductDetailActivity;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.DetailData;
import ecom.balancika.com.android_pos.screen.search.SearchActivity;

import static org.junit.Assert.assertEquals;

/** Product search as the product screen opens it (OTLID, SPLIT): by name, paged, opening the product detail. */
public class ProductSearchTest extends OrderEditingTestBase {

    private SearchActivity open() {
        // SPLIT is true here so that the test can check the flag is passed on to the product
        // detail screen.
        Intent i = new Intent(app, SearchActivity.class).putExtra("OTLID", TABLE).putExtra("SPLIT", true);
        return start(SearchActivity.class, i);
    }

    @Test
    public void searchByNameOpensTheProductDetailForTheTable() {
        SearchActivity s = open();
        RecyclerView rv = s.findViewById(R.id.recyclerview_search_product);
        // The unfiltered first page must arrive before a search is typed.
        waitFor("the first page", () -> count(rv) > 0);
        type(s.findViewById(R.id.search_product), "latte", EditorInfo.IME_ACTION_SEARCH);
        // Only Iced Latte matches "latte".
        waitFor("the search result", () -> count(rv) == 1);
        assertEquals("Iced Latte", ((TextView) row(rv, 0).findViewById(R.id.productName)).getText().toString());
        assertEquals("USD 2.75", ((TextView) row(rv, 0).findViewById(R.id.tvPrice)).getText().toString());

        row(rv, 0).performClick();
        // A one-element array holds the intent because the lambda cannot assign to a local
        // variable.
        Intent[] next = new Intent[1];
        // started is read inside the poll, since the product detail starts only after the tapped
        // item's detail arrives.
        waitFor("the product detail", () -> (next[0] = started(s)) != null);
        assertEquals(ProductDetailActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("CREATE", next[0].getStringExtra("TYPE"));
        assertEquals(TABLE, next[0].getStringExtra("OTLID"));
        assertEquals(true, next[0].getBooleanExtra("SPLIT", false));
        // The screen sends the detail of the tapped item, I003, as the DETAIL extra.
        assertEquals("I003", ((DetailData) next[0].getSerializableExtra("DETAIL")).getItemId());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // Adds 25 copies of I001 named "Test tea 1" to "Test tea 25", which is more than one page
        // of 20.
        for (int n = 1; n <= 25; n++) {
            JsonObject it = server.store().find("items", "id", "I001").deepCopy();
            it.addProperty("id", "T" + n);
            it.addProperty("name", "Test tea " + n);
            server.store().arr("items").add(it);
        }
        SearchActivity s = open();
        RecyclerView rv = s.findViewById(R.id.recyclerview_search_product);
        waitFor("the first page", () -> count(rv) > 0);
        type(s.findViewById(R.id.search_product), "test tea", EditorInfo.IME_ACTION_SEARCH);
        waitFor("page 1", () -> count(rv) == 20);
        TextView total = s.findViewById(R.id.total_product);
        // The count reports rows loaded so far, not the total on the server: 20 here and 25 after
        // paging.
        assertEquals("20  item(s) found", total.getText().toString());

        NestedScrollView sv = s.findViewById(R.id.nestedScrollView_search);
        layout(s);
        // Scrolling to the bottom after a layout pass loads the remaining 5 rows.
        sv.scrollTo(0, sv.getChildAt(0).getBottom() - sv.getHeight());
        waitFor("page 2", () -> count(rv) == 25);
        assertEquals("25  item(s) found", total.getText().toString());
        List<String> names = texts(rv, R.id.productName);
        assertEquals("Test tea 1", names.get(0));
        // The second page is appended after the first, so the server's order is kept.
        assertEquals("Test tea 25", names.get(24));
    }
}
