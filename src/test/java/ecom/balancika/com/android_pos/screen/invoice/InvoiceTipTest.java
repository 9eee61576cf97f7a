package ecom.balancika.com.android_pos.screen.invoice;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.home.OlderFrontEndBase;
import ecom.balancika.com.android_pos.screen.home.fragment.checkout.entity.CheckoutOrderMaster;
import ecom.balancika.com.android_pos.screen.payment.PaymentActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class InvoiceTipTest extends OlderFrontEndBase {

    @Test
    public void aTipOnTheBillGoesOnToPayment() {
        login();
        orderOnServer("TB-A2", "I001", 2, 2.0);
        homeAtTable(1);
        CheckoutOrderMaster bill = cart().getCheckoutData().getOrderMaster().get(0);
        Intent intent = new Intent(app, InvoiceActivity.class)
                .putExtra("TOTAL", bill.getSub()).putExtra("TAX", bill.getTaxDol())
                .putExtra("DISCOUNT", bill.getDisDol()).putExtra("SERVICE", bill.getSvcDol())
                .putExtra("NET", bill.getNet()).putExtra("CURRENCY", "USD").putExtra("ORDERDETAIL", bill);
        InvoiceActivity invoice = Robolectric.buildActivity(InvoiceActivity.class, intent).setup().get();
        assertEquals("4.00", text(invoice.getWindow().getDecorView(), R.id.total_price));
        assertEquals("0.40", text(invoice.getWindow().getDecorView(), R.id.tax_price));
        RecyclerView net = invoice.findViewById(R.id.recycler_view_net_amount);
        until("net per currency", () -> net.getAdapter().getItemCount() == 2);
        assertEquals("4.40", text(row(invoice, net, 0), R.id.price));
        assertEquals("18,040", text(row(invoice, net, 1), R.id.price));

        invoice.findViewById(R.id.txt_tip).performClick();
        Dialog tip = dialogWith(R.id.tip_done);
        ((EditText) tip.findViewById(R.id.tip_amount)).setText("1");
        tip.findViewById(R.id.tip_done).performClick();
        until("the tip", () -> text(invoice.getWindow().getDecorView(), R.id.total_price).equals("5.00"));
        assertEquals("Tips: USD 1.0", text(invoice.getWindow().getDecorView(), R.id.txt_tip));

        click(invoice.findViewById(R.id.invoice_next));
        Intent toPay = shadowOf(invoice).getNextStartedActivity();
        assertEquals(4.4, toPay.getDoubleExtra("TOTAL", 0), 1e-9);
        assertEquals(1.0, toPay.getDoubleExtra("TIP", 0), 0);
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, toPay).setup().get();
        assertEquals("USD 5.40", text(pay.getWindow().getDecorView(), R.id.grand_total));
    }
}
