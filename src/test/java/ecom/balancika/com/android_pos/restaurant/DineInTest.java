package ecom.balancika.com.android_pos.restaurant;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen._home.MainActivity;
import ecom.balancika.com.android_pos.screen._home.entity.BillResponse;
import ecom.balancika.com.android_pos.screen.addon.ProductDetailActivity;
import ecom.balancika.com.android_pos.screen.product.ProductActivity;

import static org.junit.Assert.assertEquals;

/** Dine in from the home screen: floors, tables, a table's products and the item count badge. */
public class DineInTest extends RestaurantTestBase {

    @Test
    public void eachFloorListsItsTables() throws Exception {
        // Bill 1 of A2 on the ground floor and bill 1 of B2 on the first floor become busy, and
        // the PUT gives A2 three guests.
        order("TB-A2", 1, "I001", 1, "Dine In");
        call("PUT", "api/outlet/customer?otlId=TB-A2&numCustomer=3", null);
        order("TB-B2", 1, "I001", 1, "Dine In");
        MainActivity home = login();
        RecyclerView floors = home.findViewById(R.id.rv_floor);
        RecyclerView tables = home.findViewById(R.id.rv_table);
        // The table list fills only after the server's reply, so rows are read only once it has
        // items.
        waitFor("the tables", () -> count(tables) > 0);
        assertEquals(Arrays.asList("Ground Floor", "First Floor", "Terrace"), texts(floors, R.id.tv_table_name));
        // A2 is at position 1, which is why the guest check below reads row 1.
        assertEquals(Arrays.asList("A1", "A2", "A3", "A4", "A5", "A6", "A7", "A8"), texts(tables, R.id.tv_gf));
        // A busy table shows its guests.
        assertEquals("3 Persons", text(row(tables, 1), R.id.tv_person));

        // The first floor's list differs from the ground floor's because its first name is B1, not
        // A1, so waiting for B1 at index 0 waits for the switch.
        click(row(floors, 1).findViewById(R.id.tv_table_name));
        waitFor("the first floor's tables", () -> texts(tables, R.id.tv_gf).indexOf("B1") == 0);
        assertEquals(Arrays.asList("B1", "B2", "B3", "B4", "B5", "B6"), texts(tables, R.id.tv_gf));
        // Only the busy table shows when its order started.
        assertEquals("", text(row(tables, 0), R.id.tv_time));
        // The time shown is exactly the text in the server's master record of TB-B2.
        assertEquals(server.store().master("TB-B2").dateStart, text(row(tables, 1), R.id.tv_time));
    }

    @Test
    public void aBusyTableOpensItsBill() throws Exception {
        // Two bills on A2: 2 of I001 on bill 1 and 1 of I004 on bill 2. That gives the bill list
        // [1, 2] and a badge of 2 + 1 = 3.
        order("TB-A2", 1, "I001", 2, "Dine In");
        order("TB-A2", 2, "I004", 1, "Dine In");
        ProductActivity p = openTable(login(), "A2");

        Intent i = p.getIntent();
        assertEquals("TB-A2", i.getStringExtra("OTLID"));
        assertEquals("A2", i.getStringExtra("OTLNAME"));
        assertEquals(Arrays.asList(1, 2), ((BillResponse) i.getSerializableExtra("BILL")).getData());
        assertEquals("Table A2", text(p.getWindow().getDecorView(), R.id.tv_otl_id));
        // The badge counts the items of every bill of the table.
        waitFor("the item count", () -> text(p.getWindow().getDecorView(), R.id.tv_count).equals("3"));
    }

    @Test
    public void productGroupsListTheirItemsPageByPage() throws Exception {
        // Each copy keeps I005's other fields, so 105 items join its group. The tea group then has
        // 108 items, 105 copies plus its own 3: 100 on the first page and 8 on the second.
        for (int n = 1; n <= 105; n++) {
            JsonObject it = server.store().find("items", "id", "I005").deepCopy();
            it.addProperty("id", "T" + n);
            it.addProperty("name", "Test tea " + n);
            server.store().arr("items").add(it);
        }
        ProductActivity p = openTable(login(), "A1");
        RecyclerView groups = p.findViewById(R.id.rv_product_group);
        RecyclerView items = p.findViewById(R.id.rv_product);
        // On opening, the first group, Coffee, is selected without a tap.
        waitFor("the first group's items", () -> count(items) > 0);
        assertEquals(Arrays.asList("Coffee", "Tea", "Soft Drinks", "Food", "Bakery"), texts(groups, R.id.product_group));
        assertEquals("Menu: Coffee", text(p.getWindow().getDecorView(), R.id.tv_menu));
        assertEquals(Arrays.asList("Espresso", "Cappuccino", "Iced Latte", "Americano"), texts(items, R.id.productName));
        // The price is the currency code and the amount with two places.
        assertEquals("USD 2.00", text(row(items, 0), R.id.tvPrice));

        click(row(groups, 1).findViewById(R.id.mainCateImg));
        waitFor("the first page of teas", () -> count(items) == 100);
        assertEquals("Menu: Tea", text(p.getWindow().getDecorView(), R.id.tv_menu));
        assertEquals("Green Tea", text(row(items, 0), R.id.productName));

        // Reaching the end of a full page asks for the next one.
        row(items, 99);
        // row(items, 99) brought the hundredth row into view, and this further 100-pixel scroll is
        // what makes the list ask for the next page.
        items.smoothScrollBy(0, 100);
        waitFor("the second page", () -> count(items) == 108);
        // The second page is appended after the first 100 rows, so the last copy, T105, ends up at
        // index 107.
        assertEquals("Test tea 105", text(row(items, 107), R.id.productName));
    }

    @Test
    public void aProductAddedThroughItsDetailGoesOnTheBillAndTheBadge() throws Exception {
        ProductActivity p = openTable(login(), "A1");
        RecyclerView items = p.findViewById(R.id.rv_product);
        waitFor("the items", () -> count(items) > 0);
        // Tapping a product row opens its detail screen, which follow returns as the next activity
        // started from p.
        click(row(items, 0));
        ProductDetailActivity detail = follow(p, ProductDetailActivity.class);
        assertEquals("CREATE", detail.getIntent().getStringExtra("TYPE"));
        assertEquals("TB-A1", detail.getIntent().getStringExtra("OTLID"));

        // After one tap on this button the server line below reads 2.0.
        click(detail.findViewById(R.id.btn_sum));
        click(detail.findViewById(R.id.btn_done));
        // The detail screen finishes once the server has taken the line.
        waitFor("the item added", detail::isFinishing);
        assertEquals(Collections.singletonList("I001 2.0"), lines("TB-A1", 1));

        // Back on the table's product screen, the badge counts the new line's 2 units.
        back(p, detail);
        waitFor("the item count", () -> text(p.getWindow().getDecorView(), R.id.tv_count).equals("2"));
    }
}
