/*
 * Runs each payment-screen request against a Retrofit service built by ServiceGenerator,
 * subscribing on the io scheduler and delivering results on the Android main thread, then passes
 * the outcome to the given Callback. Four requests use streaming observers and pass the parsed
 * body straight on. getBillKitchen and getBill instead receive the raw Retrofit Response and check
 * the HTTP status themselves. Nothing is kept between calls: each request creates a new service
 * instance, and the subscription handle is not stored.
 */
package ecom.balancika.com.android_pos.screen.payment.mvp;

import ecom.balancika.com.android_pos.api.AddInvoiceApi;
import ecom.balancika.com.android_pos.api.NetApi;
import ecom.balancika.com.android_pos.api.OutletService;
import ecom.balancika.com.android_pos.api.PaymentApi;
import ecom.balancika.com.android_pos.api.ReportApi;
import ecom.balancika.com.android_pos.retrofit.ServiceGenerator;
import ecom.balancika.com.android_pos.screen._home.entity.BillResponse;
import ecom.balancika.com.android_pos.screen.customer.callback.Callback;
import ecom.balancika.com.android_pos.screen.invoice.entity.currency.CurrencyResponse;
import ecom.balancika.com.android_pos.screen.payment.entity.invoice.AddInvoice;
import ecom.balancika.com.android_pos.screen.payment.entity.kitchen.KitchenResponse;
import ecom.balancika.com.android_pos.screen.payment.entity.payment.PaymentResponse;
import ecom.balancika.com.android_pos.screen.payment.entity.receipt.ReceiptResponse;
import ecom.balancika.com.android_pos.screen.payment.entity.reportbill.ReportBillResponse;
import ecom.balancika.com.android_pos.util.Constant;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class PaymentInteractorImp implements PaymentContract.PaymentInteractor {
    @Override
    public void getPaymentMethod(Callback callback) {
         // observeOn the main thread makes every callback below run on the UI thread, so
         // presenters can update views directly.
         ServiceGenerator.createService(PaymentApi.class).getPaymentMethod()
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new DisposableObserver<PaymentResponse>() {
             @Override
             public void onNext(PaymentResponse paymentResponse) {
                 // Each emitted item is forwarded here, and onComplete does nothing, so the
                 // Callback learns of success only through this call.
                 callback.onSuccess(paymentResponse);
             }

             @Override
             public void onError(Throwable e) {
                // Any failure, whether network, non-2xx HTTP status or parsing, reaches the
                // Callback as the fixed Constant.CANNOT_CONNECT message, not as the exception
                // text.
                callback.onError(Constant.CANNOT_CONNECT);
             }

             @Override
             public void onComplete() {

             }
         });
    }

    @Override
    public void getNetAmount(Callback callback) {
        // Follows the same pattern as getPaymentMethod but emits a CurrencyResponse.
        ServiceGenerator.createService(NetApi.class).getNetAmount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<CurrencyResponse>() {
            @Override
            public void onNext(CurrencyResponse currencyResponse) {
                callback.onSuccess(currencyResponse);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(Constant.CANNOT_CONNECT);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void addInvoice(AddInvoice addInvoice, Callback callback) {
        // Sends the AddInvoice object as the request and expects a ReceiptResponse back.
        ServiceGenerator.createService(AddInvoiceApi.class).addInvoice(addInvoice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ReceiptResponse>() {
                    @Override
                    public void onNext(ReceiptResponse receiptResponse) {
                        callback.onSuccess(receiptResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other requests, this passes on the exception's own message,
                        // so the view may receive network or HTTP error text, or null when the
                        // exception has no message.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getBillReport(int billId, String otlId, Callback callback) {
        // billId and otlId go to the report endpoint exactly as the caller supplies them.
        ServiceGenerator.createService(ReportApi.class).getBillReport(billId, otlId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ReportBillResponse>() {
                    @Override
                    public void onNext(ReportBillResponse reportBillResponse) {
                        callback.onSuccess(reportBillResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(Constant.CANNOT_CONNECT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getBillKitchen(String otlId, Callback callback) {
        // Returns a Single of the raw Response, so non-2xx statuses arrive in onSuccess instead of
        // onError and must be checked here.
        ServiceGenerator.createService(AddInvoiceApi.class).getKitchen(otlId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<KitchenResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<KitchenResponse> kitchenResponseResponse) {
                        // isSuccessful is true for status codes 200 to 299. The body may still be
                        // null, as with a 204, and is forwarded as it is.
                        if (kitchenResponseResponse.isSuccessful()){
                            callback.onSuccess(kitchenResponseResponse.body());
                        } else {
                            // HTTP errors get this generic text, while transport failures in
                            // onError below get Constant.CANNOT_CONNECT, so the view can tell the
                            // two apart only by the message.
                            callback.onError("Load data failed");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(Constant.CANNOT_CONNECT);
                    }
                });
    }

    @Override
    public void getBill(String otlId, Callback callback) {
        // Fetches the bills for the outlet id through OutletService, with the same status check as
        // getBillKitchen.
        ServiceGenerator.createService(OutletService.class).getBillByOTLId(otlId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<BillResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<BillResponse> billResponseResponse) {
                        if (billResponseResponse.isSuccessful()){
                            callback.onSuccess(billResponseResponse.body());
                        } else {
                            callback.onError("Load data failed");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(Constant.CANNOT_CONNECT);
                    }
                });
    }
}
