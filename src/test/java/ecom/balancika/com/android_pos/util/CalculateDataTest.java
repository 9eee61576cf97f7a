package ecom.balancika.com.android_pos.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The order of a line's amounts: discount off the subtotal, service and specific tax on the
 * discounted amount, VAT on the discounted amount plus specific tax. These are the bases the
 * screens use to turn summed amounts back into percents.
 */
public class CalculateDataTest {
    private static final double EPS = 1e-9;

    @Test
    public void allRatesApplyInOrder() {
        CalculateData data = CalculateData.formulaData(50, 4, 10, 10, 5, 10);
        assertEquals(4, data.getQty(), EPS);
        assertEquals(200, data.getSubTotal(), EPS);
        assertEquals(20, data.getDisDol(), EPS);
        assertEquals(9, data.getSvcDol(), EPS);
        assertEquals(18, data.getsTaxDol(), EPS);
        assertEquals(19.8, data.getVatDol(), EPS);
        assertEquals(226.8, data.getNetTotal(), EPS);
    }

    @Test
    public void amountsGiveBackTheirRatesOverTheScreensBases() {
        CalculateData data = CalculateData.formulaData(12.5, 3, 4, 7, 6, 15);
        double sub = data.getSubTotal();
        double dis = data.getDisDol();
        assertEquals(15, dis * 100 / sub, EPS);
        assertEquals(6, data.getSvcDol() * 100 / (sub - dis), EPS);
        assertEquals(4, data.getsTaxDol() * 100 / (sub - dis), EPS);
        assertEquals(7, data.getVatDol() * 100 / ((sub - dis) + data.getsTaxDol()), EPS);
        assertEquals(sub - dis + data.getSvcDol() + data.getsTaxDol() + data.getVatDol(), data.getNetTotal(), EPS);
    }
}
