/*
 * Declares the Retrofit endpoints that produce point-of-sale report documents. Every method POSTs
 * a criteria object as the request body and adds two query parameters, format and reportName, so
 * one call shape serves each report. Ten paths are under api/pos and three under api/posmc, all
 * relative to the Retrofit instance's base URL. Each call is a Single emitting the raw HTTP
 * Response, so callers check the status code and read the body bytes themselves.
 */
package ecom.balancika.com.android_pos.api;

import ecom.balancika.com.android_pos.entity.criteria_request.AuthorizationLogReportRequest;
import ecom.balancika.com.android_pos.entity.criteria_request.CardTransactionHistoryRequest;
import ecom.balancika.com.android_pos.entity.criteria_request.CardTransactionRegisterRequest;
import ecom.balancika.com.android_pos.entity.criteria_request.DailySalesRequest;
import ecom.balancika.com.android_pos.entity.criteria_request.MemberShipCardBalanceRequest;
import ecom.balancika.com.android_pos.entity.criteria_request.MembershipCardListingRequest;
import ecom.balancika.com.android_pos.entity.criteria_request.MembershipCardTransactionRequest;
import ecom.balancika.com.android_pos.entity.criteria_request.MonthlySaleRequest;
import ecom.balancika.com.android_pos.entity.criteria_request.POSSettlementDailyItemGroupRequest;
import ecom.balancika.com.android_pos.entity.criteria_request.POSSettlementRequest;
import ecom.balancika.com.android_pos.entity.criteria_request.SaleByInvoicesRequest;
import ecom.balancika.com.android_pos.entity.criteria_request.SaleByItemRequest;
import ecom.balancika.com.android_pos.entity.criteria_request.SaleRegisterRequest;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Because the payload is a raw ResponseBody rather than a parsed entity, any output format the
 * server supports can be received unchanged. The OkHttp body is a one-shot stream that must be
 * read once and closed. With Response as the wrapper, a non-2xx status still arrives through
 * onSuccess, and only network or conversion failures reach onError. A null format or reportName
 * makes Retrofit drop that query parameter.
 */
public interface PointOfSaleApi {

    /**
     * Monthly sales report, filtered by the fields of MonthlySaleRequest.
     */
    @POST("api/pos/monthly-sales")
    Single<Response<ResponseBody>> getMonthlySale(@Body MonthlySaleRequest monthlySaleRequest,
                                                  @Query("format") String typeReport,
                                                  @Query("reportName") String nameReport);

    /**
     * Daily sales report; same format and reportName pattern as the monthly call.
     */
    @POST("api/pos/daily-sales")
    Single<Response<ResponseBody>> getDailySales(@Body DailySalesRequest dailySales,
                                                 @Query("format") String typeReport,
                                                 @Query("reportName") String nameReport);

    /**
     * Membership card balance report.
     */
    @POST("api/pos/membership-card-balance")
    Single<Response<ResponseBody>> getMembershipCardBalance(@Body MemberShipCardBalanceRequest memberShipCardBalanceRequest,
                                                            @Query("format") String typeReport,
                                                            @Query("reportName") String nameReport);

    /**
     * Authorization log report built from AuthorizationLogReportRequest.
     */
    @POST("api/pos/authorization-log-report")
    Single<Response<ResponseBody>> getAuthorizationLogReport(@Body AuthorizationLogReportRequest authorizationLog,
                                                             @Query("format") String typeReport,
                                                             @Query("reportName") String nameReport);

    /**
     * Sales grouped by invoice.
     */
    @POST("api/pos/sales-by-invoice")
    Single<Response<ResponseBody>> getSaleByInvoice(@Body SaleByInvoicesRequest saleByInvoices,
                                                    @Query("format") String typeReport,
                                                    @Query("reportName") String nameReport);

    /**
     * Sales grouped by item.
     */
    @POST("api/pos/sales-by-item")
    Single<Response<ResponseBody>> getSaleByItem(@Body SaleByItemRequest saleByItemRequest,
                                                 @Query("format") String typeReport,
                                                 @Query("reportName") String nameReport);

    /**
     * POS settlement report.
     */
    @POST("api/pos/pos-settlement")
    Single<Response<ResponseBody>> getPOSSettlement(@Body POSSettlementRequest posSettlementRequest,
                                                    @Query("format") String typeReport,
                                                    @Query("reportName") String nameReport);

    /**
     * Settlement broken down by item group per day, although the method name says by item.
     */
    @POST("api/pos/pos-settlement-daily-item-group")
    Single<Response<ResponseBody>> getPOSSettlementDailyByItem(@Body POSSettlementDailyItemGroupRequest posSettlementByItem,
                                                               @Query("format") String typeReport,
                                                               @Query("reportName") String nameReport);

    /**
     * Goes to api/pos/membership-card-transaction-history, not the posmc card-transaction-history
     * endpoint used by getCardTransactionHistory.
     */
    @POST("api/pos/membership-card-transaction-history")
    Single<Response<ResponseBody>> getMembershipCardTransaction(@Body MembershipCardTransactionRequest membershipCardTransactionRequest,
                                                                @Query("format") String typeReport,
                                                                @Query("reportName") String nameReport);

    /**
     * Sales register report.
     */
    @POST("api/pos/sales-register")
    Single<Response<ResponseBody>> getSaleRegister(@Body SaleRegisterRequest saleRegisterRequest,
                                                   @Query("format") String typeReport,
                                                   @Query("reportName") String nameReport);

    /**
     * First of three calls under the api/posmc path prefix.
     */
    @POST("api/posmc/card-transaction-register")
    Single<Response<ResponseBody>> getCardTransactionRegister(@Body CardTransactionRegisterRequest cardTransactionRegisterRequest,
                                                              @Query("format") String typeReport,
                                                              @Query("reportName") String nameReport);

    /**
     * Card transaction history on the posmc side, with its own request type.
     */
    @POST("api/posmc/card-transaction-history")
    Single<Response<ResponseBody>> getCardTransactionHistory(@Body CardTransactionHistoryRequest cardTransactionHistoryRequest,
                                                             @Query("format") String typeReport,
                                                             @Query("reportName") String nameReport);

    /**
     * Listing of membership cards under api/posmc.
     */
    @POST("api/posmc/membership-card-list")
    Single<Response<ResponseBody>> getMemberShipCardListing(@Body MembershipCardListingRequest membershipCardListingRequest,
                                                            @Query("format") String typeReport,
                                                            @Query("reportName") String nameReport);
}
