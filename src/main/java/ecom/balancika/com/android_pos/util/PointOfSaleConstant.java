/*
 * Builds the list of search criteria shown for each point-of-sale report, taking every entry from
 * ReportEnum's factory methods so each call gets fresh ReportCriteria objects. List order is
 * display order. In most lists the first entry is marked selected: location for the sales, card
 * balance and settlement reports, and transaction id for the two card transaction reports. Every
 * builder replaces the shared static listCriteria before filling it, so a returned list is the
 * same object as the field only until the next builder runs.
 */
package ecom.balancika.com.android_pos.util;

import android.content.Context;

import ecom.balancika.com.android_pos.screen.report.entity.adavance_search.ReportCriteria;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PointOfSaleConstant {

    /**
     * Reassigned to a new list by every builder, and callers get this same object back. Holding
     * one result while calling another builder leaves the field pointing at the newer list.
     */
    static List<ReportCriteria> listCriteria;
    /**
     * Holds the last location criterion built here. membershipCardListing also stores its location
     * here without selecting it.
     */
    static ReportCriteria criteria;

    /**
     * Builds location (preselected), employee and customer. saleRegisterList, monthlySales and
     * sailySalesList build the same three entries.
     */
    public static List<ReportCriteria> saleByInvoiceList(Context context) {
        listCriteria = new ArrayList<>();
        criteria = ReportEnum.getLocationCriteria(context);
        criteria.setSelected(true);
        listCriteria.add(criteria);
        listCriteria.add(ReportEnum.getEmployeeCriteria(context));
        listCriteria.add(ReportEnum.getCustomerCriteria(context));
        return listCriteria;
    }

    /**
     * Same first three entries as the invoice report, plus item group and item, five in all. Only
     * customer and item allow search.
     */
    public static List<ReportCriteria> saleByItem(Context context) {
        listCriteria = new ArrayList<>();
        criteria = ReportEnum.getLocationCriteria(context);
        criteria.setSelected(true);
        listCriteria.add(criteria);
        listCriteria.add(ReportEnum.getEmployeeCriteria(context));
        listCriteria.add(ReportEnum.getCustomerCriteria(context));
        listCriteria.add(ReportEnum.getItemGroupCriteria(context));
        listCriteria.add(ReportEnum.getItemCriteria(context));
        return listCriteria;
    }

    public static List<ReportCriteria> saleRegisterList(Context context) {
        listCriteria = new ArrayList<>();
        criteria = ReportEnum.getLocationCriteria(context);
        criteria.setSelected(true);
        listCriteria.add(criteria);
        listCriteria.add(ReportEnum.getEmployeeCriteria(context));
        listCriteria.add(ReportEnum.getCustomerCriteria(context));
        return listCriteria;
    }

    public static List<ReportCriteria> monthlySales(Context context) {
        listCriteria = new ArrayList<>();
        criteria = ReportEnum.getLocationCriteria(context);
        criteria.setSelected(true);
        listCriteria.add(criteria);
        listCriteria.add(ReportEnum.getEmployeeCriteria(context));
        listCriteria.add(ReportEnum.getCustomerCriteria(context));
        return listCriteria;
    }

    public static List<ReportCriteria> sailySalesList(Context context) {
        listCriteria = new ArrayList<>();
        criteria = ReportEnum.getLocationCriteria(context);
        criteria.setSelected(true);
        listCriteria.add(criteria);
        listCriteria.add(ReportEnum.getEmployeeCriteria(context));
        listCriteria.add(ReportEnum.getCustomerCriteria(context));
        return listCriteria;
    }

    /**
     * Card takes the place of employee, while location stays first and selected.
     */
    public static List<ReportCriteria> membershipCardBalanceList(Context context) {
        listCriteria = new ArrayList<>();
        criteria = ReportEnum.getLocationCriteria(context);
        criteria.setSelected(true);
        listCriteria.add(criteria);
        listCriteria.add(ReportEnum.getCardCriteria(context));
        listCriteria.add(ReportEnum.getCustomerCriteria(context));
        return listCriteria;
    }

    /**
     * Transaction id comes first and is preselected, while location moves to the end unselected.
     * cardTransactionRegister builds the identical list.
     */
    public static List<ReportCriteria> membershipCardTransactionHistory(Context context) {
        listCriteria = new ArrayList<>();
        ReportCriteria transactionIdCriteria = ReportEnum.getTransactionIdCriteria(context);
        transactionIdCriteria.setSelected(true);
        listCriteria.add(transactionIdCriteria);
        listCriteria.add(ReportEnum.getCardCriteria(context));
        listCriteria.add(ReportEnum.getCustomerCriteria(context));
        listCriteria.add(ReportEnum.getLocationCriteria(context));
        return listCriteria;
    }

    /**
     * A single criterion, location, already selected.
     */
    public static List<ReportCriteria> posSettlement(Context context) {
        listCriteria = new ArrayList<>();
        criteria = ReportEnum.getLocationCriteria(context);
        criteria.setSelected(true);
        listCriteria.add(criteria);
        return listCriteria;
    }

    /**
     * Declared as a wildcard Collection rather than a List. Its single item-group entry is not
     * preselected.
     */
    public static Collection<? extends ReportCriteria> posSettlementDailyByItemGroup(Context context) {
        listCriteria = new ArrayList<>();
        listCriteria.add(ReportEnum.getItemGroupCriteria(context));
        return listCriteria;
    }

    /**
     * No entry is preselected here, and location comes last.
     */
    public static List<ReportCriteria> membershipCardListing(Context context) {
        listCriteria = new ArrayList<>();
        listCriteria.add(ReportEnum.getCardCriteria(context));
        listCriteria.add(ReportEnum.getCustomerCriteria(context));
        criteria = ReportEnum.getLocationCriteria(context);
        listCriteria.add(criteria);
        return listCriteria;
    }

    public static List<ReportCriteria> cardTransactionRegister(Context context) {
        listCriteria = new ArrayList<>();
        ReportCriteria transactionIdCriteria = ReportEnum.getTransactionIdCriteria(context);
        transactionIdCriteria.setSelected(true);
        listCriteria.add(transactionIdCriteria);
        listCriteria.add(ReportEnum.getCardCriteria(context));
        listCriteria.add(ReportEnum.getCustomerCriteria(context));
        listCriteria.add(ReportEnum.getLocationCriteria(context));
        return listCriteria;
    }

    /**
     * Two entries, card and customer, with none selected and no location criterion.
     */
    public static List<ReportCriteria> cardTransactionHistory(Context context) {
        listCriteria = new ArrayList<>();
        listCriteria.add(ReportEnum.getCardCriteria(context));
        listCriteria.add(ReportEnum.getCustomerCriteria(context));

        return listCriteria;
    }

}
