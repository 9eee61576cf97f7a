package ecom.balancika.com.android_pos.screen.home;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import ecom.balancika.com.android_pos.R;

import static org.junit.Assert.assertEquals;

public class OutletTabTest extends OlderFrontEndBase {

    @Test
    public void dineInFloorsTablesAndABusyTableChosen() {
        login();
        orderOnServer("TB-A2", "I001", 2, 2.0, "I002", 1, 2.5);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView mode = home.findViewById(R.id.btn_take_away);
        mode.performClick();
        RecyclerView floors = home.findViewById(R.id.recyclerview_floor);
        RecyclerView tables = home.findViewById(R.id.recyclerview_table);
        until("tables", () -> tables.getAdapter().getItemCount() > 0);
        assertEquals(3, floors.getAdapter().getItemCount());
        assertEquals("A2", ((TextView) row(home, tables, 1).findViewById(R.id.table_number)).getText().toString());
        row(home, tables, 1).findViewById(R.id.cu_table).performClick();
        until("order tab", () -> ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem() == 1);
        assertEquals("TB-A2", user().getTableId());
        assertEquals("3", ((TextView) home.findViewById(R.id.tvCount)).getText().toString());
        assertEquals(2, cart().getCheckoutData().getOrderMaster().get(0).getOrderDetails().size());
    }
}
