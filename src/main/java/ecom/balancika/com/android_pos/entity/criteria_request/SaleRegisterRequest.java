package ecom.balancika.com.android_pos.entity.criteria_request;

/**
 * Gson criteria body for the sales register: the same fields and JSON keys as DailySalesRequest.
 */
public class SaleRegisterRequest extends DailySalesRequest {
}
