/*
 * Starts server-side report generation for thirteen kinds of report. Every method follows one
 * pattern: it calls the matching PointOfSaleApi method with the request, format and reportName,
 * runs it on an RxJava IO thread and switches to the Android main thread. It then subscribes the
 * observer that ReportDisposable.getDisposableObject builds from the view, downloadType and
 * reportName. The presenter never inspects the reply, leaving success, failure and file handling
 * to that observer. The only shared state is the api and view fields, and calls are independent,
 * so starting two reports sends two requests, each with its own observer.
 */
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

public class PointOfSalePresenterImpl implements PointOfSaleContract.PointOfSalePresenter {
    /**
     * Built by the field initializer, before the constructor body runs, so every presenter
     * instance has its own API object.
     */
    PointOfSaleApi api = ReportServiceGenerator.createService(PointOfSaleApi.class);
    /**
     * Passed unchanged to each observer; this class itself never calls a view method.
     */
    PointOfSaleContract.PointOfSaleView view;

    /**
     * The view is the only dependency supplied from outside, since the API comes from the field
     * initializer.
     */
    public PointOfSalePresenterImpl(PointOfSaleContract.PointOfSaleView view) {
        this.view = view;
    }

    @Override
    public void createSaleByInvoice(SaleByInvoicesRequest request, String format, String reportName, String downloadType) {
        // The request body, format and reportName are sent to the API, but downloadType is not. It
        // goes only to the observer, with reportName.
        api.getSaleByInvoice(request, format, reportName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportDisposable.getDisposableObject(view, downloadType, reportName));
    }

    /**
     * Without observeOn, the observer and so the view callbacks would run on an IO thread instead
     * of the main thread.
     */
    @Override
    public void createSaleRegister(SaleRegisterRequest request, String format, String reportName, String downloadType) {
        api.getSaleRegister(request, format, reportName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportDisposable.getDisposableObject(view, downloadType, reportName));
    }

    /**
     * The subscription result is neither returned nor stored by this class.
     */
    @Override
    public void createSaleByItem(SaleByItemRequest request, String format, String reportName, String downloadType) {
        api.getSaleByItem(request, format, reportName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportDisposable.getDisposableObject(view, downloadType, reportName));
    }

    /**
     * Same pipeline as the other reports; only the API method and the request type change.
     */
    @Override
    public void createMonthlySale(MonthlySaleRequest request, String format, String reportName, String downloadType) {
        api.getMonthlySale(request, format, reportName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportDisposable.getDisposableObject(view, downloadType, reportName));

    }

    /**
     * The API method here is named getDailySales, with a plural, while the presenter method is
     * createDailySale.
     */
    @Override
    public void createDailySale(DailySalesRequest request, String format, String reportName, String downloadType) {
        api.getDailySales(request, format, reportName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportDisposable.getDisposableObject(view, downloadType, reportName));
    }

    /**
     * Takes a MemberShipCardBalanceRequest, spelled with a capital S, which is a different class
     * from the MembershipCard request types below.
     */
    @Override
    public void createMembershipCardBalance(MemberShipCardBalanceRequest request, String format, String reportName, String downloadType) {
        api.getMembershipCardBalance(request, format, reportName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportDisposable.getDisposableObject(view, downloadType, reportName));
    }

    /**
     * Each call builds a fresh observer, so downloadType and reportName apply to this request
     * alone.
     */
    @Override
    public void createMembershipCardTransaction(MembershipCardTransactionRequest request, String format, String reportName, String downloadType) {
        api.getMembershipCardTransaction(request, format, reportName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportDisposable.getDisposableObject(view, downloadType, reportName));
    }

    /**
     * No branching happens here. An HTTP error status is handled only inside the ReportDisposable
     * observer.
     */
    @Override
    public void createPOSSettlement(POSSettlementRequest request, String format, String reportName, String downloadType) {
        api.getPOSSettlement(request, format, reportName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportDisposable.getDisposableObject(view, downloadType, reportName));
    }

    /**
     * format and reportName go to the server, while downloadType stays on the device with the
     * observer.
     */
    @Override
    public void createAuthorizationLogReport(AuthorizationLogReportRequest request, String format, String reportName, String downloadType) {
        api.getAuthorizationLogReport(request, format, reportName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportDisposable.getDisposableObject(view, downloadType, reportName));
    }

    /**
     * The POSSettlementDailyItemGroupRequest body is sent to getPOSSettlementDailyByItem.
     */
    @Override
    public void createPOSSettlementDailyByItem(POSSettlementDailyItemGroupRequest request, String format, String reportName, String downloadType) {
        api.getPOSSettlementDailyByItem(request, format, reportName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportDisposable.getDisposableObject(view, downloadType, reportName));
    }

    /**
     * The API method is getMemberShipCardListing, spelled differently from this presenter method's
     * name.
     */
    @Override
    public void createMembershipCardListing(MembershipCardListingRequest request, String format, String reportName, String downloadType) {
        api.getMemberShipCardListing(request, format, reportName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportDisposable.getDisposableObject(view, downloadType, reportName));
    }

    /**
     * Same argument order as every other method, ending with request, format and reportName to the
     * API.
     */
    @Override
    public void createCardTransactionRegister(CardTransactionRegisterRequest request, String format, String reportName, String downloadType) {
        api.getCardTransactionRegister(request, format, reportName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportDisposable.getDisposableObject(view, downloadType, reportName));
    }

    /**
     * The last of the thirteen reports, wired exactly like the others.
     */
    @Override
    public void createCardTransactionHistory(CardTransactionHistoryRequest request, String format, String reportName, String downloadType) {
        api.getCardTransactionHistory(request, format, reportName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReportDisposable.getDisposableObject(view, downloadType, reportName));
    }

}
