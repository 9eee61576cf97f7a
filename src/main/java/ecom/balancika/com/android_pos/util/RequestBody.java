/*
 * Converts one shared set of report criteria, a DefaultBodyFields, into a specific report's
 * request object by copying only the fields that report uses. Each builder is a static method that
 * creates a fresh request, copies values through the input's getters, sets the default currency to
 * the literal "USD", and returns the request. Most builders also stamp it with Constant.userName
 * as read at call time. No state is kept between calls, so the builders can run in any order. A
 * null input throws a NullPointerException at its first getter call.
 */
package ecom.balancika.com.android_pos.util;

import ecom.balancika.com.android_pos.entity.criteria_request.AuthorizationLogReportRequest;
import ecom.balancika.com.android_pos.entity.criteria_request.CardTransactionHistoryRequest;
import ecom.balancika.com.android_pos.entity.criteria_request.CardTransactionRegisterRequest;
import ecom.balancika.com.android_pos.entity.criteria_request.DailySalesRequest;
import ecom.balancika.com.android_pos.entity.criteria_request.DefaultBodyFields;
import ecom.balancika.com.android_pos.entity.criteria_request.MemberShipCardBalanceRequest;
import ecom.balancika.com.android_pos.entity.criteria_request.MembershipCardListingRequest;
import ecom.balancika.com.android_pos.entity.criteria_request.MembershipCardTransactionRequest;
import ecom.balancika.com.android_pos.entity.criteria_request.MonthlySaleRequest;
import ecom.balancika.com.android_pos.entity.criteria_request.POSSettlementDailyItemGroupRequest;
import ecom.balancika.com.android_pos.entity.criteria_request.POSSettlementRequest;
import ecom.balancika.com.android_pos.entity.criteria_request.SaleByInvoicesRequest;
import ecom.balancika.com.android_pos.entity.criteria_request.SaleByItemRequest;
import ecom.balancika.com.android_pos.entity.criteria_request.SaleRegisterRequest;

public class RequestBody {

    /**
     * Copies the from/to pairs for location, employee and customer, plus the date range, sort
     * order, type and status. The body's currency goes to currency while defCur stays fixed, so a
     * body with currency "EUR" yields currency "EUR" and defCur "USD".
     */
    public static SaleByInvoicesRequest getSaleByInvoice(DefaultBodyFields body){
        SaleByInvoicesRequest requestBody = new SaleByInvoicesRequest();
        requestBody.setLocation(body.getLocation());
        requestBody.setToLocation(body.getToLocation());
        requestBody.setEmployee(body.getEmployee());
        requestBody.setToEmployee(body.getToEmployee());
        requestBody.setCustomer(body.getCustomer());
        requestBody.setToCustomer(body.getToCustomer());
        // defCur is never read from the body, so changing the default currency means editing this
        // literal in every builder.
        requestBody.setDefCur("USD");
        requestBody.setCurrency(body.getCurrency());
        requestBody.setDate(body.getDate());
        requestBody.setFromDate(body.getFromDate());
        requestBody.setOrderBy(body.getOrderBy());
        requestBody.setSort(body.getSort());
        requestBody.setToDate(body.getToDate());
        requestBody.setType(body.getType());
        requestBody.setStatus(body.getStatus());
        // The user comes from the static Constant.userName when this runs, not from the body, so
        // the request carries whatever value that field holds at the moment, null included.
        requestBody.setUser(Constant.userName);
       return requestBody;
    }

    /**
     * Copies the same fields as getSaleByInvoice into the same setters; the two builders differ
     * only in the request type they return.
     */
    public static SaleRegisterRequest getSaleRegister(DefaultBodyFields body){
        SaleRegisterRequest request = new SaleRegisterRequest();
        request.setLocation(body.getLocation());
        request.setToLocation(body.getToLocation());
        request.setEmployee(body.getEmployee());
        request.setToEmployee(body.getToEmployee());
        request.setCustomer(body.getCustomer());
        request.setToCustomer(body.getToCustomer());
        request.setDefCur("USD");
        request.setCurrency(body.getCurrency());
        request.setDate(body.getDate());
        request.setFromDate(body.getFromDate());
        request.setOrderBy(body.getOrderBy());
        request.setSort(body.getSort());
        request.setToDate(body.getToDate());
        request.setType(body.getType());
        request.setStatus(body.getStatus());
        request.setUser(Constant.userName);
        return request;
    }

    /**
     * Extends the sale field set with item group and item ranges. The body's
     * getItemGro/getToItemGro values feed setItemGroup/setToItemGroup.
     */
    public static SaleByItemRequest getSaleByItem(DefaultBodyFields body){
        SaleByItemRequest request = new SaleByItemRequest();
        request.setLocation(body.getLocation());
        request.setToLocation(body.getToLocation());
        request.setEmployee(body.getEmployee());
        request.setToEmployee(body.getToEmployee());
        request.setCustomer(body.getCustomer());
        request.setToCustomer(body.getToCustomer());
        request.setItemGroup(body.getItemGro());
        request.setToItemGroup(body.getToItemGro());
        request.setItem(body.getItem());
        request.setToItem(body.getToItem());
        request.setDefCur("USD");
        request.setCurrency(body.getCurrency());
        request.setDate(body.getDate());
        request.setFromDate(body.getFromDate());
        request.setOrderBy(body.getOrderBy());
        request.setSort(body.getSort());
        request.setToDate(body.getToDate());
        request.setType(body.getType());
        request.setStatus(body.getStatus());
        request.setUser(Constant.userName);
        return request;
    }

    /**
     * Uses the same field set as getSaleRegister, returned as the monthly request type.
     */
    public static MonthlySaleRequest getMonthlySale(DefaultBodyFields body){
        MonthlySaleRequest request = new MonthlySaleRequest();
        request.setLocation(body.getLocation());
        request.setToLocation(body.getToLocation());
        request.setEmployee(body.getEmployee());
        request.setToEmployee(body.getToEmployee());
        request.setCustomer(body.getCustomer());
        request.setToCustomer(body.getToCustomer());
        request.setDefCur("USD");
        request.setCurrency(body.getCurrency());
        request.setDate(body.getDate());
        request.setFromDate(body.getFromDate());
        request.setOrderBy(body.getOrderBy());
        request.setSort(body.getSort());
        request.setToDate(body.getToDate());
        request.setType(body.getType());
        request.setStatus(body.getStatus());
        request.setUser(Constant.userName);
        return request;
    }

    /**
     * Uses the same field set as getSaleRegister, returned as the daily request type.
     */
    public static DailySalesRequest getDailySale(DefaultBodyFields body){
        DailySalesRequest request = new DailySalesRequest();
        request.setLocation(body.getLocation());
        request.setToLocation(body.getToLocation());
        request.setEmployee(body.getEmployee());
        request.setToEmployee(body.getToEmployee());
        request.setCustomer(body.getCustomer());
        request.setToCustomer(body.getToCustomer());
        request.setDefCur("USD");
        request.setCurrency(body.getCurrency());
        request.setDate(body.getDate());
        request.setFromDate(body.getFromDate());
        request.setOrderBy(body.getOrderBy());
        request.setSort(body.getSort());
        request.setToDate(body.getToDate());
        request.setType(body.getType());
        request.setStatus(body.getStatus());
        request.setUser(Constant.userName);
        return request;
    }

    /**
     * Replaces the employee range with a card range and copies no type or status, so those
     * criteria on the body are not sent for this report.
     */
    public static MemberShipCardBalanceRequest getMemberShipCardBalance(DefaultBodyFields body){
        MemberShipCardBalanceRequest request = new MemberShipCardBalanceRequest();
        request.setLocation(body.getLocation());
        request.setToLocation(body.getToLocation());
        request.setCard(body.getCard());
        request.setToCard(body.getToCard());
        request.setCustomer(body.getCustomer());
        request.setToCustomer(body.getToCustomer());
        request.setDefCur("USD");
        request.setCurrency(body.getCurrency());
        request.setDate(body.getDate());
        request.setFromDate(body.getFromDate());
        request.setOrderBy(body.getOrderBy());
        request.setSort(body.getSort());
        request.setToDate(body.getToDate());
        request.setUser(Constant.userName);
        return request;
    }

    /**
     * Adds a transaction id range to the card, customer and location ranges; the body's
     * transactionId pair maps onto traID/toTraID.
     */
    public static MembershipCardTransactionRequest getMembershipCardTransaction(DefaultBodyFields body){
        MembershipCardTransactionRequest request = new MembershipCardTransactionRequest();
        request.setLocation(body.getLocation());
        request.setToLocation(body.getToLocation());
        request.setCard(body.getCard());
        request.setToCard(body.getToCard());
        request.setCustomer(body.getCustomer());
        request.setToCustomer(body.getToCustomer());
        request.setTraID(body.getTransactionId());
        request.setToTraID(body.getToTransactionId());
        request.setDefCur("USD");
        request.setCurrency(body.getCurrency());
        request.setDate(body.getDate());
        request.setFromDate(body.getFromDate());
        request.setOrderBy(body.getOrderBy());
        request.setSort(body.getSort());
        request.setToDate(body.getToDate());
        request.setType(body.getType());
        request.setStatus(body.getStatus());
        request.setUser(Constant.userName);
        return request;
    }

    /**
     * Sends only the location range, dates and sort. This request type takes the body's currency
     * through setForeignCurrency and its sort through setSortBy, unlike the sale requests.
     */
    public static POSSettlementRequest getPOSSettlement(DefaultBodyFields body){
        POSSettlementRequest request = new POSSettlementRequest();
        request.setLocation(body.getLocation());
        request.setToLocation(body.getToLocation());
        request.setDefCur("USD");
        request.setForeignCurrency(body.getCurrency());
        request.setDate(body.getDate());
        request.setFromDate(body.getFromDate());
        request.setOrderBy(body.getOrderBy());
        request.setSortBy(body.getSort());
        request.setToDate(body.getToDate());
        request.setUser(Constant.userName);
        return request;
    }

    /**
     * Carries no range filters at all, only currency, dates, sort and user.
     */
    public static AuthorizationLogReportRequest getAuthorizationLogReport(DefaultBodyFields body){
        AuthorizationLogReportRequest request = new AuthorizationLogReportRequest();
        request.setDefCur("USD");
        request.setForeignCurrency(body.getCurrency());
        request.setDate(body.getDate());
        request.setFromDate(body.getFromDate());
        request.setOrderBy(body.getOrderBy());
        request.setSortBy(body.getSort());
        request.setToDate(body.getToDate());
        request.setUser(Constant.userName);
        return request;
    }

    /**
     * Filters only by item group range, with the same foreignCurrency/sortBy naming as the
     * settlement request.
     */
    public static POSSettlementDailyItemGroupRequest getPOSSettlementDailyByItem(DefaultBodyFields body){
        POSSettlementDailyItemGroupRequest request = new POSSettlementDailyItemGroupRequest();
        request.setItemGroup(body.getItemGro());
        request.setToItemGroup(body.getToItemGro());
        request.setDefCur("USD");
        request.setForeignCurrency(body.getCurrency());
        request.setDate(body.getDate());
        request.setFromDate(body.getFromDate());
        request.setOrderBy(body.getOrderBy());
        request.setSortBy(body.getSort());
        request.setToDate(body.getToDate());
        request.setUser(Constant.userName);
        return request;
    }

    /**
     * Copies the card, customer and location ranges, but this builder does not call setUser.
     */
    public static MembershipCardListingRequest getMembershipCardListing(DefaultBodyFields body){
        MembershipCardListingRequest request = new MembershipCardListingRequest();
        request.setCard(body.getCard());
        request.setToCard(body.getToCard());
        request.setCustomer(body.getCustomer());
        request.setToCustomer(body.getToCustomer());
        request.setLocation(body.getLocation());
        request.setToLocation(body.getToLocation());
        request.setDefCur("USD");
        request.setForeignCurrency(body.getCurrency());
        request.setDate(body.getDate());
        request.setFromDate(body.getFromDate());
        request.setOrderBy(body.getOrderBy());
        request.setSortBy(body.getSort());
        request.setToDate(body.getToDate());
        return request;
    }

    /**
     * The widest card builder: it copies the transaction id, card, customer and location ranges,
     * plus type, status and user.
     */
    public static CardTransactionRegisterRequest getCardTransactionRegister(DefaultBodyFields body){
        CardTransactionRegisterRequest request = new CardTransactionRegisterRequest();
        request.setTransactionID(body.getTransactionId());
        request.setToTransactionID(body.getToTransactionId());
        request.setCard(body.getCard());
        request.setToCard(body.getToCard());
        request.setCustomer(body.getCustomer());
        request.setToCustomer(body.getToCustomer());
        request.setLocation(body.getLocation());
        request.setToLocation(body.getToLocation());
        request.setDefCur("USD");
        request.setForeignCurrency(body.getCurrency());
        request.setDate(body.getDate());
        request.setFromDate(body.getFromDate());
        request.setOrderBy(body.getOrderBy());
        request.setSortBy(body.getSort());
        request.setToDate(body.getToDate());
        request.setType(body.getType());
        request.setStatus(body.getStatus());
        request.setUser(Constant.userName);
        return request;
    }

    /**
     * Copies only the card and customer ranges with dates and sort; like getMembershipCardListing,
     * it does not call setUser.
     */
    public static CardTransactionHistoryRequest getCardTransactionHistory(DefaultBodyFields body){
        CardTransactionHistoryRequest request = new CardTransactionHistoryRequest();
        request.setCard(body.getCard());
        request.setToCard(body.getToCard());
        request.setCustomer(body.getCustomer());
        request.setToCustomer(body.getToCustomer());
        request.setDefCur("USD");
        request.setForeignCurrency(body.getCurrency());
        request.setDate(body.getDate());
        request.setFromDate(body.getFromDate());
        request.setOrderBy(body.getOrderBy());
        request.setSortBy(body.getSort());
        request.setToDate(body.getToDate());
        return request;
    }
}
