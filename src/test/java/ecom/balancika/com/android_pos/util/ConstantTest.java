/*
 * Robolectric tests of Constant against real shared preferences. Each test starts from a
 * two-currency decimal table saved through DataCheckoutManager, then writes configured defaults
 * through ConfigManager and a chosen customer through UserManager before reading back what
 * Constant answers. A NewCusId of "empty" is the switch back to the configured defaults.
 */
package ecom.balancika.com.android_pos.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ecom.balancika.com.android_pos.entity.Data;

/**
 * Decimal formatting, and which currency, decimals and customer Constant picks: the customer
 * chosen in UserManager while NewCusId is set, else the defaults of ConfigManager.
 */
@RunWith(RobolectricTestRunner.class)
public class ConstantTest {
    private Context context;
    private ConfigManager configManager;
    private UserManager userManager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        configManager = ConfigManager.getInstance(context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE));
        userManager = UserManager.getInstance(context.getSharedPreferences("USER", Context.MODE_PRIVATE));
        // USD is seeded with 2 amount, 1 quantity, 3 price and 2 percent decimals, and KHR with 0,
        // 0, 0 and 1. Later assertions read these exact numbers.
        Data data = new Gson().fromJson("{\"decimal\":["
                + "{\"curId\":\"USD\",\"decAmt\":2,\"decQty\":1,\"decPrice\":3,\"decPer\":2},"
                + "{\"curId\":\"KHR\",\"decAmt\":0,\"decQty\":0,\"decPrice\":0,\"decPer\":1}]}", Data.class);
        DataCheckoutManager.getInstance(context.getSharedPreferences("DATACHECKOUT", Context.MODE_PRIVATE)).saveDecimal(data);
    }

    @Test
    public void setDecimalRoundsHalfUpWithoutGrouping() {
        assertEquals("1234.57", Constant.setDecimal(1234.565, 2));
        // A double nearest 1.005 lies just below it, so expecting "1.01" means rounding works on
        // the decimal text of the value, not its binary form.
        assertEquals("1.01", Constant.setDecimal(1.005, 2));
        assertEquals("3", Constant.setDecimal(2.5, 0));
        assertEquals("-2.35", Constant.setDecimal(-2.345, 2));
        assertEquals("10.000", Constant.setDecimal(10, 3));
        // Rounding -0.001 to zero must print without a minus sign, and -2.345 rounds away from
        // zero to -2.35.
        assertEquals("0.00", Constant.setDecimal(-0.001, 2));
    }

    @Test
    public void convertDoubleReadsTypedTextAndTakesIncompleteTextAsZero() {
        assertEquals(12.5, Constant.convertDouble("12.5"), 0);
        // Text typed only partly, empty or a lone point, reads as 0 instead of failing.
        assertEquals(0, Constant.convertDouble(""), 0);
        assertEquals(0, Constant.convertDouble("."), 0);
        assertEquals(1234.57, Constant.convertDouble(Constant.setDecimal(1234.565, 2)), 0);
    }

    @Test
    public void withoutChosenCustomerTheConfiguredValuesApply() {
        configManager.setCurrency("KHR");
        configManager.setPriceCode("P1");
        configManager.setCusId("C-WALKIN");
        configManager.setCus("Walk-in");
        userManager.saveNewCusId("empty");

        assertEquals("KHR", Constant.getCurrency(context));
        assertEquals("P1", Constant.getPriceCode());
        assertEquals("C-WALKIN", Constant.cusId);
        assertEquals("Walk-in", Constant.getCusName());
        // KHR's seeded amount decimals are 0.
        assertEquals(0, Constant.getDecimal(context).getDecAmt());
    }

    @Test
    public void aChosenCustomerBringsItsCurrencyPriceCodeAndDecimals() {
        configManager.setCurrency("KHR");
        configManager.setPriceCode("P1");
        userManager.saveNewCusId("C7");
        userManager.saveNewCusName("Dara");
        userManager.saveNewPriceCode("P2");
        userManager.saveNewCurrency("USD");

        assertEquals("USD", Constant.getCurrency(context));
        assertEquals("P2", Constant.getPriceCode());
        assertEquals("C7", Constant.cusId);
        assertEquals("Dara", Constant.getCusName());
        // These come from the USD row, not KHR, because the chosen customer's currency wins.
        assertEquals(2, Constant.getDecimal(context).getDecAmt());
        assertEquals(1, Constant.getDecimal(context).getDecQty());

        // Resetting only the id is enough to fall back, even though the customer's other saved
        // values remain.
        userManager.saveNewCusId("empty");
        assertEquals("KHR", Constant.getCurrency(context));
        assertEquals("P1", Constant.getPriceCode());
    }

    @Test
    public void decimalsAreLookedUpByCurrency() {
        assertEquals(3, Constant.getDecimalByCurrency(context, "USD").getDecPrice());
        assertEquals(1, Constant.getDecimalByCurrency(context, "KHR").getDecPer());
        // A currency missing from the table answers 0 decimals.
        assertEquals(0, Constant.getDecimalByCurrency(context, "EUR").getDecAmt());
        // With no currency or customer set in this test, two amount decimals are expected.
        assertEquals("12.35", Constant.setDecimal(12.345, Constant.getDecimal(context).getDecAmt()));
    }

    @Test
    public void withNoDecimalsSavedAmountsHaveNoDecimalPlaces() {
        // Clearing the whole DATACHECKOUT file removes the decimal table, so 12.345 then formats
        // with no decimals as "12".
        context.getSharedPreferences("DATACHECKOUT", Context.MODE_PRIVATE).edit().clear().commit();
        assertEquals(0, Constant.getDecimalByCurrency(context, "USD").getDecAmt());
        assertEquals("12", Constant.setDecimal(12.345, Constant.getDecimal(context).getDecAmt()));
    }

    @Test
    public void rielAmountsAreGroupedOtherCurrenciesKeptAsTheyAre() {
        userManager.saveNewCusId("empty");
        configManager.setCurrency("KHR");
        // checkKhmerCurrency takes only text, so the grouping follows the currency that
        // getCurrency last read; that call must come first.
        Constant.getCurrency(context);
        assertEquals("12,500", Constant.checkKhmerCurrency(Constant.setDecimal(12500, 0)));
        // Only the integer part is grouped; the existing decimals are kept.
        assertEquals("1,234,567.50", Constant.checkKhmerCurrency("1234567.50"));

        configManager.setCurrency("USD");
        Constant.getCurrency(context);
        assertEquals("12500.00", Constant.checkKhmerCurrency("12500.00"));
    }
}
