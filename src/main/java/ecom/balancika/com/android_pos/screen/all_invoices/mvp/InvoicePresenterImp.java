/*
 * Loads invoice lists and reprint receipts over the network and passes the results to the view
 * supplied at construction. Each call builds a fresh API service, shows loading, runs the request
 * on an IO thread and delivers callbacks on the Android main thread, so view methods are only
 * touched from the UI thread. An HTTP response outside the success range and a thrown error both
 * end in the view's onError.
 */
package ecom.balancika.com.android_pos.screen.all_invoices.mvp;

import ecom.balancika.com.android_pos.api.InvoiceApi;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.all_invoices.entity.InvoiceResponse;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptResponse;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class InvoicePresenterImp implements InvoiceContract.InvoicePresenter {

    /**
     * Kept for the presenter's whole life; every callback below calls into it.
     */
    private InvoiceContract.InvoiceView view;

    public InvoicePresenterImp(InvoiceContract.InvoiceView view) {
        this.view = view;
    }

    @Override
    public void getAllInvoice(String endDate, String search, int page, int size, String startDate) {
        InvoiceApi invoiceApi = ServiceGenerator.createService(InvoiceApi.class);
        // Loading is shown before subscribing so the indicator is up while the request runs.
        view.onLoading();
        invoiceApi.getAllInvoice(endDate,search,page,size,startDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<InvoiceResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<InvoiceResponse> invoiceResponseResponse) {
                        // isSuccessful is true for 2xx status codes; other codes still arrive in
                        // onSuccess and are treated as errors here.
                        if (invoiceResponseResponse.isSuccessful()){
                            view.getInvoice(invoiceResponseResponse.body());
                        }else {
                            view.onError();
                        }
                        // Runs after either branch, so the indicator is cleared for both a success
                        // and an HTTP error.
                        view.onHideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError();
                        view.onHideLoading();
                    }
                });
    }

    @Override
    public void getRePrintInvoice(String invoiceId, String otlId) {
        InvoiceApi invoiceApi = ServiceGenerator.createService(InvoiceApi.class);
        view.onLoading();
        invoiceApi.getRePrintInvoice(invoiceId,otlId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Response<ReceiptResponse>>() {
                    @Override
                    public void onSuccess(Response<ReceiptResponse> receiptResponseResponse) {
                        // On a 2xx response only the receipt body is passed on; onHideLoading runs
                        // here just on the non-2xx and thrown-error paths.
                        if (receiptResponseResponse.isSuccessful()){
                            view.getRePrintInvoice(receiptResponseResponse.body());
                        }else {
                            view.onError();
                            view.onHideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError();
                        view.onHideLoading();
                    }

                });
    }


}
