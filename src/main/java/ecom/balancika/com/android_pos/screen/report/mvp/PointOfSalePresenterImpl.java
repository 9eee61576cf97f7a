package ecom.balancika.com.android_pos.screen.report.mvp;

import ecom.balancika.com.android_pos.api.PointOfSaleApi;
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
import ecom.balancika.com.android_pos.retrofit.ReportServiceGenerator;
import ecom.balancika.com.android_pos.util.ReportDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * All thirteen methods share one pipeline: the API call, subscribeOn io to keep the request off
 * the main thread, observeOn main because the view updates UI, then an observer from
 * ReportDisposable. A new report should keep this order of steps.
 */
public class PointOfSalePresenterImpl implements PointOfSaleContract.PointOfSalePresenter {
    /**
     * Field initializer, so the service exists before the constructor assigns the view.
     */
    PointOfSaleApi api = ReportServiceGenerator.createService(PointOfSaleApi.class);
    PointOfSaleContract.PointOfSaleView view;

    public PointOfSalePresenterImpl(PointOfSaleContract.PointOfSaleView view) {
        this.view = view;
    }

    @Override
    public void createSaleByInvoice(SaleByInvoicesRequest request, String language, String userToken, String accessToken) {
        // The request body, language and userToken are sent to the API, but accessToken is not. It
        // goes only to the observer, with userToken.
        api.getSaleByInvoice(request, language, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportDisposable.getDisposableObject(view, accessToken, userToken));
    }

    @Override
    public void createSaleRegister(SaleRegisterRequest request, String language, String userToken, String accessToken) {
        api.getSaleRegister(request, language, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportDisposable.getDisposableObject(view, accessToken, userToken));
    }

    @Override
    public void createSaleByItem(SaleByItemRequest request, String language, String userToken, String accessToken) {
        api.getSaleByItem(request, language, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportDisposable.getDisposableObject(view, accessToken, userToken));
    }

    @Override
    public void createMonthlySale(MonthlySaleRequest request, String language, String userToken, String accessToken) {
        // Same pipeline as createSaleByInvoice.
        api.getMonthlySale(request, language, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportDisposable.getDisposableObject(view, accessToken, userToken));

    }

    @Override
    public void createDailySale(DailySalesRequest request, String language, String userToken, String accessToken) {
        api.getDailySales(request, language, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportDisposable.getDisposableObject(view, accessToken, userToken));
    }

    @Override
    public void createMembershipCardBalance(MemberShipCardBalanceRequest request, String language, String userToken, String accessToken) {
        api.getMembershipCardBalance(request, language, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportDisposable.getDisposableObject(view, accessToken, userToken));
    }

    @Override
    public void createMembershipCardTransaction(MembershipCardTransactionRequest request, String language, String userToken, String accessToken) {
        api.getMembershipCardTransaction(request, language, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportDisposable.getDisposableObject(view, accessToken, userToken));
    }

    @Override
    public void createPOSSettlement(POSSettlementRequest request, String language, String userToken, String accessToken) {
        // Same pipeline as createSaleByInvoice.
        api.getPOSSettlement(request, language, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportDisposable.getDisposableObject(view, accessToken, userToken));
    }

    @Override
    public void createAuthorizationLogReport(AuthorizationLogReportRequest request, String language, String userToken, String accessToken) {
        api.getAuthorizationLogReport(request, language, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportDisposable.getDisposableObject(view, accessToken, userToken));
    }

    @Override
    public void createPOSSettlementDailyByItem(POSSettlementDailyItemGroupRequest request, String language, String userToken, String accessToken) {
        // The request type and the API method have different names. Keep both as they are when
        // editing.
        api.getPOSSettlementDailyByItem(request, language, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportDisposable.getDisposableObject(view, accessToken, userToken));
    }

    @Override
    public void createMembershipCardListing(MembershipCardListingRequest request, String language, String userToken, String accessToken) {
        // The API method name differs in case from the presenter method name. Keep both as they
        // are.
        api.getMemberShipCardListing(request, language, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportDisposable.getDisposableObject(view, accessToken, userToken));
    }

    @Override
    public void createCardTransactionRegister(CardTransactionRegisterRequest request, String language, String userToken, String accessToken) {
        api.getCardTransactionRegister(request, language, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportDisposable.getDisposableObject(view, accessToken, userToken));
    }

    @Override
    public void createCardTransactionHistory(CardTransactionHistoryRequest request, String language, String userToken, String accessToken) {
        api.getCardTransactionHistory(request, language, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportDisposable.getDisposableObject(view, accessToken, userToken));
    }

}
