package ecom.balancika.com.android_pos.screen.home;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import ecom.balancika.com.android_pos.R;

import static org.junit.Assert.assertEquals;

public class OrderTabTest extends OlderFrontEndBase {

    private static String name(MainActivity home, RecyclerView list, int i, int id) {
        return ((TextView) row(home, list, i).findViewById(id)).getText().toString();
    }

    @Test
    public void categoriesAndTheirItems() {
        login();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btnOrder).performClick();
        RecyclerView categories = home.findViewById(R.id.rvMainCategory);
        RecyclerView items = home.findViewById(R.id.rvSubCategory);
        until("items", () -> items.getAdapter().getItemCount() > 0);
        assertEquals(5, categories.getAdapter().getItemCount());
        assertEquals("Coffee", name(home, categories, 0, R.id.tvMainCate));
        assertEquals("Espresso", name(home, items, 0, R.id.productName));
        assertEquals("USD 2.00", name(home, items, 0, R.id.tvPrice));

        String tea = name(home, categories, 1, R.id.tvMainCate);
        row(home, categories, 1).performClick();
        until("tea items", () -> items.getAdapter().getItemCount() > 0
                && name(home, items, 0, R.id.productName).equals("Green Tea"));
        assertEquals("Tea", tea);
    }
}
