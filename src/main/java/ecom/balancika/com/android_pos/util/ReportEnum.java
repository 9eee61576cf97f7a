/*
 * Factory methods that return a new ReportCriteria on each call, with its display name read from
 * string resources and round type set. Location, employee, card and item group are built without
 * search, while customer, item and transaction id allow search. The nested class and enums hold
 * named keys and a report title.
 */
package ecom.balancika.com.android_pos.util;

import android.content.Context;

import ecom.balancika.com.android_pos.R;
import ecom.balancika.com.android_pos.screen.report.entity.adavance_search.ReportCriteria;

public class ReportEnum {

    /**
     * The only public criteria factory here; the others are package-private.
     */
    public static ReportCriteria getLocationCriteria(Context context) {
        ReportCriteria criteria = getCriteriaRoundTypeInstance();
        criteria.setCriteriaName(context.getString(R.string.location));
        return criteria;
    }

    static ReportCriteria getEmployeeCriteria(Context context) {
        ReportCriteria criteria = getCriteriaRoundTypeInstance();
        criteria.setCriteriaName(context.getResources().getString(R.string.employee));
        return criteria;
    }

    static ReportCriteria getCustomerCriteria(Context context) {
        ReportCriteria criteria = getCriteriaSearchAndRoundTypeInstance();
        criteria.setCriteriaName(context.getResources().getString(R.string.customer));
        return criteria;
    }

    static ReportCriteria getCardCriteria(Context context) {
        ReportCriteria criteria = getCriteriaRoundTypeInstance();
        criteria.setCriteriaName(context.getString(R.string.card));
        return criteria;
    }

    /**
     * Base for criteria picked from a list only: round type on, search off.
     */
    private static ReportCriteria getCriteriaRoundTypeInstance() {
        ReportCriteria criteria = new ReportCriteria();

        criteria.setRoundType(true);
        criteria.setSearch(false);
        return criteria;
    }

    /**
     * Base for criteria that also take typed search input: round type and search both on.
     */
    private static ReportCriteria getCriteriaSearchAndRoundTypeInstance() {
        ReportCriteria criteria = new ReportCriteria();

        criteria.setRoundType(true);
        criteria.setSearch(true);
        return criteria;
    }

    public static class PointSaleOrder {

        /**
         * An instance field, so reading it needs a PointSaleOrder object.
         */
        public String SALES_BY_INVOICE = "Sales By Invoice";

    }

    public enum ReportIntentKey {
        SUB_MENU,
        MODE_NAME,
        MAIN_MENU
    }

    public enum CriteriaIntentKey {
        CRITERIA_TYPE,
        TYPE,
        CRITERIA_ITEM,
        IDENTIFIER

    }

    static ReportCriteria getItemGroupCriteria(Context context) {
        ReportCriteria criteria = getCriteriaRoundTypeInstance();
        criteria.setCriteriaName(context.getString(R.string.item_group));
        return criteria;
    }

    static ReportCriteria getItemCriteria(Context context) {
        ReportCriteria criteria = getCriteriaSearchAndRoundTypeInstance();
        criteria.setCriteriaName(context.getString(R.string.item));
        criteria.setSearch(true);
        return criteria;
    }

    static ReportCriteria getTransactionIdCriteria(Context context) {
        ReportCriteria criteria = getCriteriaSearchAndRoundTypeInstance();
        criteria.setCriteriaName(context.getString(R.string.transaction_id));
        return criteria;
    }
}
