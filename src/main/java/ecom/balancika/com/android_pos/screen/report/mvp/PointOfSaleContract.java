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

/**
 * Report generation contract. Each presenter method sends one request and the result comes back as
 * a raw response body.
 */
public interface PointOfSaleContract {
    interface PointOfSalePresenter {
        /**
         * language and userToken go into the request. accessToken is used only by the response
         * observer, together with userToken.
         */
        void createSaleByInvoice(SaleByInvoicesRequest request, String language, String userToken, String accessToken);

        void createSaleRegister(SaleRegisterRequest request, String language, String userToken, String accessToken);

        void createSaleByItem(SaleByItemRequest request, String language, String userToken, String accessToken);

        void createMonthlySale(MonthlySaleRequest request, String language, String userToken, String accessToken);

        void createDailySale(DailySalesRequest request, String language, String userToken, String accessToken);

        void createMembershipCardBalance(MemberShipCardBalanceRequest request, String language, String userToken, String accessToken);

        void createMembershipCardTransaction(MembershipCardTransactionRequest request, String language, String userToken, String accessToken);

        void createPOSSettlement(POSSettlementRequest request, String language, String userToken, String accessToken);

        void createAuthorizationLogReport(AuthorizationLogReportRequest request, String language, String userToken, String accessToken);

        void createPOSSettlementDailyByItem(POSSettlementDailyItemGroupRequest request, String language, String userToken, String accessToken);

        void createMembershipCardListing(MembershipCardListingRequest request, String language, String userToken, String accessToken);

        void createCardTransactionRegister(CardTransactionRegisterRequest request, String language, String userToken, String accessToken);

        void createCardTransactionHistory(CardTransactionHistoryRequest request, String language, String userToken, String accessToken);
    }

    /**
     * The presenter never calls these methods itself. It hands the view to ReportDisposable, and
     * that observer chooses between preview, download, failure and the loading callbacks. A
     * ResponseBody is a one-shot stream: read it once and close it.
     */
    interface PointOfSaleView {

        <E>void onPreview(ResponseBody responseBody);

        void onDownload(ResponseBody responseBody, String fileName);

        void onFailed(String message);

        void onShowLoading();

        void onHideLoading();
    }
}
