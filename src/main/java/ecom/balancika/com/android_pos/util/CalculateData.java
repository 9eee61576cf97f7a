package ecom.balancika.com.android_pos.util;

/**
 * The amounts of one order line. The discount comes off the subtotal; service and specific tax
 * are charged on the discounted amount; VAT on the discounted amount plus specific tax. The net
 * total is the discounted amount plus service, specific tax and VAT. Rates are percents.
 * For example price 50, qty 4, specific tax 10, VAT 10, service 5, discount 10 give subtotal 200,
 * discount 20, service 9, specific tax 18, VAT 19.8 and net 226.8.
 */
public class CalculateData {
    private double qty;
    private double subTotal;
    private double disDol;
    private double svcDol;
    private double sTaxDol;
    private double vatDol;
    private double netTotal;

    public static CalculateData formulaData(double price, double qty, double sTaxPer, double vatPer, double svcPer, double disPer) {
        CalculateData data = new CalculateData();
        data.qty = qty;
        data.subTotal = price * qty;
        data.disDol = data.subTotal * disPer / 100;
        double afterDis = data.subTotal - data.disDol;
        data.svcDol = afterDis * svcPer / 100;
        data.sTaxDol = afterDis * sTaxPer / 100;
        data.vatDol = (afterDis + data.sTaxDol) * vatPer / 100;
        data.netTotal = afterDis + data.svcDol + data.sTaxDol + data.vatDol;
        return data;
    }

    public double getQty() {
        return qty;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public double getDisDol() {
        return disDol;
    }

    public double getSvcDol() {
        return svcDol;
    }

    public double getsTaxDol() {
        return sTaxDol;
    }

    public double getVatDol() {
        return vatDol;
    }

    public double getNetTotal() {
        return netTotal;
    }
}
