/*
 * Drives the guest-count, customer-creation, customer-list, staff and product-detail screens
 * against the test server, and checks that a refusal or a lost connection reaches the user as a
 * toast or an on-screen message while the screen stays open. Both tests begin from the table state
 * the base class stores before each test. The second test stops the server partway through. Each
 * screen after that point must fail on its own request.
 */
package ecom.balancika.com.android_pos.screen;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.api.OrderApi;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.addon.ProductDetailActivity;
import ecom.balancika.com.android_pos.screen.create_customer.CreateCustomerActivity;
import ecom.balancika.com.android_pos.screen.discount.DiscountActivity;
import ecom.balancika.com.android_pos.screen.home.fragment.order.entity.DetailData;
import ecom.balancika.com.android_pos.screen.ordercustomer.CustomerListActivity;
import ecom.balancika.com.android_pos.screen.staff.StaffActivity;
import ecom.balancika.com.android_pos.util.Constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** What the order-editing screens do when the server refuses a change or cannot be reached: they say so and stay open. */
public class OrderEditingRefusalsTest extends OrderEditingTestBase {

    @Test
    public void aRefusedChangeShowsTheServersReason() {
        // The table id goes in as OTLID, the same extra the product detail screen gets later.
        DiscountActivity d = start(DiscountActivity.class, new Intent(app, DiscountActivity.class).putExtra("OTLID", TABLE));
        ((EditText) d.findViewById(R.id.edNumCustomer)).setText("0");
        click(d.findViewById(R.id.btnSave));
        // waitFor polls until the server's refusal text becomes the latest toast.
        waitFor("the refusal", () -> "The number of guests must be at least 1".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(d.isFinishing());
        // The stored guest count is still 1, so the refused value never reached the user settings.
        assertEquals(1, user.getNumCustomer());

        // The phone number typed here already belongs to another customer on the server.
        CreateCustomerActivity c = start(CreateCustomerActivity.class, new Intent(app, CreateCustomerActivity.class));
        ((EditText) c.findViewById(R.id.ed_customer_name)).setText("Someone Else");
        ((EditText) c.findViewById(R.id.ed_customer_tel)).setText("012345678");
        click(c.findViewById(R.id.btn_save_customer));
        // The toast quotes the server's reason, including the owner's name.
        waitFor("the refusal", () -> "The telephone number 012345678 belongs to Sok Dara".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(c.isFinishing());
    }

    @Test
    public void withoutTheServerEachScreenSaysItCannotConnectAndStays() {
        // The item detail is fetched while the server still runs, because the product detail
        // screen needs it as its DETAIL extra and nothing could be fetched after the stop.
        DetailData espresso = ServiceGenerator.createService(OrderApi.class).getItemDetail("USD", "I001", "PC01").blockingFirst().getData();
        // From here on, every request the screens make fails to connect.
        server.stop();

        CustomerListActivity list = start(CustomerListActivity.class, new Intent(app, CustomerListActivity.class));
        TextView message = list.findViewById(R.id.customer);
        // The customer list shows the message in its own text view instead of a toast, and that
        // view must also be visible.
        waitFor("the message", () -> Constant.CANNOT_CONNECT.equals(message.getText().toString()) && message.isShown());

        start(StaffActivity.class, new Intent(app, StaffActivity.class));
        // The staff screen reports the failure as a toast.
        waitFor("the staff message", () -> Constant.CANNOT_CONNECT.equals(ShadowToast.getTextOfLatestToast()));

        DiscountActivity d = start(DiscountActivity.class, new Intent(app, DiscountActivity.class).putExtra("OTLID", TABLE));
        ((EditText) d.findViewById(R.id.edNumCustomer)).setText("2");
        // Clears the staff screen's toast, which has the same text and would otherwise satisfy the
        // next wait at once.
        ShadowToast.reset();
        click(d.findViewById(R.id.btnSave));
        waitFor("the guests message", () -> Constant.CANNOT_CONNECT.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(d.isFinishing());

        ProductDetailActivity p = start(ProductDetailActivity.class, new Intent(app, ProductDetailActivity.class).putExtra("ITEMID", "I001")
                .putExtra("DETAIL", espresso).putExtra("TYPE", "CREATE").putExtra("OTLID", TABLE).putExtra("SPLIT", false));
        click(p.findViewById(R.id.btn_done));
        // This screen shows a general failure text rather than the connection message.
        waitFor("the detail message", () -> "Operation failed, please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(p.isFinishing());
        // Busy stays 0, so the table is not marked occupied when the line could not be added.
        assertEquals(0, user.getBusy());
    }
}
