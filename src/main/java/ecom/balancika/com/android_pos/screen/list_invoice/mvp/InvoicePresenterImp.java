/*
 * Asks the server for one invoice's receipt by invoice id and otlId and reports the outcome to the
 * view given at construction. The request runs on an IO thread and the reply is handled on
 * Android's main thread. A 2xx reply passes its body to getInvoice. Any other HTTP status passes
 * the status message to onFailed. Network and conversion errors pass the fixed cannot-connect text
 * to onFailed.
 */
package ecom.balancika.com.android_pos.screen.list_invoice.mvp;

import ecom.balancika.com.android_pos.api.InvoiceApi;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptResponse;
import ecom.balancika.com.android_pos.util.Constant;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Fetches the receipt of one invoice for reprinting.
 */
public class InvoicePresenterImp implements InvoiceContract.InvoicePresenter {

    private InvoiceContract.InvoiceView view;

    public InvoicePresenterImp(InvoiceContract.InvoiceView view) {
        this.view = view;
    }

    @Override
    public void getInvoiceById(String invoiceId, String otlId) {
        ServiceGenerator.createService(InvoiceApi.class).getRePrintInvoice(invoiceId, otlId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<ReceiptResponse>>() {
                    // The Disposable is not kept, so nothing here can cancel the request, and the
                    // view is called whenever the reply arrives.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<ReceiptResponse> response) {
                        // isSuccessful means an HTTP status in the 200–299 range; the body is
                        // handed over as is, even if it is null.
                        if (response.isSuccessful()) {
                            view.getInvoice(response.body());
                        } else {
                            // message() is the HTTP reason phrase, such as "Not Found" for a 404,
                            // not the server's error body.
                            view.onFailed(response.message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Timeouts, a missing network and failures to parse the reply all end here
                        // with the same text.
                        view.onFailed(Constant.CANNOT_CONNECT);
                    }
                });
    }
}
