/*
 * Defines how report requests are issued and how their results come back. Each presenter method
 * takes a request body specific to its report, plus three strings. The view receives raw response
 * bytes for preview or download, a failure message, and loading show and hide signals. The
 * presenter implementation only starts requests, and the view is reached through the observer it
 * builds with ReportDisposable.
 */
package ecom.balancika.com.android_pos.screen.report.mvp;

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

import okhttp3.ResponseBody;

public interface PointOfSaleContract {
    /**
     * All thirteen methods share one shape: a request type for the report, then format, reportName
     * and downloadType in that order. All three are plain Strings, so the compiler will not catch
     * them being swapped.
     */
    interface PointOfSalePresenter {
        /**
         * format and reportName go into the request. downloadType is used only by the response
         * observer, together with reportName.
         */
        void createSaleByInvoice(SaleByInvoicesRequest request, String format, String reportName, String downloadType);

        void createSaleRegister(SaleRegisterRequest request, String format, String reportName, String downloadType);

        void createSaleByItem(SaleByItemRequest request, String format, String reportName, String downloadType);

        void createMonthlySale(MonthlySaleRequest request, String format, String reportName, String downloadType);

        void createDailySale(DailySalesRequest request, String format, String reportName, String downloadType);

        void createMembershipCardBalance(MemberShipCardBalanceRequest request, String format, String reportName, String downloadType);

        void createMembershipCardTransaction(MembershipCardTransactionRequest request, String format, String reportName, String downloadType);

        void createPOSSettlement(POSSettlementRequest request, String format, String reportName, String downloadType);

        void createAuthorizationLogReport(AuthorizationLogReportRequest request, String format, String reportName, String downloadType);

        void createPOSSettlementDailyByItem(POSSettlementDailyItemGroupRequest request, String format, String reportName, String downloadType);

        void createMembershipCardListing(MembershipCardListingRequest request, String format, String reportName, String downloadType);

        void createCardTransactionRegister(CardTransactionRegisterRequest request, String format, String reportName, String downloadType);

        void createCardTransactionHistory(CardTransactionHistoryRequest request, String format, String reportName, String downloadType);
    }

    /**
     * PointOfSalePresenterImpl never calls these methods itself. It hands the view to
     * ReportDisposable.getDisposableObject, and that observer runs on the main thread because of
     * observeOn.
     */
    interface PointOfSaleView {

        <E>void onPreview(ResponseBody responseBody);

        /**
         * Gets the response body unread, together with a file name. An OkHttp ResponseBody can be
         * read only once, so whichever code consumes it owns the stream.
         */
        void onDownload(ResponseBody responseBody, String fileName);

        /**
         * Receives the error text as a plain String, with no status code or exception attached.
         */
        void onFailed(String message);

        /**
         * Not called anywhere in PointOfSalePresenterImpl, which starts requests without sending
         * any loading signal itself.
         */
        void onShowLoading();

        void onHideLoading();
    }
}
